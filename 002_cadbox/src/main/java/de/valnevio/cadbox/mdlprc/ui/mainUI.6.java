package de.valnevio.cadbox.mdlprc.ui;

import de.valnevio.cadbox.core.bll.UnicodeReader;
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

public class mainUI extends TopComponent {

    SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public String projpath = "";
    String pdmServerData = "";

    boolean stopRunthread = false;

    Boolean b32_mode = false;
    boolean runRestartThread = false;
    public long lastRestartTimeStamp = 0;
    int restarttime = -1;
    private JButton jButton14;

    private void readUninterestingLines(BufferedReader in, int howMuch) throws IOException {
        for (int i = 0; i < howMuch; i++) {
            in.readLine();
        }
    }

    private void startRestartThread() {
        // The stagnation restart runs only when b32_mode is false; otherwise it is just logged.
        if (!b32_mode) {
            runRestartThread = true;
            lastRestartTimeStamp = System.currentTimeMillis();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Both flags are only checked about once per second, so clearing either one
                    // stops the thread within about a second.
                    while (!stopRunthread && runRestartThread) {
                        // Elapsed time is cut to whole seconds by integer division, so 1999 ms
                        // counts as 1 s. With restarttime at -1, the first check already fires.
                        if ((System.currentTimeMillis() - lastRestartTimeStamp) / 1000 > restarttime) {
                            restartXTOPexe(false, pdmServerData.split(";;;"));
                            // Each thread restarts only once and then ends.
                            break;
                        } else {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException ex) {
                            }
                        }
                    }
                }
            }
            ).start();
        } else {
            writeLog("RESTART THROUGHT STAGNATION ONLY SUPPORTED IN 64 BIT MODE", 2);
        }
    }

    private void startExeInner(final String exe, String kill) {

        boolean startautologin = false;
        String line;

        try {
            Process proc = Runtime.getRuntime().exec("cmd /c tasklist");
            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            while ((line = in.readLine()) != null) {
                // A tasklist line begins with the image name. If autologin is already running,
                // nothing is killed or started.
                if (line.startsWith("autologin.exe") || line.startsWith("autologin64.exe")) {
                    startautologin=true;
                    break;
                }
            }
        } catch (IOException ex) {
        }
        if (!startautologin) {
            if (kill != null) {
                try {

                    Runtime.getRuntime().exec("taskkill /IM " + kill + " /F");
                } catch (Exception ex) {
                }
            }

            try {
                // Short pause so the killed process can exit before the new one starts.
                Thread.sleep(250);
            } catch (InterruptedException ex) {
            }

            try {
                Runtime.getRuntime().exec(exe);

            } catch (IOException ex) {
                writeSummary(logdate.format(new Date()) + " ERROR WHILE START autologin: " + exe + "\n");
                ex.printStackTrace();
            }

            // Check up to five times whether autologin is running and start it again if not
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean startautologin = false;
                    // Up to five checks, 10 s apart, which is roughly 50 s in total.
                    int i = 5;
                    while (!startautologin && i > 0) {
                        i--;
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException ex) {
                        }

                        String line;

                        try {
                            Process proc = Runtime.getRuntime().exec("cmd /c tasklist");
                            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));

                            while ((line = in.readLine()) != null) {
                                if (line.startsWith("autologin.exe") || line.startsWith("autologin64.exe")) {
                                    startautologin = true;
                                    break;
                                }
                            }
                        } catch (IOException ex) {
                        }
                        try {
                            // The program is started again only while jButton14 is visible.
                            if (!startautologin && jButton14.isVisible()) {
                                Runtime.getRuntime().exec(exe);
                            }
                        } catch (IOException ex) {
                            writeSummary(logdate.format(new Date()) + " ERROR WHILE START autologin: " + exe + "\n");
                        }
                    }
                }
            }
            ).start();
        }
    }

    public void higherSyscntTime(long addtime, int count) {
        //Hohere Laufzeit in der Systemdatei speichern
        if (new File(this.projpath + "system/syscnt.mdlprc").exists()) {
            File f = new File(this.projpath + "system/syscnt.mdlprc");
            try {
                long rtime;
                int gcount;
                String s3;
                // Read the old values completely before the file is overwritten
                try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(f), "UTF-8"))) {
                    rtime = Long.parseLong(in.readLine());
                    gcount = Integer.parseInt(in.readLine());
                    s3 = in.readLine();
                }
                try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(f, false), "UTF-8")) {
                    out.write((rtime + addtime) + "\n");

                    out.write((count + gcount) + "\n");
                    out.write(s3 + "\n");
                }
            } catch (FileNotFoundException ex) {
            } catch (IOException ex) {
            } catch (Exception ex) {
            }
        } else {
            // The addtime and count of this call are not passed on here.
            mksystemCountFile();
        }
    }

}
