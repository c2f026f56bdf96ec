package flexnet;

import java.util.Collections;
import java.util.Map;

/**
 * Stands in for the FlexNet licence server that license.bll.FNLic checks features out of. This
 * server holds no features, so every checkout is refused.
 */
public final class LicenseServer {

    public static final int GRANTED = 0;
    public static final int NO_SUCH_FEATURE = -5;
    public static final int NO_FREE_SEAT = -4;

    /** Free seats per feature name: none are served here. */
    private static final Map<String, Integer> SEATS = Collections.emptyMap();

    private LicenseServer() {
    }

    /** Checks one seat of feature (at version) out of server; GRANTED or the reason for refusal. */
    public static int checkout(String server, String feature, String version) {
        Integer free = SEATS.get(feature);
        // SEATS is empty, so status is always NO_SUCH_FEATURE.
        int status = free == null ? NO_SUCH_FEATURE : free > 0 ? GRANTED : NO_FREE_SEAT;
        System.err.println("<FLEXNET> " + server + ": checkout " + feature + " " + version + " -> " + status);
        return status;
    }
}
