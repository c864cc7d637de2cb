/**
 * Computes the mapping between chi-square values and pixels for a plot of the density
 * ChiQuad_Formel.ft, reading z and df from ParameterEingabeChiQuad. Rechnen must run with the
 * panel size before the getters are used, because they rely on the offsets and factors it sets. It
 * picks a value range for df, scans the density to find its peak for the y scale, and widens the
 * range to 3.5 times the peak position. The scale is recomputed only while there is no Y factor
 * yet or while getFixedSkalierung is true; ForceRechnen zeroes the factors to force a new one. The
 * getters convert values to pixels, clamp the axes, pick tick spacing and give integration bounds
 * by bound type.
 */
public class SkalierungChiQuad
{
  private int Width , Height , Rand=20;
  private double Breite=4.0,von,bis,bereich_werte;
  private int bereich_grafik_X,bereich_grafik_Y;
  private double Skalierungs_Faktor_X,Skalierungs_Faktor_Y;
  private double Achen_Verschiebung_X,Max_Wert,z_wert;
  private int df_wert,Offset_X,Offset_Y;
 
  private ParameterEingabeChiQuad ParameterEingabe=null;
  private ChiQuad_Formel ChiQuad_formel=null;
  
  public  SkalierungChiQuad(ParameterEingabeChiQuad ParameterEingabe1)
  { ParameterEingabe=ParameterEingabe1;
    Skalierungs_Faktor_X=0.0;Skalierungs_Faktor_Y=0.0;
    ChiQuad_formel=new ChiQuad_Formel();
  }

  
  public void ForceRechnen(int width,int height)
  {Skalierungs_Faktor_X=0.0;Skalierungs_Faktor_Y=0.0;Rechnen(width,height); }  

  public void Rechnen(int width,int height)
  {
   Width=width;Height=height;
      
   // The plot area is 4*Rand = 80 pixels smaller than the panel in each direction.
   bereich_grafik_X=Width-Rand*4;bereich_grafik_Y=Height-Rand*4;
   z_wert= ParameterEingabe.getZ_Wert();
   df_wert= ParameterEingabe.getdf_Wert();
   ChiQuad_formel.WerteSetzen(df_wert);

   if(Skalierungs_Faktor_Y==0.0 || ParameterEingabe.getFixedSkalierung() )
   {
    // The default range is -0.65..6.5, since von = -bis/10, and df 2 to 9 get their own upper
    // limits.
    von=0.0;bis=6.5;von=-bis/10.0;
    if(df_wert==2)bis=8.5;
    if(df_wert==3)bis=12.5;
    if(df_wert==4)bis=15.5;
    if(df_wert==5)bis=18.5;
   if(df_wert==6)bis=17.5;
   if(df_wert==7)bis=14.5;
  if(df_wert==8)bis=11.5;
  if(df_wert==9)bis=10.5;

    // The shift is minus the range centre: for bis 8.5 and von -0.65 the centre is 3.925, which
    // then maps to Offset_X.
    Achen_Verschiebung_X=-((bis-von)/2.0+von);
    bereich_werte=bis-von;
    Skalierungs_Faktor_X=(double)bereich_grafik_X/bereich_werte;
    
    {double x=von,y=0;Max_Wert=y;double xMax=0.0;
     // Steps one pixel at a time while the density does not fall, stopping just past the first
     // peak, and records the peak position in xMax.
     while(Max_Wert<=(y=ChiQuad_formel.ft(x)))
     {y=ChiQuad_formel.ft(x);if(y>Max_Wert){Max_Wert=y;xMax=x;}
      x+=1.0/getSkalierungs_Faktor_X();
     }
    // The peak gets 20% headroom and is then clamped to 0.005..5 so the y factor stays finite and
    // bounded.
    Max_Wert*=1.2; //20% Rand
    if(Max_Wert<=0.005)  Max_Wert=0.005;
    if(Max_Wert> 5)  Max_Wert=5.0;
    Skalierungs_Faktor_Y=((double)bereich_grafik_Y)/Max_Wert;
    
    // For example, a peak at x = 6 raises bis to at least 21.
    if(bis<3.5*xMax){ bis=3.5*xMax;}
    }
    
    von=-bis/10.0;

    Achen_Verschiebung_X=-((bis-von)/2.0+von);
    bereich_werte=bis-von;
    Skalierungs_Faktor_X=(double)bereich_grafik_X/bereich_werte;
  }
   
  // x pixels are centred on Width/2, and y = 0 lies 2*Rand = 40 pixels above the bottom.
  Offset_X=(int)(Width/2.0);Offset_Y=Height-2*Rand;

 }//End Rechnen

