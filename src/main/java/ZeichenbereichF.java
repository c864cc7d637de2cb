/*
 * Draws a function curve with a shaded integral region on a Swing panel and lets the user drag the
 * boundary value F with the mouse. The constructor links the panel and its ParameterEingabeF in
 * both directions and creates a SkalierungF, which converts between real values and screen pixels.
 * Each paint first calls Skalierung.Rechnen with the current panel size. It then paints the
 * background, integral fill, integral markers, axes and curve in that order, so later layers cover
 * earlier ones. Every mouse handler also calls Rechnen before getRealXWert, so pixel-to-value
 * conversion matches the current size. Pressing near F sets the shared CanDrag flag, dragging and
 * releasing write new F values, and leaving the panel ends the drag.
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
 * Panel that paints from the values held by ParameterEingabe and Skalierung and writes the dragged
 * F value back into ParameterEingabe.
 */
public class ZeichenbereichF extends JPanel
{
  	// Formverändernde FAKTOREN
    private int Pfeil_laenge = 12;
    /**
     * Pfeil_laenge is the arrowhead length and Pfeil_breite its half-width in pixels. PrintAchsen
     * fills a triangle 12 px long and 6 px wide beyond the end of each axis.
     */
    private int Pfeil_breite = 3;

    // INTERNE VARIABLEN
    private ParameterEingabeF ParameterEingabe = null;
    /**
     * Hit radius in real x units, not pixels. The mouse handlers reset it to 0.1 before each test,
     * so a click counts as near F when its converted x lies within F ± 0.1.
     */
    private double Klick_Tolleranz = 0.1;
    /**
     * Which boundary a drag moves. It is set to -1 by a press when Grenzenart is 0, and to 1 when
     * Grenzenart is 1. The drag and release handlers write F only when it is one of these two
     * values.
     */
    private int Is_Bond = 0;
    /**
     * True from a press near F until release or leaving the panel. mouseMoved and mouseDragged
     * branch on it, and PrintIntegral skips pushing the integral to ParameterEingabe while it is
     * set.
     */
    private boolean CanDrag = false;
    /**
     * Drag_Abstand, Drag_Last and Drag_Old_t are filled at press time with the real x of the click
     * and the F value before the drag.
     */
    private double Drag_Abstand = 0.0;
    private double Drag_Last = 0.0;
    private double Drag_Old_t;
    
    // OBJEKTE
    private SkalierungF Skalierung = null;
    
  	// KONSTRUKTOR
    public ZeichenbereichF (ParameterEingabeF tParameterEingabe)
    {
        // The field must be assigned before the back-reference is registered and before
        // SkalierungF is built from it.
        ParameterEingabe = tParameterEingabe;
        // setzen des verweises vom Eingabeframework auf diesen Canvas
        ParameterEingabe.setZeichenbereich(this);

        // hinzufügen der Listener
        addMouseListener (new MyMouseListener());
        addMouseMotionListener (new MyMouseMotionListener());        
        // Skalierung is only used from painting and mouse events, which arrive after construction,
        // so creating it after the listeners are attached still works.
        Skalierung = new SkalierungF(ParameterEingabe);
    }
    
    public void delete()
    {
        // Drops the references to the input object and the scaling object. Painting and mouse
        // handling dereference both, so the panel should no longer be shown or receive events
        // afterwards.
        ParameterEingabe = null;
        Skalierung = null;
    }
  
    // Neuzeichnen ohne Neuberechnung
    public void Dorepaint()
    {
        repaint();
    }
  
  	// Methode zur Neuerstellung der Kurve
    public void DoRecalc()
    {
        // Übernimmt die Rechenoperation für einen Canvas
        Skalierung.ForceRechnen(getWidth(), getHeight());
        // Passes the current panel size to ForceRechnen, then schedules a repaint. paintComponent
        // then calls Rechnen again with the same size.
        repaint();
    }
    
