/*
 * Builds a side panel of labels, text fields and sliders for the mean, standard deviation, lower
 * and upper bound and a probability share of a normal distribution, and keeps each text field,
 * slider and double field in step. Sliders hold the doubles times Genauigkeit, and each edit ends
 * in Dorepaint on whichever of the two registered ZeichenbereichGauss views is set. Editing the
 * share works the other way: BerechneGrenzen derives new bounds from it through
 * StatFunctions.qnorm. The combo box picks which bounds apply, and the checkboxes decide whether
 * getMittelwert returns the live mean or a frozen one.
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

//In dieser Klasse werden alle Parameter vorgehalten, welche vom Benutzer eingegeben werden können.
public class ParameterEingabeGauss
{
    //Skalierungsfaktor der Slider (100 entspricht zwei Nachkommastellen):
    private double Genauigkeit = 100;

    //FixierteMittelwert ist der Mittelwert, welche bei der fixierten Darstellungsweise fix bleiben soll:
    private double FixierterMittelwert = 0;

    //Anzeigeformat der Zahlen:
    DecimalFormat df2 = new DecimalFormat("0.00");
    /**
     * df4 shows the share as a fraction with four decimals, e.g. 95 percent as 0.9500. The decimal
     * sign follows the default locale and may be a comma, which is why the parsers below replace
     * commas with dots.
     */
    DecimalFormat df4 = new DecimalFormat("0.0000");

    //Zeichenbereich, in welchem die Parameter visualisiert werden. Dieser muss neu gezeichnet werden, wenn die Parameter geändert wurden:
    private ZeichenbereichGauss Zeichenbereich1 = null;
    /**
     * Two slots filled by setZeichenbereich. Every Dorepaint call is guarded by a null check, so
     * the panel works with none, one or two views registered.
     */
    private ZeichenbereichGauss Zeichenbereich2 = null;

    /**
     * Panel with a null layout that holds all controls at fixed bounds. addToFrame puts it on the
     * west side of the frame, and delete takes it out again.
     */
    private JPanel innerContent = null;
    //Definition der visuellen Objekte:
    private JLabel LB_Standardabweichung = null,
                   LB_Mittelwert = null,
                   LB_Untergrenze = null,
                   LB_Obergrenze = null,
                   LB_Grenzenauswahl = null,
                   LB_Integral = null;

    /**
     * Pressing Enter in one of these fields fires its ActionListener, which parses the text back
     * into the double fields.
     */
    private JTextField TF_Mittelwert  = null,
                       TF_Standardabweichung   = null,
                       TF_Untergrenze = null,
                       TF_Obergrenze = null,
                       TF_Integral = null;

    /**
     * Sliders hold values scaled by Genauigkeit, so slider position 150 means 1.50. Their change
     * listeners divide by Genauigkeit again.
     */
    private JSlider sl_Standardabweichung = null,
                    sl_Mittelwert = null,
                    sl_Untergrenze = null,
                    sl_Obergrenze = null,
                    sl_Integral = null;

    /**
     * The switches in the combo box listener, getObergrenze, getUntergrenze and BerechneGrenzen
     * all rely on indices 0, 1 and 2 of this combo box matching the order of
     * CB_GrenzenauswahlContent.
     */
    private JComboBox CB_Grenzenauswahl = null;
    private String[] CB_GrenzenauswahlContent = {"zwischen","bis","ab"};
    /**
     * The shared group lets at most one of the two AWT checkboxes be selected. Auto scaling starts
     * selected.
     */
    private CheckboxGroup group = new CheckboxGroup();
    private Checkbox CB_Skalierung_auto = null,
                     CB_Skalierung_fix = null;




    //Diverse Steuerparameter:
    private boolean IsDragging = false;

    //Aktuell gültige Parameter:
    private double Standardabweichung_Wert = 1,
                   Mittelwert_Wert = 0,
                   Untergrenze_Wert = -1,
                   Obergrenze_Wert = 1,
                   Integral_Wert = 1,
                   Integral_Wert_Intern = 1;

    /**
     * The bound sliders run from -1000 to 1000 scaled units, i.e. -10.00 to 10.00. The constructor
     * adds one to each upper end, so the slider maximum is 1001.
     */
    private int  Untergrenze_Limit_Oben = (int)(10 * Genauigkeit),
                 Untergrenze_Limit_Unten = (int)(-10 * Genauigkeit),
                 Obergrenze_Limit_Oben = (int)(10 * Genauigkeit),
                 Obergrenze_Limit_Unten = (int)(-10 * Genauigkeit);

    //Konstruktor:
    public ParameterEingabeGauss()
    {
      innerContent = new JPanel();
      // With no layout manager, each control is shown only through the explicit setBounds calls
      // below.
      innerContent.setLayout(null);

      //Initialisierung der Textfelder:
      String tempString  = df2.format(Standardabweichung_Wert);
      TF_Standardabweichung = new JTextField(tempString, 10);

      tempString  = df2.format(Mittelwert_Wert);
      TF_Mittelwert = new JTextField(tempString, 10);

      tempString  = df2.format(Untergrenze_Wert);
      TF_Untergrenze = new JTextField(tempString, 10);

      tempString  = df2.format(Obergrenze_Wert);
      TF_Obergrenze = new JTextField(tempString, 10);

      tempString  = df4.format(Integral_Wert/100);
      TF_Integral = new JTextField(tempString, 10);

      //Initialisierung der Labels:
      LB_Standardabweichung = new JLabel("Standardabweichung:");
      LB_Mittelwert = new JLabel("Mittelwert:");
      LB_Untergrenze = new JLabel("Untergrenze:");
      LB_Obergrenze  = new JLabel("Obergrenze:");
      LB_Grenzenauswahl  = new JLabel("Art:");
      LB_Integral = new JLabel("Integral:");

      //Initialisierung der Combo-Box:
      CB_Grenzenauswahl = new JComboBox(CB_GrenzenauswahlContent);
      CB_Grenzenauswahl.setMaximumRowCount(3);


      //Initialisierung der Slider:
      sl_Standardabweichung = new JSlider(1,2000,(int)(Genauigkeit*Standardabweichung_Wert));
      // The mean slider covers -10.00 to 10.00. The deviation slider above starts at 1, i.e. 0.01,
      // so a deviation of zero can't be set by dragging.
      sl_Mittelwert = new JSlider(-1000,1000,(int)(Genauigkeit*Mittelwert_Wert));
      sl_Untergrenze = new JSlider(Untergrenze_Limit_Unten,Untergrenze_Limit_Oben+1,(int)(Genauigkeit*Untergrenze_Wert));
      sl_Obergrenze = new JSlider(Obergrenze_Limit_Unten,Obergrenze_Limit_Oben+1,(int)(Genauigkeit*Obergrenze_Wert));
      // The share slider runs from 0 to 10000, which is Integral_Wert in percent times
      // Genauigkeit: 95 percent sits at 9500.
      sl_Integral = new JSlider(0,(int)(100*Genauigkeit),(int)(Genauigkeit*Integral_Wert));

      //Skalierungsmodus der beiden Darstellungen:
      CB_Skalierung_auto = new Checkbox("auto Skalierung", group, true);
      CB_Skalierung_fix  = new Checkbox("fixe Skalierung", group, false);


      //Positionierung der visuellen Objekte:
      int xStart = 5;
      int yStart = 7;
      int Up = 26;
      int rahmenbreite = 120;
      int rahmenhoehe = 21;
      int temp;

      //Labels, Textfelder und Slider:
      LB_Mittelwert.setBounds(xStart, temp = yStart, rahmenbreite, rahmenhoehe);
      // temp carries the running y position down the column. The mean label is at 7, its field at
      // 7+26/1.5 = 24.33, truncated to 24, and its slider at 50. Each group then adds a gap such
      // as Up*0.1 plus Up, which puts the next label at 52+26 = 78.
      TF_Mittelwert.setBounds(xStart, temp = (int) (temp+Up/1.5), rahmenbreite, rahmenhoehe);
      sl_Mittelwert.setBounds(xStart, temp = temp+Up, rahmenbreite, rahmenhoehe);

      LB_Standardabweichung.setBounds(xStart, temp = (int) (temp+Up * 0.1)+Up, rahmenbreite, rahmenhoehe);
      TF_Standardabweichung.setBounds(xStart, temp = (int) (temp+Up/1.5), rahmenbreite, rahmenhoehe);
      sl_Standardabweichung.setBounds(xStart, temp = temp+Up, rahmenbreite, rahmenhoehe);

      LB_Obergrenze.setBounds(xStart, temp = (int) (temp+Up * 0.2)+Up, rahmenbreite, rahmenhoehe);
      TF_Obergrenze.setBounds(xStart, temp = (int) (temp+Up/1.5), rahmenbreite, rahmenhoehe);
      sl_Obergrenze.setBounds(xStart, temp = temp+Up, rahmenbreite, rahmenhoehe);

      LB_Untergrenze.setBounds(xStart, temp = (int) (temp+Up * 0.1)+Up, rahmenbreite, rahmenhoehe);
      TF_Untergrenze.setBounds(xStart, temp = (int) (temp+Up/1.5), rahmenbreite, rahmenhoehe);
      sl_Untergrenze.setBounds(xStart, temp = temp+Up, rahmenbreite, rahmenhoehe);

      //Auswahl zur Skalierung:
      CB_Skalierung_auto.setBounds(xStart, temp = (int) (temp+Up * 0.2)+2*Up/3, rahmenbreite, rahmenhoehe);
      CB_Skalierung_fix.setBounds(xStart, temp = temp+2*Up/3, rahmenbreite, rahmenhoehe);


      // The share group gets the largest gap, Up*0.3, before its label. The combo box label and
      // box follow in full Up steps.
      LB_Integral.setBounds(xStart, temp = (int) (temp+Up * 0.3)+Up, rahmenbreite, rahmenhoehe);
      TF_Integral.setBounds(xStart, temp = (int) (temp+Up/1.5), rahmenbreite, rahmenhoehe);
      sl_Integral.setBounds(xStart, temp = temp+Up, rahmenbreite, rahmenhoehe);

      LB_Grenzenauswahl.setBounds(xStart, temp = temp+Up, rahmenbreite, rahmenhoehe);
      CB_Grenzenauswahl.setBounds(xStart, temp = temp+Up, rahmenbreite, rahmenhoehe);

      int height = (int)(temp+Up * 2.8);



      //Zuweisung der Actionlistener:
      TF_Standardabweichung.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e)
         {
            // The focus check lets only the user's own Enter act. All fields are reread, not just
            // this one, so pending edits in the others take effect too.
            if(!TF_Standardabweichung.hasFocus()) return;
            eingabewerteEinlesen();
            if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
            if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
         }
      });

      sl_Standardabweichung.addChangeListener(new ChangeListener() {
         public void stateChanged(ChangeEvent e)
         {
            // The setters' setValue calls also fire stateChanged. Returning early unless the
            // slider has focus keeps those calls from writing back, so only the user's moves reach
            // the code below.
            if(!sl_Standardabweichung.hasFocus()) return;
            // For example, slider position 250 gives a deviation of 2.50.
            Standardabweichung_Wert = (double)sl_Standardabweichung.getValue()/Genauigkeit;
            String tempString  = df2.format(Standardabweichung_Wert);
            TF_Standardabweichung.setText(tempString);
            if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
            if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
         }
      });

      TF_Mittelwert.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e)
         {
            if(!TF_Mittelwert.hasFocus()) return;
            eingabewerteEinlesen();
            if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
            if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
         }
      });

      sl_Mittelwert.addChangeListener(new ChangeListener() {
         public void stateChanged(ChangeEvent e)
         {
            if(!sl_Mittelwert.hasFocus()) return;
            Mittelwert_Wert = (double)sl_Mittelwert.getValue()/Genauigkeit;
            String tempString  = df2.format(Mittelwert_Wert);
            TF_Mittelwert.setText(tempString);
            if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
            if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
         }
      });

      TF_Untergrenze.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e)
         {
            if(!TF_Untergrenze.hasFocus()) return;
            eingabewerteEinlesen();
            if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
            if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
         }
      });

      sl_Untergrenze.addChangeListener(new ChangeListener() {
         public void stateChanged(ChangeEvent e)
         {
            if(!sl_Untergrenze.hasFocus()) return;
            double tempDouble = (double)sl_Untergrenze.getValue()/Genauigkeit;
            // Acts only when the slider has moved by at least one step of 0.01. A bound set
            // elsewhere to 1.2345 sits on the slider as 123, and the difference 0.0045 stays below
            // 0.009, so the bound keeps its precision.
            if(Math.abs(tempDouble-Untergrenze_Wert)>0.9/Genauigkeit)
            {
               Untergrenze_Wert = tempDouble;
               // Pushing the upper bound up keeps lower <= upper. setObergrenze also moves the
               // other slider, whose listener returns early because that slider lacks focus.
               if(Untergrenze_Wert > Obergrenze_Wert) setObergrenze(Untergrenze_Wert);
               String tempString  = df2.format(Untergrenze_Wert);
               TF_Untergrenze.setText(tempString);
               if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
               if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
            }
         }
      });

      TF_Obergrenze.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e)
         {
            if(!TF_Obergrenze.hasFocus()) return;
            eingabewerteEinlesen();
            if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
            if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
         }
      });

      sl_Obergrenze.addChangeListener(new ChangeListener() {
         public void stateChanged(ChangeEvent e)
         {
            if(!sl_Obergrenze.hasFocus()) return;
            double tempDouble = (double)sl_Obergrenze.getValue()/Genauigkeit;
            if(Math.abs(tempDouble-Obergrenze_Wert)>0.9/Genauigkeit)
            {
               Obergrenze_Wert = tempDouble;
               // Mirror case: moving the upper bound below the lower one drags the lower bound
               // down to the same value.
               if(Untergrenze_Wert > Obergrenze_Wert) setUntergrenze(Obergrenze_Wert);
               String tempString  = df2.format(Obergrenze_Wert);
               TF_Obergrenze.setText(tempString);
               if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
               if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
            }
         }
      });


      TF_Integral.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e)
         {
            if(!TF_Integral.hasFocus()) return;
            // While setIsDragging(true) is in effect, share edits are ignored completely.
            if(!IsDragging)
            {
               // The field holds a fraction such as 0.95. eingabewerteEinlesenInvers turns it into
               // percent, and then BerechneGrenzen recomputes the bounds and repaints.
               eingabewerteEinlesenInvers();
               BerechneGrenzen();
            }
         }
      });

      sl_Integral.addChangeListener(new ChangeListener() {
         public void stateChanged(ChangeEvent e)
         {
            if(!sl_Integral.hasFocus()) return;

            if(!IsDragging)
            {
               double tempDouble = (double)sl_Integral.getValue()/Genauigkeit;
               // Unlike the bound sliders, this uses >= and compares against Integral_Wert_Intern.
               // Slider position 9500 gives 95.0 percent, shown as 0.9500 after dividing by 100.
               if(Math.abs(tempDouble-Integral_Wert_Intern)>=0.9/Genauigkeit)
               {
                  Integral_Wert = tempDouble;
                  Integral_Wert_Intern = Integral_Wert;
                  String tempString  = df4.format(Integral_Wert/100);
                  TF_Integral.setText(tempString);
                  BerechneGrenzen();
               }
            }

         }
      });

      CB_Skalierung_fix.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            // Only the selecting event runs this block, not the deselecting one.
            if(ItemEvent.SELECTED == e.getStateChange())
            {
               // Freezes the mean at the moment fixed scaling is chosen. getMittelwert returns
               // this value until auto is selected again, while later edits still change
               // Mittelwert_Wert.
               FixierterMittelwert = Mittelwert_Wert;
               if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
               if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
            }

         }
      });


      CB_Skalierung_auto.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            // Reselecting auto only repaints. getMittelwert switches back to the live mean because
            // it reads the checkbox state itself.
            if(ItemEvent.SELECTED == e.getStateChange())
            {
                if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
                if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
            }

         }
      });


      CB_Grenzenauswahl.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            if(ItemEvent.SELECTED == e.getStateChange())
            {
               // Index 1 (bis) disables the lower bound controls and index 2 (ab) the upper ones.
               // getUntergrenze or getObergrenze then report -9E99 or 9E99 in place of the
               // disabled bound, while its stored value is kept.
               switch(CB_Grenzenauswahl.getSelectedIndex())
               {
                  case 0:
                         TF_Untergrenze.setEnabled(true);
                         TF_Obergrenze.setEnabled(true);
                         sl_Untergrenze.setEnabled(true);
                         sl_Obergrenze.setEnabled(true);
                         break;
                  case 1:
                         TF_Untergrenze.setEnabled(false);
                         TF_Obergrenze.setEnabled(true);
                         sl_Untergrenze.setEnabled(false);
                         sl_Obergrenze.setEnabled(true);
                         break;
                  case 2:
                         TF_Untergrenze.setEnabled(true);
                         TF_Obergrenze.setEnabled(false);
                         sl_Untergrenze.setEnabled(true);
                         sl_Obergrenze.setEnabled(false);
                         break;


               }

              if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
              if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();

            }

         }
      });







      // BorderLayout.WEST in addToFrame uses the preferred width of 2*5+120 = 130 and stretches
      // the height, so the height of 20 given here does not limit the controls.
      innerContent.setPreferredSize(new Dimension(2*xStart+rahmenbreite,20));
      innerContent.add(LB_Mittelwert);
      innerContent.add(TF_Mittelwert);
      innerContent.add(sl_Mittelwert);

      innerContent.add(LB_Standardabweichung);
      innerContent.add(TF_Standardabweichung);
      innerContent.add(sl_Standardabweichung);

      innerContent.add(LB_Obergrenze);
      innerContent.add(TF_Obergrenze);
      innerContent.add(sl_Obergrenze);

      innerContent.add(LB_Untergrenze);
      innerContent.add(TF_Untergrenze);
      innerContent.add(sl_Untergrenze);

      innerContent.add(LB_Integral);
      innerContent.add(TF_Integral);
      innerContent.add(sl_Integral);


      innerContent.add(LB_Grenzenauswahl);
      innerContent.add(CB_Grenzenauswahl);


      innerContent.add(CB_Skalierung_auto);
      innerContent.add(CB_Skalierung_fix);

}


