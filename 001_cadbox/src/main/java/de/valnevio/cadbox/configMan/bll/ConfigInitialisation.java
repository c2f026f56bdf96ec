/*
 * Runs one of three setup jobs as a Callable, chosen by the method string: user apps, licence
 * setup or configuration loading. Loading pulls module settings and account, organisation and user
 * data from WebConector when neither offline config.dat exists. Otherwise it hands off to
 * ConfigReader. Licence setup asks the server for module licences and then polls for the User
 * singleton that loading creates, so both jobs are expected to run concurrently. All three jobs
 * share the Configuration, User, License and WebConector singletons.
 */
package de.valnevio.cadbox.configMan.bll;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.configMan.data.User;
import de.valnevio.cadbox.license.bll.LicCrypt;
import de.valnevio.cadbox.license.data.License;
import de.valnevio.cadbox.webCom.WebConector;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

import org.openide.LifecycleManager;
import org.openide.util.Exceptions;

public class ConfigInitialisation implements Callable<String> {

    private String method;
    /**
     * initConfig switches to offline mode if either path exists. initUserApps checks only this
     * first path.
     */
    public static final String offline = System.getProperty("netbeans.user") + "\\config\\config.dat";
    public static final String offline2 = System.getProperty("user.dir") + "\\..\\conf\\config.dat";

    public ConfigInitialisation(String method) {
        this.method = method;
    }

    private void initConfig() {

        if (!new File(offline).exists() && !new File(offline2).exists()) {
            try {
                WebConector webcom = WebConector.getInstance();
                System.out.println("<CONFIGMAN> INIT:" + webcom.getLogedIn());
                String[] data = webcom.initConfig();
                if (data != null) {
                    // data[0] and data[5] to data[7] feed the module config, data[1] to data[3]
                    // describe the user, and data[4] holds the user-content block.
                    Configuration.getInstance().initModuleConfig(data[0], data[5], data[6], data[7]);
                    Hashtable<String, ImageIcon> bilder = new Hashtable<String, ImageIcon>();
                    Hashtable<String, String> names = new Hashtable<String, String>();
                    Hashtable<String, String> news = new Hashtable<String, String>();
                    Hashtable<String, String> infos = new Hashtable<String, String>();
                    Pattern p = Pattern.compile("__aktuell__");
                    if (data[4] != null) {
                        // The parts are read by position: 0, 4 and 8 are icon keys; 1, 5 and 9
                        // infos; 2 and 6 names; 3, 7 and 10 news. At least 11 parts are expected.
                        String[] split = p.split(data[4]);
                        // load the account, organisation and user icons in parallel
                        ExecutorService es = Executors.newCachedThreadPool();
                        Collection<Callable<ImageIcon>> tasklist = new ArrayList<Callable<ImageIcon>>();

                        tasklist.add(new InitPicsForUserContent("getClientIcon.php?aicon=" + split[0]));
                        tasklist.add(new InitPicsForUserContent("getClientIcon.php?oicon=" + split[4]));
                        tasklist.add(new InitPicsForUserContent("getClientIcon.php?uicon=" + split[8]));
                        // invokeAll blocks until all three downloads finish and returns futures in
                        // task-list order: 0 account, 1 organisation, 2 user.
                        List<Future<ImageIcon>> futures = es.invokeAll(tasklist);
                        es.shutdown();

                        infos.put("Account", split[1]);
                        infos.put("Organisation", split[5]);
                        infos.put("User", split[9]);
                        names.put("Account", split[2]);
                        names.put("Organisation", split[6]);
                        names.put("User", data[2] + " " + data[1]);
                        news.put("Organisation", split[7]);
                        news.put("Account", split[3]);
                        news.put("User", split[10]);
                        // A failed download makes get throw ExecutionException, which is caught
                        // below, so User is then never created.
                        bilder.put("Account", futures.get(0).get());
                        bilder.put("Organisation", futures.get(1).get());
                        bilder.put("User", futures.get(2).get());
                        // On the online path this is the only place User is created, and licInit
                        // waits for it.
                        User.getInstance(data[2], data[1], data[3], bilder, infos, names, news);

                    }
                }
            } catch (ExecutionException ex) {
                Exceptions.printStackTrace(ex);
            } catch (InterruptedException ex) {
                Exceptions.printStackTrace(ex);
            }
            // Runs after every online attempt, whether data was null, complete or an exception was
            // caught.
            WebConector.getInstance().resetOrgChange();
        } else {
            new ConfigReader();
        }
    }

