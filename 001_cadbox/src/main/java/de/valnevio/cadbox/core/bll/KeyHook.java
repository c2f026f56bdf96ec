/*
 * Singleton around a native keyboard hook. The first getInstance loads the library and installs
 * the hook, and the public activated flag then switches the comma-to-dot behaviour on or off.
 */
package de.valnevio.cadbox.core.bll;

/**
 * Global keyboard hook (native library KeyHook, Windows): while activated, the comma of the
 * numeric keypad is typed as a dot.
 */
public class KeyHook {

    private static KeyHook instance;

    public boolean activated = false;

    private KeyHook() {
        try {
            System.loadLibrary("KeyHook");
            hook();
        } catch (UnsatisfiedLinkError ex) {
            System.out.println("<CORE> KeyHook not loaded: " + ex.getMessage());
        }
    }

    /**
     * synchronized so that two first callers cannot load the library and install the hook twice.
     */
    public static synchronized KeyHook getInstance() {
        if (instance == null) {
            instance = new KeyHook();
        }
        return instance;
    }

    /** Installs the hook; it reads activated on each key. */
    private native void hook();
}