/**
 * Removes every control from the panel, clears the fields, takes the panel out of the given
 * frame's content pane and unregisters both views. After this call, the setters and the getters
 * that read controls dereference the cleared fields and throw NullPointerException.
 */
public void delete(JFrame content)
{
      innerContent.remove(LB_Mittelwert);
      innerContent.remove(TF_Mittelwert);
      innerContent.remove(sl_Mittelwert);

      innerContent.remove(LB_Standardabweichung);
      innerContent.remove(TF_Standardabweichung);
      innerContent.remove(sl_Standardabweichung);

      innerContent.remove(LB_Obergrenze);
      innerContent.remove(TF_Obergrenze);
      innerContent.remove(sl_Obergrenze);

      innerContent.remove(LB_Untergrenze);
      innerContent.remove(TF_Untergrenze);
      innerContent.remove(sl_Untergrenze);

      innerContent.remove(LB_Integral);
      innerContent.remove(TF_Integral);
      innerContent.remove(sl_Integral);

      innerContent.remove(LB_Grenzenauswahl);
      innerContent.remove(CB_Grenzenauswahl);

      innerContent.remove(CB_Skalierung_auto);
      innerContent.remove(CB_Skalierung_fix);

    LB_Standardabweichung = null;
    LB_Mittelwert = null;
    LB_Untergrenze = null;
    LB_Obergrenze  = null;
    LB_Grenzenauswahl = null;
    LB_Integral = null;

    TF_Mittelwert  = null;
    TF_Standardabweichung   = null;
    TF_Untergrenze = null;
    TF_Obergrenze = null;
    TF_Integral = null;

    sl_Standardabweichung = null;
    sl_Mittelwert = null;
    sl_Untergrenze = null;
    sl_Obergrenze = null;
    content.getContentPane().remove(innerContent);
    innerContent = null;
    Zeichenbereich1 = null;
    Zeichenbereich2 = null;
}