    /**
     * super.paintComponent clears the panel first. Rechnen must run before any Print method,
     * because each of them reads margins, axis positions and scale factors from Skalierung.
     */
    @Override
    protected void paintComponent (Graphics g)
    {
        // erhalte die graphischen Eisntellungen vom Grafikobjekt
        Graphics2D g2 = (Graphics2D) g;

        // Zeichne den Basiskörper   
        super.paintComponent(g);
        // Führ die berechnungen durch
        Skalierung.Rechnen(getWidth(), getHeight());
        
        // Zeichne den Hintergrund
        PrintBackground(g);
        // Zeichne das Integral
        PrintIntegral(g);
        // Zeichne Markierungen
        PrintIntegralMarkierungen(g);
        // Zeichne alles was sich auf die Achsen bezieht
        PrintAchsen(g);
        // Zeichne die eigentliche Kurve
        PrintKurve(g);
    }
    
    
    private void PrintIntegralMarkierungen (Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
    	g2.setColor(Color.BLUE);
        // The stroke is saved so that the thick 3 px marker line does not carry over to
        // PrintAchsen and PrintKurve, which run after this method.
        Stroke stroke_Backup = ((Graphics2D)g).getStroke();        
        // merkt sich, ob links bzw. rechts bereits ein Pfeil gezeichnet wurde
        boolean Left = false;
        // Left and Right record whether the lower bound already drew an off-screen arrow on that
        // side. The upper bound then skips its arrow there, so each side shows at most one arrow.
        boolean Right = false;        

        // Zeichne die Marker ////////////////////////////////////////////////////////////////////////
        
        // von Integral
        double daten = Skalierung.getVonIntegral_Unbeschnitten();
        // Uses the unclipped lower bound, so a bound lying outside the visible range maps to a
        // pixel outside the plot area and takes the arrow branch below.
        int tVonX = (int) Skalierung.getIntegralWertX(daten);
        int tVonY = (int) Skalierung.getIntegralWertY(daten);
        // The plot area spans x from 2·Rand to width − 2·Rand. Inside it, the bound is marked by a
        // thick vertical line; outside, by an arrow at the edge pointing toward the hidden bound.
        if (tVonX > 2 * Skalierung.getRand() && tVonX < Skalierung.getWidth() - 2 * Skalierung.getRand())
        {
            // zeichne linie bis Achse mit breiten Lienenstärke
            g2.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
            // The line starts 8 px above the curve point and ends 3 px below the x axis.
            g.drawLine(tVonX, tVonY - 8, tVonX, Skalierung.getPosXAchse() + 3);
            // zurücksetzen in alten Zustand
            g2.setStroke(stroke_Backup);
        } else
        {
            // Both ifs are tested independently. A position exactly at 2·Rand counts as outside,
            // because the inner test above uses strict inequalities.
            if (tVonX <= 2 * Skalierung.getRand())
            {
                // Left arrow: a 15 px shaft from 2·Rand−10 to 2·Rand+5 at height y−9, with two
                // head strokes meeting at the left tip. It sits 5 px higher than the upper-bound
                // arrow, so both stay readable.
                g.drawLine(2 * Skalierung.getRand() - 10, tVonY - 4 - 5, 2 * Skalierung.getRand() + 5, tVonY - 4 - 5);
                g.drawLine(2 * Skalierung.getRand() - 10, tVonY - 4 - 5, 2 * Skalierung.getRand() - 2, tVonY + 1 - 5);
                g.drawLine(2 * Skalierung.getRand() - 10, tVonY - 4 - 5, 2 * Skalierung.getRand() - 2, tVonY - 9 - 5);
                Left = true;
            }
            // Right arrow for the lower bound. Its shaft is at y−13, again 5 px above the matching
            // upper-bound arrow at y−8.
            if (tVonX >= Skalierung.getWidth() - 2 * Skalierung.getRand())
            {
                // The shaft runs to width−2·Rand+5, where both head strokes meet, starting 8 px
                // back and 5 px above and below the tip.
                g.drawLine(Skalierung.getWidth() - 2 * Skalierung.getRand() - 10, tVonY - 4 - 4 - 5, Skalierung.getWidth() - 2 * Skalierung.getRand() + 5, tVonY - 4 - 4 - 5);
                g.drawLine(Skalierung.getWidth() - 2 * Skalierung.getRand() + 5 - 8, tVonY + 1 - 4 - 5, Skalierung.getWidth() - 2 * Skalierung.getRand() + 5, tVonY - 4 - 4 - 5);
                g.drawLine(Skalierung.getWidth() - 2 * Skalierung.getRand() + 5 - 8, tVonY - 9 - 4 - 5, Skalierung.getWidth() - 2 * Skalierung.getRand() + 5, tVonY - 4 - 4 - 5);
                Right = true;
            }
        }

        // bis Integral
        double bDaten = Skalierung.getBisIntegral_Unbeschnitten();
        // The upper bound follows the same rules as the lower bound, with its arrows drawn 5 px
        // lower.
        int tBisX = (int) Skalierung.getIntegralWertX(bDaten);
        int tBisY = (int) Skalierung.getIntegralWertY(bDaten);
        if (tBisX > 2 * Skalierung.getRand() && tBisX < Skalierung.getWidth() - 2 * Skalierung.getRand())
        {
            // zeichne linie bis Achse mit breiten Lienenstärke
            g2.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
            g.drawLine(tBisX, tBisY - 8, tBisX, Skalierung.getPosXAchse() + 3);
            // zurücksetzen in alten Zustand
            g2.setStroke(stroke_Backup);
        } else
        {
            // When both bounds lie off the left edge, only the lower bound's arrow is drawn.
            if (tBisX <= 2 * Skalierung.getRand() && Left == false)
            {
                g.drawLine(2 * Skalierung.getRand() - 10, tBisY - 4, 2 * Skalierung.getRand() + 5, tBisY - 4);
                g.drawLine(2 * Skalierung.getRand() - 10, tBisY - 4, 2 * Skalierung.getRand() - 2, tBisY + 1);
                g.drawLine(2 * Skalierung.getRand() - 10, tBisY - 4, 2 * Skalierung.getRand() - 2, tBisY - 9);
            }
            // When both bounds lie off the right edge, only the lower bound's arrow is drawn.
            if (tBisX >= Skalierung.getWidth() - 2 * Skalierung.getRand() && Right == false)
            {
                g.drawLine(Skalierung.getWidth() - 2 * Skalierung.getRand() - 10, tBisY - 4 - 4, Skalierung.getWidth() - 2 * Skalierung.getRand() + 5, tBisY - 4 - 4);
                g.drawLine(Skalierung.getWidth() - 2 * Skalierung.getRand() + 5 - 8, tBisY + 1 - 4, Skalierung.getWidth() - 2 * Skalierung.getRand() + 5, tBisY - 4 - 4);
                g.drawLine(Skalierung.getWidth() - 2 * Skalierung.getRand() + 5 - 8, tBisY - 9 - 4, Skalierung.getWidth() - 2 * Skalierung.getRand() + 5, tBisY - 4 - 4);
            }
        }
        
        // zurücksetzen in alten Zustand
        g2.setStroke(stroke_Backup);
    }
    
