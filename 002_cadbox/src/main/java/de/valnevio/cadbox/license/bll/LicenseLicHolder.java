/*
 * run() starts a Timer that fires Runner one minute later and then every minute. Runner listens to
 * the root NetBeans preferences, where the onFocus and onFocusProE keys set two flags. Each tick
 * creates a LicController and runs it on the timer thread, but only while either flag is true. A
 * change to onFocus also triggers an immediate check on the thread that delivers the preference
 * event.
 */
package de.valnevio.cadbox.license.bll;

import java.util.Timer;
import java.util.TimerTask;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import org.openide.util.NbPreferences;

/**
 *
 * Thread zum regelmäßigen Überprüfen der Gültigkeit der Lizenz während der
 * Nutzer die Software nutzt.
 *
 *
 */
public class LicenseLicHolder implements Runnable {

    /**
     * Both values are milliseconds, passed to Timer.schedule as delay and period.
     */
    private static final int START_AFTER = 60000;
    private static final int EVERY_SEC = 60000;

    @Override
    public void run() {
        // No reference to the Timer is kept, so it cannot be cancelled from this class.
        Timer timer = new Timer();
        timer.schedule(new Runner(), START_AFTER, EVERY_SEC);
    }

    /**
     * Lizenzüberprüfungs Hintergrund Service
     *
     */
    static class Runner extends TimerTask {

        private transient boolean proEOnTop=false;
        /**
         * onTop starts true so ticks run checks before any focus event arrives.
         */
        private transient boolean onTop = true;

        public Runner() {
            System.out.println("****** Hier k\u00f6nnte Ihre Werbung stehen ******");
            NbPreferences.root().addPreferenceChangeListener(pcl);
            System.out.println("****** 0118 999 881 999 119 725 3 ******");
        }

        @Override
        public void run() {
            if (onTop || proEOnTop) {
                LicController lcc = new LicController("LICENSE", "watchdog", "de.valnevio.cadbox.license");
                // run() is called directly, not start(), so the check runs on the calling thread.
                lcc.run();
            }
        }

        private transient final PreferenceChangeListener pcl=new PreferenceChangeListener() {
            @Override
            public void preferenceChange(PreferenceChangeEvent evt) {
                switch (evt.getKey()) {
                    case "onFocus":
                        // Any value other than "true" clears the flag.
                        onTop = evt.getNewValue().equals("true");
                        run();
                        break;
                    case "onFocusProE":
                        proEOnTop = evt.getNewValue().equals("true");
                        break;
                    default:
                        break;
                    }
            }
        };
    }
}
