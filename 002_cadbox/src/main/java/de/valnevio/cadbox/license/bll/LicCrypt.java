/*
 * Encrypts and decrypts strings with AES in CBC mode without padding. The key is characters 1 to
 * 16 and the IV characters 18 to 33 of License.getInstance().getHostId(), so both directions need
 * the same host ID of at least 34 characters. encodeString pads the plaintext to a multiple of 16
 * bytes with the separator marker plus "a" fillers and returns lowercase hex. decodeString
 * reverses this and drops everything from the marker on.
 */
package de.valnevio.cadbox.license.bll;

import de.valnevio.cadbox.license.data.License;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LicCrypt {

    public String decodeString(String decodedString) {

        String encodedString = null;
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            // substring(1, 17) gives 16 characters, a 16-byte key for single-byte text; a host ID
            // shorter than 34 characters throws StringIndexOutOfBoundsException, which is not in
            // the catch list.
            String secretKey = (License.getInstance().getHostId()).substring(1, 17);
            String secreiIv = (License.getInstance().getHostId()).substring(18, 34);

            SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(secreiIv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] outText = cipher.doFinal(hexToBytes(decodedString));
            // trim strips trailing whitespace from the decrypted text, and the split below drops
            // the marker and the filler after it.
            encodedString = new String(outText).trim();

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {

        }
        Pattern p = Pattern.compile("__valnevio__");
        // Text without the marker comes back whole as clean[0], which is the case when the
        // plaintext was already a multiple of 16 bytes.
        String[] clean = p.split(encodedString);
        return clean[0];
    }

    public String encodeString(String plaintext) {
        String encodedString = null;
        StringBuilder s = new StringBuilder(100);
        s.append(plaintext);
        byte[] bytesPlan = (s.toString()).getBytes();
        // Padding is added only when needed. Example: 5 bytes plus the 12-character marker make
        // 17, then 15 "a" bring the length to 32.
        if (bytesPlan.length % 16 > 0) {
            s.append("__valnevio__");
            bytesPlan = (s.toString()).getBytes();
            while (bytesPlan.length % 16 > 0) {
                s.append("a");
                bytesPlan = (s.toString()).getBytes();
            }
        }

        plaintext = s.toString();

        try {
            String key = (License.getInstance().getHostId()).substring(1, 17);
            String iv = (License.getInstance().getHostId()).substring(18, 34);

            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            // Encrypts with the same default-charset getBytes used in the padding loop, so the
            // length checked above is the length encrypted.
            byte[] encrypted = cipher.doFinal(plaintext.getBytes());
            encodedString = bytesToHex(encrypted);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        return encodedString;
    }

    /**
     * Each byte becomes exactly two lowercase hex digits, e.g. 0x0A gives "0a", so the output is
     * twice the input length; null gives null.
     */
    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return null;
        } else {
            int len = data.length;
            StringBuilder str = new StringBuilder();

            for (int i = 0; i < len; i++) {
                if ((data[i] & 0xFF) < 16) {
                    str.append("0").append(Integer.toHexString(data[i] & 0xFF));
                } else {
                    str.append(Integer.toHexString(data[i] & 0xFF));
                }
            }

            return str.toString();
        }
    }

    /**
     * Reads pairs of hex digits, e.g. "0aff" gives {10, -1}; an odd last digit is ignored, null or
     * a single character gives null, and non-hex text throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        } else if (str.length() < 2) {
            return null;
        } else {
            int len = str.length() / 2;
            byte[] buffer = new byte[len];

            for (int i = 0; i < len; i++) {
                buffer[i] = (byte) Integer.parseInt(
                        str.substring(i * 2, i * 2 + 2), 16);
            }

            return buffer;
        }
    }

}
