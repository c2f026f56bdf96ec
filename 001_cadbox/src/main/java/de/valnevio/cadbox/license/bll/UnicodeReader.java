/*
 * Reader that chooses its encoding on the first read from up to three leading bytes. A UTF-8 or
 * UTF-16 byte order mark is consumed and sets the encoding; any other bytes are pushed back and
 * decoded with the default encoding. close closes the byte stream.
 */
package de.valnevio.cadbox.license.bll;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;

/**
 * Reads a text file in the encoding its byte order mark names (UTF-8, UTF-16 BE/LE), skipping the
 * mark; without one in the given default encoding.
 */
public class UnicodeReader extends Reader {

    private final PushbackInputStream in;
    private final String defaultEncoding;
    private InputStreamReader reader;

    public UnicodeReader(InputStream in, String defaultEncoding) {
        // A pushback room of 3 equals the largest number of bytes ever read ahead, so unread
        // cannot overflow.
        this.in = new PushbackInputStream(in, 3);
        this.defaultEncoding = defaultEncoding;
    }

    private InputStreamReader reader() throws IOException {
        if (reader == null) {
            byte[] bom = new byte[3];
            // A single read may return fewer than three bytes even before the end, or -1 on an
            // empty stream. With -1 the n > skip test below pushes nothing back.
            int n = in.read(bom, 0, 3);
            String encoding = defaultEncoding;
            int skip = 0;
            if (n == 3 && (bom[0] & 0xFF) == 0xEF && (bom[1] & 0xFF) == 0xBB && (bom[2] & 0xFF) == 0xBF) {
                encoding = "UTF-8";
                skip = 3;
            } else if (n >= 2 && (bom[0] & 0xFF) == 0xFE && (bom[1] & 0xFF) == 0xFF) {
                encoding = "UTF-16BE";
                skip = 2;
            } else if (n >= 2 && (bom[0] & 0xFF) == 0xFF && (bom[1] & 0xFF) == 0xFE) {
                encoding = "UTF-16LE";
                skip = 2;
            }
            if (n > skip) {
                in.unread(bom, skip, n - skip);
            }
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