/**
 * Updates the field, text and slider together without repainting. A value outside 0.01..20 stays
 * in the field and text, but the slider's model keeps its position inside its range.
 */
public void setStandardabweichung(double value)
{
     Standardabweichung_Wert = value;
     String tempString  = df2.format(Standardabweichung_Wert);
     TF_Standardabweichung.setText(tempString);
     sl_Standardabweichung.setValue((int)(Standardabweichung_Wert*Genauigkeit));
}

/**
 * Works like setStandardabweichung: 2.347 shows as 2.35, but the cast puts the slider at 234.
 */
public void setMittelwert(double value)
{
     Mittelwert_Wert = value;
     String tempString  = df2.format(Mittelwert_Wert);
     TF_Mittelwert.setText(tempString);
     sl_Mittelwert.setValue((int)(Mittelwert_Wert*Genauigkeit));
}

public double getStandardabweichung()
{
    return Standardabweichung_Wert;
}

//getMittelwert gibt den aktuell verwendeten Mittelwert zurueck. Ist also auto Skalierung aktiv, wird ein festhalten des Mittelwertes ignoriert
public double getMittelwert()
{
    // Reads the auto checkbox directly, so the result changes as soon as the user switches
    // scaling.
    if(CB_Skalierung_auto.getState()) return Mittelwert_Wert;
    else return FixierterMittelwert;
}

