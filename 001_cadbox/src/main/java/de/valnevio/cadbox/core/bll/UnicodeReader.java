/*
 * Reader that chooses its encoding lazily on the first read. It peeks at up to four bytes, matches
 * them against known byte order marks, pushes back every byte that is not part of a matched mark,
 * and decodes the rest through an InputStreamReader. close closes the underlying byte stream.
 */
package de.valnevio.cadbox.core.bll;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;

/**
 * Reader that skips a Unicode byte order mark and reads in its encoding, else in the default one.
 */
public class UnicodeReader extends Reader {

    /**
     * Checked in this order, so longer marks win: FF FE 00 00 is taken as UTF-32LE before FF FE
     * alone could match as UTF-16LE. ENCODINGS is index-parallel to BOMS.
     */
    private static final int[][] BOMS = {{0, 0, 0xFE, 0xFF}, {0xFF, 0xFE, 0, 0}, {0xEF, 0xBB, 0xBF}, {0xFE, 0xFF}, {0xFF, 0xFE}};
    private static final String[] ENCODINGS = {"UTF-32BE", "UTF-32LE", "UTF-8", "UTF-16BE", "UTF-16LE"};

    private final PushbackInputStream in;
    private final String defaultEncoding;
    private Reader reader;

    public UnicodeReader(InputStream in, String defaultEncoding) {
        this.in = new PushbackInputStream(in, 4);
        this.defaultEncoding = defaultEncoding;
    }

    private Reader reader() throws IOException {
        if (reader == null) {
            byte[] head = new byte[4];
            // readNBytes keeps reading until it has four bytes or reaches the end, so n is below 4
            // only for very short input. With an empty stream n = 0 and no mark can match.
            int n = in.readNBytes(head, 0, 4), skip = 0;
            String encoding = defaultEncoding;
            for (int i = 0; i < BOMS.length && skip == 0; i++) {
                int j = 0;
                while (j < BOMS[i].length && j < n && (head[j] & 0xFF) == BOMS[i][j]) {
                    j++;
                }
                // A mark counts only when all of its bytes matched. For example, EF BB BF 41
                // matches the UTF-8 mark fully, sets skip = 3 and ends the loop.
                if (j == BOMS[i].length) {
                    skip = j;
                    encoding = ENCODINGS[i];
                }
            }
            // Pushes back the bytes after the mark, so in that example only 41 is read again by
            // the decoder. The pushback buffer of 4 always has room.
            in.unread(head, skip, n - skip);
            reader = new InputStreamReader(in, encoding);
        }
        return reader;
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        return reader().read(cbuf, off, len);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
