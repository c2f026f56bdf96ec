/*
 * Encrypts a string by passing it, together with the two fixed strings SEC and SEC2, to the webCom
 * Crypt, so both sides use the same constants.
 */
package de.valnevio.cadbox.configMan.bll;

/**
 * Encrypts the account/organisation choice for var\reregister.bin with the key that webCom's
 * AbstractWebCom reads that file back with.
 */
public class Crypt {

    private static final String SEC = "KEY_PLACEHOLDER1";
    private static final String SEC2 = "IV_PLACEHOLDER16";

    public String encodeString(String plain) {
        return new de.valnevio.cadbox.webCom.bll.Crypt().encodeString(plain, SEC, SEC2);
    }
}