//getRealMittelwert gibt den eingestellten Mittelwert unabhaengig von der Skalierung zurueck.
public double getRealMittelwert()
{
    return Mittelwert_Wert;
}

public void setZeichenbereich(ZeichenbereichGauss ZB)
{
    // The first call fills slot 1, and every later call overwrites slot 2, so a third view
    // replaces the second.
    if(Zeichenbereich1 == null) Zeichenbereich1 = ZB;
    else Zeichenbereich2 = ZB;
}

public double getObergrenze()
{
    // Index 2 (ab) has no upper bound and reports the large finite value 9E99 instead.
    switch(CB_Grenzenauswahl.getSelectedIndex())
    {
       case  2: return 9E99;
       default: return Obergrenze_Wert;
    }

}

public void setObergrenze(double value)
{
    Obergrenze_Wert = value;
    // setObergrenze and setUntergrenze call each other only when upper < lower. After the first
    // assignment the two values are equal, so the recursion stops after one step.
    if(Obergrenze_Wert < Untergrenze_Wert) setUntergrenze(Obergrenze_Wert);
    String tempString  = df2.format(Obergrenze_Wert);
    TF_Obergrenze.setText(tempString);
    sl_Obergrenze.setValue((int)(Obergrenze_Wert*Genauigkeit));
    // setIntegralEingabeLimits only repaints both views.
    setIntegralEingabeLimits();
}

