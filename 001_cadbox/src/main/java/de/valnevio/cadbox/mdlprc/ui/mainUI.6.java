package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcModel.ModelType;
import com.ptc.pfc.pfcModel.pfcModel;
import com.ptc.pfc.pfcSession.Session;
import com.ptc.pfc.pfcWindow.Window;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;
import de.valnevio.cadbox.mdlprc.ui.functions.runMapkeyPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import de.valnevio.cadbox.observer.bll.ObserverInterface;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.rmi.ConnectIOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Batch model processing component. loadMDL picks the load route from the file extension and
 * drives the session through macros and the connection held by pt.
 */
public class mainUI extends TopComponent implements ObserverInterface {
	
	/**
	 * Set by every macro-based open in loadMDL. It decides whether the final fallback also opens a
	 * window.
	 */
	public boolean needGraphic = false;
	batchmodeConfig batchmodecfg = null;
	public ProEThread pt = ProECore.getThread();
        
        /**
         * When true, loadMDL calls renewContentAmount(true,false) before each load.
         */
        Boolean b32_mode = false;
        
        /**
         * Refreshed on each pause poll and again before and after each load in loadMDL.
         */
        public long lastRestartTimeStamp = 0;
        
        /**
         * Pause window as 'x' followed by two "HH:mm" times joined by "||", e.g. "x22:00||06:00".
         * Null or any other first character means no pause.
         */
        String pauseBetween = null;
        
