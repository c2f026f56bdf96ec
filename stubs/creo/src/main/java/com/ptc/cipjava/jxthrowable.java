// Stand-in for Creo's J-Link: the error every J-Link call may throw.
package com.ptc.cipjava;

/**
 * Unchecked in this stub; J-Link's jxthrowable is checked.
 */
public class jxthrowable extends RuntimeException {

    public jxthrowable(String message) {
        super(message);
    }
}
