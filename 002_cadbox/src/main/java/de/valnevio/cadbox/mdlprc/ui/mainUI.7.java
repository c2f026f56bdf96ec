package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;
import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcModel.ModelType;
import com.ptc.pfc.pfcModel.pfcModel;
import com.ptc.pfc.pfcServer.CheckoutOptions;
import com.ptc.pfc.pfcServer.pfcServer;
import com.ptc.pfc.pfcSession.Session;
import com.ptc.pfc.pfcWindow.Window;
import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;
import de.valnevio.cadbox.mdlprc.ui.functions.runMapkeyPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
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

public class mainUI extends TopComponent {
    
    public boolean needGraphic = false;
    batchmodeConfig batchmodecfg = null;
    
    public ProEThread pt = ProECore.getThread();
    
    Boolean b32_mode = false;
    public long lastRestartTimeStamp = 0L;
    String pauseBetween = null;

    private Model loadMDL(String savnam, String path, String arr, mainUI me,boolean pdm, boolean se) throws ConnectIOException, jxthrowable
    {
        if (b32_mode)
        {
            renewContentAmount(true,false); 
        }
        
        try
        {
            // pauseBetween has the form "x<from>||<to>" (HH:mm); wait while the current time lies in that range
            if (pauseBetween != null && pauseBetween.charAt(0)=='x')
            {
                boolean wait = true; //initial .. just to get into the loop
                while (wait)
                {
                    lastRestartTimeStamp = System.currentTimeMillis();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

                    String nowcheck = sdf.format(new Date());

                    String fromcheck = pauseBetween.substring(1).split("\\|\\|")[0];
                    String tocheck = pauseBetween.substring(1).split("\\|\\|")[1];

                    if (fromcheck.compareTo(tocheck) <= 0)
                    {
                        //same day
                        wait = ((fromcheck.compareTo(nowcheck) <= 0) && (nowcheck.compareTo(tocheck) <= 0));
                    } else 
                    {
                        //over midnight
                        wait = (fromcheck.compareTo(nowcheck) <= 0) || (nowcheck.compareTo(tocheck) <= 0);
                    }

                    
                    if (wait)
                    {
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException ex) {
                            Exceptions.printStackTrace(ex);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        lastRestartTimeStamp = System.currentTimeMillis();
        
        Model mdlInSession = null;
        pt.releaseConnection("mdlprc-mainui");
        
        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NAME") + ": " + savnam);
        
        if (pdm)
        {
            createWorkspace(savnam);
        }
        
        String t = FilePanel.getExtension(savnam);
        if (("zip".equals(t)) && (!"".equals(path)))
        {
            try
            {
                //open zip
                ZipFile zipfile;
                zipfile = new ZipFile(path+"/"+savnam);

                BufferedInputStream in;

                //create target path
                new File(path+"/"+savnam.split("\\.")[0]+"/").mkdirs();
                File baseDir = new File(path+"/"+savnam.split("\\.")[0]);

                Enumeration en = zipfile.entries();      //get an enumeration
                while (en.hasMoreElements())             //iterate through contents of zip file
                {
                    ZipEntry entry=(ZipEntry)en.nextElement();

                    in = new BufferedInputStream(zipfile.getInputStream(entry));

                    File target = new File(baseDir, entry.getName());
                    if (!isInsideFolder(baseDir, target))
                    {
                        in.close();
                        continue;
                    }

                    int count;
                    int bufferlength = 65535;
                    byte data[] = new byte[bufferlength];
                    if (entry.getName().split("\\.").length==1)
                    {
                        target.mkdirs();
                    } else
                    {
                        //write content
                        FileOutputStream fos = new FileOutputStream(target);
                        BufferedOutputStream dest = new BufferedOutputStream(fos, bufferlength);

                        while ((count = in.read(data, 0,bufferlength)) != -1)
                        {
                            dest.write(data, 0, count);
                        }

                        dest.flush();
                        dest.close();
                        in.close();
                    }
                }
                zipfile.close();

                try
                {
                    // the archive names its top level model in TopLevelElement.info
                    try (BufferedReader in2 = new BufferedReader(new UnicodeReader(new FileInputStream(new File(path+"/"+savnam.split("\\.")[0]+"/TopLevelElement.info")),"UTF-8"))) {
                        Session session = pt.getSession();
                        session.ChangeDirectory(path+"/"+savnam.split("\\.")[0]+"/");
                        savnam = in2.readLine();
                    }
                } catch (Exception ex) {
                    writeLog(" Can't read TopLevelElement.info");
                }
                
                t = FilePanel.getExtension(savnam);
            } catch (IOException ioe) {
            }
        }
        
        if (("catpart".equals(t)) || ("catproduct".equals(t)) || ("sldprt".equals(t)) || 
                ("sldasm".equals(t)) || ("stp".equals(t)) || ("iges".equals(t)) 
                || ("igs".equals(t))|| ("x_t".equals(t))|| ("xmt_txt".equals(t))
                || ("x_b".equals(t))|| ("xmt_bin".equals(t))|| ("x_n".equals(t))
                || ("xmt_neu".equals(t))|| ("xmt".equals(t))|| ("dwg".equals(t))
                || ("pkg".equals(t))|| ("ipt".equals(t))|| ("iam".equals(t))
                || ("neu".equals(t)) || ("mi".equals(t)) || ("sda".equals(t)) || ("sdac".equals(t))
                || ("sdp".equals(t)) || ("sdpc".equals(t)) 
                || ("bdl".equals(t)) || ("dxf".equals(t)) || ("par".equals(t)) ||
                ("asm".equals(t) && se))
        {               
            writeLog("WARNING: Try to import geometry - " + arr);
            
            try
            {
                String poa;
                String mpkkey;
                runMapkeyPanel rmp;
                switch (t) {
                    case "sldprt":
                    case "sldasm":
                    case "catpart":
                    case "catproduct":
                        rmp = new runMapkeyPanel(me);
                        
                        String type = "db_886";
                        switch (t) {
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
                            default:
                                break;
                        }
                        
                        String action = "~ Activate `file_open` `Open`;";
                        if (batchmodecfg.SW.length() > 4 && batchmodecfg.SW.charAt(4) == '0')
                        {
                            action = "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd`;";
                        } else
                        {
                            action = "~ Command `ProFileSelPushOpen_Standard@context_dlg_open_cmd`;";
                        }

                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `" + type + "`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + action + ";"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                + "~ Activate `impt_new_model` `PushButton3`;";
                        
                        rmp.fillMapkey(mpkkey);
                        pt.releaseConnection("mdlprc-mainui");
                        rmp.run(null, null,true);
                        pt.getConnection("mdlprc-mainui");

                        mdlInSession = pt.getCurrentModel();  
                        needGraphic = true;
                        break;

                    case "x_t":
                    case "xmt_txt":
                    case "x_b":
                    case "xmt_bin":
                    case "x_n":
                    case "xmt_neu":
                    case "xmt":
                        // optional: import as part or as assembly
                        poa = "";
                        if (batchmodecfg.SW.length() > 3)
                        {
                            if (batchmodecfg.SW.charAt(3) == '1')
                            {
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `part`;";
                            } else if (batchmodecfg.SW.charAt(3) == '2')
                            {
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `assembly`;";
                            } 
                        }
                        
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1 `filter_.x_t,.xmt_txt,.x_b,.xmt_bin,.x_n,.xmt_neu,.xmt`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                + poa
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me,"MAIN");

                        mdlInSession = pt.getCurrentModel();  
                        needGraphic = true;
                        break;
                        
                    case "stp":
                        poa = "";
                        if (batchmodecfg.SW.length() > 3)
                        {
                            if (batchmodecfg.SW.charAt(3) == '1')
                            {
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `part`;";
                            } else if (batchmodecfg.SW.charAt(3) == '2')
                            {
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `assembly`;";
                            } 
                        }
                        
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1 `filter_.stp,.step,`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                + poa
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me,"MAIN");

                        mdlInSession = pt.getCurrentModel();                            
                        needGraphic = true;
                        break;
                        
                    case "iges":
                    case "igs":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `filter_.igs,.iges,`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me,"MAIN");

                        mdlInSession = pt.getCurrentModel(); 
                        needGraphic = true;
                        break;

                    case "pkg":
                    case "sda":
                    case "sdac":
                    case "sdp":
                    case "sdpc":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me,"MAIN");
                        
                        try
                        {
                            mdlInSession = pt.getCurrentModel();
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        if (mdlInSession == null)
                        {
                            if ("pkg".equals(t))
                            {
                                writeLog("Model could be a drawing, test drawing load sequence");
                                
                                mpkkey = "~ Command `ProCmdModelOpen`;"
                                    + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                    + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                    + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                    + "~ Open `file_open` `Type`;"
                                    + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                    + "~ Close `file_open` `Type`;"
                                    + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                    + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                    + "~ Activate `file_open` `Open`;"
                                    + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)
                                    + " ;mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                    + "~ Activate `impt_new_model` `PushButton3`;"
                                    + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                    + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                    + "~ Activate `import_2d_dlg` `OK_Button`;"
                                    + "~ Activate `impt_new_model` `PushButton3`;";
                                
                                stdFunctions.runMacro(mpkkey, me,"MAIN");
    
                                mdlInSession = pt.getCurrentModel();
                            }
                        }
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
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me,"MAIN");

                        try
                        {
                            mdlInSession = pt.getCurrentModel();    
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        if (mdlInSession == null)
                        {
                            writeLog("Model could be a drawing, test drawing load sequence");
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `db_560`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)
                                + " ;mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                + "~ Activate `impt_new_model` `PushButton3`;"
                                + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                + "~ Activate `import_2d_dlg` `OK_Button`;"
                                + "~ Activate `impt_new_model` `PushButton3`;";
                            
                            stdFunctions.runMacro(mpkkey, me,"MAIN");
                            
                            mdlInSession = pt.getCurrentModel();
                        }
                        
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
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me, "MAIN");

                        try
                        {
                        mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        if (mdlInSession == null)
                        {
                            writeLog("Model could be a drawing, test drawing load sequence");
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)
                                + " ;mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                + "~ Activate `impt_new_model` `PushButton3`;"
                                + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                + "~ Activate `import_2d_dlg` `OK_Button`;"
                                + "~ Activate `impt_new_model` `PushButton3`;";
                            
                            stdFunctions.runMacro(mpkkey, me, "MAIN");
    
                            mdlInSession = pt.getCurrentModel();
                        }
                        
                        needGraphic = true;
                        break;
                        
                    case "ipt":
                        // download the file from the active server first
                        if (pt.getSession().GetActiveServer()!=null)
                        {
                            stringseq ss = stringseq.create();
                            ss.append(savnam);

                            CheckoutOptions co = pfcServer.CheckoutOptions_Create();
                            co.SetDownload(true);

                            pt.getSession().GetActiveServer().CheckoutMultipleObjects(ss, false, co);
                        }

                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type` 1 `db_881`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam.toUpperCase() + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam.toUpperCase() + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        mpkkey = mpkkey.replace("IPT", "ipt");
                        stdFunctions.runMacro(mpkkey, me, "MAIN");

                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        break;
                        
                    case "iam":
                        // download the file from the active server first
                        if (pt.getSession().GetActiveServer()!=null)
                        {
                            stringseq ss = stringseq.create();
                            ss.append(savnam);

                            CheckoutOptions co = pfcServer.CheckoutOptions_Create();
                            co.SetDownload(true);

                            pt.getSession().GetActiveServer().CheckoutMultipleObjects(ss, false, co);
                        }
                        
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type` 1 `db_882`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;"
                                + "~ Timer `UI Desktop` `UI Desktop` `EmbedBrowserTimer`;"
                                
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;";

                        mpkkey = mpkkey.replace("IAM", "iam");
                        stdFunctions.runMacro(mpkkey, me, "MAIN");
                        
                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        break;
                        
                    case "asm":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `db_20255`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me, "MAIN");
                        
                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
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
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me, "MAIN");

                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        needGraphic = true;
                        break;