 public int getWidth()
 {return Width;}
 
 public int getHeight()
 {return Height;}

 /**
  * The y axis is kept between 3*Rand and Width - 3*Rand, that is 60 pixels from each edge;
  * getIfVersetzteYAchse reports on which side it was clamped.
  */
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
 
 /**
  * Aims for labels about 40 pixels apart, rounded up to a 1-2-5 step: at 20 pixels per unit the
  * raw 2.0 gives 2.
  */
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
 
 public double getSkalierungs_Faktor_Y()
 {return Skalierungs_Faktor_Y;}
 
 public double getVon()
 {return von;}
 public double getTextBis()
 {return bis;}
 
 public double getTextVon()
 {return von;}
 public double getBis() 
 {return bis;}
 
 
 public double getYAchseTextY(double tmp)
 {return Offset_Y-tmp*Skalierungs_Faktor_Y;
 }
 
 public double getXAchseTextX(double tmp)
 { return Offset_X+(tmp+Achen_Verschiebung_X)*Skalierungs_Faktor_X; 
  }

 public double getKurvenWertX(double Z)
 { return Offset_X+(Z+Achen_Verschiebung_X)*Skalierungs_Faktor_X; }

 public double getKurvenWertY(double Z)
 {double tmp=ChiQuad_formel.ft(Z);
  tmp = Offset_Y-tmp*Skalierungs_Faktor_Y;
  // A point above the top margin returns -1 as a marker instead of a pixel position.
  if(tmp<Rand) tmp=-1.0;
  return tmp;
 }
 
 /**
  * Index 0 gives the lower tail and 1 the upper tail, any other index gives 0, and z = 0 is
  * replaced by a tiny positive value.
  */
 public double getIntegralGesammt()
 { StatFunctions S=new StatFunctions();
   double tmp=0.0,Z;
   Z=z_wert;
   if(Z==0.0)Z=0.0000000000000001;
  switch(ParameterEingabe.getGrenzenart())
  { case 0: tmp=S.pchisq(Z,df_wert); break;
    case 1: tmp=1.0- S.pchisq(Z,df_wert);break;
  }
  return tmp;
 }
 
 
 
 //***********Integralbereich**************************************
 public double getIntegralWertX(double x)
 { return Offset_X+(x+Achen_Verschiebung_X)*Skalierungs_Faktor_X;
 }
 
 public double getIntegralWertY(double x)
 { double y= ChiQuad_formel.ft(x);
   y = Offset_Y-y*Skalierungs_Faktor_Y;
   if(y<Rand)y=Rand;
   return y;
  }
 
 //für Integral: bestimme Intervallgrenzen
 public double getVonIntegral_Unbeschnitten()
 {
   double tmp;
   switch(ParameterEingabe.getGrenzenart())
   { case 0: tmp=von;break;
     case 1: tmp=z_wert;   break;
     // For "zwischen" the interval is symmetric, -|z|..|z|.
     default:tmp=-Math.abs(z_wert);  break;
    }
  return tmp;
 }
 
 public double getVonIntegral()
 {
   double tmp=getVonIntegral_Unbeschnitten();
   if(tmp<von)tmp=von;
   return tmp;
 }
 
 public double getBisIntegral_Unbeschnitten()
 {
   double tmp;
   switch(ParameterEingabe.getGrenzenart())
   { case 0: tmp=z_wert; break;
     case 1: tmp=bis; break;
     default:tmp=Math.abs(z_wert); break;
    }  
  return tmp;
 }
 
 public double getBisIntegral()
 {
   double tmp=getBisIntegral_Unbeschnitten();
   if(tmp>bis)tmp=bis; 
   return tmp;
 }
  //*******************************************************************
  
 public double getMaxWert()
 { return Max_Wert; }
 
 /**
  * The inverse of getKurvenWertX, floored at 0 because chi-square values are never negative.
  */
 public double getRealXWert(int x)
 { double tmp=(double)(x-Offset_X)/Skalierungs_Faktor_X - Achen_Verschiebung_X;
   if(tmp<0)tmp=0;
   return tmp;
 }
 
 
}