public double getUntergrenze()
{
    // Index 1 (bis) has no lower bound and reports -9E99 instead.
    switch(CB_Grenzenauswahl.getSelectedIndex())
    {
       case  1: return -9E99;
       default: return Untergrenze_Wert;
    }
}

public void setUntergrenze(double value)
{
    Untergrenze_Wert = value;
    if(Obergrenze_Wert < Untergrenze_Wert) setObergrenze(Untergrenze_Wert);
    String tempString  = df2.format(Untergrenze_Wert);
    TF_Untergrenze.setText(tempString);
    sl_Untergrenze.setValue((int)(Untergrenze_Wert*Genauigkeit));
    setIntegralEingabeLimits();
}

public double getIntegral()
{
    // Returned in percent, e.g. 95 for a share of 0.95, not as the fraction that setIntegral
    // takes.
    return Integral_Wert;
}

public void setIntegral(double value)
{
    // Takes a fraction and stores percent: setIntegral(0.999) gives 99.9, slider position 9990 and
    // the text 0.9990. Integral_Wert_Intern is kept equal so the slider listener's threshold
    // compares against the new value.
    Integral_Wert=value*100;
    Integral_Wert_Intern = Integral_Wert;

    sl_Integral.setValue((int)(Genauigkeit*Integral_Wert));

    String tempString  = df4.format(Integral_Wert/100);
    TF_Integral.setText(tempString);
}

