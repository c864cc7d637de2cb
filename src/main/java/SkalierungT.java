/**
 * Computes the mapping between t values and pixels for a plot of the t density with the degrees of
 * freedom from ParameterEingabeT. Rechnen must run with the panel size before the getters are
 * used. The density is symmetric about 0, so the value range is -Breite..Breite with the y axis in
 * the middle. The scale is recomputed only while there is no Y factor yet or while
 * getFixedSkalierung is true; ForceRechnen zeroes the factors to force a new one. The integral
 * bounds and the area follow the bound type: 0 "bis", 1 "ab", 2 "zwischen" (-|t|..|t|).
 */
public class SkalierungT
{
  private int Width , Height , Rand=20;
  private double Breite=4.0,von,bis,bereich_werte;
  private int bereich_grafik_X,bereich_grafik_Y;
  private double Skalierungs_Faktor_X,Skalierungs_Faktor_Y;
  private double Achen_Verschiebung_X,Max_Wert,t_wert;
  private int df_wert,Offset_X,Offset_Y;
  private double An;

  private ParameterEingabeT ParameterEingabe=null;

  public  SkalierungT(ParameterEingabeT ParameterEingabe1)
  { ParameterEingabe=ParameterEingabe1;
    Skalierungs_Faktor_X=0.0;Skalierungs_Faktor_Y=0.0;
  }

  public void ForceRechnen(int width,int height)
  {Skalierungs_Faktor_X=0.0;Skalierungs_Faktor_Y=0.0;Rechnen(width,height); }

  public void Rechnen(int width,int height)
  {
   Width=width;Height=height;
   bereich_grafik_X=Width-Rand*4;bereich_grafik_Y=Height-Rand*4;
   t_wert= ParameterEingabe.getT_Wert();
   df_wert= ParameterEingabe.getdf_Wert();
   // Gamma(k) liefert Γ(k/2): An = Γ((n+1)/2) / (√(nπ)·Γ(n/2))
   GammaFunktion gf=new GammaFunktion();
   An=gf.Gamma(df_wert+1)/(Math.sqrt(df_wert*Math.PI)*gf.Gamma(df_wert));

   if(Skalierungs_Faktor_Y==0.0 || ParameterEingabe.getFixedSkalierung() )
   {
    bis=Breite;von=-bis;
    Achen_Verschiebung_X=-((bis-von)/2.0+von);
    bereich_werte=bis-von;
    Skalierungs_Faktor_X=(double)bereich_grafik_X/bereich_werte;
    // The peak at t = 0 gets 20% headroom, clamped to 0.005..5 like the other scalings.
    Max_Wert=ft(0.0)*1.2;
    if(Max_Wert<=0.005)  Max_Wert=0.005;
    if(Max_Wert> 5)  Max_Wert=5.0;
    Skalierungs_Faktor_Y=((double)bereich_grafik_Y)/Max_Wert;
   }

  Offset_X=(int)(Width/2.0);Offset_Y=Height-2*Rand;
 }//End Rechnen

 /** Dichte der t-Verteilung mit df_wert Freiheitsgraden. */
 private double ft(double t)
 { return An*Math.pow(1.0+t*t/df_wert,-(df_wert+1)/2.0); }

 public int getWidth()
 {return Width;}

 public int getHeight()
 {return Height;}

 public int getPosYAchse()
 {double pos=Offset_X+Achen_Verschiebung_X*Skalierungs_Faktor_X;
  if(pos>Width-3*Rand)pos=Width-3*Rand;
  if(pos<3*Rand)pos=3*Rand;
  return (int)pos;
 }
 public int getIfVersetzteYAchse()
 {int pos=(int)(Offset_X+Achen_Verschiebung_X*Skalierungs_Faktor_X);
  if(pos>Width-3*Rand)return 1;      //y-Achse rechts hinter dem Bild
  if(pos<3*Rand)return -1;          //y-Achse links hinter dem Bild
  return 0;
 }
 public int getPosXAchse()
 { return Offset_Y;}             //X-Achse ist bei y=0

 public int getRand()
 { return Rand; }

