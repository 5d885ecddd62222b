/*
 * Reads one named value from a properties file, trimmed, or returns null when the file can't be
 * read or the key is missing; errors are printed, not thrown, and the stream is closed in finally.
 */
package com.cyvafen.mfs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Propiedades {
    public static String get(String file, String propertie) {
        Properties prop = new Properties();
        InputStream input = null;
        String re = null;

        try {
            input = new FileInputStream(file);
            prop.load(input);
            // A missing key makes getProperty return null, so trim throws and the generic catch
            // reports it.
            re = prop.getProperty(propertie).trim();
        } catch (IOException ex) {
            System.out.println("Error get-IOException: " + ex.getMessage());
        }catch (Exception ex) {
            System.out.println("Error get-Exception: " + ex.getMessage());
            System.out.println("Error: No se encontro " + propertie );
        }finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ex) {
                    System.out.println("Error get-finally-IOException: " + ex.getMessage());
                }
            }
        }
        return re;
    }
}
