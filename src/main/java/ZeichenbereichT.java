/*
 * Draws a plot of a curve g(t) on a Swing panel and lets the user drag the integration bound with
 * the mouse. SkalierungT, created from the same ParameterEingabeT, maps between pixels and t/g(t)
 * units. Each paint first calls Rechnen with the current panel size. It then draws the yellow
 * background, the green area under the curve, the blue bound markers, the axes with ticks, and
 * finally the red curve on top. The mouse listeners share the CanDrag and Is_Bond fields: a press
 * within Klick_Tolleranz of a bound starts a drag, and dragging or releasing writes the mouse's t
 * value back through setT_Wert. PrintIntegral sends the computed integral back to ParameterEingabe
 * only while no drag is in progress.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.DecimalFormat;

import javax.swing.JPanel;

/**
 * The panel holds no plot data of its own; every coordinate comes from Skalierung, and every bound
 * value comes from ParameterEingabe.
 */
public class ZeichenbereichT extends JPanel
{
	/**
	 * Arrowhead length in pixels along each axis; PrintAchsen draws one pair of lines per value
	 * from Pfeil_laenge down to 0.
	 */
	private int Pfeil_laenge=12;
	/**
	 * Half-width in pixels of each arrowhead, measured sideways from the axis line.
	 */
	private int Pfeil_breite=3;
	
	private ParameterEingabeT ParameterEingabe=null;
	/**
	 * Hit distance in t units around a bound; mousePressed and mouseMoved reset it to 0.1 before
	 * each test.
	 */
	private double Klick_Tolleranz = 0.1;//in Einheiten g(t)
	/**
	 * Records which bound is being dragged: -1 for the lower or negative-side bound, 1 for the
	 * positive side. mouseDragged and mouseReleased act only for these two values.
	 */
	private int Is_Bond;
	/**
	 * True from a press that hits a bound until release or exit. While true, mouseMoved leaves the
	 * cursor alone and PrintIntegral does not write the integral back.
	 */
	private boolean CanDrag=false;
	/**
	 * This field and the next two store the t position under the mouse and the bound value at the
	 * moment the drag started.
	 */
	private double Drag_Abstand =0;
	private double Drag_Last = 0;
	private double Drag_Old_t;
	
	private SkalierungT Skalierung=null;
	
	/**
	 * E must be non-null: the constructor first registers this panel with E, then builds the
	 * scaling from E. Both mouse listeners are inner classes, so they read and write this panel's
	 * fields.
	 */
	public ZeichenbereichT(ParameterEingabeT E)
	{
        ParameterEingabe=E;
        ParameterEingabe.setZeichenbereich(this);
        
        //Beobachten der Maus:
        addMouseListener(new MyMouseListener()); //instance MyMouseListener!
        addMouseMotionListener(new MyMouseMotionListener());
        

        Skalierung=new SkalierungT(ParameterEingabe);
    }
    
    /**
     * Clears both references. After this, any paint or mouse event dereferences null, so the panel
     * must no longer be shown or receive input.
     */
    public void delete()
    {
    	ParameterEingabe=null;
    	Skalierung=null;
    }
    
    public void Dorepaint()
    {
    	repaint();
    }
    
    /**
     * Passes the current size to ForceRechnen and then repaints. It is used when the mapping must
     * be recomputed even though the size has not changed; paintComponent's own Rechnen call is
     * noted as reacting to size changes.
     */
    public void DoRecalc()
    {
    	Skalierung.ForceRechnen(getWidth(),getHeight());
    	repaint();
    }
    