public void MoveBereich(double Verschiebung)
{
                  // Subtracts the same shift from both bounds, so their order is kept and no cross
                  // check is needed. Bounds -1..1 with Verschiebung 0.5 become -1.5..0.5.
                  Untergrenze_Wert = Untergrenze_Wert - Verschiebung;
                  String tempString  = df2.format(Untergrenze_Wert);
                  TF_Untergrenze.setText(tempString);
                  sl_Untergrenze.setValue((int)(Untergrenze_Wert*Genauigkeit));

                  Obergrenze_Wert = Obergrenze_Wert - Verschiebung;
                  tempString  = df2.format(Obergrenze_Wert);

                  TF_Obergrenze.setText(tempString);
                  sl_Obergrenze.setValue((int)(Obergrenze_Wert*Genauigkeit));

                  setIntegralEingabeLimits();
}

/**
 * Returns true while auto scaling is selected.
 */
public boolean getFixedSkalierung()
{
 return CB_Skalierung_auto.getState();
}


public void BerechneGrenzen()
{
    StatFunctions stat1 = new StatFunctions();
    double grenze;
    double randanteil;
    double obergrenze;

    // A share of 100 percent or more is clamped to 99.9 percent before any qnorm call, and
    // Fehlermeldung tells the user.
    if((Integral_Wert/100)>=1.0)
    {
  	   Integral_Wert = 99.9;
	   setIntegral(Integral_Wert/100);
	   new Fehlermeldung("100% würde undendlich bedeuten, dargestellt wird 99,90%");
    }
    // A zero share becomes 0.00001 percent so qnorm never receives a probability of exactly 0 or 1.
    if(Integral_Wert==0) Integral_Wert=0.00001;


    switch(CB_Grenzenauswahl.getSelectedIndex())
    {
               case 0:
                      // Between both bounds, the missing share is split evenly over both tails.
                      // For 95 percent, randanteil = 2.5, so the lower bound uses probability 0.025
                      // and the upper bound (95+2.5)/100 = 0.975.
                      randanteil = (100-Integral_Wert)/2;
                      grenze = stat1.qnorm(randanteil/100, false, Mittelwert_Wert, Standardabweichung_Wert);
                      obergrenze = stat1.qnorm((Integral_Wert+randanteil)/100, false, Mittelwert_Wert, Standardabweichung_Wert);

                      // Upper first, then lower. If the new upper bound lies below the old lower
                      // one, setObergrenze drags the lower bound down, and setUntergrenze then
                      // overwrites it with the computed value.
                      setObergrenze(obergrenze);
                      setUntergrenze(grenze);
                      break;

               case 1:
                      // For bis, only the upper bound moves, taken at probability
                      // Integral_Wert/100, e.g. 0.95.
                      grenze = stat1.qnorm(Integral_Wert/100, false, Mittelwert_Wert, Standardabweichung_Wert);
                      setObergrenze(grenze);
                      break;

               case 2:
                      // For ab, the lower bound is taken at 1 minus the share, e.g. 0.05 for 95
                      // percent.
                      grenze = stat1.qnorm(1-Integral_Wert/100, false, Mittelwert_Wert, Standardabweichung_Wert);
                      setUntergrenze(grenze);
                      break;
    }
    if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
    if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
}