    // Funktion zum zeichnen des Integrals
    private void PrintIntegral (Graphics g)
    {
        ((Graphics2D)g).setColor(Color.GREEN);
        // Step in pixels between fill lines. Dividing by the x scale factor turns it into real
        // units: at 40 px per unit the loop advances 0.02 units, about one line every 0.8 px, so
        // adjacent lines overlap into a solid area.
        double tIntegralSchritt = 0.8;
        double tIntegral_bis = Skalierung.getBisIntegral();
        // The loop includes the upper bound and reads getBisIntegral once before the loop. If the
        // lower bound exceeds the upper bound, no lines are drawn.
        for (double i = Skalierung.getVonIntegral(); i <= tIntegral_bis; i += tIntegralSchritt / Skalierung.getSkalierungs_Faktor_X())
        {
            // ermittle den zum x Wert gehörenden y Wert
            int tXWert = (int) Skalierung.getIntegralWertX(i);
            int tYWert = (int) Skalierung.getIntegralWertY(i);
            // Screen y grows downward. A value above the plot top is clipped to 2·Rand, so the
            // fill never covers the top margin.
            if (tYWert < 2 * Skalierung.getRand())
            {
                tYWert = 2 * Skalierung.getRand();
            }
            // zeichne Linie von y Wert bis Pos X Achse
            g.drawLine(tXWert, tYWert, tXWert, Skalierung.getPosXAchse());
        }
        // The total integral comes from Skalierung. It is recomputed on every paint but only
        // handed to ParameterEingabe when no drag is active, so the value there only changes once
        // the drag ends and the next paint runs.
        double tINT = Skalierung.getIntegralGesammt();
        // Update Variable, wenn nicht gedragt wird
        if (CanDrag == false)
        {
            ParameterEingabe.setIntegral(tINT);
        }
    }
    
