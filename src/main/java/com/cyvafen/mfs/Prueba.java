package com.cyvafen.mfs;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Clase Main para pruebas de Actualizacion de Pin.
 */
public class Prueba {

    /**
     * Metodo Main de ejecucion.
     *
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        //Driver, conexion, usuario y clave DB test 
        String DB_DRIVER = Propiedades.get("db.properties", "DB_DRIVER");
        String DB_CONNECTION = Propiedades.get("db.properties", "DB_CONNECTION");
        String DB_USER = Propiedades.get("db.properties", "DB_USER");
        String DB_PASSWORD = Propiedades.get("db.properties", "DB_PASSWORD");

        ConectJDBC conectJDBC = new ConectJDBC(DB_DRIVER, DB_CONNECTION, DB_USER, DB_PASSWORD);
        conectJDBC.Connect();
        System.out.println("Conexion establecida");

        // Descending order prints the highest ids first.
        String SQL = "SELECT u.IDUSER_PK,u.USERNAME_CHR,u.SMSPIN_CHR FROM GOPMFS.USERS u ORDER BY u.IDUSER_PK desc";
        ResultSet FRS = conectJDBC.select(SQL);
        try {
            String UPDATE_SQL = "";
            while (FRS.next()) {
                // Users without a pin are skipped.
                if (FRS.getString(3)!=null){
                    //Generamos el SQL para actualizar el pin
                    String IDUSER_PK   = FRS.getString(1);
                    String USERNAME_CHR= FRS.getString(2);
                    String SMSPIN_CHR  = FRS.getString(3);
                    // getBytes uses the platform default charset, so non-ASCII pins can hash
                    // differently on other machines.
                    String SMSPIN_CHR_ENC = toSHA1(SMSPIN_CHR.getBytes());
                    
                    // Statements are only printed, each with a trailing semicolon, so they can be
                    // run later as a script.
                    UPDATE_SQL = "update GOPMFS.USERS u set u.SMSPIN_CHR = '"+SMSPIN_CHR_ENC+
                                 "' where u.IDUSER_PK = "+IDUSER_PK+
                                 ";";
                    System.out.println(UPDATE_SQL);
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        conectJDBC.Disconnect();
    }//main
    
    /**
     * Funcion para generar el hexa del SHA1
     */
    public static String byteArrayToHexString(byte[] b){
        String result = "";
        for (int i=0; i < b.length; i++) {
            // Adding 0x100 forces three hex digits, so substring(1) keeps two with the leading
            // zero: 0x0a becomes "10a", then "0a".
            result += Integer.toString( ( b[i] & 0xff ) + 0x100, 16).substring( 1 );
        }
        return result;
    }//byteArrayToHexString
    
    /**
     * Funcion para generar el SHA1 de un Array de Bytes, desde un String
     * @param convertme String a generar SHA1
     * @return SHA1 generado en un Hexa
     */
    public static String toSHA1(byte[] convertme) {
        MessageDigest md = null;
        try {
            // Every Java platform is required to provide SHA-1.
            md = MessageDigest.getInstance("SHA-1");
        }
        catch(NoSuchAlgorithmException e) {}
        return byteArrayToHexString(md.digest(convertme));
    }//toSHA1
}//Prueba
