/*
 * Lazily created singleton whose update starts a new LicController thread on every call;
 * getInstance is synchronized so concurrent first calls share one instance.
 */
package de.valnevio.cadbox.license.bll;

/**
 * Singleton zum Aufruf eines Lizenzthreads.
 *
 *
 */
public final class LiceseLogic {

    private static LiceseLogic instance;

    private LiceseLogic() {
    }

    public synchronized static LiceseLogic getInstance() {
        if (instance == null) {
            instance = new LiceseLogic();
        }
        return instance;
    }

    private void holdLicense(String module, String fkt, String modName) {
        LicController lcc = new LicController(module, fkt, modName);
        lcc.start();
    }

    public void update(String evt, String newValue, String oldValue, String from) {
        // Arguments are reordered: oldValue is passed as module, newValue as fkt and evt as
        // modName.
        holdLicense(oldValue, newValue, evt);
    }
}
