package de.valnevio.cadbox.mdlprc.ui;
import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.core.help;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.functions.setViewPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;

public class mainUI extends TopComponent{

    String pass=null;

    public final JList bodyList = new JList<>();
    public final JList footList = new JList<>();
    public final JList headList = new JList<>();
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JScrollPane jScrollPane7;
    private JSplitPane jSplitPane3;

    private void jButton30ActionPerformed(ActionEvent evt) {
        deakTask(headList);
    }



    private void jButton31ActionPerformed(ActionEvent evt) {
        deakTask(footList);
    }

    private void jCheckBox7ActionPerformed(ActionEvent evt) {
        saveConfiguration();
    }



    private void jButton32ActionPerformed(ActionEvent evt) {
        passwordQuestion pq=new passwordQuestion();
        NotifyDescriptor d = new NotifyDescriptor(pq,java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INSERT PASSWORD"), NotifyDescriptor.OK_CANCEL_OPTION,
         NotifyDescriptor.PLAIN_MESSAGE, null, null);

        Object option = DialogDisplayer.getDefault().notify(d);
        // The lists unlock only on OK with a matching password. pass is then set to null.
        if(option== NotifyDescriptor.OK_OPTION && pass.equals(pq.getPassword()))
        {
            setProjEnabled(true);
            setActionlistEnabled(true);
            headList.setEnabled(true);
            bodyList.setEnabled(true);
            footList.setEnabled(true);
            pass=null;
        }
    }

    private void jButton12ActionPerformed(ActionEvent evt) {
    }

