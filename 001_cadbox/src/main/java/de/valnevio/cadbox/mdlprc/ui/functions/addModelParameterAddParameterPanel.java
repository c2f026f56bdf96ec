/*
 * A Swing form panel for entering one model parameter: its name, type, value, designated flag,
 * description and unit, each read and written as a String. A caller fills the panel through the
 * set methods and reads it back through the get methods. Each setter re-runs the key handlers, so
 * the length cuts on the name and the description also apply to text set by code. The type combo
 * drives the rest: Boolean swaps the value text field for a true/false combo in the same grid
 * cell, and only Double enables the unit combo.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.openide.util.NbBundle;

public class addModelParameterAddParameterPanel extends javax.swing.JPanel
{
	public addModelParameterAddParameterPanel()
	{
		// Builds the widgets first, because every later line in the constructor works on fields
		// that initComponents creates.
		this.initComponents();
		// Replaces the documents of the name and value fields with ones from
		// stdFunctions.getJTextFieldLimiter, passing 31 and 80.
		this.jTextField1.setDocument(stdFunctions.getJTextFieldLimiter(31));
		this.jTextField2.setDocument(stdFunctions.getJTextFieldLimiter(80));
		// Runs the handlers with a null event so that the 31- and 80-character cuts apply to the
		// initial text. The handlers never read the event, so null is allowed.
		this.jTextField1KeyReleased(null);
		this.jTextField2KeyReleased(null);
		this.jTextField3KeyReleased(null);
		// Sets the widgets by hand to match the first type, "String", which the combo model
		// selects at the start. jComboBox1ActionPerformed is not called here, so these lines must
		// match its non-Boolean, non-Double branch.
		this.jComboBox2.setVisible(false);
		this.jComboBox3.setEnabled(false);
		this.jLabel6.setEnabled(false);
	}

	public String getParameterName()
	{
		return this.jTextField1.getText().trim();
	}

	public String getParameterType()
	{
		return (String) this.jComboBox1.getSelectedItem();
	}
	
	public String getUnit()
	{
	    // A unit is returned only if something other than index 0 ("no unit") is chosen and the
	    // type is Double. For example, Double with "mm" gives "mm", but Integer with "mm" still
	    // selected gives "".
	    if(this.jComboBox3.getSelectedIndex() != 0 && this.jComboBox3.isEnabled())
	    {
	        return (String) this.jComboBox3.getSelectedItem();
	    }
	    else
	    {
	        return "";
	    }
	}
	
	public void setUnit(String txt)
	{
	    if(!txt.equals(""))
	    {
	        // The search starts at 1, so "no unit" can never be chosen by name. If no entry
	        // matches, the current selection stays. txt must not be null, because txt.equals is
	        // called on it first.
	        for(int i=1; i < this.jComboBox3.getItemCount(); i++)
	        {
	            if(this.jComboBox3.getItemAt(i).equals(txt))
	            {
	                this.jComboBox3.setSelectedIndex(i);
	                break;
	            }
	        }
	    }
	    else
	    {
	        // An empty string leaves the unit selection unchanged; it does not reset it to "no
	        // unit".
	        return;
	    }
	}

	public String getParameterValue()
	{
		if ("Boolean".equals((String) this.jComboBox1.getSelectedItem()))
		{
			// Index 0 of jComboBox2 is "true" and index 1 is "false", so the index maps straight
			// onto the returned literal.
			return this.jComboBox2.getSelectedIndex() == 0 ? "true" : "false";
		}
		else
		{
			// For the non-Boolean types the text is returned as typed. Unlike the name, it is not
			// trimmed.
			return this.jTextField2.getText();
		}
	}

	public String getParameterDescription()
	{
		return this.jTextField3.getText();
	}

	public String getParameterIsDesignated()
	{
		// Turns the checkbox state into the same "true"/"false" literals that
		// setParameterIsDesignated expects.
		return this.jCheckBox1.isSelected() ? "true" : "false";
	}

	public void setParameterName(String txt)
	{
		this.jTextField1.setText(txt);
		this.jTextField1KeyReleased(null);
		this.jTextField2KeyReleased(null);
		this.jTextField3KeyReleased(null);
	}

	public void setParameterValue(String txt)
	{
		this.jTextField2.setText(txt);
		
		// Both value widgets are filled, so the value stays right whichever type is chosen later.
		// Any text other than exactly "true" selects "false"; for example, "TRUE" or "1" both give
		// "false".
		if("true".equals(txt))
		    this.jComboBox2.setSelectedIndex(0);
		else
		    this.jComboBox2.setSelectedIndex(1);
		
		// A value set by code fires no key event, so the handlers are called here to apply the
		// same cuts as typing.
		this.jTextField1KeyReleased(null);
		this.jTextField2KeyReleased(null);
		this.jTextField3KeyReleased(null);
	}

	public void setParameterType(String txt)
	{
		int size = jComboBox1.getModel().getSize();
		int k = -1;
		for (int i = 0; i < size; i++)
		{
			// Null items are skipped, so the cast and equals below never see null.
			if (this.jComboBox1.getItemAt(i) == null) continue;

			if (((String) this.jComboBox1.getItemAt(i)).equals(txt))
			{
				k = i;
				break;
			}
		}
		// If no item matches, the type stays as it was. A new selection reaches
		// jComboBox1ActionPerformed through the combo's listener, which updates the value and unit
		// widgets.
		if (k >= 0) this.jComboBox1.setSelectedIndex(k);
		this.jTextField1KeyReleased(null);
		this.jTextField2KeyReleased(null);
		this.jTextField3KeyReleased(null);
	}

	public void setParameterDescription(String txt)
	{
		this.jTextField3.setText(txt);
		this.jTextField1KeyReleased(null);
		this.jTextField2KeyReleased(null);
		this.jTextField3KeyReleased(null);
	}

	public void setParameterIsDesignated(String txt)
	{
		// Only the exact text "true" ticks the checkbox; a null txt throws on the equals call.
		this.jCheckBox1.setSelected(txt.equals("true"));
		this.jTextField1KeyReleased(null);
		this.jTextField2KeyReleased(null);
		this.jTextField3KeyReleased(null);
	}

	/**
	 * Hides or shows the whole designated row, both the label and the checkbox, while the checkbox
	 * keeps its state for getParameterIsDesignated.
	 */
	public void showDesignated(boolean show)
	{
		this.jLabel5.setVisible(show);
		this.jCheckBox1.setVisible(show);
	}

	private void initComponents()
	{
		this.jLabel1 = new JLabel();
		this.jLabel2 = new JLabel();
		this.jLabel3 = new JLabel();
		this.jLabel4 = new JLabel();
		this.jLabel5 = new JLabel();
		this.jPanel1 = new JPanel();
		this.jTextField1 = new JTextField();
		this.jTextField2 = new JTextField();
		this.jTextField3 = new JTextField();
		this.jComboBox1 = new JComboBox<>();
		this.jCheckBox1 = new JCheckBox();
		this.jComboBox2 = new JComboBox<>();
		this.jLabel6 = new JLabel();
		this.jComboBox3 = new JComboBox<>();

		this.setBackground(new Color(255, 255, 255));
		// Rows, by gridy: 1 is type, 2 is value, 3 is designated, 4 is description, 5 is unit.
		// jLabel1 and jTextField1 set no grid cell and rely on GridBagLayout's relative placement.
		this.setLayout(new GridBagLayout());

		this.jLabel1.setText(NbBundle.getMessage(addModelParameterAddParameterPanel.class, "addModelParameterAddParameterPanel.jLabel1.text")); // NOI18N
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(6, 11, 6, 3);
		this.add(this.jLabel1, gridBagConstraints);

		this.jLabel2.setText(NbBundle.getMessage(addModelParameterAddParameterPanel.class, "addModelParameterAddParameterPanel.jLabel2.text")); // NOI18N
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(6, 11, 6, 3);
		this.add(this.jLabel2, gridBagConstraints);

		this.jLabel3.setText(NbBundle.getMessage(addModelParameterAddParameterPanel.class, "addModelParameterAddParameterPanel.jLabel3.text")); // NOI18N
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(6, 11, 6, 3);
		this.add(this.jLabel3, gridBagConstraints);

		this.jLabel4.setText(NbBundle.getMessage(addModelParameterAddParameterPanel.class, "addModelParameterAddParameterPanel.jLabel4.text")); // NOI18N
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(6, 11, 6, 3);
		this.add(this.jLabel4, gridBagConstraints);

		this.jLabel5.setText(NbBundle.getMessage(addModelParameterAddParameterPanel.class, "addModelParameterAddParameterPanel.jLabel5.text")); // NOI18N
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(6, 11, 6, 3);
		this.add(this.jLabel5, gridBagConstraints);

		// jPanel1 is an empty filler with zero preferred size.
		GroupLayout jPanel1Layout = new GroupLayout(this.jPanel1);
		this.jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 0, Short.MAX_VALUE)
		);
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 0, Short.MAX_VALUE)
		);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 9 with both weights at 1.0 lets the filler take all extra space, which keeps the
		// real rows packed at the top.
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		this.add(this.jPanel1, gridBagConstraints);

		this.jTextField1.setText(NbBundle.getMessage(addModelParameterAddParameterPanel.class, "addModelParameterAddParameterPanel.jTextField1.text")); // NOI18N
		this.jTextField1.addKeyListener(
			new KeyAdapter()
			{
				@Override
				public void keyReleased(KeyEvent evt)
				{
					addModelParameterAddParameterPanel.this.jTextField1KeyReleased(evt);
				}
			}
		);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(6, 3, 6, 6);
		this.add(this.jTextField1, gridBagConstraints);

		this.jTextField2.setText(NbBundle.getMessage(addModelParameterAddParameterPanel.class, "addModelParameterAddParameterPanel.jTextField2.text")); // NOI18N
		this.jTextField2.addKeyListener(
			new KeyAdapter()
			{
				@Override
				public void keyReleased(KeyEvent evt)
				{
					addModelParameterAddParameterPanel.this.jTextField2KeyReleased(evt);
				}
			}
		);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(6, 3, 6, 6);
		this.add(this.jTextField2, gridBagConstraints);

		this.jTextField3.setText(NbBundle.getMessage(addModelParameterAddParameterPanel.class, "addModelParameterAddParameterPanel.jTextField3.text")); // NOI18N
		this.jTextField3.addKeyListener(
			new KeyAdapter()
			{
				@Override
				public void keyReleased(KeyEvent evt)
				{
					addModelParameterAddParameterPanel.this.jTextField3KeyReleased(evt);
				}
			}
		);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(6, 3, 6, 6);
		this.add(this.jTextField3, gridBagConstraints);

		// The order of these strings is the set of texts that setParameterType can match and that
		// getParameterType returns. The literals "Boolean" and "Double" are compared elsewhere in
		// this class.
		this.jComboBox1.setModel(
			new DefaultComboBoxModel<>(
				new String[]
				{
					"String",
					"Double",
					"Integer",
					"Boolean"
				}
			)
		);
		this.jComboBox1.setOpaque(false);
		this.jComboBox1.addActionListener(
			new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent evt)
				{
					addModelParameterAddParameterPanel.this.jComboBox1ActionPerformed(evt);
				}
			}
		);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(6, 3, 6, 6);
		this.add(this.jComboBox1, gridBagConstraints);

		this.jCheckBox1.setText(NbBundle.getMessage(addModelParameterAddParameterPanel.class, "addModelParameterAddParameterPanel.jCheckBox1.text")); // NOI18N
		this.jCheckBox1.setOpaque(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(6, 3, 6, 6);
		this.add(this.jCheckBox1, gridBagConstraints);

		// The order matters: getParameterValue and setParameterValue treat index 0 as "true" and
		// index 1 as "false".
		this.jComboBox2.setModel(
			new DefaultComboBoxModel<>(
				new String[]
				{
					"true",
					"false"
				}
			)
		);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		// This is the same cell as jTextField2, (1,2). The two share it because
		// jComboBox1ActionPerformed keeps only one of them visible.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(6, 3, 6, 6);
		this.add(this.jComboBox2, gridBagConstraints);

		this.jLabel6.setText(NbBundle.getMessage(addModelParameterAddParameterPanel.class, "addModelParameterAddParameterPanel.jLabel6.text")); // NOI18N
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(6, 11, 6, 3);
		this.add(this.jLabel6, gridBagConstraints);

		// Index 0 must stay "no unit", because getUnit treats index 0 as no unit and setUnit
		// starts its search at 1.
		this.jComboBox3.setModel(
			new DefaultComboBoxModel<>(
				new String[]
				{
					"no unit",
					"in",
					"m",
					"cm",
					"mm",
					"micron",
					"mil",
					"ft",
					"km",
					"nm",
					"mile",
					"lbm",
					"kg",
					"g",
					"mg",
					"tonne",
					"ounce-m",
					"slug",
					"ton-m",
					"IPS_mass_unit",
					"lbf",
					"N",
					"kN",
					"dyne",
					"kg-f",
					"ounce-f",
					"kip",
					"ton",
					"sec",
					"msec",
					"micro-sec",
					"min",
					"hr",
					"day",
					"week",
					"nsec",
					"F",
					"C",
					"K",
					"R",
					"rad",
					"deg"
				}
			)
		);
		this.jComboBox3.setOpaque(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(6, 3, 6, 6);
		this.add(this.jComboBox3, gridBagConstraints);
	}

	private void jTextField1KeyReleased(KeyEvent evt)
	{
		try
		{
			// Keeps the first 31 characters; for example, a 40-character name is cut to 31. Any
			// exception from the text calls is swallowed, so the field is left as it was.
			if (this.jTextField1.getText().length() > 31) this.jTextField1.setText(this.jTextField1.getText().substring(0, 31));
		}
		catch (Exception e)
		{}
	}

	private void jTextField2KeyReleased(KeyEvent evt)
	{}

	/**
	 * The description is cut to 80 characters here. The constructor installs no limiter document
	 * on this field, so this handler does all of the length checking for it.
	 */
	private void jTextField3KeyReleased(KeyEvent evt)
	{
		try
		{
			if (this.jTextField3.getText().length() > 80) this.jTextField3.setText(this.jTextField3.getText().substring(0, 80));
		}
		catch (Exception e)
		{}
	}

	private void jComboBox1ActionPerformed(ActionEvent evt)
	{
		// Boolean shows the true/false combo in place of the value text field. Every other type
		// shows the text field again.
		if ("Boolean".equals((String) this.jComboBox1.getSelectedItem()))
		{
			this.jComboBox2.setVisible(true);
			this.jTextField2.setVisible(false);
		}
		else
		{
			this.jComboBox2.setVisible(false);
			this.jTextField2.setVisible(true);
		}
		
		// Only Double enables the unit label and combo. Because getUnit checks isEnabled, a unit
		// left selected under another type is reported as "".
		if ("Double".equals((String) this.jComboBox1.getSelectedItem()))
		{
			this.jComboBox3.setEnabled(true);
			this.jLabel6.setEnabled(true);
		}
		else
		{
			this.jComboBox3.setEnabled(false);
			this.jLabel6.setEnabled(false);
		}
	}

	private JCheckBox jCheckBox1;
	/**
	 * The type choice, read as a String by getParameterType. Its action listener drives the
	 * visibility and enabled state of the value and unit widgets.
	 */
	private JComboBox jComboBox1;
	/**
	 * The Boolean value editor, shown in place of jTextField2 only while the type is Boolean.
	 */
	private JComboBox jComboBox2;
	/**
	 * The unit choice, enabled only for the Double type.
	 */
	private JComboBox jComboBox3;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JPanel jPanel1;
	private JTextField jTextField1;
	private JTextField jTextField2;
	private JTextField jTextField3;
}