    // Methode zum zeichnen der Kurve
    private void PrintKurve (Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.RED);
        // The stroke is left at width 3 when the method returns. It is the last layer painted, so
        // nothing after it depends on the stroke.
        g2.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER)); // Breite 3;

        // ermittle ersten Wert
        int tepx = (int) Skalierung.getKurvenWertX(Skalierung.getVon());
        // The start point is the curve value at getVon. The first loop pass evaluates the same x,
        // so its segment has zero length.
        int tepy = (int) Skalierung.getKurvenWertY(Skalierung.getVon());
        // Same 0.8 px spacing as the integral fill, expressed in real units, so consecutive points
        // are under one pixel apart.
        double tSchritt = 0.8 / Skalierung.getSkalierungs_Faktor_X();
        int tXWert = 0;
        int tYWert = 0;
        // The loop stops before getBis. The segment ending exactly at the upper x is drawn only if
        // a step lands below it.
        for (double i = Skalierung.getVon(); i < Skalierung.getBis(); i += tSchritt)
        {
            // ermittle Werte
            tXWert = (int) Skalierung.getKurvenWertX(i);
            tYWert = (int) Skalierung.getKurvenWertY(i);

            // Zeichne Linie zum Wert    // wenn die höhe kleiner als der rand ist, nicht
            if (tYWert > Skalierung.getRand() && tepy > Skalierung.getRand())
            {
                // A segment is drawn only when both ends lie below the top margin, so steep parts
                // that leave the top are cut off rather than clipped.
                g.drawLine(tXWert, tYWert, tepx, tepy);
            }
            // setzen der dir Schritt Start Daten
            tepx = tXWert; tepy = tYWert;
        }
    }

    // Zeichenmethode für die Achsen
    private void PrintAchsen (Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
            
        // Zeichne Y Achse Versatz an
        if (Skalierung.getIfVersetzteYAchse() < 0)
        {
            // A "//" break mark is drawn near the left edge when getIfVersetzteYAchse is negative,
            // and near the right edge when it is positive. Zero draws no mark.
            g2.setColor(Color.BLACK);
            g.drawString("//", (int) (3.01 * Skalierung.getRand()), Skalierung.getPosXAchse() + 5);
        }
        if (Skalierung.getIfVersetzteYAchse() > 0)
        {
            g2.setColor(Color.BLACK);
            g.drawString("//", (int) (Skalierung.getWidth() - 3.4 * Skalierung.getRand()), Skalierung.getPosXAchse() + 5);
        }
        
        // Zeichne Achsen
        g2.setColor(Color.BLACK);
        // The x axis spans the plot area at getPosXAchse. The y axis runs from the plot top down
        // to the x axis, so it is not drawn below the x axis.
        g.drawLine(2 * Skalierung.getRand(), Skalierung.getPosXAchse(), Skalierung.getWidth() - 2 * Skalierung.getRand(), Skalierung.getPosXAchse());
        g.drawLine(Skalierung.getPosYAchse(), 2 * Skalierung.getRand(), Skalierung.getPosYAchse(), Skalierung.getPosXAchse());

        // Zeichne Pfeile
        for (int k = Pfeil_laenge; k >= 0; k--)
        {
            // komplette pfeilberechnung für die y Richtung
            g.drawLine(Skalierung.getPosYAchse() - Pfeil_breite, 2 * Skalierung.getRand(), Skalierung.getPosYAchse(), 2 * Skalierung.getRand() + k - Pfeil_laenge);
            // For k from 12 down to 0, lines from both base corners at (posY ± 3, 2·Rand) reach
            // tips from 2·Rand up to 2·Rand − 12. Together they fill an upward triangle.
            g.drawLine(Skalierung.getPosYAchse() + Pfeil_breite, 2 * Skalierung.getRand(), Skalierung.getPosYAchse(), 2 * Skalierung.getRand() + k - Pfeil_laenge);

            // The same fill pointing right. The tips move from width − 2·Rand out to width −
            // 2·Rand + 12 along the x axis.
            g.drawLine(Skalierung.getWidth() - 2 * Skalierung.getRand(), Skalierung.getPosXAchse() - Pfeil_breite, Skalierung.getWidth() - 2 * Skalierung.getRand() - k + Pfeil_laenge, Skalierung.getPosXAchse());
            g.drawLine(Skalierung.getWidth() - 2 * Skalierung.getRand(), Skalierung.getPosXAchse() + Pfeil_breite, Skalierung.getWidth() - 2 * Skalierung.getRand() - k + Pfeil_laenge, Skalierung.getPosXAchse());
        }
        // The current font is saved and restored after the two axis names, so the tick labels use
        // the previous font again.
        Font tFont = g.getFont();
        g.setFont(new Font("Arial", Font.PLAIN, 13));

        // zeichne Achsen Namen
        g.drawString("F", Skalierung.getWidth() - 2 * Skalierung.getRand() + 5, Skalierung.getPosXAchse() + 13);
        // The y-axis name is placed 28 px left of the axis at the plot top.
        g.drawString("g(F)", Skalierung.getPosYAchse() - 28,  2*Skalierung.getRand());

        // setze alte Schriftart zurück
        g.setFont(tFont);

        // zeichne Informationenanzeigen
        // first of all X Achsen    +Achse 
        for (double i = 0; i <= Skalierung.getTextBis(); i += Skalierung.getBeschriftungAbstandX())
        {
            // ermittle Textwert zum eintragen
            DecimalFormat tFormater = new DecimalFormat("0.0");
            // The later ifs override the earlier ones, so the pattern depends on order. For
            // example 20 → "20", 5 → "5.0", 0.5 → "0.50", 0.05 → "0.050", and 0 is reset to "0.0".
            if (i >= 10)
            {
                tFormater = new DecimalFormat("0");
            }
            if (i <= 1)
            {
                tFormater = new DecimalFormat("0.00");
            }
            if (i <= 0.1)
            {
                tFormater = new DecimalFormat("0.000");
            }
            // Without this case, 0 would pass the ≤ 0.1 test and print as "0.000".
            if (i == 0)
            {
                tFormater = new DecimalFormat("0.0");
            }
            // ermittle den Mittigen Wert des String
            String tString = tFormater.format(i);
            FontMetrics tFontmetrik = getFontMetrics(getFont());
            int TextBreite = tFontmetrik.stringWidth(tString);
            int TextHeight = tFontmetrik.getHeight();

            // erhalte aus dem Wert den Bildschirm x wert
            int tX = (int) (Skalierung.getXAchseTextX(i) - TextBreite / 2.0);
            int tY = Skalierung.getPosXAchse() + TextHeight;
            int tPfeilAnfang = (int) Skalierung.getXAchseTextX(i);
            // Ticks and labels whose screen x falls outside the plot area are skipped. The label
            // step can therefore run past the visible range without drawing into the margins.
            if (tPfeilAnfang > 2 * Skalierung.getRand() && tPfeilAnfang < Skalierung.getWidth() - 2 * Skalierung.getRand())
            {
                g.drawString(tString, tX, tY);
                // Zeichenmethode für drei pixel den Wert in der Grafik zu sehen
                g.drawLine(tPfeilAnfang, Skalierung.getPosXAchse() - 2, tPfeilAnfang, Skalierung.getPosXAchse() + 3);
            }
        }
            // -Achse
        for (double i = -Skalierung.getBeschriftungAbstandX(); i > Skalierung.getTextVon(); i -= Skalierung.getBeschriftungAbstandX())
        {
            // ermittle Textwert zum eintragen
            DecimalFormat tFormater = new DecimalFormat("0.0");
            // Formats are chosen on the magnitude −i, with the same overriding order as on the
            // positive side. The printed text keeps its minus sign, for example −0.5 → "-0.50".
            // Zero never occurs here because the loop starts one step below it.
            if (-i >= 10)
            {
                tFormater = new DecimalFormat("0");
            }
            if (-i <= 1)
            {
                tFormater = new DecimalFormat("0.00");
            }
            if (-i <= 0.1)
            {
                tFormater = new DecimalFormat("0.000");
            }
            // ermittle den Mittigen Wert des String
            String tString = tFormater.format(i);
            // Negative labels are centred and range-checked in the same way as positive ones.
            FontMetrics tFontmetrik = getFontMetrics(getFont());
            int TextBreite = tFontmetrik.stringWidth(tString);
            int TextHeight = tFontmetrik.getHeight();

            // erhalte aus dem Wert den Bildschirm x wert
            int tX = (int) (Skalierung.getXAchseTextX(i) - TextBreite / 2.0);
            int tY = Skalierung.getPosXAchse() + TextHeight;
            int tPfeilAnfang = (int) Skalierung.getXAchseTextX(i);
            if (tPfeilAnfang > 2 * Skalierung.getRand() && tPfeilAnfang < Skalierung.getWidth() - 2 * Skalierung.getRand())
            {
                g.drawString(tString, tX, tY);
                // Zeichenmethode für drei pixel den Wert in der Grafik zu sehen
                g.drawLine(tPfeilAnfang, Skalierung.getPosXAchse() - 2, tPfeilAnfang, Skalierung.getPosXAchse() + 3);
            }
        }
        
        // second of all Y Achsen
        for (double i = Skalierung.getBeschriftungAbstandY(); i <= Skalierung.getMaxWert() * 0.95; i += Skalierung.getBeschriftungAbstandY())
        {
            // ermittle Textwert zum eintragen
            DecimalFormat tFormater = new DecimalFormat("0.000");
            // ermittle den Mittigen Wert des String
            String tString = tFormater.format(i);
            // Y labels start one step above zero, so 0 is labelled only on the x axis. The loop
            // stops at 95 % of getMaxWert so that no label sits on the arrowhead. Every label uses
            // three decimals.
            FontMetrics tFontmetrik = getFontMetrics(getFont());
            int TextBreite = tFontmetrik.stringWidth(tString);
            int TextHeight = tFontmetrik.getHeight();

            // erhalte aus dem Wert den Bildschirm x wert
            int tX = Skalierung.getPosYAchse() - 4 - TextBreite;
            // The label is right-aligned 4 px left of the y axis. Half the text height minus 2 px
            // vertically centres its baseline on the tick, which runs from 3 px left to 2 px right
            // of the axis.
            int tY = (int) (Skalierung.getYAchseTextY(i) + TextHeight / 2.0 - 2);
            int tPfeilAnfang = (int) Skalierung.getYAchseTextY(i);  // nur Y
            g.drawString(tString, tX, tY);
            // Zeichenmethode für drei pixel den Wert in der Grafik zu sehen
            g.drawLine(Skalierung.getPosYAchse() - 3, tPfeilAnfang, Skalierung.getPosYAchse() + 2, tPfeilAnfang);
        }
    
    }
    
    // Methode zum Zeichnen des Hintergrundes
    private void PrintBackground (Graphics g)
    {
        // Festlegen der Grafikeigenschaften
        Graphics2D g2 = (Graphics2D) g;
        // Fills the rectangle inset by Rand on every side, so the margin strip of width Rand keeps
        // the panel background. The axes and fill use the inner border of 2·Rand.
        g2.setColor(new Color(0xDCDC00));
        //Zeichne Rechteck
        g2.fill(new Rectangle(Skalierung.getRand(), Skalierung.getRand(),  Skalierung.getWidth() - Skalierung.getRand()*2, Skalierung.getHeight() - Skalierung.getRand()*2 ));
                
        // setzen auf standart farben
        g2.setColor(Color.YELLOW);
    }
    
    
    
    // KLASSEN DIE DIE MAUSAKTIVITÄT ÜBERPRÜFEN
