/*
 * Tests that UnicodeReader skips a leading byte order mark and decodes by it, falling back to the
 * given UTF-8 when there is no mark.
 */
package de.valnevio.cadbox.core.bll;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class UnicodeReaderTest {

    /**
     * Puts bom in front of text and reads one line through the reader, with UTF-8 as the default;
     * empty input yields null, as readLine gives at end of stream.
     */
    private static String firstLine(byte[] bom, byte[] text) throws IOException {
        byte[] all = new byte[bom.length + text.length];
        System.arraycopy(bom, 0, all, 0, bom.length);
        System.arraycopy(text, 0, all, bom.length, text.length);
        try (BufferedReader br = new BufferedReader(new UnicodeReader(new ByteArrayInputStream(all), "UTF-8"))) {
            return br.readLine();
        }
    }

    @Test
    void skipsTheByteOrderMarkAndReadsInItsEncoding() throws IOException {
        String line = "Maß;ä";
        assertEquals(line, firstLine(new byte[0], line.getBytes(StandardCharsets.UTF_8)));
        assertEquals(line, firstLine(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, line.getBytes(StandardCharsets.UTF_8)));
        // A UTF-16LE mark must switch decoding to UTF-16LE even though UTF-8 was passed, so ß and
        // ä come back intact.
        assertEquals(line, firstLine(new byte[]{(byte) 0xFF, (byte) 0xFE}, line.getBytes(StandardCharsets.UTF_16LE)));
        assertEquals("a", firstLine(new byte[0], "a".getBytes(StandardCharsets.UTF_8)));
        // No bytes at all must read as end of stream, not as an error or an empty line.
        assertNull(firstLine(new byte[0], new byte[0]));
    }
}