    class MyMouseListener extends MouseAdapter	
    {
	/**
	 * Rechnen runs first so that getRealXWert converts the pixel x with the mapping for the
	 * panel's current size. Only x matters, because bounds are vertical lines.
	 */
	public void mousePressed(MouseEvent e)
	{
		int x = e.getX();
        int y = e.getY();

        Skalierung.Rechnen(ZeichenbereichT.this.getWidth(), ZeichenbereichT.this.getHeight());

        double T_Maus = Skalierung.getRealXWert(x);
        
        Klick_Tolleranz = 0.1;
        //Grenzen: t=0, t=gezeichnete Konstante (ParameterEingabe.getT_Wert()), -
       switch (ParameterEingabe.getGrenzenart())
        {
         case 0://unendlich
         if((T_Maus>=ParameterEingabe.getT_Wert()-Klick_Tolleranz)&&(T_Maus<=ParameterEingabe.getT_Wert()+Klick_Tolleranz))
         {
             //moving an t-Achse:
             CanDrag=true;
             ParameterEingabe.setIsDragging(true);
             Is_Bond=-1;
             Drag_Abstand = T_Maus;
             Drag_Last =T_Maus;
             Drag_Old_t = ParameterEingabe.getT_Wert();
         }
         break;
         case 1://unendlich
         if((T_Maus>=ParameterEingabe.getT_Wert()-Klick_Tolleranz)&&(T_Maus<=ParameterEingabe.getT_Wert()+Klick_Tolleranz))
         {
             //moving an t-Achse:
             CanDrag=true;
             ParameterEingabe.setIsDragging(true);
             Is_Bond=1;
             Drag_Abstand = T_Maus;
             Drag_Last =T_Maus;
             Drag_Old_t = ParameterEingabe.getT_Wert();
         }
         break;
         default://symetrisch
         if((T_Maus>=-Math.abs(ParameterEingabe.getT_Wert())-Klick_Tolleranz)&&(T_Maus<=-Math.abs(ParameterEingabe.getT_Wert())+Klick_Tolleranz))
         {
             //moving an t-Achse:
             CanDrag=true;
             ParameterEingabe.setIsDragging(true);
             Is_Bond=-1;
             Drag_Abstand = T_Maus;
             Drag_Last =T_Maus;
             Drag_Old_t = ParameterEingabe.getT_Wert();
         }

         // Both tests run, not else-if. When |T_Wert| ≤ 0.1 the two windows overlap and this later
         // test wins. Example: with T_Wert=0.05 the windows are [-0.15,0.05] and [-0.05,0.15], so
         // a press at t=0 ends with Is_Bond=1.
         if((T_Maus>=Math.abs(ParameterEingabe.getT_Wert())-Klick_Tolleranz)&&(T_Maus<=Math.abs(ParameterEingabe.getT_Wert())+Klick_Tolleranz))
         {
             //moving an t-Achse:
             CanDrag=true;
             ParameterEingabe.setIsDragging(true);
             Is_Bond=1;
             Drag_Abstand = T_Maus;
             Drag_Last =T_Maus;
             Drag_Old_t = ParameterEingabe.getT_Wert();
         }
         break;
        }
	}
	
	/**
	 * Leaving the panel ends a drag without a final setT_Wert, so the bound keeps whatever value
	 * the last mouseDragged wrote.
	 */
	public void mouseExited(MouseEvent e)
	{
       if(CanDrag==true)
       {
        CanDrag=false;
        ParameterEingabe.setIsDragging(false);
       }

       setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}


  /**
   * Converts the release position with a fresh mapping and clears the drag flags before writing
   * the final value, so ParameterEingabe already sees dragging as off when setT_Wert arrives.
   */
  public void mouseReleased(MouseEvent e)// if mouse button is released
  {
    if(CanDrag==true)
      {
       int x = e.getX();
       int y = e.getY();
    
       Skalierung.Rechnen(ZeichenbereichT.this.getWidth(), ZeichenbereichT.this.getHeight());

       double T_Maus = Skalierung.getRealXWert(x);

       CanDrag=false;
       ParameterEingabe.setIsDragging(false);

       // The raw t is written for either side. In symmetric mode, releasing on the negative marker
       // stores a negative T_Wert; the hit tests use Math.abs, so both markers still sit at
       // ±|T_Wert|.
       if(Is_Bond==-1)
       {
         ParameterEingabe.setT_Wert(T_Maus);

       }
       if(Is_Bond==1)
       {
         ParameterEingabe.setT_Wert(T_Maus);
       }

    }

  }
} 

    class MyMouseMotionListener extends MouseMotionAdapter// implements MouseMotionListener inner class
    {
      /**
       * Writes the bound on every drag event while CanDrag is set, so the plot follows the mouse.
       * Each write uses the same pixel-to-t conversion as press and release.
       */
      public void mouseDragged(MouseEvent e)
      {
       if(CanDrag==true)
       {
         int x = e.getX();
         int y = e.getY();
             
    	  Skalierung.Rechnen(ZeichenbereichT.this.getWidth(), ZeichenbereichT.this.getHeight());

          double T_Maus = Skalierung.getRealXWert(x);

         if(Is_Bond==-1)
         {
          ParameterEingabe.setT_Wert(T_Maus);
         }
         if(Is_Bond==1)
         {
          ParameterEingabe.setT_Wert(T_Maus);
         }

       }
     }
      
