/*
 * Builds a side panel for a chi-square view where the user sets a value, a degree of freedom and
 * an integral, each through a text field paired with a slider, and picks whether the integral runs
 * up to or from the value. Editing the first two controls stores them and asks the attached
 * ZeichenbereichChiQuad to repaint. Editing the integral instead runs BerechneGrenzen, which
 * searches for the matching value with StatFunctions.pchisq and writes it back through setZ_Wert.
 * Getters let the drawing side read the current values. Repaints happen only after
 * setZeichenbereich has been called.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ParameterEingabeChiQuad {
	/**
	 * Scale between slider ticks and values: the value slider spans ticks 0 to 1000, i.e. 0.00 to
	 * 10.00, and the integral slider 0 to 10000, i.e. 0 to 100 percent in steps of 0.01.
	 */
	private double Genauigkeit=100.0D;
	DecimalFormat df2 = new DecimalFormat( "0.00" );
	DecimalFormat df4 = new DecimalFormat( "0.0000" );
	private ZeichenbereichChiQuad zeichenbereich=null;
	private JPanel inhalt=null;
	private JLabel LB_Z_Wert=null, LB_df_Wert=null, LB_Integral=null, LB_Grenzenauswahl=null;
	private JTextField TF_Z_Wert=null, TF_df_Wert=null, TF_Integral=null;
	private JSlider sl_Z_Wert=null, sl_df_Wert=null, sl_Integral=null;
	private JComboBox CB_Grenzenauswahl=null;
	/**
	 * Index 0 means the integral runs up to the value, index 1 from it; BerechneGrenzen switches
	 * on this index.
	 */
	private String[] CB_GrenzenauswahlContent={"bis","ab"};
	private CheckboxGroup group=new CheckboxGroup();
	private Checkbox CB_Skalierung_auto=null, CB_Skalierung_fix=null;
	/**
	 * Set from outside through setIsDragging; while true, both integral controls ignore input.
	 */
	private boolean IsDragging=false;
	/**
	 * Integral_Wert is kept in percent while the integral field shows a fraction;
	 * Integral_Wert_Intern holds the last accepted percent so the slider handler can skip moves
	 * below one tick.
	 */
	private double Z_Wert=2.0D, Integral_Wert=1D, Integral_Wert_Intern=1D;
	/**
	 * At least 1 after parsing; the slider reaches only 50 but the text field can set more.
	 */
	private int df_Wert=4;
	
	
	/**
	 * Creates the controls with the starting values, places them at fixed pixel positions on a
	 * panel with no layout manager, and wires the listeners.
	 */
	public ParameterEingabeChiQuad() {
		int Y_offset=7;
		int X_offset=5;
		int LabelWidth=120;
		int LabelHeight=21;
		int DeltaYX=26;
		inhalt=new JPanel(); inhalt.setLayout(null);
		String x=df4.format(Z_Wert);
		TF_Z_Wert=new JTextField(x,10);
		x=""+df_Wert;
		TF_df_Wert=new JTextField(x,10);
		x=df4.format(Integral_Wert/100D);
		TF_Integral=new JTextField(x,10);
		
		LB_Z_Wert=new JLabel("\u03C7\u00B2:");
		LB_df_Wert=new JLabel("Freiheitsgrad :");
		LB_Grenzenauswahl=new JLabel("Art:");
		LB_Integral=new JLabel("Integral:");
		
		CB_Grenzenauswahl = new JComboBox(CB_GrenzenauswahlContent);
		CB_Grenzenauswahl.setMaximumRowCount(3);
		sl_Z_Wert=new JSlider(0,1000,(int)(Genauigkeit*Z_Wert));
		sl_df_Wert=new JSlider(1,50,df_Wert);
		sl_Integral=new JSlider(0,(int)(100*Genauigkeit),(int)(Genauigkeit*Integral_Wert));
		
		CB_Skalierung_auto=new Checkbox("auto Skalierung",group,true);
		CB_Skalierung_fix=new Checkbox("fixe Skalierung",group,false);
		
		// Y_offset moves down per row: 26 after fields and sliders, 17 (26/1.5 truncated) after a
		// label.
		LB_Z_Wert.setBounds(X_offset,Y_offset,LabelWidth,LabelHeight); Y_offset=(int)(Y_offset+DeltaYX/1.5D);
		TF_Z_Wert.setBounds(X_offset,Y_offset,LabelWidth,LabelHeight); Y_offset+=DeltaYX;
		sl_Z_Wert.setBounds(X_offset,Y_offset,LabelWidth,LabelHeight); Y_offset+=DeltaYX;
		Y_offset=(int)(Y_offset+DeltaYX*1D/10D); // jetzt etwas Platz nach dem Schieber
		LB_df_Wert.setBounds(X_offset,Y_offset,LabelWidth,LabelHeight); Y_offset=(int)(Y_offset+DeltaYX/1.5D);
		TF_df_Wert.setBounds(X_offset,Y_offset,LabelWidth,LabelHeight); Y_offset+=DeltaYX;
		sl_df_Wert.setBounds(X_offset,Y_offset,LabelWidth,LabelHeight);
		Y_offset=(int)(Y_offset+DeltaYX*0.7D); // jetzt etwas Platz nach dem Schieber
		CB_Skalierung_auto.setBounds(X_offset,(Y_offset+2*DeltaYX/3),LabelWidth,LabelHeight); Y_offset+=2*DeltaYX/3; 
		CB_Skalierung_fix.setBounds(X_offset,(Y_offset+2*DeltaYX/3),LabelWidth,LabelHeight); Y_offset+=2*DeltaYX/3+DeltaYX;
		Y_offset=(int)(Y_offset+DeltaYX*0.3D); // jetzt etwas Platz nach den Checkboxen
		LB_Integral.setBounds(X_offset,Y_offset,LabelWidth,LabelHeight); Y_offset=(int)(Y_offset+DeltaYX/1.5D);
		TF_Integral.setBounds(X_offset,Y_offset,LabelWidth,LabelHeight); Y_offset+=DeltaYX;
		sl_Integral.setBounds(X_offset,Y_offset,LabelWidth,LabelHeight);
		Y_offset+=DeltaYX;
		
		LB_Grenzenauswahl.setBounds(X_offset,Y_offset,LabelWidth,LabelHeight); Y_offset+=DeltaYX;
		CB_Grenzenauswahl.setBounds(X_offset,Y_offset,LabelWidth,LabelHeight); Y_offset+=DeltaYX*2.8;
		
		// Enter in the field rereads both the value and the degree of freedom, then repaints.
		TF_Z_Wert.addActionListener(new ActionListener() { // Z-Wert Auswertung
		            public void actionPerformed(ActionEvent evtArg) {
		            	if (TF_Z_Wert.hasFocus()==true) {
		            		eingabewerteEinlesen();
			                if (zeichenbereich!=null) zeichenbereich.Dorepaint();
		            	}
		            }
		        });
		
		// setValue calls from setZ_Wert and eingabewerteEinlesen also fire this listener; the
		// focus check limits the update to user moves, so a typed 2.345 is not replaced by its
		// tick value 2.34.
		sl_Z_Wert.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent changeEventArg) {
            	if (sl_Z_Wert.hasFocus()==true) {
	                Z_Wert=sl_Z_Wert.getValue()/Genauigkeit;
	                String x=df4.format(Z_Wert);
	                TF_Z_Wert.setText(x);
	                if (zeichenbereich!=null) zeichenbereich.Dorepaint();
            	}
            }
        });
		
		TF_df_Wert.addActionListener(new ActionListener() { // df-Wert manuelle Auswertung
		            public void actionPerformed(ActionEvent evtArg) {
		            	if (TF_df_Wert.hasFocus()==true) {
		            		eingabewerteEinlesen();
			                if (zeichenbereich!=null) zeichenbereich.Dorepaint();
		            	}
		            }
		        });
		
		sl_df_Wert.addChangeListener(new ChangeListener() {// Schieber wurde verändert
            public void stateChanged(ChangeEvent changeEventArg) {
            	if (sl_df_Wert.hasFocus()==true) {
	                df_Wert=sl_df_Wert.getValue();
	                String x=""+df_Wert;
	                TF_df_Wert.setText(x);
	                if (zeichenbereich!=null) zeichenbereich.Dorepaint();
            	}
            }
        });
		
		// Enter reads the integral as a fraction, then searches for the matching value.
		TF_Integral.addActionListener(new ActionListener() { // Integral neuer Wert
            public void actionPerformed(ActionEvent evtArg) {
            	if (TF_Integral.hasFocus()==true) {
            		if (!IsDragging) {	
            			eingabewerteEinlesenInvers();
            			BerechneGrenzen();
                    }
	            }
            }
        });
		
		sl_Integral.addChangeListener(new ChangeListener() { // Integral neuer Wert
            public void stateChanged(ChangeEvent changeEventArg) {
            	if (sl_Integral.hasFocus()==true) {
	                if (!IsDragging) {
                        // Wert kann neu berechnet werden, z.B. weil kein Slider-Drag stattfindet
	                	double x=((double)sl_Integral.getValue())/Genauigkeit;
	                	// Skips moves under 0.009 percent, less than one tick: after setIntegral
	                	// stores 95.004 the slider sits at tick 9500, reads 95.0, and the stored
	                	// value is kept.
	                	if (Math.abs(x-Integral_Wert_Intern)>=0.9D/Genauigkeit) {
	                		Integral_Wert=x; // neuen Wert in Prozent übernehmen
	                		Integral_Wert_Intern=Integral_Wert;
	                		// The field shows the fraction, e.g. tick 9500 gives 95 percent and
	                		// text 0.9500 with the locale's separator.
	                		String y=df4.format(Integral_Wert/100D);
	                		TF_Integral.setText(y);
	                		BerechneGrenzen();
	                	}
                    }
            	}
            }
        });
		
		CB_Skalierung_fix.addItemListener(new ItemListener() {   
        public void itemStateChanged(ItemEvent itemEvent) {    
            // Only the selecting event repaints.
            if (ItemEvent.SELECTED==itemEvent.getStateChange()) {
                if(zeichenbereich!=null) {zeichenbereich.Dorepaint();}
            }
          }
        });
		
		CB_Skalierung_auto.addItemListener(new ItemListener() {    
        public void itemStateChanged(ItemEvent itemEvent) {    
            if (ItemEvent.SELECTED==itemEvent.getStateChange()) {
                if(zeichenbereich!=null) {zeichenbereich.Dorepaint();}
            }
          }
        });
		
        // Switching between up-to and from only repaints; the value is not searched again until
        // the next integral entry.
        CB_Grenzenauswahl.addItemListener(new ItemListener() {    
        public void itemStateChanged(ItemEvent itemEvent) {    
            if (ItemEvent.SELECTED==itemEvent.getStateChange()) {
                if(zeichenbereich!=null) {zeichenbereich.Dorepaint();}
            }
          }
        });

		
		// Preferred width is the label width plus a margin each side: 5+120+5 = 130 pixels.
		inhalt.setPreferredSize(new Dimension(X_offset*2+LabelWidth,20));
		inhalt.add(LB_Z_Wert); inhalt.add(TF_Z_Wert); inhalt.add(sl_Z_Wert); 
		inhalt.add(LB_df_Wert); inhalt.add(TF_df_Wert); inhalt.add(sl_df_Wert); 
		inhalt.add(LB_Integral); inhalt.add(TF_Integral); inhalt.add(sl_Integral); 
		inhalt.add(LB_Grenzenauswahl); inhalt.add(CB_Grenzenauswahl);
		inhalt.add(CB_Skalierung_auto); inhalt.add(CB_Skalierung_fix);
	}

	/**
	 * Removes the controls and the panel from the frame and drops the references; afterwards any
	 * method touching a control throws NullPointerException, so the object must not be reused.
	 */
	public void delete(JFrame Parent) {
		inhalt.remove(LB_Z_Wert); inhalt.remove(TF_Z_Wert); inhalt.remove(sl_Z_Wert); 
		inhalt.remove(LB_df_Wert); inhalt.remove(TF_df_Wert); inhalt.remove(sl_df_Wert); 
		inhalt.remove(LB_Integral); inhalt.remove(TF_Integral); inhalt.remove(sl_Integral); 
		inhalt.remove(LB_Grenzenauswahl); inhalt.remove(CB_Grenzenauswahl);	
		inhalt.remove(CB_Skalierung_auto); inhalt.remove(CB_Skalierung_fix);
		LB_Z_Wert=null; LB_df_Wert=null; LB_Integral=null; TF_Z_Wert=null; TF_df_Wert=null; TF_Integral=null;
		sl_Z_Wert=null; sl_df_Wert=null; sl_Integral=null;
		Parent.getContentPane().remove(inhalt);
		inhalt=null; zeichenbereich=null;		
	}
	
	/**
	 * The slider takes the truncated tick, e.g. 3.3579 goes to tick 335. Unlike setdf_Wert this
	 * repaints.
	 */
	public void setZ_Wert(double x) {
		Z_Wert=x;
		String y=df4.format(Z_Wert);
		TF_Z_Wert.setText(y);
		sl_Z_Wert.setValue((int)(Z_Wert*Genauigkeit));
		if (zeichenbereich!=null) zeichenbereich.Dorepaint();
	}
	
	public void setdf_Wert(int x) {
		df_Wert=x;
		String y=""+df_Wert;
		TF_df_Wert.setText(y);
		sl_df_Wert.setValue(df_Wert);
	}
	
	public double getZ_Wert() {
		return Z_Wert;
	}
	
	/**
	 * Caps the result at 300 without changing the stored value.
	 */
	public int getdf_Wert() {
		if (df_Wert>300) return 300;
		else return df_Wert;
	}
	
	public void setZeichenbereich(ZeichenbereichChiQuad zb) {
		zeichenbereich=zb;
	}
	
	public double getIntegral() {
		return Integral_Wert;
	}
	
	/**
	 * Takes a fraction and stores percent, e.g. 0.95 becomes 95, tick 9500 and text 0.9500.
	 * Neither searches nor repaints.
	 */
	public void setIntegral(double x) {
		Integral_Wert=x*100D; // Aufbereiten für Slider
		Integral_Wert_Intern=Integral_Wert;
		sl_Integral.setValue((int)(Genauigkeit*Integral_Wert)); 
		String y=df4.format(Integral_Wert/100D);
		TF_Integral.setText(y);
	}
	
	/**
	 * Returns the state of the auto-scaling checkbox, so true while automatic scaling is selected.
	 */
	public boolean getFixedSkalierung() {
		return CB_Skalierung_auto.getState();
	}
	
	public int getGrenzenart() {
		return CB_Grenzenauswahl.getSelectedIndex();
	}
	
	/**
	 * Searches, starting from the current Z_Wert, for the value whose integral matches
	 * Integral_Wert/100 to within 0.000001, then shows it through setZ_Wert.
	 */
	public void BerechneGrenzen() {
		StatFunctions sf=new StatFunctions();
		double Z=Z_Wert;
		int i=1000; // vorerst fest auf 1000 Iterationen
		double delta;
		double pc;
		double deltaBasis=0.0001D;
		// At 100 percent or more the integral is cut to 99.9 percent, an error dialog is shown and
		// no search runs, so the value stays unchanged.
		if (Integral_Wert/100D>=1D) {
			Integral_Wert=99.9D;
			setIntegral(Integral_Wert/100D);
			new Fehlermeldung("100% würde undendlich bedeuten, dargestellt ein niedrigerer Wert");
			return;
		}
		// For "bis" at 0.01 percent or less the value is set directly to 0.00004 without searching.
		if (Integral_Wert<=0.01D && getGrenzenart()==0) {
			Z=0.00004;
		} else {
			switch (getGrenzenart()) {
			case 0: // bis
				pc=sf.pchisq(Z,df_Wert);
				// Each pass steps Z by an amount chosen from the passes left in i: 400 passes of
				// 10, then 100 each of 1, 0.1 and 0.01, 200 of 0.001 and the last 100 of 0.0001.
				// The loop ends on a match or after 1000 passes, and the last Z is used either
				// way.
				while ((Math.abs(pc-Integral_Wert/100D)>0.000001D)&&(i>0)) { // i begrenzt die maximale Anzahl, 
					delta=deltaBasis;
					if (i>100) delta=0.001D; // etwa einmal alle 100 ungefähr eine Dezimale nach vorn
					if (i>300) delta=0.01D;
					if (i>400) delta=0.1D;
					if (i>500) delta=1D;
					if (i>600) delta=10D;
					// Too large an integral moves Z down, otherwise up; once a step overshoots, Z
					// swings around the target until the step shrinks.
					if (pc>Integral_Wert/100D) Z-=delta; else Z+=delta;
					// Keeps Z above zero for the next pchisq call.
					if (Z<=0) Z=0.0000001D;
					pc=sf.pchisq(Z,df_Wert); i--;
				}
				break;
			case 1: // ab
				// The integral from Z is one minus the integral up to Z, so the step directions
				// are reversed.
				pc=1D-sf.pchisq(Z,df_Wert);
				while ((Math.abs(pc-Integral_Wert/100D)>0.000001D)&&(i>0)) { // i begrenzt die maximale Anzahl, 
					delta=deltaBasis;
					if (i>100) delta=0.001D; // etwa einmal alle 100 ungefähr eine Dezimale nach vorn
					if (i>300) delta=0.01D;
					if (i>400) delta=0.1D;
					if (i>500) delta=1D;
					if (i>600) delta=10D;
					if (pc>Integral_Wert/100D) Z+=delta; else Z-=delta;
					if (Z<=0) Z=0.0000001D;
					pc=1D-sf.pchisq(Z,df_Wert); i--;
				}
				break;
			// Any other index leaves Z_Wert unchanged.
			default:
			}
		}
		setZ_Wert(Z);

		if (zeichenbereich!=null) zeichenbereich.Dorepaint();		
	}
	
	public void setIsDragging(boolean x){
		IsDragging=x;
	} 
	
	/**
	 * Places the panel on the west edge of the frame's content pane.
	 */
	public void addToFrame(JFrame Parent) { 
		Parent.getContentPane().add(inhalt, BorderLayout.WEST);
	}
	
	/**
	 * Commas become points so either decimal separator is accepted; text that still fails to parse
	 * throws NumberFormatException before later fields are read. A negative value becomes 0 and a
	 * degree below 1 becomes 1.
	 */
	private void eingabewerteEinlesen() {
		Z_Wert=Double.parseDouble(TF_Z_Wert.getText().replace(',','.'));		
	    if (Z_Wert<0) {Z_Wert=0; TF_Z_Wert.setText("0");};
	    sl_Z_Wert.setValue((int)(Z_Wert*Genauigkeit)); 
	    df_Wert=Integer.parseInt(TF_df_Wert.getText().replace(',','.'));		
	    if (df_Wert<1) {df_Wert=1; TF_df_Wert.setText("1");};
	    sl_df_Wert.setValue(df_Wert);
	}
	
	/**
	 * Reads the degree of freedom and the integral fraction, storing the fraction as percent, e.g.
	 * 0.95 becomes 95 and tick 9500.
	 */
	private void eingabewerteEinlesenInvers() {
		df_Wert=Integer.parseInt(TF_df_Wert.getText().replace(',','.'));		
	    if (df_Wert<1) {df_Wert=1; TF_df_Wert.setText("1");};
	    sl_df_Wert.setValue(df_Wert);
	    double x=100D*Double.parseDouble(TF_Integral.getText().replace(',','.'));
		// A fraction outside 0 to 1, or NaN, is replaced by 50 percent and the field is reset.
		if (!((x>=0D) && (x<=100D))) {x=50D; TF_Integral.setText("0,50");};
		Integral_Wert=x;
		Integral_Wert_Intern=Integral_Wert;
	    sl_Integral.setValue((int)(Genauigkeit*Integral_Wert)); 
	}
	
	private void setIntegralEingabeLimits() {
		if (zeichenbereich!=null) zeichenbereich.Dorepaint();
	}
}
