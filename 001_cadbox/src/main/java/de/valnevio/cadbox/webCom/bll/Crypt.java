/*
 * encodeString fills the UTF-8 bytes of the text up to whole 16-byte blocks, encrypts them with
 * AES and writes the result as lowercase hex. decodeString parses the hex, decrypts it and cuts
 * the plaintext at the marker. A fresh Cipher is built for each call from the given key and IV
 * strings.
 */
package de.valnevio.cadbox.webCom.bll;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, no padding) of the texts webCom sends and stores: the text is filled up to whole blocks
 * with the protocol's marker (MARKER) and "a"s, the result written as hex. Key and IV are 16 characters.
 */
public class Crypt {

    private static final String MARKER = "__inneocadbox__";

    public String encodeString(String text, String key, String iv) {
        StringBuilder s = new StringBuilder(text);
        // Byte length, not character length, decides the padding. "hello" is 5 bytes; the 15-byte
        // marker makes 20, and 12 "a"s bring it to 32. Text that is already a whole number of
        // blocks gets no marker.
        if (s.toString().getBytes(StandardCharsets.UTF_8).length % 16 > 0) {
            s.append(MARKER);
            while (s.toString().getBytes(StandardCharsets.UTF_8).length % 16 > 0) {
                s.append("a");
            }
        }
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(s.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : encrypted) {
                // Each byte becomes two lowercase hex digits, so 32 encrypted bytes give 64
                // characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // On any crypto failure, such as a key of the wrong length, the result is null.
            e.printStackTrace();
            return null;
        }
    }

    public String decodeString(String text, String key, String iv) {
        String hex = text.trim();
        // Each pair of hex digits becomes one byte; an odd final digit is dropped by the integer
        // division.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        try {
            String plain = new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(bytes), StandardCharsets.UTF_8);
            // The text before the first marker is returned. Text that needed no padding has no
            // marker, so the whole plaintext comes back.
            return Pattern.compile(MARKER).split(plain)[0];
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            // A decryption failure returns an empty string rather than null.
            return "";
        }
    }

    private Cipher cipher(int mode, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        // Key and IV bytes are the UTF-8 bytes of the strings. AES accepts only 16, 24 or 32 key
        // bytes and a 16-byte IV, and init throws otherwise.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
