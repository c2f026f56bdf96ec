package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcModel.Model;
import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.staticValueHolder;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.rmi.ConnectIOException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;
import org.w3c.dom.Document;

public class mainUI extends TopComponent
 {
    public String lastFolder = "c:/";
    public ProEThread pt=ProECore.getThread();
    public String projpath="";
    String autosavePath=null;
    
    int mex=0;
    int mey=0;
    
    String pass=null;
    
    private final File lastmpzFile = new File(System.getProperty("netbeans.user")+"\\var\\mdlprc-lastmpz.cfg");
    
     private static final byte[] buffer = new byte[0xFFFF];
    
    static boolean openMPZWindowIsAlreadyShown = false;
    
    public void openMPZinner(String path,boolean th) {//Öffnet eine MPZ-Datei und extrahiert sie in den Projektordner
        String workdir=lastFolder;
        File file=null;
        if (!new File(workdir).exists()) 
             workdir="c:/";
            
        boolean secufile=false;
        if (path!=null && !"null".equals(path)) {
            file=new File(path);
        } else {
            JFileChooser chooser = new JFileChooser(workdir); 

            chooser.setMultiSelectionEnabled(false);

            chooser.setFileFilter(new javax.swing.filechooser.FileFilter() { 

                public boolean accept(File file) {
                    return file.getName().matches("(?i).*_\\d{8}-\\d{6}.mpz$") || file.isDirectory();
                } 

                public String getDescription() { 
                    ResourceBundle rb = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle"); 
                    return rb.getString("SECURITY COPY (.MPZ)");
                } 

            }); 
            chooser.setFileFilter(new javax.swing.filechooser.FileFilter() { 

                public boolean accept(File file) {
                    return file.getName().toLowerCase().endsWith(".mpz") && !file.getName().matches("(?i).*_\\d{8}-\\d{6}.mpz$") || file.isDirectory();
                } 

                public String getDescription() { 
                    ResourceBundle rb = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle"); 
                    return rb.getString("PROJECTFILE (.MPZ)");
                } 

            }); 


            int result = chooser.showOpenDialog(null); 
            if (result == JFileChooser.APPROVE_OPTION) {
                file = chooser.getSelectedFile();
                secufile=chooser.getFileFilter().getDescription().equals(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SECURITY COPY (.MPZ)"));
            }
        }
        if (file!=null) {
            ProgressHandle ph = ProgressHandleFactory.createHandle("open MPZ");
            ph.start(150);
            ph.progress(1);

            if (jButton3.isEnabled()) {
                jButton3ActionPerformed(null);
                deleteDir(new File(projpath));
            }

            int BUFFER = 2048;
            try {
                mkFolders(file.getName().split("\\.")[0]);

                writeLastMPZFile(file.getAbsolutePath());
                
                ph.progress(50);

                //Extract the zipped project file into the project folder.
                //The extracted system folder holds the password and the security status
                ZipFile zipfile = new ZipFile(file);
                Enumeration<? extends ZipEntry> en = zipfile.entries();
                while(en.hasMoreElements()) {
                    ZipEntry entry = en.nextElement();
                    File fil = new File(projpath+entry.getName());
                    if (!isInsideFolder(projpath, fil)) {
                        continue;
                    }
                    BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry));
                    int count;
                    byte data[] = new byte[BUFFER];
                    //write the files to the disk
                    try {
                        fil.getParentFile().mkdirs();
                    } catch (Exception e) {}
                    FileOutputStream fos = new FileOutputStream(fil);
                    BufferedOutputStream dest = new BufferedOutputStream(fos,BUFFER);
                    while ((count = is.read(data, 0,BUFFER)) != -1) {
                        dest.write(data, 0, count);
                    }
                    //close the output streams
                    dest.flush();
                    dest.close();
                    is.close();
                }
                zipfile.close();
                
                //extract the XSLT files into the actionlists folder
                
                String fn=System.getProperty("user.dir")+"\\..\\model_processor\\model_processor\\modules\\ext\\xslt.zip";
                String destination=projpath+"actionlists\\";

            try (ZipFile zipFile = new ZipFile(fn)) {
                Enumeration<? extends ZipEntry> zipEntryEnum = zipFile.entries();

                while (zipEntryEnum.hasMoreElements()) {
                    ZipEntry zipEntry = zipEntryEnum.nextElement();
                    InputStream is = null;
                    OutputStream os = null;
                    File file2 = new File(destination, zipEntry.getName());

                    try {
                        is = zipFile.getInputStream(zipEntry);
                        os = new FileOutputStream(file2);

                        int len;

                        while ((len = is.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }

                    } catch (Exception e) {
                        // Here we should log out the exception
                    } finally {
                        if (os != null) {
                            os.close();
                        }

                        if (is != null) {
                            is.close();
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                System.err.println("Fehler: XLST Zip File nicht gefunden!");
            } catch (IOException e) {
                System.err.println("Fehler: Allgemeiner Ein-/Ausgabefehler!");
            }

                ph.progress(120);

                String password="";
                String fsecu="";
                try {
                    try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath+"system\\pdm.mdlprc")), "UTF-8"))) {
                        readUninterestingLines(in, 5);
                        password=in.readLine();
                        fsecu=in.readLine();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                pass=null;

                ph.progress(125);

                if (password!=null && !password.equals("") && !password.equals("null")) {
                    if (fsecu.equals("1")) {
                        //project is secured and continues where it was stopped last time it was saved
                        autosavePath = file.getPath();
                        loadFromFolder(th);
                        pass=password;
                        setProjEnabled(false);
                        setActionlistEnabled(false);
                        headList.setEnabled(false);
                        bodyList.setEnabled(false);
                        footList.setEnabled(false);
                        jButton1.setEnabled(true);
                        jButton14.setEnabled(true);
                        jButton26.setEnabled(true);
                    } else {
                        //Project is secured but saved without security active-->demanding password
                        passwordQuestion pq = new passwordQuestion();
                        NotifyDescriptor d = new NotifyDescriptor(pq, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INSERT PASSWORD"),NotifyDescriptor.OK_CANCEL_OPTION,NotifyDescriptor.PLAIN_MESSAGE,null,null);
                        Object l = DialogDisplayer.getDefault().notify(d);
                        if (l == NotifyDescriptor.OK_OPTION && pq.getPassword().equals(password)) {
                            autosavePath = file.getPath();
                            loadFromFolder(th);
                        }
                    }
                } else {
                    //Project is not secured
                    autosavePath = file.getPath();
                    loadFromFolder(th);
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }

            ph.progress(149);
            ph.finish();
        }
        disableSecurityCopyButton();
        openMPZWindowIsAlreadyShown=false;
        
        if (secufile) {
            DialogDisplayer dd = DialogDisplayer.getDefault();
            NotifyDescriptor nd = new NotifyDescriptor.Message(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ATTENTION-MESSAGE"), NotifyDescriptor.WARNING_MESSAGE);
            nd.setTitle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WARNING"));
            dd.notify(nd);
            autosavePath=autosavePath.substring(0, autosavePath.length()-20)+".mpz";
        }
    }
    
    private static boolean isInsideFolder(String base, File target) throws IOException {
        String basePath = new File(base).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }
    
    private void writeLastMPZFile(String fname) {
        if (fname==null || "null".equals(fname.toLowerCase()) || fname.matches("(?i).*_\\d{8}-\\d{6}.mpz$")) return;
        String[] arr=new String[6];
        try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(lastmpzFile), "UTF-8"))) {
            for (int i=0;i<5;i++) {
                arr[i]=in.readLine();
            }
        } catch (Exception e) {
            
        }
        String temp=fname;
        try {
            for (int k=0;k<arr.length;k++) {
                String temp2=arr[k];
                arr[k]=temp;
                if (temp2.toUpperCase().equals(fname.toUpperCase()))
                    break;
                temp=temp2;
            }
        } catch (Exception e) {}
        
        if (!lastmpzFile.exists()) {
            try {
                lastmpzFile.createNewFile();
            } catch (IOException ex) {
            }
        }
        writeArrayToFile(arr, lastmpzFile);
    }
    
    private static void writeArrayToFile(String[] arr, File file) {
        try {
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            if (out != null) {
                try {
                    boolean first = true;
                    for (int k=0;k<arr.length;k++) {
                        if (arr[k]!=null) {
                            if (!first) {
                                out.write("\r\n");
                            } else
                                first=!first;
                            out.write(arr[k]);
                        }
                    }
                    out.flush();
                    out.close();
                } catch (IOException e) {
                }
            }
        } catch (UnsupportedEncodingException | FileNotFoundException e) {
        }
    }
    
    public final JList bodyList=new JList();
    public final JList footList=new JList();
    public final JList headList=new JList();//Kopf
    private JButton jButton1;
    private JButton jButton14;
    private JButton jButton26;
    private JButton jButton3;
    
    public JMenuItem createPopupButton(final String btnname,boolean ena) {
        JMenuItem jmi = new JMenuItem(btnname);
        jmi.setEnabled(ena);
        jmi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openMPZ(btnname);
            }
        });
        return jmi;
    }
    
    public void addMenus(final JList<panelInterface> list,final JScrollPane pane,final JSplitPane jsp) {//Creates the right click menu for a JList
        final JPopupMenu Pmenu=new JPopupMenu();
        JMenuItem menuItem=new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("COPY"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (list.getSelectedIndex()!=-1) {
                    Document doc=null;
                    try {
                        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();				
                        DocumentBuilder docBuilder;

                        docBuilder = docBuilderFactory.newDocumentBuilder();

                        try {
                            doc = docBuilder.newDocument();
                        } catch (Exception ex) {doc=null;}
                    } catch (ParserConfigurationException ex) {
                        Exceptions.printStackTrace(ex);
                    }

                    staticValueHolder.copyNode=list.getModel().getElementAt(list.getSelectedIndex()).save(doc);
                }
            }
        });
        Pmenu.add(menuItem);
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PASTE BEFORE"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (staticValueHolder.copyNode!=null) {
                    if (list.getSelectedIndex()!=-1) {
                        int my = list.getSelectedIndex();
                        ((DefaultListModel)list.getModel()).add(my, loadCreateElement(staticValueHolder.copyNode));
                    } else {
                        ((DefaultListModel)list.getModel()).add(list.getModel().getSize(), loadCreateElement(staticValueHolder.copyNode));
                    }
                }
            }
        });
        Pmenu.add(menuItem);
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PASTE AFTER"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (staticValueHolder.copyNode!=null) {
                    if (list.getSelectedIndex()!=-1) {
                        int my = list.getSelectedIndex();
                        Component compo = loadCreateElement(staticValueHolder.copyNode);
                        ((DefaultListModel)list.getModel()).add(my+1, compo);
                    } else {
                        Component compo = loadCreateElement(staticValueHolder.copyNode);
                        ((DefaultListModel)list.getModel()).add(list.getModel().getSize(), compo);
                    }
                }
            }
        });
        Pmenu.add(menuItem);
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {//Lösche das gewählte Objekt
                if (list.getSelectedIndex()!=-1) {
                    ((DefaultListModel)list.getModel()).removeElementAt(list.getSelectedIndex());
                    pane.setViewport(null);
                    jsp.setDividerLocation(1d);
                }
            }
        });
        Pmenu.add(menuItem);
        
        Pmenu.add(new JSeparator());
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD BEHIND SELECTED"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {//Füge ein neues Objekt hinter dem angewählten hinzu
                if (list.getSelectedIndex()!=-1) {
                    if (list==headList) {//KOPF
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"), list.getSelectedIndex()+1);
                    } else if (list==bodyList) {//BODY
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"), list.getSelectedIndex()+1);
                    } else if (list==footList) {//FUSS
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"), list.getSelectedIndex()+1);
                    } else {//GRUPPE
                           addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GROUP"), list.getSelectedIndex()+1);
                    }
                }
            }
        });
        Pmenu.add(menuItem);
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD BEFORE SELECTED"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {//Füge ein neues Objekt vor dem angewählten hinzu
                if (list.getSelectedIndex()!=-1) {
                    if (list==headList) {//KOPF
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"), list.getSelectedIndex());
                    } else if (list==bodyList) {//BODY
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"), list.getSelectedIndex());
                    } else if (list==footList) {//FUSS
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"), list.getSelectedIndex());
                    } else {//GRUPPE
                           addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GROUP"), list.getSelectedIndex());
                    }
                }
            }
        });
        Pmenu.add(menuItem);
        
        Pmenu.add(new JSeparator());
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DEACTIVATE ACTIVATE COMPLETE LIST"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {//Deaktiviere/aktiviere Liste
                Boolean alldeak=false;
                for (int k=0;k<list.getModel().getSize();k++) {
                    alldeak = alldeak || (list.getModel().getElementAt(k).getDeactivationStatus()==false);//Is at least one item deactivated?
                }
                if (!alldeak) {//all items are active
                    for (int k=0;k<list.getModel().getSize();k++)
                        list.getModel().getElementAt(k).changeActivation();//Deactivate all at once!
                } else {//at least one item is deactivated
                    for (int k=0;k<list.getModel().getSize();k++)
                        if (list.getModel().getElementAt(k).getDeactivationStatus()==false)
                            list.getModel().getElementAt(k).changeActivation();//Activate all deactivated
                }
                pane.setViewport(null);
                jsp.setDividerLocation(1d);
            }
        });
        Pmenu.add(menuItem);
        
        final mainUI me = (mainUI) this;
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN ACTION ON CURRENT MODEL"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {//Run the selected action on the current model
                if (list.getSelectedIndex()!=-1) {
                    if (pt.isConnected) {
                        resetGlobals();

                        //get current model, if current model exists
                            Model mdl=null;
                            String mname="";
                            try {
                                pt.getConnection("mdlprc-mainUI-3");
                                mdl = pt.getCurrentModel();
                                if (mdl!=null) {
                                    mname = mdl.GetFileName();
                                }
                            } catch (ConnectIOException | jxthrowable ex) {

                            } finally {
                                pt.releaseConnection("mdlprc-mainUI-3");
                                pt.unloadDLL();
                            }

                            if (mdl!=null) {
                                panelInterface pi;
                                try {
                                    pi = list.getModel().getElementAt(list.getSelectedIndex());
                                    Document doc=stdFunctions.getNewDoc();
                                    String xml;
                                    xml = stdFunctions.fillXML(pi.save(doc),doc);

                                    //run task on current model
                                    pt.getConnection("mdlprc-roc");
                                    String listName="G";
                                    if (list==headList) {//KOPF
                                        listName="H";
                                    } else if (list==bodyList) {//BODY
                                        listName="B";
                                    } else if (list==footList) {//FUSS
                                        listName="F";
                                    }
                                    stdFunctions.runXMLDLL(xml, mname, me, listName+list.getSelectedIndex(), pi,false);
                                    pi.reset();
                                } catch (ConnectIOException cioe) {
                                    writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
                                    //error to creo connection
                                } finally {
                                    pt.releaseConnection("mdlprc-roc");
                                }
                            } else {
                                writeLog("You need a model to use this function",2);
                            }

                    } else {
                        writeLog("You need a Creo connection to use this",2);
                    }
                }
            }
        });
        Pmenu.add(menuItem);

                
        list.addMouseListener(new MouseAdapter() {
            public void mouseReleased (MouseEvent Me) {
                if (Me.isPopupTrigger() && !jButton14.isVisible()) {
                    mex = Me.getX();
                    mey = Me.getY();
                    int i = list.locationToIndex(Me.getPoint());
                    if (i!=-1) list.setSelectedIndex(i);
                    Pmenu.show(Me.getComponent(), mex, mey);
                }
            }
        });
    }
    
    public static void deakactComplList(JList list,String list_name,int sel_item) {
    }
    
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // The directory is now empty so delete it
        return dir.delete();
    }
}