         /**
          * Waits while the configured pause window is active, unpacks zip archives,
          * then opens or imports the file by macro and returns the model in session
          * (null if it could not be loaded).
          */
         private  Model loadMDL(
			 String savnam
			,String path
			,String arr
			,mainUI me
			,boolean pdm
			) throws ConnectIOException, jxthrowable{
                // In b32_mode renewContentAmount runs before each load, ahead of any pause wait.
                if(b32_mode)
                    renewContentAmount(true,false);
                
                try{
                    // An empty value or one without "||" throws inside this try. The exception is
                    // only logged by the catch below, and loading goes on without waiting.
                    if(pauseBetween!=null && pauseBetween.charAt(0)=='x'){
                        boolean wait = true;
                        while(wait){
                        // The timestamp is refreshed on every poll, so it keeps advancing while
                        // the loop waits instead of marking when the wait began.
                        lastRestartTimeStamp = System.currentTimeMillis();
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        String nowcheck = sdf.format(new Date());
                        String fromcheck = pauseBetween.substring(1).split("\\|\\|")[0];                                
                        String tocheck = pauseBetween.substring(1).split("\\|\\|")[1];
                        // Times are compared as strings, which orders correctly only because both
                        // sides are zero-padded 24-hour "HH:mm". Both bounds are inclusive: with
                        // "08:00||12:00" loading waits through 12:00 and resumes at 12:01. With
                        // "22:00||06:00" a time of 23:15 or 05:59 waits, and 07:00 proceeds.
                        if(fromcheck.compareTo(tocheck)<=0)
                            wait = (fromcheck.compareTo(nowcheck)<=0 && nowcheck.compareTo(tocheck)<=0);
                        else
                            // pause window spans midnight
                            wait = (fromcheck.compareTo(nowcheck)<=0 || nowcheck.compareTo(tocheck)<=0);
                        
                        if(wait){
                            try {
                                // The loop polls every 10 seconds. An interrupt is only logged,
                                // and polling continues until the window ends.
                                Thread.sleep(10000L);
                            } catch (InterruptedException ex) {
                                Exceptions.printStackTrace(ex);
                            }
                        }  
                        }
                    }
                }catch(Exception ex){
                    Exceptions.printStackTrace(ex);
                }    
            
            lastRestartTimeStamp = System.currentTimeMillis();
            Model mdlInSession = null;            
            // The connection is released before logging and workspace creation. The native branch
            // takes it again before opening, and the import branch releases it once more in its
            // finally.
            pt.releaseConnection("mdlprc-mainui");            
            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NAME") + ": " + savnam);
            // With pdm the workspace is created before anything else touches the file, including
            // zip extraction.
            if(pdm)
                createWorkspace(savnam);
            String t = batchmodeConfig.getExtension(savnam);
            
                //unpack zip files and take the top level element name from TopLevelElement.info
                if("zip".equals(t) && !"".equals(path)) try {
                    // Any IOException during extraction is dropped by the empty catch at the end.
                    // This leaves savnam unchanged and t as "zip".
                    ZipFile zipfile = new ZipFile(path + "/" + savnam);
                    // The folder is named after the part of savnam before its first dot, so
                    // "job.v2.zip" extracts into "job/". The same expression is rebuilt below to
                    // locate TopLevelElement.info.
                    File destDir = new File(path + "/" + savnam.split("\\.")[0] + "/");
                    destDir.mkdirs();
                    String destRoot = destDir.getCanonicalPath() + File.separator;
                    for(Enumeration<? extends ZipEntry>en=zipfile.entries();en.hasMoreElements();){
                        ZipEntry entry = en.nextElement();
                        File target = new File(path + "/" + savnam.split("\\.")[0] + "/"+entry.getName());
                        // Entries whose canonical path falls outside the extraction folder, such
                        // as names climbing out with "../", are skipped and never written.
                        if(!target.getCanonicalPath().startsWith(destRoot))
                            continue;
                        BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry));
                        byte data[] = new byte[65535];
                        // Any entry name without a dot is created as a directory, and any name
                        // with a dot is written as a file. The test counts dots, not a trailing
                        // slash.
                        if(entry.getName().split("\\.").length==1){
                                target.mkdirs();
                        }else{
                            FileOutputStream fos = new FileOutputStream(target);
                            BufferedOutputStream dest = new BufferedOutputStream(fos, 65535);
                            int count;
                            while ((count = is.read(data, 0, 65535)) != -1)                     
                                dest.write(data,0,count);                    
                            dest.flush();
                            dest.close();
                            is.close();
                        }
                    }       
                    zipfile.close();
                    // Only the first line of TopLevelElement.info is used. It replaces savnam, so
                    // the branch below follows the contained model rather than the archive.
                    try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(path + "/" + savnam.split("\\.")[0] + "/" + "TopLevelElement.info")),"UTF-8"))) {
                            Session session = pt.getSession();
                            // The session working directory is moved into the extracted folder
                            // before the contained model name is read.
                            session.ChangeDirectory(path + "/" + savnam.split("\\.")[0] + "/");
                            savnam = in.readLine();
                        }catch(Exception ex) { 
                            writeLog(" Can't read TopLevelElement.info");
                        }                        
                        // If TopLevelElement.info could not be read, savnam is still the archive
                        // name and t stays "zip". That value falls through to the native branch
                        // below.
                        t = batchmodeConfig.getExtension(savnam);
                    
                   
                } catch (IOException  ex) { }
            
            // This list decides which extensions go through the import macros. It has to stay in
            // step with the case labels of the switch below, because a listed extension without a
            // case ends with a null model.
            if( "catpart".equals(t)
                || "catproduct".equals(t)
                || "sldprt".equals(t)
                || "sldasm".equals(t)
                || "stp".equals(t)
                || "iges".equals(t)
                || "igs".equals(t)
                || "x_t".equals(t)
                || "xmt_txt".equals(t)
                || "x_b".equals(t)
                || "xmt_bin".equals(t)
                || "x_n".equals(t)
                || "xmt_neu".equals(t)
                || "xmt".equals(t)
                || "dwg".equals(t)
                || "pkg".equals(t) 
                || "neu".equals(t) 
                || "mi".equals(t)

               ){
                writeLog("WARNING: Try to import geometry - "+arr);
                try{
                    switch(t){
                        case "sldprt":
                        case "sldasm":
                        case "catpart":
                        case "catproduct":
                            runMapkeyPanel rmp = new runMapkeyPanel(me);
                            // Type identifier selected in the file dialog's type list. The sldprt
                            // value is also the default.
                            String type = "db_886";
                            switch(t){
                                case "sldprt":
                                    type = "db_886";
                                    break;
                                case "sldasm":
                                    type = "db_890";
                                    break;
                                case "catpart": 
                                    type = "db_1013";
                                    break;
                                case "catproduct": 
                                    type = "db_1014";
                                    break;
                            }
                            String action = "~ Activate `file_open` `Open`;";
                            // Versions above 30 replace the plain Open activation with a
                            // context-dialog command. SW character 4 equal to '0' picks the import
                            // command. Any other value, or an SW of four characters or fewer,
                            // picks the standard one.
                            if(Configuration.getInstance().getProeVersionNo().intValue()>30){
                                if(batchmodecfg.SW.length()>4 && batchmodecfg.SW.charAt(4)=='0')
                                    action = "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd`;";
                                else
                                    action = "~ Command `ProFileSelPushOpen_Standard@context_dlg_open_cmd`;"; 
                            }
                            // SW is read by position. Characters 0, 1 and 2 are appended straight
                            // after the UseImptTemplate, EnableATB and GenerateLog names. SW must
                            // hold at least three characters. A shorter value throws
                            // StringIndexOutOfBoundsException, which is not caught here and leaves
                            // loadMDL once the finally has released the connection.
                            String mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `"+type+"`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"+action+";"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            // This is the only import path run through a runMapkeyPanel rather
                            // than runMacro. It gets a timeout of 180, and the connection is
                            // released for the run and taken back to read the current model.
                            rmp.fillMapkey(mpkkey);
                            rmp.fillTimeout(180);
                            pt.releaseConnection("mdlprc-mainui");
                            rmp.run(null, null, true);
                            pt.getConnection("mdlprc-mainui");
                            mdlInSession = pt.getCurrentModel();
                            needGraphic = true;
                            break;
                        case "iges":    
                        case "igs":
                            mpkkey = "~ Command `ProCmdModelOpen`;~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;~ Open `file_open` `Type`;~ Select `file_open` `Type`1  `filter_.igs,.iges,`;~ Close `file_open` `Type`;~ Input `file_open` `Inputname` `"+savnam+"`;~ Update `file_open` `Inputname` `"+savnam+"`;~ Activate `file_open` `Open`;~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            mdlInSession = pt.getCurrentModel();
                            needGraphic = true;
                            break;
                        case "xmt_b":
                        case "xmt_bin":
                        case "xmt_n":
                        case "xmt_neu":
                        case "xmt":
                        case "xmt_txt":
                        case "x_b":
                        case "x_n":
                        case "x_t":
                            // A part or assembly selection is added only when SW character 3 is
                            // '1' or '2'. Any other value, or an SW of three characters or fewer,
                            // leaves the import dialog's own choice.
                            String poa = "";
                            if(batchmodecfg.SW.length()>3){
                            if (batchmodecfg.SW.charAt(3)=='1')
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `part`;";
                            else if(batchmodecfg.SW.charAt(3)=='2')    
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `assembly`;";                               
                            }
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1 `filter_.x_t,.xmt_txt,.x_b,.xmt_bin,.x_n,.xmt_neu,.xmt`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                        + poa
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            mdlInSession = pt.getCurrentModel();
                            needGraphic = true;
                            break;
                        case "stp":
                            poa = "";
                            if(batchmodecfg.SW.length()>3){
                            if (batchmodecfg.SW.charAt(3)=='1')
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `part`;";
                            else if(batchmodecfg.SW.charAt(3)=='2')    
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `assembly`;";
                            }
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1 `filter_.stp,.step,`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                        + poa
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            
                            mdlInSession = pt.getCurrentModel();
                            needGraphic = true;
                            break;
                            
                        case "dwg":
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `db_560`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            // A failed lookup of the current model counts as no model. That
                            // triggers the second, drawing-style attempt.
                            try { mdlInSession = pt.getCurrentModel(); } catch(Exception ex){ mdlInSession = null; }
                            if(mdlInSession==null){
                                writeLog("Model could be a drawing, test drawing load sequence");
                                // The retry omits the template and ATB switches and adds the 2D
                                // import dialog steps. Its result is read without the catch used
                                // above.
                                mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `db_560`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+ batchmodecfg.SW.charAt(2)+" ;"
                                        + "mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;"
                                        + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                        + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                        + "~ Activate `import_2d_dlg` `OK_Button`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                                stdFunctions.runMacro(mpkkey,me,"MAIN");
                                mdlInSession = pt.getCurrentModel();
                            }
                            needGraphic = true;
                            break;     
                        case "pkg":
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+ batchmodecfg.SW.charAt(2)+";"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            try { mdlInSession = pt.getCurrentModel(); } catch(Exception ex){ mdlInSession = null; }
                            if(mdlInSession==null){
                                writeLog("Model could be a drawing, test drawing load sequence");
                                // Same drawing-style retry as for dwg, using the pkg type filter
                                // again.
                                mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+ batchmodecfg.SW.charAt(2)+" ;"
                                        + "mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;"
                                        + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                        + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                        + "~ Activate `import_2d_dlg` `OK_Button`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                                stdFunctions.runMacro(mpkkey,me,"MAIN");
                                mdlInSession = pt.getCurrentModel();
                            }
                            needGraphic = true;
                            break;
                        case "neu":
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `db_198`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            // No drawing retry for this type; a missing model simply stays null.
                            try { mdlInSession = pt.getCurrentModel(); } catch(Exception ex){ mdlInSession = null; }                                            
                            needGraphic = true;
                            break;
                        case "mi":
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `filter_.m,.b,.bdl`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            try { mdlInSession = pt.getCurrentModel(); } catch(Exception ex){ mdlInSession = null; }                                                      
                            if(mdlInSession==null){
                                writeLog("Model could be a drawing, test drawing load sequence");
                                // The retry switches from the first filter ".m,.b,.bdl" to the pkg
                                // filter list.
                                mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+ batchmodecfg.SW.charAt(2)+" ;"
                                        + "mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;"
                                        + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                        + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                        + "~ Activate `import_2d_dlg` `OK_Button`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                                stdFunctions.runMacro(mpkkey,me,"MAIN");
                                mdlInSession = pt.getCurrentModel();
                            }
                            needGraphic = true;
                            break;
                    }
                } catch(ConnectIOException ex) {
                    writeLog("FAILURE WHILE IMPORT FILE");
                } finally{
                pt.releaseConnection("mdlprc-mainui");
                }   
            }else{
                // Native files are opened while holding the connection. This branch releases it
                // again only when graphics support fails below.
                pt.getConnection("mdlprc-mainui");
                try{
                    String[] finam = savnam.split("\\.");
                    String mpkkey = "";
                    
                    
                    if(("prt".equals(t) && batchmodecfg.mpkprt) || ("asm".equals(t) && batchmodecfg.mpkasm) || ("drw".equals(t) && batchmodecfg.mpkdrw)){
                        // The placeholders @filename@, @fileext@ and @fileversion@ are filled from
                        // savnam. Newlines are removed, so a mapkey configured over several lines
                        // becomes a single line.
                        mpkkey = batchmodecfg.mpk.replace("@filename@",batchmodeConfig.getFilename(savnam)).replace("@fileext@",batchmodeConfig.getExtension(savnam)).replace("@fileversion@",batchmodeConfig.getVersion(savnam)).replace("\n", "");                        
                        
                    }else{
                        // The last dot segment of savnam must be a numeric version:
                        // "bracket.prt.12" opens version 12. "bracket.prt.007" is reopened as
                        // version 7, because the parsed int drops leading zeros. A non-numeric
                        // last segment throws NumberFormatException, which the empty catch below
                        // swallows. No macro then runs, and the fallbacks decide.
                        int fileversion = Integer.parseInt(finam[finam.length-1]);
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FILEVERSION") + ": " + fileversion);
                        
                          mpkkey = "~ Command `ProCmdModelOpen` ;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Input `file_open` `Inputname` `"+batchmodeConfig.getFilename(savnam)+"."+batchmodeConfig.getExtension(savnam)+"."+ fileversion +"`;"
                                + "~ Update `file_open` `Inputname` `"+batchmodeConfig.getFilename(savnam)+"."+batchmodeConfig.getExtension(savnam)+"."+ fileversion +"`;"
                                + "~ Activate `file_open` `Open`;";
                        
                    }
                    stdFunctions.runMacro(mpkkey, this,"MDLPRC");
                    mdlInSession = pt.getCurrentModel();
                   
                    // needGraphic is a field and is never reset in this method. A true left by an
                    // earlier load still selects the window-opening fallback below, even when this
                    // call set nothing.
                    needGraphic = true;
                }catch(NumberFormatException ex) {
                }
                
                // Fast open is tried only for assemblies the macro left unopened, and only when
                // asmfastopen is on. The result is looked up in session by name as an assembly.
                if (mdlInSession == null && ("asm".equals(t) && batchmodecfg.asmfastopen)) {
                        Document doc = stdFunctions.getNewDoc();
                        Element ele = doc.createElement("task");;
                        ele.setAttribute("version", "3");
                        ele.setAttribute("type", "asmFastOpen");
                        ele.setAttribute("filename", batchmodeConfig.getFilename(savnam));
                        ele.setAttribute("fileext", t);

                        String xml = stdFunctions.fillXML(ele, doc);
                        stdFunctions.runXMLDLL(xml, "", this, "0", null, false);                        
                        mdlInSession = pt.getSession().GetModel(batchmodeConfig.getFilename(savnam), ModelType.MDL_ASSEMBLY);
                    }
                
                // Last resort when nothing above produced a model: retrieve by file name and
                // extension. When graphics are needed, also open and activate a window.
                if(mdlInSession==null)
                    if(needGraphic){
                        ModelDescriptor descr = pfcModel.ModelDescriptor_CreateFromFileName(batchmodeConfig.getFilename(savnam)+"."+batchmodeConfig.getExtension(savnam));
                        try{
                            // A retrieval failure is only logged and the window is still
                            // attempted. A jxthrowable from that attempt is swallowed, keeping
                            // whatever RetrieveModel returned.
                            mdlInSession = pt.getSession().RetrieveModel(descr);
                        }catch(Exception ex) {
                            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RETRIEVE"));
                        }
                        try{
                            Window win = pt.getSession().OpenFile(descr);
                            win.Activate();                            
                            // If no model is current after activating the window, even a
                            // successfully retrieved model is discarded and the connection is
                            // released.
                            if(pt.getCurrentModel()==null){
                                pt.releaseConnection("mdlprc-mainui");
                                writeLog("AAAAAAAAH go down ... Black Hawk ... down.");
                                writeLog("Can't get graphics support for this model, or not all license requirements are fulfilled.");
                                mdlInSession = null;
                            }
                        }catch(jxthrowable ex){}
                    }else{
                        ModelDescriptor descr = pfcModel.ModelDescriptor_CreateFromFileName(batchmodeConfig.getFilename(savnam)+"."+batchmodeConfig.getExtension(savnam));
                        try{
                            mdlInSession = pt.getSession().RetrieveModel(descr);
                        }catch(Exception ex) {
                            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RETRIEVE"));
                        }
                    } 
            }
                
                // Stamped again so the timestamp marks the end of this load attempt.
                lastRestartTimeStamp = System.currentTimeMillis();
			
            // savnam may by now be the name read from TopLevelElement.info, and that name is what
            // gets recorded as the failed file.
            if (mdlInSession==null) writeOpenFailureFileName(savnam);
            
            return mdlInSession;
		}
		
}