//----------------------------------------------------------------------
    // innere Klasse für Mouse Events
    class MyMouseListener extends MouseAdapter
    {
        // Mouse Klick
        @Override
        public void mousePressed (MouseEvent e)
        {
            int x_pos = e.getX();
            int y_pos = e.getY();
            // Update Skalierungswerte        
            Skalierung.Rechnen(getWidth(), getHeight());
            // Converts the pixel column to a real x using the scale just recomputed for the
            // current panel size. Only x is compared against F.
            double Value = Skalierung.getRealXWert(x_pos);
            // The tolerance is reset before the test, so a press is matched within F ± 0.1 real
            // units. For example, with F = 2.0, clicks mapping to 1.9 through 2.1 start a drag.
            Klick_Tolleranz = 0.1;
            // Only Grenzenart values 0 and 1 can start a drag. Any other value leaves CanDrag
            // false, and the press has no effect.
            switch (ParameterEingabe.getGrenzenart())
            {
                case 0:
                    if (Value >= ParameterEingabe.getF_Wert() - Klick_Tolleranz &&
                        Value <= ParameterEingabe.getF_Wert() + Klick_Tolleranz)
                    {
                        // setze Drag Flag auf wahr
                        CanDrag = true;
                        // setze Objekt auf Dragging
                        ParameterEingabe.setIsDragging(true);
                        // −1 marks the drag that began under Grenzenart 0.
                        Is_Bond = -1;                        
                        Drag_Abstand = Value;
                        Drag_Last = Value;                        
                        Drag_Old_t = ParameterEingabe.getF_Wert();
                    }
                    break;
                case 1:
                    if (Value >= ParameterEingabe.getF_Wert() - Klick_Tolleranz &&
                        Value <= ParameterEingabe.getF_Wert() + Klick_Tolleranz)
                    {
                        CanDrag = true;
                        ParameterEingabe.setIsDragging(true);
                        // The first assignment is immediately replaced, so a drag under Grenzenart
                        // 1 always has Is_Bond = 1.
                        Is_Bond = 0; // 0 = Both Boundarys, -1 = Left, 1 = Right
                        Is_Bond =  1;
                        Drag_Abstand = Value;
                        Drag_Last = Value;                  
                        Drag_Old_t = ParameterEingabe.getF_Wert();
                    }
                    break;
            }
        }
    
        // MouseExit
        @Override
        public void mouseExited(MouseEvent e)
        {
            // beim verlassen des Canvas alles auf Null setzen 
            if(CanDrag == true)
            {
                // Leaving the panel ends the drag without writing a final value. F keeps whatever
                // the last mouseDragged call set.
                CanDrag = false;
                ParameterEingabe.setIsDragging(false);                
            }   
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        
        // Mouse losgelassen
        @Override
        public void mouseReleased (MouseEvent e)
        {
            if (CanDrag == true)
            {
                int x_pos = e.getX();
                int y_pos = e.getY();
                // Update Skalierungswerte        
                Skalierung.Rechnen(getWidth(), getHeight());
                // The scale is recomputed before converting, in case the panel was resized during
                // the drag.
                double Value = Skalierung.getRealXWert(x_pos);                
                // CanDrag is cleared before F is written. The next paint then passes the integral
                // for the final position to ParameterEingabe.
                CanDrag = false;
                ParameterEingabe.setIsDragging(false);
                // Weise Wert zu
                if (Is_Bond == -1)
                {
                    ParameterEingabe.setF_Wert(Value);
                }
                if (Is_Bond == 1)
                {
                    ParameterEingabe.setF_Wert(Value);  
                }
            }       
        }    
    }    
//----------------------------------------------------------------------
    // innere Klasse für Mouse Bewegungen Events
    class MyMouseMotionListener extends MouseMotionAdapter
    {
        // Mouse wird bewegt
        @Override
        public void mouseMoved(MouseEvent e)
        {
            // Wenn gerade nicht gedragt wird
            if (CanDrag == false)
            {
                int x_pos = e.getX();
                int y_pos = e.getY();
                // Update Skalierungswerte        
                Skalierung.Rechnen(getWidth(), getHeight());
                // Hovering uses the same conversion and the same 0.1 tolerance as mousePressed, so
                // the resize cursor appears exactly where a press would start a drag.
                double Value = Skalierung.getRealXWert(x_pos);                

                // Überprüfe ob x Wert mit der grenze übereinstimmt
                // und weiße die Toleranz zu
                //--------------------------------------------------------------
                Klick_Tolleranz = 0.10;
                // For Grenzenart values other than 0 and 1, the cursor is left unchanged.
                switch (ParameterEingabe.getGrenzenart())
                {
                    case 0:
                        // Wenn Wert in bereich von Wertgrenzen liegt, ändere Cursor
                        if (Value >= ParameterEingabe.getF_Wert() - Klick_Tolleranz &&
                            Value <= ParameterEingabe.getF_Wert() + Klick_Tolleranz)
                        {
                            setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
                        } else
                        {
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        }
                        break;
                    case 1:
                        // Wenn Wert in bereich von Wertgrenzen liegt, ändere Cursor
                        if (Value >= ParameterEingabe.getF_Wert() - Klick_Tolleranz &&
                            Value <= ParameterEingabe.getF_Wert() + Klick_Tolleranz)
                        {
                            setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
                        } else
                        {
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        }
                        break;
                }
            }
        }
        // Mouse wird gedrückt gehalten
        @Override
        public void mouseDragged(MouseEvent e)
        {
            // Movements with a button held but not begun near F are ignored, because CanDrag stays
            // false.
            if (CanDrag == true)
            {
                int x_pos = e.getX();
                int y_pos = e.getY();
                // Update Skalierungswerte        
                Skalierung.Rechnen(getWidth(), getHeight());
                // Each drag event writes the converted x straight into F. There is no clamping to
                // the visible range, so F follows the mouse even into the margins.
                double Value = Skalierung.getRealXWert(x_pos); 
                // Weise Wert zu
                if(Is_Bond == -1)
                {
                    ParameterEingabe.setF_Wert(Value);
                }
                if(Is_Bond == 1)
                {
                    ParameterEingabe.setF_Wert(Value);
                }
            }
        }
    }
//----------------------------------------------------------------------
}
