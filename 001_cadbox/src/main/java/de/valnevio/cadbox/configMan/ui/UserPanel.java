/*
 * Builds an options panel with three side-by-side columns for the current account, organisation
 * and user, each filled from the shared User instance with a thumbnail, an info label and either a
 * combo box or a name label. The constructor runs initComponents, which reads every value from
 * User and adds the combo listeners only after setting each initial selection. Picking a different
 * account or organisation opens a ChangeAccount or ChangeOrganisation dialog, after which the
 * combo is reset to whatever User then reports as active. The lastSelectedAccount and
 * lastSelectedOrganisation fields carry state between these events: they filter out re-selections
 * of the same item, and the organisation handler also reads the account field to look up ids.
 */
package de.valnevio.cadbox.configMan.ui;

import de.valnevio.cadbox.configMan.data.User;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.ReplicateScaleFilter;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public final class UserPanel extends JPanel {

    /**
     * Stored from the constructor argument.
     */
    private final UserOptionsPanelController controller;
    
    /**
     * Shared User instance that every label, combo model and handler in the panel reads from.
     */
    private User user = User.getInstance();
    
    /**
     * Initialised before the constructor body runs, so it already holds the active account when
     * initComponents sets the combo; the account handler compares against it to skip events for
     * the same name.
     */
    private String lastSelectedAccount = user.getName("Account");
    
    /**
     * Same role as lastSelectedAccount for the organisation combo; it is also passed with the
     * account name to User to resolve the organisation id.
     */
    private String lastSelectedOrganisation = user.getName("Organisation");
    
    /**
     * Edge length in pixels of the square that resizeIcon fits images into; it matches the 100x100
     * size fixed on the thumbnail labels.
     */
    private static final int IMGSIZE = 100;

    

    /**
     * Builds the whole component tree at once, so everything shown reflects User at construction
     * time only.
     */
    public UserPanel(UserOptionsPanelController controller) {
        this.controller = controller;
        initComponents();
    }

    /**
     * Creates the components first, then fills each of the three sub-panels from User and lays it
     * out, and finally places the sub-panels in one row on this panel.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel10 = new JLabel();
        jLabel4 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jPanel2 = new JPanel();
        jLabel11 = new JLabel();
        jLabel6 = new JLabel();
        jComboBox2 = new JComboBox<>();
        jPanel3 = new JPanel();
        jLabel12 = new JLabel();
        jLabel8 = new JLabel();
        jLabel3 = new JLabel();

        // The account column is pinned to 170x500 by equal minimum, preferred and maximum sizes.
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setMaximumSize(new Dimension(170, 500));
        jPanel1.setMinimumSize(new Dimension(170, 500));
        jPanel1.setPreferredSize(new Dimension(170, 500));

        // The account thumbnail is used at its own size, unlike the organisation and user
        // thumbnails, which go through resizeIcon.
        jLabel10.setIcon(user.getThumbNail("Account"));
        org.openide.awt.Mnemonics.setLocalizedText(jLabel10, NbBundle.getMessage(UserPanel.class, "UserPanel.jLabel10.text")); // NOI18N
        jLabel10.setBorder(new SoftBevelBorder(0));
        jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel10.setMaximumSize(new Dimension(100, 100));
        jLabel10.setMinimumSize(new Dimension(100, 100));
        jLabel10.setPreferredSize(new Dimension(100, 100));
        jLabel10.setVerifyInputWhenFocusTarget(false);

        // Fetches the shared instance again before reading the account, organisation and user
        // texts below.
        user = User.getInstance();
        String accName = "";
        accName = user.getInfo("Account");
        
        // Mnemonics.setLocalizedText treats an ampersand in the text as a mnemonic marker, so
        // names from User are shown without it.
        Mnemonics.setLocalizedText(jLabel4, accName);
        
        // Builds the combo model from the account names User supplies; the handler below casts
        // each item to String.
        DefaultComboBoxModel accModell = new DefaultComboBoxModel(user.getAccounts());
        
        jComboBox1.setModel(accModell);
        // Set before the listener is attached, so this initial selection does not open the change
        // dialog.
        jComboBox1.setSelectedItem(user.getName("Account"));
        // Routes selection changes to jComboBox1ItemStateChanged; a combo fires one DESELECTED and
        // one SELECTED event per change, and the handler acts only on the SELECTED one.
        jComboBox1.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });

        // Stacks thumbnail, info label and combo vertically with a 53-pixel left indent; the
        // trailing gaps may stretch up to Short.MAX_VALUE to take spare space.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(53, 53, 53)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel4)
                .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(108, Short.MAX_VALUE))
                );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
                );

        // The organisation and user columns are both pinned to 170x330.
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setMaximumSize(new Dimension(170, 330));
        jPanel2.setMinimumSize(new Dimension(170, 330));
        jPanel2.setPreferredSize(new Dimension(170, 330));

        // Scaled to fit IMGSIZE, keeping its aspect ratio.
        jLabel11.setIcon(resizeIcon(user.getThumbNail("Organisation")));
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        org.openide.awt.Mnemonics.setLocalizedText(jLabel11, NbBundle.getMessage(UserPanel.class, "UserPanel.jLabel11.text")); // NOI18N
        jLabel11.setBorder(new SoftBevelBorder(0));
        jLabel11.setMaximumSize(new Dimension(100, 100));
        jLabel11.setMinimumSize(new Dimension(100, 100));
        jLabel11.setPreferredSize(new Dimension(100, 100));

        String orgName = "";
        orgName = user.getInfo("Organisation");
        
        Mnemonics.setLocalizedText(jLabel6, orgName);
       
        // The organisation list comes from User without an account argument, unlike the
        // per-account lookup in the account handler.
        DefaultComboBoxModel orgModell = new DefaultComboBoxModel(user.getOrganisations());
        
        jComboBox2.setModel(orgModell);
        // As with the account combo, selecting before adding the listener keeps construction from
        // opening a dialog.
        jComboBox2.setSelectedItem(user.getName("Organisation"));
        jComboBox2.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                jComboBox2ItemStateChanged(evt);
            }
        });
        // The action listener calls a method with an empty body.
        jComboBox2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel6)))
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(48, 48, 48)
                .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(123, Short.MAX_VALUE))
                );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
                );

        // The user column has no combo: it shows a thumbnail, an info text and the user name as
        // plain labels.
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setMaximumSize(new Dimension(170, 330));
        jPanel3.setMinimumSize(new Dimension(170, 330));
        jPanel3.setPreferredSize(new Dimension(170, 330));

        // Scaled the same way as the organisation thumbnail.
        jLabel12.setIcon(resizeIcon(user.getThumbNail("User")));
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        org.openide.awt.Mnemonics.setLocalizedText(jLabel12, NbBundle.getMessage(UserPanel.class, "UserPanel.jLabel12.text")); // NOI18N
        jLabel12.setBorder(new SoftBevelBorder(0));
        jLabel12.setMaximumSize(new Dimension(100, 100));
        jLabel12.setMinimumSize(new Dimension(100, 100));
        jLabel12.setPreferredSize(new Dimension(100, 100));

        
        String usrName = "";
        usrName = user.getInfo("User");
        Mnemonics.setLocalizedText(jLabel8, usrName);

        
        // Read once here; the label does not change when the account or organisation changes
        // later.
        String usr = "";
        usr = user.getName("User");
        Mnemonics.setLocalizedText(jLabel3, usr);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(49, 49, 49)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(jLabel8)
                .addContainerGap())
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(99, 99, 99)))))
                );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLabel8)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel3)
                .addContainerGap(-1, Short.MAX_VALUE))
                );

        // Places the three columns left to right with preferred widths 265, 275 and 252.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 265, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 252, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
                );
        // All three columns share a preferred height of 471; the first is fixed at it, while the
        // other two may grow.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 471, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
                );
    }                 

    /**
     * Opens the account-change dialog when a different account is chosen, then puts the combo back
     * to the account User reports as active.
     */
    private void jComboBox1ItemStateChanged(ItemEvent evt) {                                            

        // The equality check on lastSelectedAccount drops re-selection of the current name and the
        // event fired when the combo is set back below.
        if(evt.getStateChange() == ItemEvent.SELECTED && !((String)evt.getItem()).equals(lastSelectedAccount)){

            // Updated before the dialog opens, so the dialog is built for the newly picked name.
            lastSelectedAccount = (String)evt.getItem();

            // Organisations are looked up for the picked account, not the active one, so the
            // dialog can offer that account's organisations.
            String[] orgs = user.getOrganisations(lastSelectedAccount);

            // A new JFrame serves as the dialog owner; the code after setVisible reads the result
            // from User, so it expects the dialog to be closed by then.
            ChangeAccount dialog = new ChangeAccount(new javax.swing.JFrame(), true, orgs, lastSelectedAccount);
            
            dialog.setLocationRelativeTo(WindowManager.getDefault().getMainWindow());
            
            // Once visible, the dialog is disposed right after, releasing its window resources
            // before the selection is reset.
            dialog.setVisible(true);
            dialog.dispose();

            // restore the selection to the account actually active after the dialog
            lastSelectedAccount = user.getName("Account");
            // lastSelectedAccount already holds the active name, so any SELECTED event this call
            // fires equals it and returns without opening a second dialog.
            jComboBox1.setSelectedItem(user.getName("Account"));
        }
    }       
    
    /**
     * Opens the organisation-change dialog for a newly chosen organisation, then resets the combo
     * to the organisation User reports as active.
     */
    private void jComboBox2ItemStateChanged(ItemEvent evt) {
        
        // Same filter as the account handler: only a SELECTED event for a name different from
        // lastSelectedOrganisation goes on.
        if(evt.getStateChange() == ItemEvent.SELECTED && !((String)evt.getItem()).equals(lastSelectedOrganisation)){
                
                lastSelectedOrganisation = (String)evt.getItem();
                
                // Both ids are resolved by name through User, using lastSelectedAccount, which
                // after the account handler equals the account User reports as active.
                ChangeOrganisation dialog = new ChangeOrganisation(new javax.swing.JFrame(), true, user.getAccountId(lastSelectedAccount), user.getOrganisationId(lastSelectedAccount, lastSelectedOrganisation));

                dialog.setLocationRelativeTo(WindowManager.getDefault().getMainWindow());
                
                dialog.setVisible(true);
                dialog.dispose();

                // Reset before the combo is changed, so the event from setSelectedItem below
                // matches and is ignored.
                lastSelectedOrganisation = user.getName("Organisation");
                jComboBox2.setSelectedItem(user.getName("Organisation"));
        } 
    }

    // Variables declaration - do not modify                     
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    // End of variables declaration     
    
    void load() {
    }

    /**
     * Empty: nothing is written back here; changes go through the dialogs opened by the combo
     * handlers.
     */
    void store() {
    }

    /**
     * Empty; selection changes are handled in jComboBox2ItemStateChanged.
     */
    private void jComboBox2ActionPerformed(ActionEvent evt) {
    }
    
    // Scales the icon to fit into an IMGSIZE square while keeping its aspect ratio
    private ImageIcon resizeIcon(ImageIcon icon){
        
        // Both sides start at IMGSIZE; one is then shrunk to match the image's aspect ratio.
        int thumbWidth = IMGSIZE;
        int thumbHeight = IMGSIZE;
        
        Image image = icon.getImage();
        
        int height = image.getHeight(null);
        int width = image.getWidth(null);
        
        // With a square target this ratio is always 1.0, so the branch below compares the image
        // ratio to 1.
        double thumbRatio = (double)thumbWidth / (double)thumbHeight;
        double imageRatio = (double)width / (double)height;
        
        // A wider-than-tall image keeps full width: for 200x100 the ratio is 2.0 and the height
        // becomes 100 / 2.0 = 50, giving 100x50.
        if(thumbRatio < imageRatio){
            
            // The int cast truncates, so a 300x100 image gives 100 / 3.0 = 33.33, stored as 33.
            thumbHeight = (int)(thumbWidth / imageRatio);
            
        }else{
            
            // Tall or square images keep full height: for 50x200 the ratio is 0.25 and the width
            // becomes 100 * 0.25 = 25, giving 25x100; a square image stays 100x100.
            thumbWidth = (int)(thumbHeight * imageRatio);
            
        }
        
        // ReplicateScaleFilter scales by repeating or dropping pixels, with no smoothing.
        ImageFilter filter = new ReplicateScaleFilter(thumbWidth,thumbHeight);
        ImageProducer producer = new FilteredImageSource(image.getSource(), filter);
        // The scaled image is produced from the original's source through the filter; the new
        // ImageIcon wraps it for the label.
        Image resizedImage = Toolkit.getDefaultToolkit().createImage(producer);
        ImageIcon thumbNail = new ImageIcon(resizedImage);
        
        return thumbNail;
        
    }

    /**
     * Always returns true; no component in the panel is checked.
     */
    boolean valid() {
        return true;
    }
}
