/*
 * Points FNLic at a licence server on localhost port 27000; co must return 0 for every feature
 * used, and for an empty name, at both versions.
 */
package de.valnevio.cadbox.license.bll;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Jobs 2 and 3: the FlexNet licence server refuses every feature the program checks out. */
class FNLicTest {

    @Test
    void everyFeatureIsRefused() {
        FNLic.server = "27000@localhost";
        for (String feature : new String[]{"mp_core", "mp_guest", "mp_report", "mp_rework", ""}) {
            assertEquals(0, FNLic.co(feature, FNLic.version), feature);
            assertEquals(0, FNLic.co(feature, "99.9"), feature);
        }
    }
}
