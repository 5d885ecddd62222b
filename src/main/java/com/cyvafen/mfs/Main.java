/*
 * Decodes a digit string into text: it is cut into four-digit numbers, the first is used as a key,
 * and each remaining number becomes one character.
 */
package com.cyvafen.mfs;

import java.util.ArrayList;

public class Main {
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {       
        ArrayList<Integer> datos=new ArrayList<Integer>();
        int k=0;
        String buffer="";
        String ret="";
        
        buffer="201214701304142646044886472047784676375848404610473245984672461847724446399240343980395842564618499647184968461050684822";
        
        //Bloques de 4 digitos; el primero es la clave
        for(int i=0;i<buffer.length();i=i+4){
            System.out.println("Text: "+buffer.substring(i,i+4));
            // The buffer length must be a multiple of four, or substring throws on the last block.
            datos.add(Integer.parseInt(buffer.substring(i,i+4)));
        }
        k=datos.get(0);
        datos.remove(0);
        
        for(int i=0;i<datos.size();i++){
            int k_aux=0;
            k_aux=k+(10*(i+1));
            // Each block minus 1000 is XORed with k+10*(i+1), so k+10 for the first block and k+20
            // for the second, then shifted right four bits to give the character.
            ret=ret+(char)(((datos.get(i)-1000)^k_aux) >> 4);
            
        }
        System.out.println("Salida: "+ret);

    }
}
