/*
 * keyPairFromPEMFile loads a private key from a classpath PEM resource and is reached through the
 * single shared instance. The static decrypt method uses that key in two steps: RSA recovers the
 * per-message RC4 key, which then decrypts the text and returns it as UTF-8.
 */
package de.valnevio.cadbox.webCom.bll;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the server's sealed replies: each part comes as a (text, key) pair, the key RSA-encrypted
 * for the client's private key (a PKCS#8 PEM resource), the text RC4-encrypted with it, both Base64.
 */
public class RSA {

    private static final RSA INSTANCE = new RSA();

    public static RSA getInstance() {
        return INSTANCE;
    }

    public KeyPair keyPairFromPEMFile(String resource) throws IOException, GeneralSecurityException {
        // The resource is resolved by the class loader relative to RSA's package unless it starts
        // with "/".
        try (InputStream in = RSA.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("key not found: " + resource);
            }
            // The regular expression removes every "-----...-----" header and footer line, and the
            // MIME decoder skips the remaining line breaks.
            String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII).replaceAll("-----[^-]+-----", "");
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(pem)));
            // The public half is null, so only getPrivate() of the returned pair can be used.
            return new KeyPair(null, key);
        }
    }

    public static String decrypt(String cipherText, String encryptedKey, PrivateKey privateKey) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        // RSA with PKCS#1 padding recovers the raw RC4 key bytes from the Base64 key string.
        byte[] key = rsa.doFinal(Base64.getMimeDecoder().decode(encryptedKey));
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "ARCFOUR"));
        // The key from the step above decrypts the Base64-decoded text, and the bytes are read as
        // UTF-8.
        return new String(rc4.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
    }
}
