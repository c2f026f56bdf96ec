/*
 * Loads a native library once, when the class is first used, and exposes two static native calls:
 * one returns a process id, the other moves and sizes that process's main window to given
 * coordinates.
 */
package de.valnevio.cadbox.core.bll;

/**
 * JNI wrapper of the native window helper checkActiveWindow (Windows): finds Creo's xtop process
 * and moves its main window. Without the library each call throws UnsatisfiedLinkError.
 */
public class checkActiveWindow {

    static {
        try {
            System.loadLibrary("checkActiveWindow");
        } catch (UnsatisfiedLinkError ex) {
            System.out.println("<CORE> checkActiveWindow not loaded: " + ex.getMessage());
        }
    }

    /** Process id of Creo's xtop.exe. */
    public static native int getXTOPPID();

    /** Moves and sizes the main window of process pid. */
    public static native void setProEWindowInRelation(int pid, int width, int height, int x, int y);
}