      /**
       * While no drag is active, this mirrors mousePressed's hit tests and shows a resize cursor
       * over a grabbable bound; otherwise it shows the default cursor. During a drag, the cursor
       * set earlier is kept.
       */
      public void mouseMoved( MouseEvent e) 
        { 
          if(CanDrag==true)
          {
             	  
           }
          else
          {
           int x = e.getX();
           int y = e.getY();

           Skalierung.Rechnen(ZeichenbereichT.this.getWidth(), ZeichenbereichT.this.getHeight());

           double T_Maus = Skalierung.getRealXWert(x);


           Klick_Tolleranz = 0.1;

           switch (ParameterEingabe.getGrenzenart())
           {
            case 0://unendlich
            if((T_Maus>=ParameterEingabe.getT_Wert()-Klick_Tolleranz)&&(T_Maus<=ParameterEingabe.getT_Wert()+Klick_Tolleranz))
            {
                setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));//-><->
            }
            else
            {
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            break;
            case 1://unendlich
            if((T_Maus>=ParameterEingabe.getT_Wert()-Klick_Tolleranz)&&(T_Maus<=ParameterEingabe.getT_Wert()+Klick_Tolleranz))
            {
                setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));//->-<->
            }
            else
            {
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            break;
            default://symetrisch
            if((T_Maus>=-Math.abs(ParameterEingabe.getT_Wert())-Klick_Tolleranz)&&(T_Maus<=-Math.abs(ParameterEingabe.getT_Wert())+Klick_Tolleranz))
            {
                setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));//->|<-
            }
            else
            {
             if((T_Maus>=Math.abs(ParameterEingabe.getT_Wert())-Klick_Tolleranz)&&(T_Maus<=Math.abs(ParameterEingabe.getT_Wert())+Klick_Tolleranz))
             {
              setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
             }
             else
             {
               setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
             }
            }