                    case "dxf":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `db_137`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + " ~ Activate `impt_new_model` `PushButton3`;"
                                + " ~ Activate `import_2d_dlg` `OK_Button`;";

                        stdFunctions.runMacro(mpkkey, me, "MAIN");

                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        needGraphic = true;
                        break;

                    case "par":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `db_20253`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me, "MAIN");

                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        needGraphic = true;
                        break;

                    default:
                        break;
                }
                
            } catch (ConnectIOException cioex)
            {
                writeLog("FAILURE WHILE IMPORT FILE");
            } finally
            {
                pt.releaseConnection("mdlprc-mainui");
            }
        } else
        {
            pt.getConnection("mdlprc-mainui");
            
            String[] finam = savnam.split("\\.");
            
            try
            {
                String mpkkey = "";

                if ("prt".equals(t) && batchmodecfg.mpkprt ||
                    "asm".equals(t) && batchmodecfg.mpkasm ||
                    "drw".equals(t) && batchmodecfg.mpkdrw)
                {
                    // configured mapkey with placeholders
                    mpkkey =  batchmodecfg.mpk;

                    mpkkey = mpkkey .replace("@filename@",batchmodeConfig.getFilename(savnam));
                    mpkkey = mpkkey.replace("@fileext@",FilePanel.getExtension(savnam));
                    mpkkey = mpkkey.replace("@fileversion@",batchmodeConfig.getVersion(savnam));
                    mpkkey = mpkkey.replace("\n","");
                } else 
                {
                    int fileversion = Integer.parseInt(finam[finam.length-1]);
                    writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FILEVERSION")+": "+fileversion);

                    mpkkey = "~ Command `ProCmdModelOpen` ;"
                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\") + "`;"
                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                        + "~ Input `file_open` `Inputname` `" + batchmodeConfig.getFilename(savnam) + "." + FilePanel.getExtension(savnam) + "." + fileversion + "`;"
                        + "~ Update `file_open` `Inputname` `"+ batchmodeConfig.getFilename(savnam)+"."+ FilePanel.getExtension(savnam)+"."+fileversion+"`;"
                        + "~ Activate `file_open` `Open`;";
                }

                stdFunctions.runMacro(mpkkey, this, "MDLPRC");

                mdlInSession = pt.getCurrentModel();  
                needGraphic = true;

            } catch (NumberFormatException nfe)
            {
                //nothing - file version is invalid
            } 
            
            if (mdlInSession==null)
            {
                if ("asm".equals(t) && batchmodecfg.asmfastopen)
                {
                    Document doc = stdFunctions.getNewDoc();

                    Element configrow = doc.createElement("task");
                    configrow.setAttribute("version", "3");
                    configrow.setAttribute("type","asmFastOpen");
                    configrow.setAttribute("filename", batchmodeConfig.getFilename(savnam));
                    configrow.setAttribute("fileext", t);

                    String xml = stdFunctions.fillXML(configrow,doc);

                    stdFunctions.runXMLDLL(xml, "",this,"0",null, false);

                    mdlInSession = pt.getSession().GetModel(batchmodeConfig.getFilename(savnam), ModelType.MDL_ASSEMBLY);
                }
            }
            
            
            if (mdlInSession==null)
            {
                if (needGraphic) 
                {
                    ModelDescriptor descr = pfcModel.ModelDescriptor_CreateFromFileName(batchmodeConfig.getFilename(savnam)+"."+ FilePanel.getExtension(savnam));
                    try {
                        mdlInSession = pt.getSession().RetrieveModel (descr);
                    } catch (Exception ex)
                    {
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RETRIEVE"));
                    }
                    
                    try {
                        //try activate
                        Window win = pt.getSession().OpenFile(descr);
                        win.Activate();
                        
                        if (pt.getCurrentModel()==null)
                        {
                            pt.releaseConnection("mdlprc-mainui");
                            writeLog("AAAAAAAAH go down ... Black Hawk ... down.");
                            writeLog("Can't get graphics support for this model, or not all license requirements are fulfilled.");
                            mdlInSession = null;
                        }
                    } catch (jxthrowable jxex)
                    {
                    }
                } else
                {
                    ModelDescriptor descr = pfcModel.ModelDescriptor_CreateFromFileName(batchmodeConfig.getFilename(savnam)+"."+ FilePanel.getExtension(savnam));
                    try {
                        mdlInSession = pt.getSession().RetrieveModel (descr);
                    } catch (Exception ex)
                    {
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RETRIEVE"));
                    }
                }
            }
        }
        
        lastRestartTimeStamp = System.currentTimeMillis();
            
        if(mdlInSession == null)
        {
            writeOpenFailureFileName(savnam);
        }
        
        return mdlInSession;        
    }

    private static boolean isInsideFolder(File base, File target) throws IOException
    {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }


}
