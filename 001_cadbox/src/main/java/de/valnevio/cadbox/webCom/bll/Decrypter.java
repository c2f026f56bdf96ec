/*
 * Callable task that decrypts one ciphertext with RSA.decrypt, using the cipher key and private
 * key, and returns the plaintext tagged with its position so the caller can match each result to
 * its slot.
 */
package de.valnevio.cadbox.webCom.bll;

import java.security.PrivateKey;
import java.util.concurrent.Callable;

public class Decrypter implements Callable<String[] >{
	

	private final String cipherText;
	private final String cipherKey;
	private final PrivateKey privateKey;
	private final int pos;
	
	public Decrypter(String ciText, String ciKey, PrivateKey privKey, int posi){
		cipherText = ciText;
		cipherKey = ciKey;
		privateKey = privKey;
		pos = posi;
	}
	
	@Override
	public String[] call(){
		String decrypt = "";
		try {
			decrypt = RSA.decrypt(cipherText, cipherKey, privateKey);
		} catch (Exception ex) {ex.printStackTrace();}
		// If decryption throws, the trace is printed and the plaintext stays empty.
		String[] ret = {String.valueOf(pos), decrypt};
		return ret;
	}
	
	
}