public void setIsDragging(boolean b)
{
  // While this is true, both share listeners skip their work.
  IsDragging = b;
}

public void addToFrame(JFrame content)
{
   // Adds the panel on the west side of the frame's content pane.
   content.getContentPane().add(innerContent, BorderLayout.WEST);
}


private void eingabewerteEinlesen()
{

  // The text may use a decimal comma as produced by df2. Non-numeric text makes Double.parseDouble
  // throw NumberFormatException, and the fields after it are then not read.
  Standardabweichung_Wert = Double.parseDouble(TF_Standardabweichung.getText().replace(',', '.'));
  // A zero or negative deviation is replaced with 1.
  if(Standardabweichung_Wert <= 0)
  {
    Standardabweichung_Wert = 1.0;
    TF_Standardabweichung.setText("1");
  }
  sl_Standardabweichung.setValue((int)(Standardabweichung_Wert*Genauigkeit));

  Mittelwert_Wert = Double.parseDouble(TF_Mittelwert.getText().replace(',', '.'));
  sl_Mittelwert.setValue((int)(Mittelwert_Wert*Genauigkeit));

  // The lower bound is read and checked against the upper field's text first. If it is larger,
  // setObergrenze writes it into TF_Obergrenze, so the upper value read next equals it: lower text
  // 3 with upper text 1 gives both bounds 3, while a pending upper text 5 is kept.
  Untergrenze_Wert = Double.parseDouble(TF_Untergrenze.getText().replace(',', '.'));
  if(Untergrenze_Wert > Double.parseDouble(TF_Obergrenze.getText().replace(',', '.'))) setObergrenze(Untergrenze_Wert);
  sl_Untergrenze.setValue((int)(Untergrenze_Wert*Genauigkeit));
  Obergrenze_Wert = Double.parseDouble(TF_Obergrenze.getText().replace(',', '.'));
  if(Untergrenze_Wert > Obergrenze_Wert) setUntergrenze(Obergrenze_Wert);
  sl_Obergrenze.setValue((int)(Obergrenze_Wert*Genauigkeit));
}


