package de.valnevio.cadbox.configMan.bll;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.configMan.data.User;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;

public class ConfigSaver {

   private final String offline = System.getProperty("netbeans.user")+"\\var\\config.dat";
   private final String user = System.getProperty("netbeans.user")+"\\var\\user.dat";
   private final String test3 = System.getProperty("netbeans.user")+"\\var\\test3.zip";
   
   public ConfigSaver(){
   
   
   }
   
   /**
    * Returns true as soon as the thread starts, so the result says nothing about whether the
    * writes succeeded; errors reach only standard output.
    */
   public boolean save(){
       Thread languageRunner = new Thread(new langRunnable());
       languageRunner.start();
       return true;
   }
   
   
   private class langRunnable implements Runnable{
       
       public langRunnable(){}

       public void run(){
                ProgressHandle p = ProgressHandleFactory.createHandle("prepare offline mode");
                p.start();

                p.switchToIndeterminate();  // display task as indeterminate progress

                p.progress("Step 1");
                
                new Unzip(test3);
                
                p.progress("Step 2");
                
                // The archive is deleted right after Unzip's constructor returns.
                new File(test3).delete();
                
                p.progress("Step 3");
                try{
                    // FileWriter truncates config.dat before getOfflineConfig runs, so a failure
                    // while building the lines leaves the file empty.
                    try(BufferedWriter b = new BufferedWriter(new FileWriter(offline))){
                        String[] item = getOfflineConfig();
                        for(String part : item){
                            // Null entries, such as indexes 2 and 3 from getOfflineConfig, become
                            // empty lines, so each entry keeps its line position.
                            if(part == null){
                                part = "";
                            }
                            b.write(part);
                            b.newLine();
                        }
                    }
                    
                    p.progress("Step 4");
                    
                    saveUser();
                }catch (IOException | NullPointerException e){
                    System.out.println("Fehler: " + e.toString());
                }
                p.finish();
       }
       
       /**
        * @desc Vector to String-Array
        * @return String[] mit der Config
        */
       private String [] getOfflineConfig(){
            Configuration cfg = Configuration.getInstance();
            Configuration.configParts [] parts = Configuration.configParts.values();
            // Layout: indexes 0 and 1 are empty strings, 2 and 3 stay null, and 4 up to
            // parts.length-1 hold the matching configParts tables. The last three slots hold user
            // apps, sources and favourites. With 6 parts the array has 9 slots: tables at 4 and 5,
            // extras at 6, 7 and 8.
            String [] ret = new String[parts.length+3];
            ret[0]="";
            ret[1]="";
            for(int i = 4; i < parts.length; i++){
                ret[i]="";
                Vector<String> names = cfg.getConfigPartNamesForTable(parts[i].toString());
                Vector<String> values = cfg.getConfigPartValuesForTable(parts[i].toString());
                for(int j = 0; j < names.size(); j++){
                    // Each pair is appended as __key__name__value__value; for example, names [a,
                    // b] and values [1, 2] give __key__a__value__1__key__b__value__2. values must
                    // have at least as many entries as names.
                    ret[i]+="__key__"+names.get(j)+"__value__"+values.get(j);
                }
            }
           Vector<String> userAppsNames = cfg.getUserAppNamesForTable();
           Vector<String> userAppsValues = cfg.getUserAppValuesForTable();
           StringBuilder userApps = new StringBuilder();
                for(int s =0; s < userAppsNames.size(); s++){
                    userApps.append("__key__").append(userAppsNames.get(s)).append("__value__").append(userAppsValues.get(s));
                }
           Vector<String> sourceNames = cfg.getSourceNamesForTable();
           Vector<String> sourceValues = cfg.getSourceValuesForTable();
           StringBuilder source = new StringBuilder();
                for(int s =0; s < sourceNames.size(); s++){
                    source.append("__key__").append(sourceNames.get(s)).append("__value__").append(sourceValues.get(s));
                }
           Vector<String> favsName = cfg.getFavoritesNamesForTable();
           Vector<String> favsValues = cfg.getFavoritesValuesForTable();
           StringBuilder favs = new StringBuilder();
                for(int s =0; s < favsName.size(); s++){
                    favs.append("__key__").append(favsName.get(s)).append("__value__").append(favsValues.get(s));
                }
            ret[ret.length-3] = userApps.toString();
            ret[ret.length-2] = source.toString();
            ret[ret.length-1] = favs.toString();
            return ret;
        }

       /**
        * Runs only after config.dat is written. user.dat is truncated when it is opened, so an
        * exception in getOfflineUser leaves it empty.
        */
       private void saveUser (){
        try(BufferedWriter b = new BufferedWriter(new FileWriter(user))){
            String[] item = getOfflineUser();
            for(String part : item){
                if(part == null){
                    part = "";
                }
                b.write(part);
                b.newLine();
            }
        }catch (IOException e){
            System.out.println("Fehler: " + e.toString());
        }
    }

       /**
        * @desc Vector to String-Array
        * @return String[] mit den User-Info
        */
    private String [] getOfflineUser (){
        // Eight lines in fixed order: first name, last name, User info, User news, account name,
        // account id, organisation name, organisation id.
        User usr = User.getInstance();
        Vector<String> prep = new Vector(0);
        prep.add(usr.getFname());
        prep.add(usr.getLname());
        prep.add(usr.getInfo("User"));
        prep.add(usr.getNews("User"));
        prep.add(usr.getName("Account"));
        // Ids are looked up by the account name stored under "Account"; an unknown account or
        // organisation throws NullPointerException, which run catches.
        prep.add(usr.getAccountId(usr.getName("Account")) + "");
        prep.add(usr.getName("Organisation"));
        prep.add(usr.getOrganisationId(usr.getName("Account"), usr.getName("Organisation")) + "");
        String [] ret = new String[prep.size()];
        for(int i = 0; i < prep.size(); i++){
            ret[i] = prep.get(i);
        }
        return ret;
    }

   }

}