    private void jButton33ActionPerformed(ActionEvent evt) {
        // The placeholder entry has no file behind it, so there is nothing to edit.
        if(jComboBox1.getSelectedItem().equals(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION")))return;
        newActionlist na=new newActionlist();
        DialogDescriptor d = new DialogDescriptor(na,java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONSLIST PROPERTIES"), true, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

            }});
        String listname=(String)jComboBox1.getSelectedItem();
        na.setListname(listname);
        String desc="";
        try{
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream
                    (new File(projpath+"actionlists\\"+na.getFilename()+"info")), "UTF-8"));
            try {
                String txt;
                do
                {
                    // Each line read is appended with "\n", and the final null read appends
                    // nothing. "a\r\nb" becomes "a\nb\n". If the info file is missing, the
                    // exception is swallowed and the description stays "".
                    desc+=(((txt=in.readLine())!=null)? txt +"\n" : "");
                } while(txt!=null);
            } finally {
                if (in!=null) in.close();
            }
        }catch(Exception ex){}
        na.setDescription(desc);
        if(new File(projpath+"actionlists\\" + na.getFilename()).exists())
        {
            String md5hash=stdFunctions.md5hash(new File(projpath+"actionlists\\" + na.getFilename()));
            na.setMD5Hash(md5hash);
        }
        // The dialog is shown only after name, description and hash have been filled in, so it
        // opens with current values.
        Object retobj=DialogDisplayer.getDefault().notify(d);

        if(retobj==DialogDescriptor.OK_OPTION)
        {
            // Rename only when the name was changed in the dialog. The open list is saved first,
            // so its current state is what gets renamed.
            if(!na.getListname().equals(listname))
            {
                save(true,projpath+"actionlists\\"+actual_actionlist);
                // Moves the .xml file and, if present, its .xmlinfo file to the names given by
                // na.getFilename(). renewCBM then runs with the new name.
                new File(projpath+"actionlists\\" + listname + ".xml").renameTo(new File(projpath+"actionlists\\" + na.getFilename()));
                if(new File(projpath+"actionlists\\" + listname + ".xmlinfo").exists())
                    new File(projpath+"actionlists\\" + listname + ".xmlinfo").renameTo(new File(projpath+"actionlists\\" + na.getFilename() + "info"));
                renewCBM(na.getListname(),false);
            }
            desc=na.getDescription();
            // The old info file is deleted and the description is written under the new file name.
            // When the name is unchanged, this rewrites the same file.
            new File(projpath+"actionlists\\" +listname+".xmlinfo").delete();
            writeInFile(na.getDescription(),projpath+"actionlists\\"+na.getFilename()+"info");
        }
    }
    public JComboBox jComboBox1;
    public JRadioButton jRadioButton2;
    public JRadioButton jRadioButton3;

    private void jCheckBox2ActionPerformed(ActionEvent evt) {
        // Writes three flags in the fixed order 2, 3, 4. With boxes 2 and 4 checked and 3
        // unchecked, the file holds "101".
        String txt="";
        txt+=jCheckBox2.isSelected() ? "1" : "0";
        txt+=jCheckBox3.isSelected() ? "1" : "0";
        txt+=jCheckBox4.isSelected() ? "1" : "0";
        writeInFile(txt,projpath+"system\\allInSessionCfg.mdlprc");
    }

    /**
     * Boxes 3 and 4 reuse the handler for box 2, so the file always holds all three flags.
     */
    private void jCheckBox3ActionPerformed(ActionEvent evt) {
        jCheckBox2ActionPerformed(evt);
    }

    private void jCheckBox4ActionPerformed(ActionEvent evt) {
        jCheckBox2ActionPerformed(evt);
    }

    private void jRadioButton7ActionPerformed(ActionEvent evt) {
        // Run mode is stored as "1" here and "4" in jRadioButton8ActionPerformed.
        writeInFile("1",projpath+"system\\choosedRunmode.mdlprc");
    }

    private void jRadioButton8ActionPerformed(ActionEvent evt) {
        writeInFile("4",projpath+"system\\choosedRunmode.mdlprc");
    }

    private void jButton34ActionPerformed(ActionEvent evt) {
        // Saves the open list first so the file opened below matches the screen. This is skipped
        // when nothing or the placeholder is selected.
        if(!actual_actionlist.equals("") && !actual_actionlist.equals(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION")))
        {
            save(true,projpath+"actionlists\\"+actual_actionlist);
        }
        // Backslashes become forward slashes for the command line.
        String file=projpath.replace("\\","/")+"actionlists/"+(String)jComboBox1.getSelectedItem()+".xml";
        try {
            String progfiles=System.getenv("PROGRAMFILES");
            Runtime.getRuntime().exec("\"" + progfiles + "/Internet Explorer/iexplore.exe\" " + file);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
            // If launching the browser throws an IOException, the file is handed to rundll32
            // instead.
            Runtime rt = Runtime.getRuntime();
            try {
                rt.exec("rundll32 url.dll,FileProtocolHandler " + file);
            } catch (IOException exp) {
                Exceptions.printStackTrace(exp);
            }
       }

       
    }
    public String projpath="";
    String actual_actionlist="";
    String autosavePath=null;
    public boolean cost=false;

    private void jButton35ActionPerformed(ActionEvent evt) {
        help.open("mdlprc-ui.html");
    }

    private void jButton36ActionPerformed(ActionEvent evt) {
        String oldautosavePath=autosavePath;
        DateFormat df=new SimpleDateFormat("yyyyMMdd-HHmmss");
        String date=df.format(new java.util.Date());
        // Cuts the last four characters (the ".mpz" ending) and appends "_" plus a 15-character
        // yyyyMMdd-HHmmss stamp, so "run.mpz" becomes "run_<stamp>.mpz". This needs autosavePath
        // to be non-null and at least four characters long.
        autosavePath=autosavePath.substring(0,autosavePath.length()-4)+"_"+date+".mpz";
        // jButton3ActionPerformed runs while autosavePath holds the stamped name, so the copy is
        // written there.
        jButton3ActionPerformed(null);
        // Restores the old path, so later saves go back to the original file rather than the
        // stamped copy.
        autosavePath=oldautosavePath;

        DialogDisplayer dd=DialogDisplayer.getDefault();
        NotifyDescriptor nd=new NotifyDescriptor.Message(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Saved a security copy with date")+": "+date+"</html>");
        dd.notify(nd);
    }

    private void jCheckBox8ActionPerformed(ActionEvent evt) {
    }

    public boolean ActionsShownBig=true;

    private void jButton37ActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser("C:\\");
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setFileFilter(
            new javax.swing.filechooser.FileFilter() {

                    @Override
                    public boolean accept(File file) {
                        return (file.isDirectory());
                    }

                    @Override
                    public String getDescription() {
                        return ("DIRECTORY");
                    }

            });
        int result = chooser.showSaveDialog(null);
        if(result==JFileChooser.APPROVE_OPTION)
        {
            String blockp= this.getClass().getResource("/de/valnevio/cadbox/mdlprc/")==null?null:this.getClass().getResource("/de/valnevio/cadbox/mdlprc/").getPath();
            // Expects a path of the form "file:/<jar>!/…". Dropping the first six characters and
            // everything from "!" leaves the jar path, and "%20" is turned back into spaces.
            String jar=blockp.substring(6,blockp.indexOf("!")).replaceAll("%20", " ");
            // String.replace swaps every occurrence of "mdlprc" in the path, not only the one in
            // the file name.
            jar=jar.replace("mdlprc", "tutorials");
            try{
            ZipFile zipfile = new ZipFile(jar);
            Enumeration<? extends ZipEntry> zipEntryEnum = zipfile.entries();
            while (zipEntryEnum.hasMoreElements()) {
                    ZipEntry zipEntry = (ZipEntry) zipEntryEnum.nextElement();
                    // First pass: only entries whose upper-cased name contains "TUTORIAL DATA" are
                    // unpacked into c:\temp\, keeping their inner folders.
                    if(zipEntry.getName().toUpperCase().contains("TUTORIAL DATA"))
                        extractEntry(zipfile,zipEntry,"c:\\temp\\");
            }
            zipfile.close();
            }catch (FileNotFoundException fnfe) {
                System.err.println("<MDLPRC> Fehler: ZipFile nicht gefunden!");}
            catch (IOException ioe) {
                System.err.println("<MDLPRC> Fehler: Allgemeiner Ein-/Ausgabefehler!");
            }
            // Second pass opens the zip that the first pass should have unpacked. It runs even if
            // the first pass failed, in which case the open fails and the error is printed.
            try{
            ZipFile zipfile = new ZipFile("C:\\TEMP\\de\\valnevio\\cadbox\\tutorials\\Tutorial data.zip");
            Enumeration<? extends ZipEntry> zipEntryEnum = zipfile.entries();
            while (zipEntryEnum.hasMoreElements()) {
                    ZipEntry zipEntry = (ZipEntry) zipEntryEnum.nextElement();
                        // Every entry of the inner zip goes to the chosen directory, with the
                        // entry's folder path kept beneath it.
                        extractEntry(zipfile,zipEntry,chooser.getSelectedFile().toString());
            }
            zipfile.close();
            }catch (FileNotFoundException fnfe) {
                System.err.println("<MDLPRC> Fehler: ZipFile nicht gefunden!");}
            catch (IOException ioe) {
                System.err.println("<MDLPRC> Fehler: Allgemeiner Ein-/Ausgabefehler!");
            }
        }
    }

    private void jButton38ActionPerformed(ActionEvent evt) {
        // The flag is toggled before it is written. If the write fails, the error is ignored and
        // the view still switches.
        ActionsShownBig=!ActionsShownBig;
        File file=new File (projpath+"system\\showBig.mdlprc");
        try {
            java.io.OutputStreamWriter out=new java.io.OutputStreamWriter(
                    new FileOutputStream(file), "UTF-8");
            try {
                if(ActionsShownBig)
                    out.write("1\n");
                else
                    out.write("0\n");
                out.flush();
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
        // Every element of all three lists must be a panelInterface whose list object is a
        // funcListObj, or the cast throws.
        for(int i = 0; i<headList.getModel().getSize(); i++)
        {
            ((funcListObj) ((panelInterface)headList.getModel().getElementAt(i)).getListObject()).changeView(ActionsShownBig);
        }
        for(int i = 0; i<bodyList.getModel().getSize(); i++)
        {
            ((funcListObj) ((panelInterface)bodyList.getModel().getElementAt(i)).getListObject()).changeView(ActionsShownBig);
        }
        for(int i = 0; i<footList.getModel().getSize(); i++)
        {
            ((funcListObj) ((panelInterface)footList.getModel().getElementAt(i)).getListObject()).changeView(ActionsShownBig);
        }
        headList.repaint();
        bodyList.repaint();
        footList.repaint();

        // Adding and removing a temporary element makes the lists recalculate their cell sizes.
        setViewPanel jp=new setViewPanel(this);
        ((DefaultListModel)headList.getModel()).addElement(jp);
        ((DefaultListModel)headList.getModel()).removeElement(jp);
        ((DefaultListModel)bodyList.getModel()).addElement(jp);
        ((DefaultListModel)bodyList.getModel()).removeElement(jp);
        ((DefaultListModel)footList.getModel()).addElement(jp);
        ((DefaultListModel)footList.getModel()).removeElement(jp);
    }

    private void bodyListMouseReleased(MouseEvent evt) {
        selectListElement(null,bodyList,jSplitPane3,jScrollPane7);
    }

    private void headListMouseReleased(MouseEvent evt) {
        selectListElement(null,headList,jSplitPane3,jScrollPane7);
    }

    private void footListMouseReleased(MouseEvent evt) {
        selectListElement(null,footList,jSplitPane3,jScrollPane7);
    }

    void listKeyReleased(KeyEvent evt, JList list)
    {
        // Keys that move the selection refresh the detail view the same way a mouse release does.
        if(evt.getKeyCode()==KeyEvent.VK_DOWN || evt.getKeyCode()==KeyEvent.VK_UP || evt.getKeyCode()==KeyEvent.VK_PAGE_DOWN
                || evt.getKeyCode()==KeyEvent.VK_PAGE_UP || evt.getKeyCode()==KeyEvent.VK_HOME || evt.getKeyCode()==KeyEvent.VK_END)
        {
            selectListElement(null,list,jSplitPane3,jScrollPane7);
        }
        else if(evt.getKeyCode()==KeyEvent.VK_DELETE)
        {
            deleteListElement(evt,list);
        }
        else if(evt.getKeyCode()==KeyEvent.VK_MULTIPLY)
        {
            deakTask(list);
        }
        else if(evt.getKeyCode()==KeyEvent.VK_INSERT)
        {
            // Inserts after the selection. With no selection the index is -1 + 1 = 0, so the new
            // task goes to the top.
            if(list==headList)
            addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"), list.getSelectedIndex() + 1);
            else if(list==bodyList)
            addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"), list.getSelectedIndex() + 1);
            else if(list==footList)
            addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"), list.getSelectedIndex() + 1);
        }
    }

    private void bodyListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt,bodyList);
    }

    private void headListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt,headList);
    }

    private void footListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt,footList);
    }

    /**
     * One copy buffer is shared by all calls. Each write uses only the len bytes the last read
     * filled.
     */
    private static final byte[] BUFFER = new byte[ 65535 ];

    private static void extractEntry( ZipFile zipFile, ZipEntry entry,String destDir ) throws IOException {
        // The entry name is resolved beneath destDir. Parent folders are created before the file
        // is opened, so nested entries can be written.
        File file = new File( destDir, entry.getName() );
        if ( entry.isDirectory() ) {
            file.mkdirs();
        } else {
            new File( file.getParent() ).mkdirs();
            InputStream is = null;
            OutputStream os = null;
            try {
                is = zipFile.getInputStream( entry );
                os = new FileOutputStream( file );
                int len;
                while ( (len = is.read( BUFFER )) != -1 )
                    os.write( BUFFER, 0, len );
            } catch (IOException ex) {
                // A failed copy is only printed. Errors from close() in the finally block still
                // propagate to the caller.
                Exceptions.printStackTrace(ex);
            } finally {
                if ( os != null )
                    os.close();
                if ( is != null )
                    is.close();
            }
        }
    }

    public void deakTask(JList list) {
        // With no selection nothing is toggled.
        if(list.getSelectedIndex()==-1) {
            return;
        }
        panelInterface tempPanelObject = (panelInterface) list.getSelectedValue();
        tempPanelObject.changeActivation();
        list.repaint();
    }

    public boolean validateActions(String feedbacktype) {
        writeLog((java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" START VALIDATION")));
        int count=0;
        int ok=0;
        for (int i = 0; i < headList.getModel().getSize(); i++) {
            panelInterface pi=(panelInterface)headList.getModel().getElementAt(i);
            // Deactivated actions are left out of both the count and the cost totals.
            if (!pi.getDeactivationStatus()) {
                count++;
                // Labels use the list letter and a zero-based index, so the third body entry is "B
                // 2".
                if(pi.checkFunctionality("H "+i))ok++;
            }
        }
        for (int i = 0; i < bodyList.getModel().getSize(); i++) {
            panelInterface pi=( panelInterface)bodyList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                count++;
                if(pi.checkFunctionality("B "+i))ok++;
            }
        }
        for (int i = 0; i < footList.getModel().getSize(); i++) {
            panelInterface pi=(panelInterface)footList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                count++;
                if(pi.checkFunctionality("F "+i))ok++;
            }
        }
        writeLog((java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" FINISHED VALIDATION WITH "))+ok+" / "+count);
       String txt=java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("VALIDATION RESULT IS : ")+ok+" / "+count + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS ARE OK.");
       int costc=0;
       int costc2=0;
       for (int i = 0; i < headList.getModel().getSize(); i++) {
            panelInterface pi=(panelInterface)headList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if(pi.costCalc())costc++;
                if(pi.costCalcAIM())costc2++;
            }
        }
        for (int i = 0; i < bodyList.getModel().getSize(); i++) {
            panelInterface pi=( panelInterface)bodyList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if(pi.costCalc())costc++;
                if(pi.costCalcAIM())costc2++;
            }
        }
        for (int i = 0; i < footList.getModel().getSize(); i++) {
            panelInterface pi=(panelInterface)footList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if(pi.costCalc())costc++;
                if(pi.costCalcAIM())costc2++;
            }
        }
        writeLog((java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" FINISHED COST CALCULATION FOR BATCHMODE WITH "))+costc + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS."));
        writeLog((java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" FINISHED COST CALCULATION FOR 'ALL IN SESSION MODE' WITH "))+costc2 + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS."));
       txt+="\n"+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONS THAT MAKE A MODEL NEED CONTINGENT:");
       txt+="\n     "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("IN BATCHMODE : ")+" "+(costc>0?java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TRUE"):java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FALSE"));
       txt+="\n     "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("IN 'ALL IN SESSION MODE' : ")+" "+(costc2>0?java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TRUE"):java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FALSE"));
       // jRadioButton2 takes the 'all in session' count (costc2), and jRadioButton3 takes the
       // batch count (costc). With neither selected, cost is false.
       if(jRadioButton2.isSelected())
       cost=(costc2>0);
       else if(jRadioButton3.isSelected())
       cost=(costc>0);
       else cost=false;
       // Only "dialog" and "summary" produce output. Any other value leaves the result in the log
       // only.
       switch(feedbacktype)
       {
           case "dialog":
                NotifyDescriptor.Message dd=new NotifyDescriptor.Message(txt);
                    DialogDisplayer.getDefault().notify(dd);
                    break;
           case "summary":
                    writeSummary(txt+"\n");
        }
        // True when every active action passed. With no active actions, 0 - 0 == 0 also gives
        // true.
        return (count-ok)==0;
    }

}