 public double getBeschriftungAbstandX()
 { double y=40.0/Skalierungs_Faktor_X;
  if(y<=0.001)return 0.001; if(y<=0.002)return 0.002;if(y<=0.005)return 0.005;
  if(y<=0.010)return 0.010; if(y<=0.02) return 0.02; if(y<=0.05) return 0.05;
  if(y<=0.1  )return 0.1  ; if(y<=0.2 ) return 0.2 ; if(y<=0.5 ) return 0.5;
  if(y<=1    )return 1    ; if(y<=2   ) return 2   ; if(y<=5   ) return 5;
  if(y<=10   )return 10   ; if(y<=20  ) return 20  ; if(y<=50  ) return 50;
  return y;
 }

 public double getBeschriftungAbstandY()
 { double y=18.0/Skalierungs_Faktor_Y;
  if(y<=0.001)return 0.001; if(y<=0.002)return 0.002;if(y<=0.005)return 0.005;
  if(y<=0.010)return 0.010; if(y<=0.02) return 0.02; if(y<=0.05) return 0.05;
  if(y<=0.1  )return 0.1  ; if(y<=0.2 ) return 0.2 ; if(y<=0.5 ) return 0.5;
  if(y<=1    )return 1    ; return y;
 }

 public double getSkalierungs_Faktor_X()
 {return Skalierungs_Faktor_X;}

 public double getVon()
 {return von;}
 public double getTextBis()
 {return bis;}
 public double getTextVon()
 {return von;}
 public double getBis()
 {return bis;}

 public double getYAchseTextY(double tmp)
 {return Offset_Y-tmp*Skalierungs_Faktor_Y;}

 public double getXAchseTextX(double tmp)
 { return Offset_X+(tmp+Achen_Verschiebung_X)*Skalierungs_Faktor_X; }

 public double getKurvenWertX(double T)
 { return Offset_X+(T+Achen_Verschiebung_X)*Skalierungs_Faktor_X; }

 public double getKurvenWertY(double T)
 {double tmp = Offset_Y-ft(T)*Skalierungs_Faktor_Y;
  // A point above the top margin returns -1 as a marker instead of a pixel position.
  if(tmp<Rand) tmp=-1.0;
  return tmp;
 }

 /**
  * Probability of the shaded area: P(T <= t), P(T > t) or P(-|t| <= T <= |t|).
  */
 public double getIntegralGesammt()
 { double tmp;
  switch(ParameterEingabe.getGrenzenart())
  { case 0: tmp=StatFunctions.pt(t_wert,df_wert); break;
    case 1: tmp=1.0-StatFunctions.pt(t_wert,df_wert); break;
    default: tmp=StatFunctions.pt(Math.abs(t_wert),df_wert)-StatFunctions.pt(-Math.abs(t_wert),df_wert); break;
  }
  return tmp;
 }

 //***********Integralbereich**************************************
 public double getIntegralWertX(double x)
 { return Offset_X+(x+Achen_Verschiebung_X)*Skalierungs_Faktor_X; }

 public double getIntegralWertY(double x)
 { double y = Offset_Y-ft(x)*Skalierungs_Faktor_Y;
   if(y<Rand)y=Rand;
   return y;
 }

 public double getVonIntegral_Unbeschnitten()
 { switch(ParameterEingabe.getGrenzenart())
   { case 0: return von;
     case 1: return t_wert;
     default: return -Math.abs(t_wert);
   }
 }

 public double getVonIntegral()
 { double tmp=getVonIntegral_Unbeschnitten();
   if(tmp<von)tmp=von;
   return tmp;
 }

 public double getBisIntegral_Unbeschnitten()
 { switch(ParameterEingabe.getGrenzenart())
   { case 0: return t_wert;
     case 1: return bis;
     default: return Math.abs(t_wert);
   }
 }

 public double getBisIntegral()
 { double tmp=getBisIntegral_Unbeschnitten();
   if(tmp>bis)tmp=bis;
   return tmp;
 }
 //*******************************************************************

 public double getMaxWert()
 { return Max_Wert; }

 /** The inverse of getKurvenWertX; left of the y axis the values are negative. */
 public double getRealXWert(int x)
 { return (double)(x-Offset_X)/Skalierungs_Faktor_X - Achen_Verschiebung_X; }
}