            break;
           }
          } 
                
      }

  }


    /**
     * Rechnen runs before any drawing because every Print method reads positions from Skalierung.
     * The call order sets the layering: each later layer is painted over the earlier ones, with
     * the curve last.
     */
    protected void paintComponent(Graphics g)
    {
    	Graphics2D g2 = (Graphics2D) g; // need 2D graphics methods
        super.paintComponent(g); // fills components background with colour

        //Skalierung neu Rechnen, (wenn sich Fenstergröße verändert hat):
        Skalierung.Rechnen(getWidth(), getHeight());

        PrintBackground(g);
        PrintIntegral(g);
        
        PrintIntegralMarkierungen(g);
        
        PrintAchsen(g);
        
        
        PrintKurve(g);
    }
    

    
    /** Zeichnet die Markierungen für die Integral Grenzen
     */
    private void PrintIntegralMarkierungen(Graphics g)
    {
    	
    	
        // Draws each bound as a thick blue vertical line from just above the curve down to the
        // x-axis. A bound outside the visible span between 2*Rand and width-2*Rand is shown
        // instead as a thin arrow at that edge.
        Graphics2D g2 = (Graphics2D) g; // need 2D graphics methods
        
        g2.setColor(Color.BLUE);
        
        //alte Strich-Breite speichern:
        Stroke Strichart_Alt = g2.getStroke();
        
        
        // These flags stop the second bound from drawing a second arrow on a side where the first
        // bound already drew one.
        boolean abGrenzeGezeichnet=false;
        boolean bisGrenzeGezeichnet=false;
        
        
        //Strich 1:
        double x_AnfangsPosition = Skalierung.getVonIntegral_Unbeschnitten();
        
        // The unclipped bound is used, so x_Int can land outside the plot area; this is what
        // triggers the edge arrows below.
        int x_Int = (int) Skalierung.getIntegralWertX(x_AnfangsPosition);
        int y_Int = (int) Skalierung.getIntegralWertY(x_AnfangsPosition);//zeichnet Linie bis zur g(t) Linie, gezeichnet an x_AnfangsPosition
        
        if(x_Int>2*Skalierung.getRand()&&x_Int<Skalierung.getWidth()-2*Skalierung.getRand())
        {
        g2.setStroke(new BasicStroke(3,BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER));

        g.drawLine(x_Int, y_Int-8, x_Int, Skalierung.getPosXAchse()+3);
        
        g2.setStroke(Strichart_Alt);
        }
        else
        {
        	// Left arrow: a 15 px shaft with its tip at 2*Rand-10 and two barbs, drawn 5 px higher
        	// than the second bound's left arrow.
        	if(x_Int<=2*Skalierung.getRand())
        	{
        	 //links
            g.drawLine(2*Skalierung.getRand()-10, y_Int-4-5, 2*Skalierung.getRand()+5,  y_Int-4-5);
            g.drawLine(2*Skalierung.getRand()-10, y_Int-4-5, 2*Skalierung.getRand()-2, y_Int+1-5);
            g.drawLine(2*Skalierung.getRand()-10, y_Int-4-5, 2*Skalierung.getRand()-2, y_Int-9-5);
            abGrenzeGezeichnet=true;
        	}
        	
        	// Right arrow: the tip is at width-2*Rand+5 and the shaft is 15 px long. It is drawn 5
        	// px above the second bound's right arrow.
        	if(x_Int>=Skalierung.getWidth()-2*Skalierung.getRand())
        	{
        	//rechts
       	    g.drawLine(Skalierung.getWidth()-2*Skalierung.getRand()-10, y_Int-4-4-5, Skalierung.getWidth()-2*Skalierung.getRand()+5,  y_Int-4-4-5);
       	    g.drawLine(Skalierung.getWidth()-2*Skalierung.getRand()+5-8, y_Int+1-4-5, Skalierung.getWidth()-2*Skalierung.getRand()+5,  y_Int-4-4-5);
       	    g.drawLine(Skalierung.getWidth()-2*Skalierung.getRand()+5-8, y_Int-9-4-5, Skalierung.getWidth()-2*Skalierung.getRand()+5,  y_Int-4-4-5);
       	    bisGrenzeGezeichnet=true;
        	}
        	
        }
        //Strich 2
       x_AnfangsPosition = Skalierung.getBisIntegral_Unbeschnitten();
        
        x_Int = (int) Skalierung.getIntegralWertX(x_AnfangsPosition);
        y_Int = (int) Skalierung.getIntegralWertY(x_AnfangsPosition);//zeichnet Linie bis zur g(t) Linie, gezeichnet an x_AnfangsPosition
        
        if(x_Int>2*Skalierung.getRand()&&x_Int<Skalierung.getWidth()-2*Skalierung.getRand())
        {
        g2.setStroke(new BasicStroke(3,BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER));

        g.drawLine(x_Int, y_Int-8, x_Int, Skalierung.getPosXAchse()+3);
        
        g2.setStroke(Strichart_Alt);
        }
        else
        {
        	// Drawn only if the first bound produced no arrow on this side, so at most one arrow
        	// appears per edge.
        	if(x_Int<=2*Skalierung.getRand()&&abGrenzeGezeichnet==false)
        	{
        	 //links
            g.drawLine(2*Skalierung.getRand()-10, y_Int-4, 2*Skalierung.getRand()+5,  y_Int-4);
            g.drawLine(2*Skalierung.getRand()-10, y_Int-4, 2*Skalierung.getRand()-2, y_Int+1);
            g.drawLine(2*Skalierung.getRand()-10, y_Int-4, 2*Skalierung.getRand()-2, y_Int-9);
        	}
        	
        	if(x_Int>=Skalierung.getWidth()-2*Skalierung.getRand()&&bisGrenzeGezeichnet==false)
        	{
        		//rechts
       	    g.drawLine(Skalierung.getWidth()-2*Skalierung.getRand()-10, y_Int-4-4, Skalierung.getWidth()-2*Skalierung.getRand()+5,  y_Int-4-4);
       	    g.drawLine(Skalierung.getWidth()-2*Skalierung.getRand()+5-8, y_Int+1-4, Skalierung.getWidth()-2*Skalierung.getRand()+5,  y_Int-4-4);
       	    g.drawLine(Skalierung.getWidth()-2*Skalierung.getRand()+5-8, y_Int-9-4, Skalierung.getWidth()-2*Skalierung.getRand()+5,  y_Int-4-4);
        	}
        	
        }
       // Restores the stroke that was saved at entry, so later drawing starts from the original
       // line width.
       g2.setStroke(Strichart_Alt);
    }
    
    
    
    
    /** Zeichnet das Integral unter der Kurve (grün)
     */
    private void PrintIntegral(Graphics g)
    {
        // Fills the area under the curve with green vertical lines from the curve down to the
        // x-axis.
        Graphics2D g2 = (Graphics2D) g; // need 2D graphics methods
        
        g2.setColor(Color.GREEN);
        
        double Bis=Skalierung.getBisIntegral();
               
        double Von=Skalierung.getVonIntegral();
        
         // Step size is 0.8 divided by the X scaling factor. Example: with a factor of 50, the
         // lines are placed every 0.016 units from Von up to and including Bis.
         for (double x = Von; x <=Bis; x+=(0.8/Skalierung.getSkalierungs_Faktor_X())) // startet bei Von, solange bis Bis erreicht (kleine Schrittweite)
        {
            g.drawLine((int)Skalierung.getIntegralWertX(x), (int)Skalierung.getIntegralWertY(x), (int) Skalierung.getIntegralWertX(x), Skalierung.getPosXAchse());
        }
         
         //IntegralGesamt Anzeige aktualisieren:
         double IntegralGesamt = Skalierung.getIntegralGesammt();
         
         // getIntegral is compared against IntegralGesamt*100, but setIntegral receives the
         // unscaled value. The write is skipped when the two already agree within 1e-6, and
         // skipped entirely while dragging.
         if((Math.abs(IntegralGesamt*100-ParameterEingabe.getIntegral())>0.000001)&&(CanDrag==false))
         {
          ParameterEingabe.setIntegral(IntegralGesamt);
         }

    }
    
    

    
    /**
     * Draws the curve as a polyline joining consecutive samples with a 3 px round-capped stroke.
     * The stroke is not restored afterwards; this is the last call in paintComponent.
     */
    private void PrintKurve(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g; // need 2D graphics methods

        g2.setColor(Color.RED);
        g2.setStroke(new BasicStroke(3,BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER));//folgende Objekte in rot und dick zeichnen

        double i;
        double x;
        int x_int;
        int y_int;

        //initalwerte
        x=Skalierung.getVon();
        
        x_int = (int)(Skalierung.getKurvenWertX(x));
        y_int = (int)(Skalierung.getKurvenWertY(x));
        
        
        int x_int_Old=x_int;
        int y_int_Old=y_int;

        // The first sample is at getVon and sampling stops before getBis, using the same
        // 0.8/factor step as the integral fill.
        for(i =Skalierung.getVon(); i<Skalierung.getBis(); i+=0.8/Skalierung.getSkalierungs_Faktor_X())// startet bei von, solange bis b erreicht (kleine Schrittweite, wegen hochauflösender Kurven)
        {
         x=i;
         
         x_int= (int)Skalierung.getKurvenWertX(x);
         y_int= (int)Skalierung.getKurvenWertY(x);

         // A segment is skipped when either endpoint's y is at or above the top margin (smaller y
         // is higher on screen). Parts of the curve rising past the top are therefore left out,
         // not clipped.
         if(((y_int)>Skalierung.getRand())&&(y_int_Old>Skalierung.getRand()))//wenn noch nicht über dem oberen Rand der Skale
         {
           g.drawLine(x_int, y_int, x_int_Old, y_int_Old);
         }
         //for next
         x_int_Old=x_int;
         y_int_Old=y_int;
        }
    }
         	
    
    
    private void PrintAchsen(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g; // need 2D graphics methods

        
        // A negative getIfVersetzteYAchse draws a "//" break mark near the left end of the x-axis,
        // a positive one draws it near the right end, and zero draws none.
        if(Skalierung.getIfVersetzteYAchse()<0)
        {
         g2.setColor(Color.BLACK);
         
         g.drawString("//",(int)(3.01*Skalierung.getRand()),Skalierung.getPosXAchse()+5);
        }
        
          
        if(Skalierung.getIfVersetzteYAchse()>0)
        {
         g2.setColor(Color.BLACK);
         
         g.drawString("//",(int)(Skalierung.getWidth()-3.4*Skalierung.getRand()),Skalierung.getPosXAchse()+5);
        }
        
        
        
        g2.setColor(Color.BLACK);

        // x-axis
        g.drawLine(2*Skalierung.getRand(),Skalierung.getPosXAchse(), Skalierung.getWidth()-2*Skalierung.getRand(), Skalierung.getPosXAchse());

        // y-axis
        g.drawLine(Skalierung.getPosYAchse(), 2*Skalierung.getRand(), Skalierung.getPosYAchse(),Skalierung.getPosXAchse());
        
        

        //Anzahl der Striche des Pfeils
        for(int i=Pfeil_laenge;i>=0;i--)
        {
        //Pfeil yachse
        g.drawLine(Skalierung.getPosYAchse()-Pfeil_breite, 2*Skalierung.getRand(), Skalierung.getPosYAchse(), 2*Skalierung.getRand()+i-Pfeil_laenge);//Pfeil-Striche kommen von links unten (-Break) nach rechts Spitze
        // This line and the one above run for i from 12 down to 0. Each pair fans from points 3 px
        // either side of the axis to a point that moves 12 px up to the tip, filling a solid
        // arrowhead.
        g.drawLine(Skalierung.getPosYAchse()+Pfeil_breite, 2*Skalierung.getRand(), Skalierung.getPosYAchse(), 2*Skalierung.getRand()+i-Pfeil_laenge);//rechts

        //Pfeil xachse
        g.drawLine(Skalierung.getWidth()-2*Skalierung.getRand(), Skalierung.getPosXAchse()-Pfeil_breite, Skalierung.getWidth()-2*Skalierung.getRand()-i+Pfeil_laenge, Skalierung.getPosXAchse());//Pfeil-Striche kommen von oben(-Break) nach unten Spitze
        // This line and the one above build the x-axis arrowhead the same way, with the point
        // sliding along the axis toward the right end.
        g.drawLine(Skalierung.getWidth()-2*Skalierung.getRand(), Skalierung.getPosXAchse()+Pfeil_breite, Skalierung.getWidth()-2*Skalierung.getRand()-i+Pfeil_laenge, Skalierung.getPosXAchse());
        }

        // The current font is saved and restored after the two axis labels, so the tick labels
        // start from the original font.
        Font Int_schrift = g.getFont();
        g.setFont(new Font("Arial",Font.PLAIN, 13));

        // label the x-axis
        g.drawString("t", Skalierung.getWidth()-2*Skalierung.getRand()+5,
        		  Skalierung.getPosXAchse()+13);

        // label the y-axis
        g.drawString("g(t)",Skalierung.getPosYAchse()-28, Skalierung.getRand()*2);

        g.setFont(Int_schrift);

        
        //x-Achsen skalierung:
        for(double Pos_In_Achse = 0.0;Pos_In_Achse<=(Skalierung.getTextBis());Pos_In_Achse+=Skalierung.getBeschriftungAbstandX())
        {
            // Positive x ticks run from 0 up to getTextBis in getBeschriftungAbstandX steps. Later
            // checks override earlier ones: ≥10 gives "0", ≤1 gives "0.00", ≤0.1 gives "0.000",
            // and exactly 0 gives "0.0". Examples: 12→"12", 0.5→"0.50", 0.05→"0.050".
            String Beschriftungs_Number_As_String="";
            
            DecimalFormat den=new DecimalFormat("0.0");
            
            if(Pos_In_Achse>=10)
            {
             den=new DecimalFormat("0");
            }
            
            if(Pos_In_Achse<=1)
            {
             den=new DecimalFormat("0.00");
            }
            
            if(Pos_In_Achse<=(0.1))
            {
             den=new DecimalFormat("0.000");
            }
            
            // Zero would otherwise get "0.000" from the ≤0.1 rule; this check switches it back to
            // "0.0".
            if(Pos_In_Achse==0)
            {
             den=new DecimalFormat("0.0");
            }
            
            Beschriftungs_Number_As_String = den.format(Pos_In_Achse);

            // Text is measured with the panel's own font metrics. The label is centered on the
            // tick by subtracting half its width and sits one font height below the axis.
            Font schriftart = getFont();
            FontMetrics metr = getFontMetrics(schriftart);

            int as=metr.stringWidth(Beschriftungs_Number_As_String);
            int h=metr.getHeight();

            int a = (int)(Skalierung.getXAchseTextX(Pos_In_Achse)-(((double)as)/2.0));
            int b = Skalierung.getPosXAchse()+h;
            

            int Pos_In_X_pixel=(int)Skalierung.getXAchseTextX(Pos_In_Achse);
            // The label and tick are drawn only strictly inside the drawn axis span between 2*Rand
            // and width-2*Rand.
            if(Pos_In_X_pixel>2*Skalierung.getRand()&&Pos_In_X_pixel<Skalierung.getWidth()-2*Skalierung.getRand())
            {
             g.drawString(Beschriftungs_Number_As_String, a,b);
             g.drawLine((int)Skalierung.getXAchseTextX(Pos_In_Achse), Skalierung.getPosXAchse()-2, (int)Skalierung.getXAchseTextX(Pos_In_Achse), Skalierung.getPosXAchse()+3); //Teil
            }

        }//for ende
        
        
        for(double Pos_In_Achse = -Skalierung.getBeschriftungAbstandX();Pos_In_Achse>(Skalierung.getTextVon());Pos_In_Achse-=Skalierung.getBeschriftungAbstandX())
        {
            // Negative x ticks start one step below zero, so 0 is not labelled twice, and stop
            // once they reach getTextVon. The format rules test the magnitude, so -0.5 gives
            // "-0.50".
            String Beschriftungs_Number_As_String="";
            
            DecimalFormat den=new DecimalFormat("0.0");
            
            if(-Pos_In_Achse>=10)
            {
             den=new DecimalFormat("0");
            }
            
            if(-Pos_In_Achse<=1)
            {
             den=new DecimalFormat("0.00");
            }
            
            if(-Pos_In_Achse<=(0.1))
            {
             den=new DecimalFormat("0.000");
            }
            
            Beschriftungs_Number_As_String = den.format(Pos_In_Achse);

            Font schriftart = getFont();
            FontMetrics metr = getFontMetrics(schriftart);

            int as=metr.stringWidth(Beschriftungs_Number_As_String);
            int h=metr.getHeight();

            int a = (int)(Skalierung.getXAchseTextX(Pos_In_Achse)-(((double)as)/2.0));
            int b = Skalierung.getPosXAchse()+h;

            
            int Pos_In_X_pixel=(int)Skalierung.getXAchseTextX(Pos_In_Achse);
            if(Pos_In_X_pixel>2*Skalierung.getRand()&&Pos_In_X_pixel<Skalierung.getWidth()-2*Skalierung.getRand())
            {
             g.drawString(Beschriftungs_Number_As_String, a,b);
             g.drawLine((int)Skalierung.getXAchseTextX(Pos_In_Achse), Skalierung.getPosXAchse()-2, (int)Skalierung.getXAchseTextX(Pos_In_Achse), Skalierung.getPosXAchse()+3); //Teil
            }

        }//for ende
        
        
        //y-Achsen skalierung:
        for(double Pos_In_Achse = Skalierung.getBeschriftungAbstandY();Pos_In_Achse<=(Skalierung.getMaxWert()*0.95);Pos_In_Achse+=Skalierung.getBeschriftungAbstandY())
        {
            // Y ticks start one step above zero and end at 95% of getMaxWert, always with three
            // decimals. Unlike the x ticks, they are not checked against the panel edges.
            String Beschriftungs_Number_As_String="";
            
            DecimalFormat den=new DecimalFormat("0.000");
            
            Beschriftungs_Number_As_String = den.format(Pos_In_Achse);

            Font schriftart = getFont();
            FontMetrics metr = getFontMetrics(schriftart);

            int as=metr.stringWidth(Beschriftungs_Number_As_String);
            int h=metr.getHeight();

            // Labels are right-aligned 4 px left of the y-axis and shifted by half the font height
            // minus 2 px to center them on the tick.
            int a = Skalierung.getPosYAchse()-4-as;
            int b = (int)(Skalierung.getYAchseTextY(Pos_In_Achse)+((double)h)/2.0-2);


            int Pos_In_Y_pixel=(int)Skalierung.getYAchseTextY(Pos_In_Achse);
             g.drawString(Beschriftungs_Number_As_String, a,b);
             g.drawLine(Skalierung.getPosYAchse()-3,Pos_In_Y_pixel , Skalierung.getPosYAchse()+2, Pos_In_Y_pixel); //Teil

        }//for ende

    }





        /**
         * Fills a rectangle inset by Rand on every side with the color 0xDCDC00. The plot, axes
         * and arrows all lie inside this rectangle.
         */
        private void PrintBackground(Graphics g)
        {
            Graphics2D g2 = (Graphics2D) g; // need 2D graphics methods

            g2.setColor(new Color(0xDCDC00));//gelb
            g2.fill(new Rectangle(Skalierung.getRand(),Skalierung.getRand(), Skalierung.getWidth()-Skalierung.getRand()*2, Skalierung.getHeight()-Skalierung.getRand()*2));

            g2.setColor(Color.YELLOW);
        }



}