    private void licInit() {
        License lic = License.getInstance(Configuration.getInstance().getSingleConfigSetting("PROE", "PROE_RELEASE"));
        String[] postKeys = {"user", "computername", "hostId", "produktVersion", "prozId", "ct"};
        String[] postValue = {lic.getUser(), lic.getComputerName(),
            lic.getHostId(), lic.getProductVersion(), lic.getProe(), (System.currentTimeMillis() / 1000) + ""};
        String response = WebConector.getInstance().connectToServer2(postKeys, postValue, "getLicense.php");
        System.out.println("GetLic: " + response);
        if (response != null) {
            String[] clear = WebConector.getInstance().decodeResponseText(response);
            try {
                lic.setComString(clear[0]);
                HashMap<String, String[]> lics = new HashMap<String, String[]>();
                String[] values = new String[4];
                // clear[0] is the com string and clear[1] goes to setLics; module entries start at
                // index 2 as "name__valnevio__a__valnevio__b__valnevio__c", with an optional fifth part.
                for (int i = 2; i < clear.length; i++) {
                    Pattern p = Pattern.compile("__valnevio__");
                    String[] module = p.split(clear[i]);
                    values[0] = module[1];
                    values[1] = module[2];
                    values[2] = module[3];
                    if (module.length == 5) {
                        values[3] = module[4];
                    }

                    lics.put(module[0], values);
                    // A fresh array per module stops all map entries from sharing one array, which
                    // would leave every key showing the last module's values. values[3] stays null
                    // for four-part entries.
                    values = new String[4];

                }
                // Reached only if every entry parsed. An entry with fewer than four parts throws,
                // skipping setLics while the com string stays set.
                lic.setLics(clear[1], lics);
            } catch (ArrayIndexOutOfBoundsException ex) {
            }

            // wait for the user data from initConfig, exit after about 30 seconds
            int wait = 0;
            while (User.getInstance() == null) {
                try {
                    // An interrupt is logged and polling continues, still counting toward the 60
                    // rounds of 500 ms.
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                    Exceptions.printStackTrace(ex);
                }

                if (wait >= 60) {
                    LifecycleManager.getDefault().exit();
                }
                wait++;
            }
            lic.setAccount(User.getInstance().getName("Account"));
            lic.setOrganisation(User.getInstance().getName("Organisation"));
        }
        // The licence file is written whether or not the server answered, and holds only the
        // encoded host id.
        FileWriter fw = null;
        try {
            fw = new FileWriter(lic.getFile());
            LicCrypt licCrypt = new LicCrypt();
            fw.write(licCrypt.encodeString(lic.getHostId()));
            fw.close();
        } catch (IOException ex) {
            try {
                Exceptions.printStackTrace(ex);
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException ex1) {
            }
        }
    }

    private void initUserApps() {
        // User apps are fetched from the server only when the first offline config file is absent.
        if (!new File(offline).exists()) {
            Configuration.getInstance().initUserApps(WebConector.getInstance().initUserApps());
        }

    }

    /**
     * method is compared case-insensitively; any value other than the two names runs initConfig.
     * The result is always "done".
     */
    public String call() {
        if (method.equalsIgnoreCase("UserApps")) {
            initUserApps();
        } else if (method.equalsIgnoreCase("licInit")) {
            licInit();
        } else {
            initConfig();
        }
        return "done";
    }
}