private void eingabewerteEinlesenInvers()
{

  Standardabweichung_Wert = Double.parseDouble(TF_Standardabweichung.getText().replace(',', '.'));
  if(Standardabweichung_Wert <= 0)
  {
    Standardabweichung_Wert = 1.0;
    TF_Standardabweichung.setText("1");
  }
  sl_Standardabweichung.setValue((int)(Standardabweichung_Wert*Genauigkeit));
  Mittelwert_Wert = Double.parseDouble(TF_Mittelwert.getText().replace(',', '.'));
  sl_Mittelwert.setValue((int)(Mittelwert_Wert*Genauigkeit));
  // The field holds a fraction, so 0,95 becomes 95 percent.
  double tempProzent = 100*Double.parseDouble(TF_Integral.getText().replace(',', '.'));

  //Werte ausserhalb von 0..100 (auch NaN) werden auf 50 zurueckgesetzt:
  if(!(tempProzent >= 0 && tempProzent <= 100))
  {
    TF_Integral.setText("0,50");
    tempProzent = 50;
  }
  Integral_Wert = tempProzent;
  Integral_Wert_Intern = Integral_Wert;
  sl_Integral.setValue((int)(Genauigkeit*Integral_Wert));
}

private void setIntegralEingabeLimits()
{
  // Only repaints the registered views. Every bound setter and MoveBereich call it.
  if(Zeichenbereich1 != null) Zeichenbereich1.Dorepaint();
  if(Zeichenbereich2 != null) Zeichenbereich2.Dorepaint();
}

}
