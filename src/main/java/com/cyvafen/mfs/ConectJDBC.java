/*
 * Wraps one JDBC connection: the constructor only stores the driver class, URL, user and password,
 * and Connect loads the driver and opens the connection into a shared field. Then select and
 * Disconnect work on that field, so Connect must succeed before either of them is called.
 */
package com.cyvafen.mfs;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

/**
 * Clase de conexion a la base de datos por JDBC.
 */
public class ConectJDBC {
    private String driver;
    private String conexion;
    private String usuario;
    private String clave;
    /**
     * Stays null until Connect succeeds, so calling select or Disconnect first ends in their catch
     * blocks instead of reaching the database.
     */
    private Connection con = null;

    public ConectJDBC(String driver, String conexion, String usuario, String clave) {
        this.driver = driver;
        this.conexion = conexion;
        this.usuario = usuario;
        this.clave = clave;
    }//ConectJDBC

    /**
     * Carga el driver y abre la conexion; si falla, lanza IllegalStateException.
     */
    public void Connect() {
        try {
            Class.forName(driver);
            con = DriverManager.getConnection(conexion, usuario, clave);
        } catch (Exception ex) {
            // The original exception is kept as the cause, and throwing stops callers from going
            // on with a null connection.
            throw new IllegalStateException("Error Connect-Exception: " + ex.getMessage(), ex);
        }
    }//Connect

    /**
     * Ejecuta la consulta; el ResultSet queda abierto para quien lo lee.
     * @param sql Consulta a ejecutar
     * @return ResultSet de la consulta, o null si falla
     */
    public ResultSet select(String sql) {
        ResultSet rs = null;
        try {
            // Any failure, including a call before Connect, is only printed and leaves rs null, so
            // callers must check the result for null.
            rs = con.createStatement().executeQuery(sql);
        } catch (Exception ex) {
            System.out.println("Error select-Exception: " + ex.getMessage());
        }
        return rs;
    }//select

    /**
     * Cierra la conexion.
     */
    public void Disconnect() {
        try {
            con.close();
        } catch (Exception ex) {
            System.out.println("Error Disconnect-Exception: " + ex.getMessage());
        }
    }//Disconnect
}//ConectJDBC
