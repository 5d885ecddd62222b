/*
 * Tests each program by running its main with standard output captured. salida swaps System.out
 * for a UTF-8 buffer, restores it in a finally block and returns the printed lines. The tests
 * check Main's encoded blocks against its final line and Test's printed text. They also check that
 * Propiedades returns trimmed values or null, that Prueba prints its update statements, and that
 * ConectJDBC refuses a missing database.
 */
package com.cyvafen.mfs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.io.TempDir;

/**
 * Pruebas de los programas; surefire corre en stubs/, con la DB stand-in.
 */
class ProgramasTest {

    /** Corre el programa y devuelve las lineas que imprime. */
    private static List<String> salida(Runnable programa) {
        PrintStream original = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer, and the UTF-8 encoding must match the
        // decode below, or non-ASCII output would not compare equal.
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            programa.run();
        } finally {
            System.setOut(original);
        }
        // String.split drops trailing empty strings, so n println calls yield exactly n elements.
        return List.of(bytes.toString(StandardCharsets.UTF_8).split(System.lineSeparator()));
    }//salida

    @org.junit.jupiter.api.Test
    void mainDecodificaCadaBloqueConSuClave() {
        List<String> lineas = salida(() -> Main.main(new String[0]));
        // The expected 31 lines are the first Text line, 29 block lines and the closing Salida
        // line.
        assertEquals(31, lineas.size());
        assertEquals("Text: 2012", lineas.get(0));
        assertTrue(lineas.get(30).startsWith("Salida: "));
        String ret = lineas.get(30).substring("Salida: ".length());
        assertEquals(29, ret.length());
        for (int i = 0; i < ret.length(); i++) {
            int bloque = Integer.parseInt(lineas.get(i + 1).substring("Text: ".length()));
            // Each block must equal the character shifted left four bits, XORed with a key that
            // starts at 2012 and grows by 10 per position, plus 1000. For example, at i = 0 the
            // key is 2022, and 'A' (65) gives 1040 ^ 2022 = 1014, so the block is 2014.
            assertEquals(bloque, ((ret.charAt(i) << 4) ^ (2012 + 10 * (i + 1))) + 1000, "bloque " + i);
        }
    }//mainDecodificaCadaBloqueConSuClave

    @org.junit.jupiter.api.Test
    void testImprimeSuTexto() {
        assertEquals(List.of("Texto: \u00bc\u00b3\u00e6gq\u2018\u00be\u00b6\u0178\u00aa\u2026m"),
                salida(() -> Test.main(new String[0])));
    }//testImprimeSuTexto

    @org.junit.jupiter.api.Test
    void propiedadesDevuelveElValorSinEspaciosONull(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("a.properties");
        // The spaces around the key and after the value check that both are trimmed.
        Files.writeString(file, "clave =  valor  \n");
        assertEquals("valor", Propiedades.get(file.toString(), "clave"));
        assertNull(Propiedades.get(file.toString(), "otra"));
        // A missing file must give null rather than an exception.
        assertNull(Propiedades.get(dir.resolve("no.properties").toString(), "clave"));
    }//propiedadesDevuelveElValorSinEspaciosONull

    @org.junit.jupiter.api.Test
    void pruebaImprimeElUpdateDeCadaUsuarioConPin() {
        assertEquals(List.of("Conexion establecida",
                "update GOPMFS.USERS u set u.SMSPIN_CHR = 'd5f12e53a182c062b6bf30c1445153faff12269a' where u.IDUSER_PK = 30;",
                "update GOPMFS.USERS u set u.SMSPIN_CHR = '7110eda4d09e062aa5e4a390b0a572ac0d2c0220' where u.IDUSER_PK = 10;"),
                salida(() -> Prueba.main(new String[0])));
        // Sin conexion no sigue como si la hubiera.
        assertThrows(IllegalStateException.class,
                () -> new ConectJDBC("org.h2.Driver", "jdbc:h2:./no-existe;IFEXISTS=TRUE", "sa", "").Connect());
    }//pruebaImprimeElUpdateDeCadaUsuarioConPin
}//ProgramasTest
