package de.valnevio.cadbox.mdlprc.ui;
import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.observer.bll.ObserverInterface;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JButton;
import org.openide.windows.TopComponent;

public class mainUI extends TopComponent implements ObserverInterface {

    SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public String projpath = "";
    String pdmServerData = "";
    boolean stopRunthread = false;
    Boolean b32_mode = false;
    private JButton jButton14;

    /**
     * Reads and discards howMuch lines; a zero or negative count skips nothing, and reading past
     * the end just returns null again.
     */
    private void readUninterestingLines(BufferedReader in, int howMuch) throws IOException {
        for (int i=0; i<howMuch; i++) {
            in.readLine();
        }
    }
    boolean runRestartThread = false;
    public long lastRestartTimeStamp = 0;
    int restarttime = -1;

    private void startRestartThread() {
        if (!b32_mode) {
            runRestartThread = true;
            // The countdown starts here; any later update of lastRestartTimeStamp pushes the
            // restart back, because the loop re-reads it each second.
            lastRestartTimeStamp = System.currentTimeMillis();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        if (stopRunthread) {
                            break;
                        }
                        if (!runRestartThread) {
                            return;
                        }
                        // Whole elapsed seconds (1999 ms counts as 1) must exceed restarttime;
                        // with the default of -1 the restart fires on the first pass.
                        if (((System.currentTimeMillis() - lastRestartTimeStamp) / 1000) > restarttime) {
                            // The restart is triggered once, then the thread ends.
                            restartXTOPexe(false, pdmServerData.split(";;;"));
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ex) {
                        }
                    }
                }
            });
            t.start();
        } else {
            writeLog("RESTART THROUGHT STAGNATION ONLY SUPPORTED IN 64 BIT MODE", 2);
        }
    }

    private void startExeInner(String exe, String kill) {
        boolean startautologin = false;
        Process proc;
        try {
            proc = Runtime.getRuntime().exec("cmd /c tasklist");
            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // tasklist lines begin with the image name. If either autologin process is already
                // running, nothing is killed or started.
                if (line.startsWith("autologin.exe") || line.startsWith("autologin64.exe")) {
                    startautologin = true;
                    break;
                }
            }
        } catch (IOException e1) {
        }
        if (!startautologin) {
            if (kill != null) {
                try {
                    Runtime.getRuntime().exec("taskkill /IM " + kill + " /F");
                } catch (Exception e1) {
                }
            }
            try {
                // Leaves a short gap between the taskkill and the new start.
                Thread.sleep(250);
            } catch (InterruptedException ie) {
            }

            try {
                Runtime.getRuntime().exec(exe);
            } catch (IOException ex) {
                writeSummary(logdate.format(new java.util.Date()) + " ERROR WHILE START autologin\n");
            }
            // retry starting the exe up to five times while autologin is not running
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean startautologin = false;
                    // Up to five checks, 10 seconds apart, so retries stop after about 50 seconds
                    // or as soon as autologin shows up.
                    int i = 5;
                    while (!startautologin && i > 0) {
                        i--;
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException ie) {
                        }
                        try {
                            Process proc = Runtime.getRuntime().exec("cmd /c tasklist");
                            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                            String line;
                            while ((line = in.readLine()) != null) {
                                if (line.startsWith("autologin.exe") || line.startsWith("autologin64.exe")) {
                                    startautologin = true;
                                    break;
                                }
                            }
                        } catch (IOException e1) {
                        }
                        try {
                            if (!startautologin) {
                                // The exe is only started again while jButton14 is visible.
                                if (jButton14.isVisible()) {
                                    Runtime.getRuntime().exec(exe);
                                }
                            }
                        } catch (IOException e1) {
                        }
                    }
                }
            });
            t.start();
        }
    }

    public void higherSyscntTime(long addtime, int count) {
        if (new File(projpath + "system/syscnt.mdlprc").exists()) {
            File f = new File(projpath + "system/syscnt.mdlprc");
            try {
                try {
                    //get old vars!!!
                    //the values are stored without keys, one per line, in a fixed order
                    long rtime;
                    int gcount;
                    String s;
                    try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(f), "UTF-8"))) {
                        s = in.readLine();
                        // A missing or non-numeric line throws here, so the file is left
                        // untouched.
                        rtime = Long.parseLong(s);
                        s = in.readLine();
                        gcount = Integer.parseInt(s);
                        s = in.readLine();
                    }
                    //do the higher and write it!!!
                    try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(f, false), "UTF-8")) {
                        out.write(String.valueOf(rtime + addtime) + "\n");
                        out.write(String.valueOf(count + gcount) + "\n");
                        out.write(s + "\n");
                    }
                } catch (FileNotFoundException e1) {
                } catch (IOException e) {
                }
            } catch (Exception e1) {
            }
        } else {
            // When the file is absent it is created instead, and addtime and count are not added.
            mksystemCountFile();
        }
    }

}
