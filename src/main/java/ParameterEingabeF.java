/*
 * Builds a side panel of labels, text fields and sliders for an F value, two degrees of freedom
 * and an integral, plus a "bis"/"ab" choice and two scaling checkboxes, all placed at fixed pixel
 * positions in a panel with no layout manager. Each text field and its slider mirror each other
 * through the shared value fields, and every change asks the attached ZeichenbereichF to repaint.
 * Changing the integral works the other way round: BerechneGrenzen searches for the F value whose
 * StatFunctions.pf result matches the wanted integral and then writes it back through setF_Wert.
 * setZeichenbereich must be called before any change can reach the drawing, and after delete the
 * text fields and sliders are gone, so no setter or input method may be used.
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

public class
        ParameterEingabeF
{

    /**
     * Scale between double values and integer slider positions: F = 1.0 becomes slider position
     * 100, and an integral of 50 (percent) becomes position 5000.
     */
    private double Genauigkeit = 100d;

    DecimalFormat df2 = new DecimalFormat("0.00");
    /**
     * Formats F and the integral fraction with four decimals in the default locale, which may
     * produce a comma; the reading methods turn commas back into points before parsing.
     */
    DecimalFormat df4 = new DecimalFormat("0.0000");

    private ZeichenbereichF zeichenbereich = null;
    private JPanel innerContent = null;
    private JLabel
            LB_F_Wert = null,
            LB_df1_Wert = null,
            LB_df2_Wert = null,
            LB_Integral = null,
            LB_Grenzenauswahl = null;
    private JTextField
            TF_F_Wert = null,
            TF_df1_Wert = null,
            TF_df2_Wert = null,
            TF_Integral = null;
    private JSlider
            sl_F_Wert = null,
            sl_df1_Wert = null,
            sl_df2_Wert = null,
            sl_Integral = null;
    private JComboBox
            CB_Grenzenauswahl = null;
    private String[]
            CB_GrenzenauswahlContent = {"bis", "ab"};
    private CheckboxGroup
            group;
    private Checkbox
            CB_Skalierung_auto = null,
            CB_Skalierung_fix = null;

    /**
     * Set from outside through setIsDragging; while true, Enter in the integral field and moves of
     * the integral slider do not start the search.
     */
    private boolean IsDragging = false;

    /**
     * Integral_Wert is held in percent (0 to 100), while the integral field and setIntegral use
     * the fraction (0 to 1). Integral_Wert_Intern remembers the last applied value so the slider
     * listener can ignore events for a position it already handled.
     */
    private double
            F_Wert = 1d,
            Integral_Wert = 1d,
            Integral_Wert_Intern = 1d;
    /**
     * Degrees of freedom; the sliders cover only 1 to 75, but the text fields accept any integer
     * of at least 1, and the getters cap the result at 250.
     */
    private int
            df1_Wert = 2,
            df2_Wert = 3;

    public
    ParameterEingabeF()
    {

        this.innerContent = new JPanel();
        innerContent.setLayout(null);

        group = new CheckboxGroup();


        String WertString;
        WertString = this.df4.format
                (this.F_Wert);
        TF_F_Wert = new JTextField(WertString, 10);

        WertString = ""+df1_Wert;
        TF_df1_Wert = new JTextField(WertString, 10);

        WertString = ""+df2_Wert;
        TF_df2_Wert = new JTextField(WertString, 10);

        WertString = df4.format(this.Integral_Wert / 100d);
        TF_Integral = new JTextField(WertString, 10);


        LB_F_Wert = new JLabel("F:");
        LB_df1_Wert = new JLabel("Freiheitsgrad 1:");
        LB_df2_Wert = new JLabel("Freiheitsgrad 2:");
        LB_Grenzenauswahl = new JLabel("Art:");
        LB_Integral = new JLabel("Integral:");


        CB_Grenzenauswahl = new JComboBox(this.CB_GrenzenauswahlContent);
        CB_Grenzenauswahl.setMaximumRowCount(3);

        // With Genauigkeit 100 this slider covers F from 0 to 10 in steps of 0.01; larger F values
        // typed into the field leave the slider at its end.
        sl_F_Wert = new JSlider(JSlider.HORIZONTAL, 0, 1000, (int) (Genauigkeit * F_Wert));
        sl_df1_Wert = new JSlider(JSlider.HORIZONTAL, 1, 75, df1_Wert);
        sl_df2_Wert = new JSlider(JSlider.HORIZONTAL, 1, 75, df2_Wert);
        // Range 0 to 9999 in hundredths of a percent, so the slider tops out at 99.99 % and can
        // never ask for the full 100 %.
        sl_Integral = new JSlider(JSlider.HORIZONTAL, 0, (int) (100 * Genauigkeit) - 1, (int) (Genauigkeit * Integral_Wert));

        CB_Skalierung_auto = new Checkbox("auto Skalierung", group, true);
        CB_Skalierung_fix = new Checkbox("fixe Skalierung", group, false);


        // Every control is 120 by 21 pixels at x = 5; dy is the basic vertical step between rows.
        final int x = 5,
                w = 120,
                h = 21,
                dy = 26;

        int y = 7;
        LB_F_Wert.setBounds(x, y, w, h);

        // dy / 1.5 is 17.33, so the field lands at y = 24; the slider follows at 50, and the next
        // label at (int)(50 + 2.6) + 26 = 78.
        y = (int) (y + dy / 1.5);
        TF_F_Wert.setBounds(x, y, w, h);

        y = y + dy;
        sl_F_Wert.setBounds(x, y, w, h);

        y = (int) (y + 0.1 * dy) + dy;
        LB_df1_Wert.setBounds(x, y, w, h);

        y = (int) (y + dy / 1.5);
        TF_df1_Wert.setBounds(x, y, w, h);

        y = y + dy;
        sl_df1_Wert.setBounds(x, y, w, h);

        y = (int) (y + 0.1 * dy) + dy;
        LB_df2_Wert.setBounds(x, y, w, h);

        y = (int) (y + dy / 1.5);
        TF_df2_Wert.setBounds(x, y, w, h);

        y = y + dy;
        sl_df2_Wert.setBounds(x, y, w, h);

        y = (int) (y + 0.7 * dy);
        CB_Skalierung_auto.setBounds(x, y + 2 * dy / 3, w, h);

        y = y + 2 * dy / 3;
        CB_Skalierung_fix.setBounds(x, y + 2 * dy / 3, w, h);

        y = y + 2 * dy / 3;

        // A larger gap (0.3 * dy = 7.8) sets the integral group apart from the scaling choice.
        y = (int) (y + 0.3 * dy) + dy;
        LB_Integral.setBounds(x, y, w, h);

        y = (int) (y + dy / 1.5);
        TF_Integral.setBounds(x, y, w, h);

        y = y + dy;
        sl_Integral.setBounds(x, y, w, h);

        y = y + dy;
        LB_Grenzenauswahl.setBounds(x, y, w, h);

        y = y + dy;
        CB_Grenzenauswahl.setBounds(x, y, w, h);

        TF_F_Wert.addActionListener(new ActionListener()
                                    {
                                        public void actionPerformed(ActionEvent e)
                                        {
                                            // Only reacts when the user pressed Enter in this very
                                            // field. Like every listener here it also checks
                                            // focus, so setText and setValue calls made by other
                                            // code cannot start a chain of listeners.
                                            if (!TF_F_Wert.hasFocus()) return;
                                            // Reads all three fields (F, df1, df2), not just this
                                            // one, and moves the sliders to match.
                                            eingabewerteEinlesen();
                                            if (zeichenbereich != null)
                                                zeichenbereich.Dorepaint();
                                        }
                                    }

        );

        sl_F_Wert.addChangeListener(new ChangeListener()
                                    {
                                        public void stateChanged(ChangeEvent ce)
                                        {
                                            // setValue calls from setF_Wert and
                                            // eingabewerteEinlesen also fire this event; without
                                            // focus the slider ignores them, so they do not write
                                            // F back with 0.01 rounding.
                                            if (!sl_F_Wert.hasFocus()) return;
                                            // Example: position 250 gives F = 2.5, shown as
                                            // "2.5000".
                                            F_Wert = (double) (sl_F_Wert.getValue()) / Genauigkeit;
                                            String Wert = df4.format(F_Wert);
                                            TF_F_Wert.setText(Wert);
                                            if (zeichenbereich != null)
                                                zeichenbereich.Dorepaint();
                                        }
                                    }

        );

        TF_df1_Wert.addActionListener(new ActionListener()
                                      {
                                          public void actionPerformed(ActionEvent e)
                                          {
                                              if (!TF_df1_Wert.hasFocus()) return;
                                              eingabewerteEinlesen();
                                              if (zeichenbereich != null)
                                                  zeichenbereich.Dorepaint();
                                          }
                                      }

        );

        sl_df1_Wert.addChangeListener(new ChangeListener()
                                      {
                                          public void stateChanged(ChangeEvent ce)
                                          {
                                              if (!sl_df1_Wert.hasFocus()) return;
                                              // The slider position is the degree of freedom
                                              // itself, so no scaling is needed.
                                              df1_Wert = sl_df1_Wert.getValue();

                                              String sWert = ""+df1_Wert;
                                              TF_df1_Wert.setText(sWert);
                                              if (zeichenbereich != null)
                                                  zeichenbereich.Dorepaint();
                                          }
                                      }

        );

        TF_df2_Wert.addActionListener(new ActionListener()
                                      {
                                          public void actionPerformed(ActionEvent e)
                                          {
                                              if (!TF_df2_Wert.hasFocus()) return;
                                              eingabewerteEinlesen();
                                              if (zeichenbereich != null)
                                                  zeichenbereich.Dorepaint();
                                          }
                                      }

        );

        sl_df2_Wert.addChangeListener(new ChangeListener()
                                      {
                                          public void stateChanged(ChangeEvent ce)
                                          {
                                              if (!sl_df2_Wert.hasFocus()) return;
                                              df2_Wert = sl_df2_Wert.getValue();

                                              String sWert = ""+df2_Wert;
                                              TF_df2_Wert.setText(sWert);
                                              if (zeichenbereich != null)
                                                  zeichenbereich.Dorepaint();
                                          }
                                      }

        );

        TF_Integral.addActionListener(new ActionListener()
                                      {
                                          public void actionPerformed(ActionEvent e)
                                          {
                                              if (!TF_Integral.hasFocus()) return;
                                              // Parses df1, df2 and the integral, then searches
                                              // for the matching F; F in its own field is ignored
                                              // and replaced by the search result.
                                              if (!IsDragging)
                                              {
                                                  eingabewerteEinlesenInvers();
                                                  BerechneGrenzen();
                                              }
                                          }
                                      }

        );

        sl_Integral.addChangeListener(new ChangeListener()
                                      {
                                          public void stateChanged(ChangeEvent ce)
                                          {
                                              if (!sl_Integral.hasFocus()) return;
                                              if (!IsDragging)
                                              {
                                                  double Wert = (double) (sl_Integral.getValue()) / Genauigkeit;
                                                  // The threshold 0.009 is below one slider step (0.01
                                                  // percent), so every real move passes. A position
                                                  // that equals the value already applied, for example
                                                  // after setIntegral moved the slider, is skipped and
                                                  // does not start a second search.
                                                  if (Math.abs(Wert - Integral_Wert_Intern) >= 0.9 / Genauigkeit)
                                                  {
                                                      Integral_Wert = Wert;
                                                      Integral_Wert_Intern = Integral_Wert;
                                                      // The field shows the fraction: 50 percent becomes
                                                      // "0.5000".
                                                      String sWert = df4.format(Integral_Wert / 100d);
                                                      TF_Integral.setText(sWert);
                                                      BerechneGrenzen();
                                                  }
                                              }
                                          }
                                      }

        );


        CB_Skalierung_fix.addItemListener(new ItemListener()
                                          {
                                              public void itemStateChanged(ItemEvent e)
                                              {
                                                  // Two checkboxes in one group fire events for the
                                                  // deselected and for the selected box; reacting only
                                                  // to SELECTED gives one repaint per switch.
                                                  if (ItemEvent.SELECTED == e.getStateChange())
                                                  {
                                                      if (zeichenbereich != null)
                                                          zeichenbereich.Dorepaint();
                                                  }
                                              }
                                          }

        );

        CB_Skalierung_auto.addItemListener(new ItemListener()
                                           {
                                               public void itemStateChanged(ItemEvent e)
                                               {
                                                   if (ItemEvent.SELECTED == e.getStateChange())
                                                   {
                                                       if (zeichenbereich != null)
                                                           zeichenbereich.Dorepaint();
                                                   }
                                               }
                                           }

        );

        CB_Grenzenauswahl.addItemListener(new ItemListener()
                                          {
                                              public void itemStateChanged(ItemEvent e)
                                              {
                                                  // A combo box selection change also fires DESELECTED
                                                  // for the old entry; only SELECTED repaints, once
                                                  // per choice.
                                                  if (ItemEvent.SELECTED == e.getStateChange())
                                                  {
                                                      if (zeichenbereich != null)
                                                          zeichenbereich.Dorepaint();
                                                  }
                                              }
                                          }

        );

        // Width 2 * 5 + 120 = 130 leaves a 5-pixel margin on both sides; the height of 20 matters
        // little because the WEST region of a BorderLayout is stretched to the available height.
        innerContent.setPreferredSize(new Dimension(x*2+w,20));

        innerContent.add(LB_F_Wert);
        innerContent.add(TF_F_Wert);
        innerContent.add(sl_F_Wert);
        innerContent.add(LB_df1_Wert);
        innerContent.add(TF_df1_Wert);
        innerContent.add(sl_df1_Wert);
        innerContent.add(LB_df2_Wert);
        innerContent.add(TF_df2_Wert);
        innerContent.add(sl_df2_Wert);
        innerContent.add(LB_Integral);
        innerContent.add(TF_Integral);
        innerContent.add(sl_Integral);
        innerContent.add(LB_Grenzenauswahl);
        innerContent.add(CB_Grenzenauswahl);
        innerContent.add(CB_Skalierung_auto);
        innerContent.add(CB_Skalierung_fix);

    }

    /**
     * Takes every control out of the panel and the panel out of the frame, then drops the
     * references. It must be the last call on this object, because the setters, the reading
     * methods and addToFrame use these fields.
     */
    public void
    delete(JFrame inFrame)
    {
        innerContent.remove(LB_F_Wert);
        innerContent.remove(TF_F_Wert);
        innerContent.remove(sl_F_Wert);
        innerContent.remove(LB_df1_Wert);
        innerContent.remove(TF_df1_Wert);
        innerContent.remove(sl_df1_Wert);
        innerContent.remove(LB_df2_Wert);
        innerContent.remove(TF_df2_Wert);
        innerContent.remove(sl_df2_Wert);
        innerContent.remove(LB_Integral);
        innerContent.remove(TF_Integral);
        innerContent.remove(sl_Integral);
        innerContent.remove(LB_Grenzenauswahl);
        innerContent.remove(CB_Grenzenauswahl);
        innerContent.remove(CB_Skalierung_auto);
        innerContent.remove(CB_Skalierung_fix);
        LB_F_Wert = null;
        LB_df1_Wert = null;
        LB_df2_Wert = null;
        LB_Integral = null;
        TF_F_Wert = null;
        TF_df1_Wert = null;
        TF_df2_Wert = null;
        TF_Integral = null;
        sl_F_Wert = null;
        sl_df1_Wert = null;
        sl_df2_Wert = null;
        sl_Integral = null;
        // Must be the same frame that addToFrame was given, or the panel stays visible.
        inFrame.getContentPane().remove(innerContent);
        innerContent = null;
        zeichenbereich = null;
    }

    /**
     * Sets F from outside and keeps field and slider in step. Values above 10 leave the slider at
     * its end of 1000, while F itself keeps the full value.
     */
    public void
    setF_Wert(double inWert)
    {

        this.F_Wert = inWert;
        String Wert = this.df4.format
                (this.F_Wert);
        this.TF_F_Wert.setText(Wert);
        sl_F_Wert.setValue((int) (this.F_Wert * this.Genauigkeit));
        if (this.zeichenbereich != null)
            this.zeichenbereich.Dorepaint();
    }

    /**
     * Unlike setF_Wert this does not repaint; the caller must trigger drawing itself. Values above
     * 75 leave the slider at 75.
     */
    public void
    setdf1_Wert(int inWert)
    {

        this.df1_Wert = inWert;
        String Wert = ""+this.df1_Wert;
        this.TF_df1_Wert.setText(Wert);
        sl_df1_Wert.setValue(this.df1_Wert);
    }

    public void
    setdf2_Wert(int inWert)
    {

        this.df2_Wert = inWert;
        String Wert = ""+this.df2_Wert;
        this.TF_df2_Wert.setText(Wert);
        sl_df2_Wert.setValue(this.df2_Wert);
    }

    public double
    getF_Wert()
    {

        return this.F_Wert;
    }

    public int
    getdf1_Wert()
    {
        // Caps df at 250 for the caller even when a larger value was typed.
        if (this.df1_Wert > 250) return 250;
        return this.df1_Wert;
    }

    public int
    getdf2_Wert()
    {
        if (this.df2_Wert > 250) return 250;
        return this.df2_Wert;
    }

    public void
    setZeichenbereich(ZeichenbereichF inZbereich)
    {
        this.zeichenbereich = inZbereich;
    }

    /**
     * Returns the integral in percent (0 to 100), while setIntegral expects a fraction:
     * setIntegral(0.95) followed by getIntegral() gives 95.
     */
    public double
    getIntegral()
    {
        return this.Integral_Wert;
    }

    public void
    setIntegral(double value)
    {
        // Fraction to percent: 0.95 becomes 95, slider position 9500, field "0.9500".
        Integral_Wert = value * 100d;
        Integral_Wert_Intern = Integral_Wert;
        sl_Integral.setValue((int) (this.Integral_Wert * this.Genauigkeit));
        String Wert = df4.format(this.Integral_Wert / 100d);
        this.TF_Integral.setText(Wert);
    }

    /**
     * Returns true while the "auto Skalierung" checkbox is selected.
     */
    public boolean getFixedSkalierung()
    {
        return this.CB_Skalierung_auto.getState();
    }

    /**
     * 0 for "bis" and 1 for "ab", in the order of CB_GrenzenauswahlContent.
     */
    public int getGrenzenart()
    {
        return this.CB_Grenzenauswahl.getSelectedIndex();
    }

    /**
     * Moves a bound away from the current F until StatFunctions.pf (or its complement for "ab")
     * matches the wanted fraction within 0.000005. It stops after at most 1000 steps and keeps the
     * last bound even if the target was not reached.
     */
    public void BerechneGrenzen()
    {

        StatFunctions stf = new StatFunctions();
        double rest;

        // The search starts at the current F, so a nearby previous result converges faster. An
        // integral of at most 0.0001 percent skips the search and uses a bound of 0.0001.
        double Grenze = this.F_Wert,
                schrittweite = 1d / 10000d;

        // Fractions above 0.99999 are cut to 99.99 percent; setIntegral(0.9999) updates field and
        // slider, and Fehlermeldung reports the change before the search runs with the lower
        // value.
        if (this.Integral_Wert / 100d > 0.99999)
        {
            this.Integral_Wert = 99.99;
            this.setIntegral(Integral_Wert / 100d);
            new Fehlermeldung("100% w\u00fcrde undendlich bedeuten, dargestellt ein niedrigerer Wert");
        }

        //Grenze zum gew\u00fcnschten Integral bestimmen
        if (this.Integral_Wert <= schrittweite)
            Grenze = schrittweite;
        else
        {
            double schrittweitelokal;
            switch (this.getGrenzenart())
            {
                case 0:
                {
                    // "bis": compares pf at the current bound with the target fraction and moves
                    // the bound down while pf is above it, up otherwise.
                    rest = stf.pf(Grenze, df1_Wert, df2_Wert);
                    // Limits the number of steps; the counter also selects the step size below.
                    int counter = 1000;

                    while ((Math.abs(rest - this.Integral_Wert / 100d) > 0.000005) && (counter > 0))
                    {
                        // Step sizes by counter: 1000 to 601 use 10, 600 to 501 use 1, 500 to 401
                        // use 0.1, 400 to 301 use 0.01, 300 to 101 use 0.001, and the last 100
                        // steps use 0.0001. Coarse steps cover a wide range first, and fine steps
                        // then close the gap.
                        schrittweitelokal = schrittweite;
                        //superschrittweite starten, dann besser abtasten
                        if (counter > 100) schrittweitelokal = 10d * schrittweite;
                        if (counter > 300) schrittweitelokal = 100d * schrittweite;
                        if (counter > 400) schrittweitelokal = 1000d * schrittweite;
                        if (counter > 500) schrittweitelokal = 10000d * schrittweite;
                        if (counter > 600) schrittweitelokal = 100000d * schrittweite;

                        //Grenze in Richtung des Zielwerts verschieben
                        if (rest > this.Integral_Wert / 100d)
                            Grenze = Grenze - schrittweitelokal;
                        else
                            Grenze = Grenze + schrittweitelokal;

                        //neuen Restwert bestimmen
                        rest = stf.pf(Grenze, df1_Wert, df2_Wert);

                        // When the counter reaches 0 the loop ends, whatever the remaining
                        // difference.
                        counter--;
                    }
                    break;
                }
                case 1:
                {
                    // "ab": works on 1 - pf, so the bound moves in the opposite direction to the
                    // "bis" case.
                    rest = 1d - stf.pf(Grenze, df1_Wert, df2_Wert);
                    int counter = 1000;

                    while ((Math.abs(rest - this.Integral_Wert / 100d) > 0.000005) && (counter > 0))
                    {
                        schrittweitelokal = schrittweite;
                        //superschrittweite starten, dann besser abtasten
                        if (counter > 100) schrittweitelokal = 10d * schrittweite;
                        if (counter > 300) schrittweitelokal = 100d * schrittweite;
                        if (counter > 400) schrittweitelokal = 1000d * schrittweite;
                        if (counter > 500) schrittweitelokal = 10000d * schrittweite;
                        if (counter > 600) schrittweitelokal = 100000d * schrittweite;

                        //Grenze in Richtung des Zielwerts verschieben
                        if (rest > this.Integral_Wert / 100d)
                            Grenze = Grenze + schrittweitelokal;
                        else
                            Grenze = Grenze - schrittweitelokal;

                        //neuen Restwert bestimmen
                        rest = 1d - stf.pf(Grenze, df1_Wert, df2_Wert);

                        counter--;
                    }
                    break;
                }
            }
        }

        // setF_Wert updates field and slider and already repaints; the next lines repaint a second
        // time.
        this.setF_Wert(Grenze);
        if (this.zeichenbereich != null)
            this.zeichenbereich.Dorepaint();


    }

    /**
     * Meant for the drawing area's mouse handling; while true, the integral controls do not start
     * searches.
     */
    public void setIsDragging(boolean inPressed)
    {
        this.IsDragging = inPressed;
    }

    public void addToFrame(JFrame inFrame)
    {
        // Relies on the frame's content pane using BorderLayout, since WEST is a BorderLayout
        // constraint.
        inFrame.getContentPane().add(this.innerContent, BorderLayout.WEST);
    }


    /* interne Methoden */

    private void
    eingabewerteEinlesen()
    {
        String Wert;

        //F-Wert von Eingabefeld \u00fcbernehmen und pr\u00fcfen
        Wert = TF_F_Wert.getText();
        //evtl. Komma von deutschen W\u00f6rtern nach amerikanischem Format \u00e4ndern
        Wert = Wert.replace(',', '.');
        // Double.parseDouble throws NumberFormatException on text that is not a number; nothing
        // here catches it, so the exception leaves the listener and no value is changed after
        // that point.
        this.F_Wert = Double.parseDouble(Wert);
        // Negative F is clamped to 0, and the field is reset to "0".
        if (this.F_Wert < 0d)
        {
            this.F_Wert = 0d;
            this.TF_F_Wert.setText("0");
        }

        this.sl_F_Wert.setValue((int) (this.F_Wert * this.Genauigkeit));

        //Freiheitsgrad 1 von Eingabefeld \u00fcbernehmen und pr\u00fcfen
        Wert = TF_df1_Wert.getText();
        //evtl. Komma von deutschen W\u00f6rtern nach amerikanischem Format \u00e4ndern
        Wert = Wert.replace(',', '.');
        // Integer.parseInt also throws on decimals, so "2,5" becomes "2.5" and fails.
        this.df1_Wert = Integer.parseInt(Wert);
        // Values below 1 become 1; values above 75 are kept, but the slider stops at 75.
        if (this.df1_Wert < 1)
        {
            this.df1_Wert = 1;
            this.TF_df1_Wert.setText("1");
        }
        this.sl_df1_Wert.setValue(this.df1_Wert);

        //Freiheitsgrad 2 von Eingabefeld \u00fcbernehmen und pr\u00fcfen
        Wert = TF_df2_Wert.getText();
        //evtl. Komma von deutschen W\u00f6rtern nach amerikanischem Format \u00e4ndern
        Wert = Wert.replace(',', '.');
        this.df2_Wert = Integer.parseInt(Wert);
        if (this.df2_Wert < 1)
        {
            this.df2_Wert = 1;
            this.TF_df2_Wert.setText("1");
        }
        this.sl_df2_Wert.setValue(this.df2_Wert);

    }

    /**
     * Reads df1, df2 and the integral but not F, because F is what BerechneGrenzen will compute
     * from them.
     */
    private void
    eingabewerteEinlesenInvers()
    {
        String Wert;

        //Freiheitsgrad 1 und 2
        Wert = TF_df1_Wert.getText();

        //evtl. Komma von deutschen W\u00f6rtern nach amerikanischem Format \u00e4ndern
        Wert = Wert.replace(',', '.');
        this.df1_Wert = Integer.parseInt(Wert);
        if (this.df1_Wert < 1)
        {
            this.df1_Wert = 1;
            this.TF_df1_Wert.setText("1");
        }
        this.sl_df1_Wert.setValue(this.df1_Wert);

        Wert = TF_df2_Wert.getText();
        //evtl. Komma von deutschen W\u00f6rtern nach amerikanischem Format \u00e4ndern
        Wert = Wert.replace(',', '.');
        this.df2_Wert = Integer.parseInt(Wert);
        if (this.df2_Wert < 1)
        {
            this.df2_Wert = 1;
            this.TF_df2_Wert.setText("1");
        }
        this.sl_df2_Wert.setValue(this.df2_Wert);

        //Integralwert
        Wert = TF_Integral.getText();
        //evtl. Komma von deutschen W\u00f6rtern nach amerikanischem Format \u00e4ndern
        Wert = Wert.replace(',', '.');
        // The field holds a fraction: "0,95" becomes "0.95" and then 95 percent.
        double Prozent = 100d*Double.parseDouble(Wert);
        // Values outside 0 to 1 (and NaN, which fails both comparisons) are reset to 50 percent,
        // with "0,50" written into the field.
        if (!((Prozent >= 0d) && (Prozent <= 100d)))
        {
            this.TF_Integral.setText("0,50");
            Prozent = 50;
        }
        this.Integral_Wert = Prozent;
        this.Integral_Wert_Intern = this.Integral_Wert;


        // 95 percent gives position 9500; 100 percent gives 10000, which the slider caps at 9999
        // while Integral_Wert stays 100 until BerechneGrenzen lowers it to 99.99.
        this.sl_Integral.setValue((int) (this.Integral_Wert * this.Genauigkeit));

    }

    private void
    setIntegralEingabeLimits()
    {

        // Only asks the attached drawing area to repaint, if there is one.
        if (this.zeichenbereich != null)
            this.zeichenbereich.Dorepaint();

    }

}
