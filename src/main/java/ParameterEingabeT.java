/*
 * Builds a Swing side panel for the t distribution in which a t value, a degree of freedom and an
 * integral percentage are entered either as text or by slider. Listeners keep each text field, its
 * slider and the stored field in step, and ask the attached ZeichenbereichT to repaint. Text
 * fields are read on Enter by eingabewerteEinlesen or eingabewerteEinlesenInvers. Changing the
 * integral runs BerechneGrenzen, which derives t from StatFunctions.qt according to the bound type
 * chosen in the combo box. setZeichenbereich must be called before any repaint can happen, and
 * after delete the component references are null, so the setters must not be called again.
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

public class ParameterEingabeT
{
  /**
   * Scale between values and slider integers: 100 slider steps per unit, so t = 1.0 sits at slider
   * position 100 and the t slider's range of -1000..1000 covers t from -10 to 10.
   */
  private double Genauigkeit=100;
  DecimalFormat df2 = new DecimalFormat("0.00");
  DecimalFormat df4 = new DecimalFormat("0.0000");
  private ZeichenbereichT zeichenbereichT=null;
  private JPanel innerContent = null;
  private JLabel LB_T_Wert=null,LB_df_Wert=null,LB_Integral=null,LB_Grenzenauswahl=null;
  private JTextField TF_T_Wert=null,TF_df_Wert=null,TF_Integral=null;
  private JSlider sl_T_Wert=null,sl_df_Wert=null,sl_Integral=null;
  private JComboBox CB_Grenzenauswahl=null;
  private String[] CB_GrenzenauswahlContent={"bis","ab","zwischen"};
  private CheckboxGroup group =new CheckboxGroup();
  private Checkbox CB_Skalierung_auto=null,CB_Skalierung_fix=null;
  
  private boolean  IsDragging=false;
  private double T_Wert=1.0;
  private int df_Wert=2;
  /**
   * Integral_Wert is kept in percent (95.0 stands for 0.95), while setIntegral and the slider
   * handler show it in the text field divided by 100; Integral_Wert_Intern is the last value that
   * was applied, so slider events that do not really move the value are ignored.
   */
  private double Integral_Wert=1.0,Integral_Wert_Intern=1;
  private int T_Limit_Oben=(int)(10.0*Genauigkeit),T_Limit_Unten=(int)(-10.0*Genauigkeit);
  
  public ParameterEingabeT()
  {
    innerContent = new JPanel();
    // With a null layout every component is placed only by the setBounds calls below.
    innerContent.setLayout(null);
    
    String S="";S=df2.format(T_Wert);TF_T_Wert= new JTextField(S,10); 
    String S1="";S1=""+df_Wert;TF_df_Wert=new JTextField(S1,10);
    String S2="";S2=df4.format(Integral_Wert/100.0);TF_Integral=new JTextField(S2,10);
  
    LB_T_Wert= new JLabel("t:");
    LB_df_Wert= new JLabel("Freiheitsgrad:");
    LB_Grenzenauswahl= new JLabel("Art:");
    LB_Integral= new JLabel("Integral:");
    CB_Grenzenauswahl=new JComboBox(CB_GrenzenauswahlContent);CB_Grenzenauswahl.setMaximumRowCount(3);
         
    sl_T_Wert = new JSlider(T_Limit_Unten,T_Limit_Oben,(int)(Genauigkeit*T_Wert));
    sl_df_Wert=new JSlider(1,100,df_Wert);
    // The integral slider runs from 0 to 10000, which is percent times Genauigkeit, so 95% sits at
    // 9500.
    sl_Integral=new JSlider(0,(int)(100.0*Genauigkeit),(int)(Genauigkeit*Integral_Wert));
    
    CB_Skalierung_auto=new Checkbox("auto Skalierung",group,true);
    CB_Skalierung_fix=new Checkbox("fixe Skalierung",group,false);
    
    // y wird nach jedem Element auf ganze Pixel abgeschnitten weitergeschoben
    int x=5,b=120,h=21,pos=26;
    int y=7;
    LB_T_Wert.setBounds(x,y,b,h);
    // pos/1.5 is about 17.3, so starting from y = 7 the t field lands at 24, its slider at 50, and
    // the next label at (int)(50 + 2.6) + 26 = 78.
    y=(int)(y+pos/1.5);TF_T_Wert.setBounds(x,y,b,h);
    y=y+pos;sl_T_Wert.setBounds(x,y,b,h);
    y=(int)(y+pos*0.1)+pos;LB_df_Wert.setBounds(x,y,b,h);
    y=(int)(y+pos/1.5);TF_df_Wert.setBounds(x,y,b,h);
    y=y+pos;sl_df_Wert.setBounds(x,y,b,h);
    y=(int)(y+pos*0.7);CB_Skalierung_auto.setBounds(x,y+2*pos/3,b,h);
    y=y+2*pos/3;CB_Skalierung_fix.setBounds(x,y+2*pos/3,b,h);
    y=y+2*pos/3;
    y=(int)(y+pos*0.3)+pos;LB_Integral.setBounds(x,y,b,h);
    y=(int)(y+pos/1.5);TF_Integral.setBounds(x,y,b,h);
    y=y+pos;sl_Integral.setBounds(x,y,b,h);
    y=y+pos;LB_Grenzenauswahl.setBounds(x,y,b,h);
    y=y+pos;CB_Grenzenauswahl.setBounds(x,y,b,h);
    int ende=(int)(y+pos*2.8);

    TF_T_Wert.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e)
        { if(TF_T_Wert.hasFocus()==false)return;
          eingabewerteEinlesen();
          if(zeichenbereichT!=null)zeichenbereichT.Dorepaint();
        }});
    sl_T_Wert.addChangeListener(new ChangeListener() {public void stateChanged(ChangeEvent e)
        { if(sl_T_Wert.hasFocus()==false)return;
          // The slider integer is turned back into t, so 250 becomes 2.50, and the field is
          // reformatted to two decimals.
          T_Wert=sl_T_Wert.getValue()/Genauigkeit;
          String S; S=df2.format(T_Wert);TF_T_Wert.setText(S);
          if(zeichenbereichT!=null)zeichenbereichT.Dorepaint();
        }});
    
    TF_df_Wert.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e)
        { if(TF_df_Wert.hasFocus()==false)return;
          eingabewerteEinlesen();
          if(zeichenbereichT!=null)zeichenbereichT.Dorepaint();
        }});
    sl_df_Wert.addChangeListener(new ChangeListener() {public void stateChanged(ChangeEvent e)
        { if(sl_df_Wert.hasFocus()==false)return;
          df_Wert=sl_df_Wert.getValue();
          String S; S=""+df_Wert;TF_df_Wert.setText(S);
          if(zeichenbereichT!=null)zeichenbereichT.Dorepaint();
        }});
    
    TF_Integral.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e)
        { if(TF_Integral.hasFocus()==false)return;
          // IsDragging is set from outside through setIsDragging, and while it is true typed or
          // slid integral values are ignored.
          if(IsDragging==false)
          {eingabewerteEinlesenInvers();
           BerechneGrenzen();}
        }});
    sl_Integral.addChangeListener(new ChangeListener() {public void stateChanged(ChangeEvent e)
        { if(sl_Integral.hasFocus()==false)return;
          if(IsDragging==false)
          {{double neuerWert;
            neuerWert=(double)sl_Integral.getValue()/Genauigkeit;
            // The value is applied only if the slider moved by at least 0.9/Genauigkeit = 0.009
            // percent, which is one slider step, from the last applied value.
            if( Math.abs(neuerWert-Integral_Wert_Intern) >= 0.9/Genauigkeit)
            {Integral_Wert=neuerWert;
             Integral_Wert_Intern=Integral_Wert;
             String S; S=df4.format(Integral_Wert/100.0);TF_Integral.setText(S);
             BerechneGrenzen();           
            }
          }
          }}
        });
    CB_Skalierung_fix.addItemListener(new ItemListener() {public void itemStateChanged(ItemEvent e)
        { int code=e.getStateChange();
          // Only the box that became selected triggers a repaint, not the one being deselected in
          // the same group.
          if(ItemEvent.SELECTED==code) if( zeichenbereichT!=null)zeichenbereichT.Dorepaint();} });
    CB_Skalierung_auto.addItemListener(new ItemListener() {public void itemStateChanged(ItemEvent e)
        { int code=e.getStateChange();
          if(ItemEvent.SELECTED==code) if( zeichenbereichT!=null)zeichenbereichT.Dorepaint();}  });
    CB_Grenzenauswahl.addItemListener(new ItemListener() {public void itemStateChanged(ItemEvent e)
        {int code=e.getStateChange();
         if(ItemEvent.SELECTED==code) if( zeichenbereichT!=null)zeichenbereichT.Dorepaint();}});
    
    // The preferred width x*2 + b = 130 fixes the width of the WEST column, and BorderLayout
    // stretches the height.
    innerContent.setPreferredSize(new Dimension(x*2+b,20));
    
    innerContent.add(LB_T_Wert);  innerContent.add(TF_T_Wert); innerContent.add(sl_T_Wert);
    innerContent.add(LB_df_Wert);  innerContent.add(TF_df_Wert);innerContent.add(sl_df_Wert);
    innerContent.add(LB_Integral);innerContent.add(TF_Integral);innerContent.add(sl_Integral);
    innerContent.add(LB_Grenzenauswahl);innerContent.add(CB_Grenzenauswahl);
    innerContent.add(CB_Skalierung_auto);innerContent.add(CB_Skalierung_fix);
  }
  public void delete(JFrame F)
  { innerContent.remove(LB_T_Wert);
    innerContent.remove(TF_T_Wert); innerContent.remove(sl_T_Wert);
    innerContent.remove(LB_df_Wert);innerContent.remove(TF_df_Wert); innerContent.remove(sl_df_Wert);
    innerContent.remove(LB_Integral);innerContent.remove(TF_Integral);innerContent.remove(sl_Integral);
    innerContent.remove(LB_Grenzenauswahl);innerContent.remove(CB_Grenzenauswahl);
    innerContent.remove(CB_Skalierung_auto);innerContent.remove(CB_Skalierung_fix);
    
    LB_T_Wert=null;
    LB_df_Wert=null;
    LB_Integral=null;
    TF_T_Wert=null;
    TF_df_Wert=null;
    TF_Integral=null;
    sl_T_Wert=null;
    sl_df_Wert=null;
    sl_Integral=null;
    F.getContentPane().remove(innerContent);
    innerContent=null;
    zeichenbereichT=null;
  }
  public void setT_Wert(double T)
  {T_Wert=T; String S=""; S=df2.format(T_Wert);TF_T_Wert.setText(S);sl_T_Wert.setValue((int)(T_Wert*Genauigkeit));if(zeichenbereichT!=null)zeichenbereichT.Dorepaint();}
  
  public void setdf_Wert(int df)
  {df_Wert=df; String S=""; S=""+df_Wert;TF_df_Wert.setText(S);sl_df_Wert.setValue(df_Wert);}
  
  public double getT_Wert()
  { return T_Wert; }
    
  public int getdf_Wert()
  {if(df_Wert>300)return 300; return df_Wert; }

  public void setZeichenbereich(ZeichenbereichT C)
  { zeichenbereichT=C;}
  public double getIntegral()
  { return Integral_Wert;}
  public void setIntegral(double I)
  { Integral_Wert=I*100.0;Integral_Wert_Intern=Integral_Wert;sl_Integral.setValue((int)(Genauigkeit*Integral_Wert));
    {String S; S=df4.format(Integral_Wert/100.0);TF_Integral.setText(S);}  
  
  }
  public boolean getFixedSkalierung()
  {  return CB_Skalierung_auto.getState();}
  
  public int getGrenzenart()
  { return CB_Grenzenauswahl.getSelectedIndex();}
   
  /**
   * Turns the integral percentage p into t: for "bis" the probability passed to qt is p/100, for
   * "ab" it is 1 - p/100, and for "zwischen" it is 0.5 + p/200, so p = 95 passes 0.975 for a
   * symmetric central area.
   */
  public void BerechneGrenzen()
  { 
    {
     // An integral of 100% or more is replaced by 99.9% and reported to the user before the bound
     // is computed.
     if (Integral_Wert/100.0 >= 1.0)
     {Integral_Wert=99.9;
      setIntegral( Integral_Wert /100.0 );
      new Fehlermeldung("100% w\u00fcrde undendlich bedeuten, dargestellt ein niedrigerer Wert");
     }
     // A zero percentage becomes 0.00001 so qt never receives a probability of exactly 0.
     if(Integral_Wert==0)Integral_Wert=0.00001;
     // Indexes 0, 1 and 2 follow the order "bis", "ab", "zwischen" in CB_GrenzenauswahlContent.
     switch(CB_Grenzenauswahl.getSelectedIndex())
     {case 0:  setT_Wert( StatFunctions.qt(Integral_Wert/100.0,df_Wert,true) ); break;
      case 1:  setT_Wert( StatFunctions.qt(1.0-Integral_Wert/100.0,df_Wert,true) );break;
      case 2:  setT_Wert(StatFunctions.qt(0.5+Integral_Wert/200.0,df_Wert,true));break;
     }}
     if(zeichenbereichT!=null) zeichenbereichT.Dorepaint();
  }
  
  public void setIsDragging(boolean B)
  { IsDragging=B;}
  
  public void addToFrame(JFrame F)
  { F.getContentPane().add(innerContent, BorderLayout.WEST);
  }

  
  //! Hilfsfunktionen
  
  private void eingabewerteEinlesen()
  {
   // A comma is accepted as the decimal separator; text that does not parse throws
   // NumberFormatException out of the listener.
   T_Wert= Double.parseDouble(TF_T_Wert.getText().replace(',','.'));
   sl_T_Wert.setValue((int)(Genauigkeit*T_Wert));

    // df must parse as a whole number, and zero or a negative value is replaced by 1 with the
    // field reset to "1".
    int eingabe=Integer.parseInt(TF_df_Wert.getText().replace(',','.'));
    if(eingabe>0)
    {df_Wert=eingabe;
    }
    else{ df_Wert=1;TF_df_Wert.setText("1");}
   sl_df_Wert.setValue(df_Wert);
     
  }
  private void eingabewerteEinlesenInvers()
  {
   double eingabe;
   eingabe=Integer.parseInt(TF_df_Wert.getText().replace(',','.'));
   if(eingabe>0)df_Wert=(int)eingabe;
   else{ df_Wert=1;TF_df_Wert.setText("1");}
   sl_df_Wert.setValue(df_Wert);
   
   // The field holds a fraction, so 0.9 becomes 90 percent; anything outside 0..1 resets both
   // field and value to 50%.
   eingabe=100.0*Double.parseDouble(TF_Integral.getText().replace(',','.'));
   if(eingabe >= 0.0 && eingabe<=100)Integral_Wert=eingabe;
   else{ TF_Integral.setText("0,50");Integral_Wert=50.0;}
   // Intern is synced before setValue so the slider's own change is not treated as a new input.
   Integral_Wert_Intern=Integral_Wert;sl_Integral.setValue((int)(Genauigkeit*Integral_Wert));
  }
  
  private void setIntegralEingabeLimits()
  {
   if(zeichenbereichT!=null) zeichenbereichT.Dorepaint();
  }
  
  
}
