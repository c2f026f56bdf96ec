// Stand-in for at.jta.Regor of the Windows registry library (not available here). There is no
// registry on this machine: the values come from the properties file named by the system property
// "cadbox.registry", one line per value, key = ROOT\path (the default value) or ROOT\path\@name,
// e.g.  HKEY_CLASSES_ROOT\\asmFile\\shell\\open\\Command=viewer.exe "%1"
// Without the property or the file every key is absent (openKey returns null).
package at.jta;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Regor {

    public static final int HKEY_CLASSES_ROOT = 0x80000000;

    private final Properties values = new Properties();

    public Regor() throws RegistryErrorException {
        String file = System.getProperty("cadbox.registry");
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ex) {
                throw new RegistryErrorException("Cannot read " + file + ": " + ex.getMessage());
            }
        }
    }

    private static String rootName(int hkey) throws RegistryErrorException {
        // Other roots fail here, though the Windows registry also has HKEY_CURRENT_USER,
        // HKEY_LOCAL_MACHINE and more.
        if (hkey != HKEY_CLASSES_ROOT) {
            throw new RegistryErrorException("Unknown root key " + hkey);
        }
        return "HKEY_CLASSES_ROOT";
    }

    /**
     * The key, or null when no value lies at or below it.
     */
    public Key openKey(int hkey, String path, int access) throws RegistryErrorException {
        // The access mask is ignored.
        String full = (rootName(hkey) + "\\" + path).toLowerCase();
        for (String k : values.stringPropertyNames()) {
            String lk = k.toLowerCase();
            // A key with no values at or below it counts as absent here, unlike an empty registry
            // key, which exists.
            if (lk.equals(full) || lk.startsWith(full + "\\")) {
                return new Key(full);
            }
        }
        return null;
    }

    /**
     * The value name, or the default value for null; null when the key has no such value.
     */
    public String readValueAsString(Key key, String valueName) throws RegistryErrorException {
        String wanted = valueName == null ? key.path : key.path + "\\@" + valueName.toLowerCase();
        for (String k : values.stringPropertyNames()) {
            if (k.toLowerCase().equals(wanted)) {
                return values.getProperty(k);
            }
        }
        return null;
    }
}
