/*
 * Prints a fixed Unicode string with a label to standard output.
 */
package com.cyvafen.mfs;

public class Test {

    public static void main(String[] args) {
        String texto="\u00bc\u00b3\u00e6gq\u2018\u00be\u00b6\u0178\u00aa\u2026m";
        
        System.out.println("Texto: "+texto);
    }//main
}//Test
