/*
 * Draws a chi-square density plot on a Swing panel and lets the user drag the limit value with the
 * mouse. Each paint first refreshes the shared SkalierungChiQuad mapping for the current panel
 * size. It then layers, in order, the background, the green integral area, the limit markers, the
 * axes with labels, and the red curve. The mouse listeners use the same mapping to turn pixels
 * into real x values, hit-test them against the parameter object's Z_Wert, and write the dragged
 * position back to it. CanDrag is shared between the listeners and the painter: while it is set,
 * the integral is not pushed back to the parameters.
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

public class ZeichenbereichChiQuad extends JPanel
{

    /**
     * Length in pixels of the filled arrowheads drawn at the ends of both axes.
     */
    private int Pfeil_laenge = 12;
    /**
     * Half width in pixels of each arrowhead, measured across the axis.
     */
    private int Pfeil_breite = 3;

//---Variablen---------------------------------------
    private ParameterEingabeChiQuad parameterEingabe = null;

    /**
     * Hit distance in real x units, not pixels, so its size on screen grows or shrinks with the x
     * scaling. It is reset to 0.1 before every hit test.
     */
    private double Klick_Tolleranz = 0.1;			// ---Haben wir auf eine Grenze geklickt ?
    /**
     * Set to -1 on a press in Grenzenart 0 and to 1 in Grenzenart 1. Stays 0 until the first
     * successful press, in which case drag and release change nothing.
     */
    private int Is_Bond;							//-1-linke-Grenze 1-rechte-Grenze
    /**
     * True only between a press inside the hit tolerance and the following release or exit. It
     * gates the dragged and moved handlers and the integral write-back.
     */
    private boolean CanDrag = false;				//Wurde gerade gedragt ?
    private double Drag_Abstand = 0;				//Stelle, an der gedrueckt wurde
    private double Drag_Last = 0;					//Zuletzt gedraggte Position
    private double Drag_Old_t;

    /**
     * Shared pixel-to-value mapping. It must be refreshed with the current width and height before
     * any of its conversions are used.
     */
    private SkalierungChiQuad skalierung = null;

    /**
     * Registers itself with the parameter object before the listeners and the mapping are created,
     * and builds the mapping from that same object.
     */
    public ZeichenbereichChiQuad(ParameterEingabeChiQuad p)
    {
        parameterEingabe = p;
        parameterEingabe.setZeichenbereich(this);

        addMouseListener(new MyMouseListener());
        addMouseMotionListener(new MyMouseMotionListener());

        skalierung = new SkalierungChiQuad(parameterEingabe);
    }

    /**
     * Gibt die Referenzen auf Parametereingabe und Skalierung frei.
     */
    public void delete()
    {
        // Once both references are cleared, any later paint or mouse event dereferences null. Call
        // this only after the panel is no longer shown or listened to.
        parameterEingabe = null;
        skalierung = null;
    }

    public void Dorepaint()
    {
        repaint();
    }

    /**
     * Calls ForceRechnen instead of Rechnen, so the mapping is rebuilt even for an unchanged size,
     * then schedules a paint.
     */
    public void DoRecalc()
    {
        skalierung.ForceRechnen(getWidth(), getHeight());
        repaint();
    }

    /**
     * The mapping is refreshed before anything is drawn, because every Print method reads its
     * margins, axis positions and scale factors.
     */
    protected void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        super.paintComponent(g);

        {
            //Hier zu erst neuberechnen, bevor wir den Hintergrund malen
            skalierung.Rechnen(getWidth(), getHeight());
        }
        // The order sets the stacking: the curve is drawn last so it lies over the green bars, and
        // the axes lie over the markers.
        PrintBackground(g);
        PrintIntegral(g);
        PrintIntegralMarkierungen(g);
        PrintAchsen(g);
        PrintKurve(g);
    }

    /**
     * Marks both unclipped integral limits. A limit inside the axis span gets a thick vertical
     * bar; a limit outside it gets an arrow at that edge pointing away from the plot. The two
     * flags stop the second limit from drawing a second arrow on a side the first one already
     * used.
     */
    private void PrintIntegralMarkierungen(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.BLUE);

        Stroke oldStroke = g2.getStroke();

        boolean links = false;
        boolean rechts = false;
        double k = 0;

        {
            // The unclipped limit is used, so a limit scrolled out of view still yields an x
            // position that can be tested against the edges.
            k = skalierung.getVonIntegral_Unbeschnitten();

            int xx = (int) skalierung.getIntegralWertX(k);
            int yy = (int) skalierung.getIntegralWertY(k);

            // The bounds are exclusive. A limit exactly at 2*Rand or at width-2*Rand falls through
            // to the arrow branch.
            if (xx > 2 * skalierung.getRand() && xx < skalierung.getWidth() - 2 * skalierung.getRand())
            {
                {
                    g2.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
                    g.drawLine(xx, yy - 8, xx, skalierung.getPosXAchse() + 3);
                    g2.setStroke(oldStroke);
                }
            }
            else
            {
                // With kreuzl 5 and integer division, the arrow's shaft runs from 2R-10 to 2R+5 at
                // yy-9, and its two diagonals run from the tip at 2R-10 back to x 2R-2 at yy-4 and
                // yy-14, so the arrow points left.
                if (xx <= 2 * skalierung.getRand())
                {
                    int kreuzl = 5;
                    g.drawLine(2 * skalierung.getRand() - (kreuzl * 2), yy - (kreuzl - 1) - (kreuzl), 2 * skalierung.getRand() + (kreuzl), yy - (kreuzl - 1) - (kreuzl));// horizontal
                    g.drawLine(2 * skalierung.getRand() - (kreuzl * 2), yy - (kreuzl - 1) - (kreuzl), 2 * skalierung.getRand() - (kreuzl / 2), yy + 1 - (kreuzl));// -untere Diagonale
                    g.drawLine(2 * skalierung.getRand() - (kreuzl * 2), yy - (kreuzl - 1) - (kreuzl), 2 * skalierung.getRand() - (kreuzl / 2), yy - (kreuzl * 2 - 1) - (kreuzl));// -obere Diagonale
                    links = true;
                }
                // Right arrow: with kreuzl*8/5 = 8, the shaft runs from W-2R-10 to W-2R+5 at
                // yy-13, and the diagonals meet it at the tip W-2R+5 from x W-2R-3, at yy-8 and
                // yy-18.
                if (xx >= skalierung.getWidth() - 2 * skalierung.getRand())
                {
                    int kreuzl = 5;
                    g.drawLine(skalierung.getWidth() - 2 * skalierung.getRand() - (kreuzl * 2), yy - (kreuzl - 1) - (kreuzl - 1) - (kreuzl), skalierung.getWidth() - 2 * skalierung.getRand() + (kreuzl), yy - (kreuzl - 1) - (kreuzl - 1) - (kreuzl));// horizontal
                    g.drawLine(skalierung.getWidth() - 2 * skalierung.getRand() + (kreuzl) - (kreuzl * 8 / 5), yy + 1 - (kreuzl - 1) - (kreuzl), skalierung.getWidth() - 2 * skalierung.getRand() + (kreuzl), yy - (kreuzl - 1) - (kreuzl - 1) - (kreuzl));// -untere Diagonale
                    g.drawLine(skalierung.getWidth() - 2 * skalierung.getRand() + (kreuzl) - (kreuzl * 8 / 5), yy - (kreuzl * 2 - 1) - (kreuzl - 1) - (kreuzl), skalierung.getWidth() - 2 * skalierung.getRand() + (kreuzl), yy - (kreuzl - 1) - (kreuzl - 1) - (kreuzl));// -obere Diagonale
                    rechts = true;
                }
            }
        }
        {
            // Same test for the upper limit. Its arrows use literal offsets and sit a few pixels
            // lower than the lower limit's arrows.
            k = skalierung.getBisIntegral_Unbeschnitten();

            int xx = (int) skalierung.getIntegralWertX(k);
            int yy = (int) skalierung.getIntegralWertY(k);

            if (xx > 2 * skalierung.getRand() && xx < skalierung.getWidth() - 2 * skalierung.getRand())
            {
                {
                    g2.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
                    g.drawLine(xx, yy - 8, xx, skalierung.getPosXAchse() + 3);
                    g2.setStroke(oldStroke);
                }
            }
            else
            {
                if (xx <= 2 * skalierung.getRand() && links == false)
                {
                    // 10 / 4 is integer division, so the diagonals end at 2R-2. This is the same
                    // left arrow shape placed with its shaft at yy-4.
                    g.drawLine(2 * skalierung.getRand() - 10, yy - 4, 2 * skalierung.getRand() + 5, yy - 4);// horizontal
                    g.drawLine(2 * skalierung.getRand() - 10, yy - 4, 2 * skalierung.getRand() - 10 / 4, yy + 1);// -untere Diagonale
                    g.drawLine(2 * skalierung.getRand() - 10, yy - 4, 2 * skalierung.getRand() - 10 / 4, yy - 4 - 5);// -obere Diagonale
                }
                if (xx >= skalierung.getWidth() - 2 * skalierung.getRand() && rechts == false)
                {
                    int kx = skalierung.getWidth() - 2 * skalierung.getRand();
                    // The tip is at kx+5 and the shaft at yy-8. The diagonals start from kx-3 at
                    // yy-3 and yy-13.
                    g.drawLine(kx - (10), yy - 4 - 4, kx + (5), yy - 4 - 4);// horizontal
                    g.drawLine(kx + (5) - 8, yy + 1 - 4, kx + (5), yy - 4 - 4);// -untere Diagonale
                    g.drawLine(kx + (5) - 8, yy - 9 - 4, kx + (5), yy - 4 - 4);// -obere Diagonale
                }
            }
        }

        // Restores the stroke even when only arrow branches ran, so later drawing gets the
        // original stroke.
        g2.setStroke(oldStroke);
    }

    /**
     * Fills the integral area with vertical green lines from the curve down to the x axis, between
     * the clipped limits.
     */
    private void PrintIntegral(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.GREEN);
        int y = 0;
        int x = 0;

        //Integralgrenzen
        double y_max = skalierung.getBisIntegral();
        // The step of 0.8 divided by the x scale factor is about 0.8 pixel on screen, so
        // neighbouring bars overlap into a solid area whatever the zoom.
        double y_min = skalierung.getVonIntegral();

        // "Alle" Punkte Durchrechnen
        for (double i = y_min; i <= y_max; i += 0.8 / skalierung.getSkalierungs_Faktor_X())
        {
            //Aktulasiere die x,y Rohkoordinaten
            x = (int) skalierung.getIntegralWertX(i);
            y = (int) skalierung.getIntegralWertY(i);

            // Peaks above the plot top (pixel y smaller than 2*Rand) are cut off at that line, so
            // bars never reach into the margin.
            if (y < 2 * skalierung.getRand()) y = 2 * skalierung.getRand();

            // Zeichnen der Balken
            g.drawLine(x, y, x, skalierung.getPosXAchse());
        }
        // The stored integral is compared after scaling by 100. The new value is written only when
        // it differs by more than 1e-6 and no drag is running, so painting during a drag leaves
        // the parameter alone.
        double integralGesamt = skalierung.getIntegralGesammt();

        if ((Math.abs(integralGesamt * 100 - parameterEingabe.getIntegral()) > 0.000001) && CanDrag == false)
        {
            parameterEingabe.setIntegral(integralGesamt);
        }
    }

    /**
     * Draws the density as a 3-pixel red polyline, sampled with the same step of about 0.8 pixel
     * as the integral bars.
     */
    private void PrintKurve(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.RED);

        g2.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));

        int y = 0;
        int x = 0;

        //Bereich der Kurve
        double y_max = skalierung.getBis();
        double x_min = skalierung.getVon();

        // The start point is seeded with x_min, so the first pass draws a zero-length segment.
        // Each later pass joins the previous sample to the current one.
        int lastx = (int) skalierung.getKurvenWertX(x_min);
        int lasty = (int) skalierung.getKurvenWertY(x_min);

        for (double i = x_min; i < y_max; i += 0.8 / skalierung.getSkalierungs_Faktor_X())
        {
            //Aktulasiere die x,y Rohkoordinaten
            x = (int) skalierung.getKurvenWertX(i);
            // A segment is drawn only when both ends lie below the top margin (pixel y greater
            // than Rand). Off-plot peaks leave a gap instead of a line clamped to the edge.
            y = (int) skalierung.getKurvenWertY(i);

            //Zeichnen, und parallel setzen von lastx etc.
            if (y > skalierung.getRand() && lasty > skalierung.getRand()) g.drawLine(x, y, lastx, lasty);

            lastx = x;
            lasty = y;
        }
    }


    /**
     * Draws the axes with arrowheads, the axis titles, and the tick labels. The x labels are
     * stepped outward from 0 in both directions; the y labels are stepped up from one step.
     */
    private void PrintAchsen(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        //Zwei Kleine Slashes zum Kennzeichnen einer versetzten Y-Achse
        if (skalierung.getIfVersetzteYAchse() < 0)
        {
            g2.setColor(Color.BLACK);
            // A negative offset flag marks a broken axis near the left end of the x axis; a
            // positive one marks it near the right end.
            g.drawString("//", (int) (skalierung.getRand() * 3.01), skalierung.getPosXAchse() + 5);
        }
        if (skalierung.getIfVersetzteYAchse() > 0)
        {
            g2.setColor(Color.BLACK);
            g.drawString("//", (int) (skalierung.getWidth() - skalierung.getRand() * 3.4), skalierung.getPosXAchse() + 5);
        }
        g2.setColor(Color.BLACK);
        // Malen der Achsen

        //X-Achse
        g.drawLine(2 * skalierung.getRand(), skalierung.getPosXAchse(), skalierung.getWidth() - 2 * skalierung.getRand(), skalierung.getPosXAchse());

        //Y-Achse
        g.drawLine(skalierung.getPosYAchse(), 2 * skalierung.getRand(), skalierung.getPosYAchse(), skalierung.getPosXAchse());

        // Pfeile der Achsen
        for (int i = Pfeil_laenge; i >= 0; i--)
        {
            //Y
            g.drawLine(skalierung.getPosYAchse() - Pfeil_breite, 2 * skalierung.getRand(), skalierung.getPosYAchse(), 2 * skalierung.getRand() + i - Pfeil_laenge);
            // Each pass draws the two sides of an arrowhead from its base corners at plus and
            // minus Pfeil_breite toward a point that moves from the base (i = 12) out to the tip
            // 12 pixels beyond the axis end (i = 0). The 13 passes fill the triangle. The x pair
            // does the same pointing right.
            g.drawLine(skalierung.getPosYAchse() + Pfeil_breite, 2 * skalierung.getRand(), skalierung.getPosYAchse(), 2 * skalierung.getRand() + i - Pfeil_laenge);

            //X
            g.drawLine(skalierung.getWidth() - 2 * skalierung.getRand(), skalierung.getPosXAchse() - Pfeil_breite, skalierung.getWidth() - 2 * skalierung.getRand() - i + Pfeil_laenge, skalierung.getPosXAchse());
            g.drawLine(skalierung.getWidth() - 2 * skalierung.getRand(), skalierung.getPosXAchse() + Pfeil_breite, skalierung.getWidth() - 2 * skalierung.getRand() - i + Pfeil_laenge, skalierung.getPosXAchse());
        }

        // The graphics font is saved and restored, so the Arial 13 titles do not change the font
        // used for the tick labels.
        Font Alternativ = g.getFont();
        g.setFont(new Font("Arial", Font.PLAIN, 13));
        g.drawString("χ²", skalierung.getWidth() - 2 * skalierung.getRand() + 5, skalierung.getPosXAchse() + 13);
        g.drawString("g(χ²)", skalierung.getPosYAchse() - 28, skalierung.getRand() * 2);
        g.setFont(Alternativ);

        // Erstelle Beschriftung der X-Achse
        // Positive Werte
        for (double i = 0; i <= skalierung.getTextBis(); i += skalierung.getBeschriftungAbstandX())
        {
            // Precision depends on magnitude, and later checks override earlier ones: 25 prints
            // "25", 3 prints "3.0", 0.5 prints "0.50", 0.05 prints "0.050", and 0 prints "0.0".
            DecimalFormat df = new DecimalFormat("0.0");

            if (i >= 10) df = new DecimalFormat("0");
            if (i <= 1) df = new DecimalFormat("0.00");
            if (i <= 0.1) df = new DecimalFormat("0.000");
            if (i == 0.0) df = new DecimalFormat("0.0");

            String s = df.format(i);

            FontMetrics metrics = getFontMetrics(getFont());
            int adv = metrics.stringWidth(s);
            int adv2 = metrics.getHeight();
            // Widths are measured with the panel's font, and the label is centred under its tick
            // by subtracting half the width.
            int posx = (int) (skalierung.getXAchseTextX(i) - (double) adv / 2);
            int posy = skalierung.getPosXAchse() + adv2;

            int zeichenhilf = (int) skalierung.getXAchseTextX(i);
            // Labels and ticks whose x lies outside the span between the arrowhead base points are
            // skipped.
            if (zeichenhilf > 2 * skalierung.getRand() && zeichenhilf < skalierung.getWidth() - 2 * skalierung.getRand())
            {
                g.drawString(s, posx, posy);
                g.drawLine(zeichenhilf, skalierung.getPosXAchse() - 2, zeichenhilf, skalierung.getPosXAchse() + 3);
            }
        }

        // Negative Werte
        for (double i = -skalierung.getBeschriftungAbstandX(); i > skalierung.getTextVon(); i -= skalierung.getBeschriftungAbstandX())
        {
            // Negative labels choose the format from the absolute value, with no special case for
            // zero, since this loop starts one step below 0. The sign is kept in the output, for
            // example -0.5 prints "-0.50".
            DecimalFormat df = new DecimalFormat("0.0");

            if (-i >= 10) df = new DecimalFormat("0");
            if (-i <= 1) df = new DecimalFormat("0.00");
            if (-i <= 0.1) df = new DecimalFormat("0.000");

            String s = df.format(i);

            FontMetrics metrics = getFontMetrics(getFont());
            int adv = metrics.stringWidth(s);
            int adv2 = metrics.getHeight();
            int posx = (int) (skalierung.getXAchseTextX(i) - (double) adv / 2);
            int posy = skalierung.getPosXAchse() + adv2;

            int zeichenhilf = (int) skalierung.getXAchseTextX(i);
            if (zeichenhilf > 2 * skalierung.getRand() && zeichenhilf < skalierung.getWidth() - 2 * skalierung.getRand())
            {
                g.drawString(s, posx, posy);
                g.drawLine(zeichenhilf, skalierung.getPosXAchse() - 2, zeichenhilf, skalierung.getPosXAchse() + 3);
            }
        }

        // Beschriftung an der Y-Achse
        for (double i = skalierung.getBeschriftungAbstandY(); i <= skalierung.getMaxWert() * 0.95; i += skalierung.getBeschriftungAbstandY())
        {
            // Y labels always show three decimals and stop at 95% of the maximum value, so no
            // label lands on the arrowhead. Unlike the x labels, they are not clipped to the plot
            // area.
            DecimalFormat df = new DecimalFormat("0.000");

            String s = df.format(i);

            FontMetrics metrics = getFontMetrics(getFont());
            int adv = metrics.stringWidth(s);
            int adv2 = metrics.getHeight();
            // Right-aligned so the label text ends 4 pixels left of the y axis.
            int posx = skalierung.getPosYAchse() - 4 - adv;
            // Adding half the font height minus 2 moves the baseline down, so the text sits
            // roughly centred on its tick.
            int posy = (int) (skalierung.getYAchseTextY(i) + (double) adv2 / 2 - 2);

            int zeichenhilf = (int) skalierung.getYAchseTextY(i);
            g.drawString(s, posx, posy);
            g.drawLine(skalierung.getPosYAchse() - 3, zeichenhilf, skalierung.getPosYAchse() + 2, zeichenhilf);
        }

    }

    private void PrintBackground(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        // The Color(int) constructor ignores the top byte, so the shifted value gives the RGB
        // colour 220, 220, 0 at full opacity.
        g2.setColor(new Color(255 << 24 | 220 << 16 | 220 << 8 | 0 << 0));     // Hintergrund - Graph
        // The filled rectangle is inset by Rand on all four sides. The axes use twice that margin,
        // so a band of this colour shows around them.
        g2.fill(new Rectangle(skalierung.getRand(), skalierung.getRand(), skalierung.getWidth() - skalierung.getRand() * 2, skalierung.getHeight() - skalierung.getRand() * 2));
        g2.setColor(Color.YELLOW);
    }

    /**
     * Shows a resize cursor when hovering over the limit, and moves the limit live while a drag is
     * running.
     */
    class MyMouseMotionListener extends MouseMotionAdapter
    {
        public void mouseMoved(MouseEvent e)
        {
            // Hover feedback is skipped during a drag, so the cursor set at press time stays until
            // release or exit.
            if(CanDrag == false)
            {
                int mx = e.getX();
                int my = e.getY();

                // The mapping is refreshed for the current size before converting, because the
                // panel may have been resized since the last paint.
                skalierung.Rechnen(getWidth(), getHeight());

                double tx = skalierung.getRealXWert(mx);

                Klick_Tolleranz = 0.1;

                // Grenzenart values 0 and 1 get the same hit test against Z_Wert. Any other value
                // leaves the cursor as it was.
                switch (parameterEingabe.getGrenzenart())
                {
                    case 0:
                        // Example: with Z_Wert 3.84, any real x from 3.74 to 3.94 counts as a hit.
                        if (tx >= parameterEingabe.getZ_Wert() - Klick_Tolleranz && tx <= parameterEingabe.getZ_Wert() + Klick_Tolleranz)
                        {
                            setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
                        }
                        else
                        {
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        }
                        break;

                    case 1:
                        if (tx >= parameterEingabe.getZ_Wert() - Klick_Tolleranz && tx <= parameterEingabe.getZ_Wert() + Klick_Tolleranz)
                        {
                            setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
                        }
                        else
                        {
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        }
                        break;
                }

            }
        }
        /**
         * Sets Z_Wert to the raw pointer value on every drag event, without using the recorded
         * press offset.
         */
        public void mouseDragged(MouseEvent e)
        {
            if(CanDrag == true)
            {
                int mx = e.getX();
                int my = e.getY();

                skalierung.Rechnen(getWidth(), getHeight());

                double tx = skalierung.getRealXWert(mx);

                // Both branches write the same Z_Wert; Is_Bond only decides whether a write
                // happens at all.
                if (Is_Bond == -1)
                {
                    parameterEingabe.setZ_Wert(tx);
                }
                if (Is_Bond == 1)
                {
                    parameterEingabe.setZ_Wert(tx);
                }
            }
        }
    }

    /**
     * Starts a drag when a press lands within the tolerance of Z_Wert. Ends it on release,
     * committing the final position, or on exit, which cancels it.
     */
    class MyMouseListener extends MouseAdapter
    {
        public void mousePressed(MouseEvent e)
        {
            // Only the x coordinate takes part in the hit test; a press at any height over the
            // limit counts.
            int mx = e.getX();
            int my = e.getY();

            {
                skalierung.Rechnen(getWidth(), getHeight());
            }
            double tx = skalierung.getRealXWert(mx);

            Klick_Tolleranz = 0.1;

            switch (parameterEingabe.getGrenzenart())
            {
                case 0:
                    if (tx >= parameterEingabe.getZ_Wert() - Klick_Tolleranz && tx <= parameterEingabe.getZ_Wert() + Klick_Tolleranz)
                    {
                        // The local flag and the parameter object's dragging state are set
                        // together and cleared together in mouseReleased and mouseExited.
                        CanDrag = true;						// Moegliche Drag
                        parameterEingabe.setIsDragging(true);

                        // Records which limit kind is being moved, together with the pressed
                        // position and the Z_Wert at press time.
                        Is_Bond = -1;						// -Wir draggen linke grenze
                        Drag_Abstand = tx;					// -Und wir beruehrten die grenze an der Stelle
                        Drag_Last = tx;

                        Drag_Old_t = parameterEingabe.getZ_Wert();	// -Zum vergleich
                    }
                    break;

                case 1:
                    if (tx >= parameterEingabe.getZ_Wert() - Klick_Tolleranz && tx <= parameterEingabe.getZ_Wert() + Klick_Tolleranz)
                    {
                        CanDrag = true;						// Moegliche Drag
                        parameterEingabe.setIsDragging(true);

                        Is_Bond = 0;
                        // The assignment of 0 just before is overwritten at once; only the value 1
                        // takes effect.
                        Is_Bond = 1;						// -Wir draggen rechte grenze
                        Drag_Abstand = tx;					// -Und wir beruehrten die grenze an der Stelle
                        Drag_Last = tx;

                        Drag_Old_t = parameterEingabe.getZ_Wert();	// -Zum vergleich
                    }
                    break;
            }
        }

        public void mouseExited(MouseEvent e)
        {
            // Leaving the panel ends the drag without a final write, so Z_Wert keeps the value
            // from the last drag event.
            if (CanDrag == true)
            {
                CanDrag = false;               // Keine Moegliche Drag
                parameterEingabe.setIsDragging(false);
            }
            // Reset unconditionally, so a resize cursor from hovering does not stay after the
            // pointer leaves.
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }

        public void mouseReleased(MouseEvent e)
        {
            // Only a release that ends an active drag commits a value. Releases without a prior
            // hit are ignored.
            if (CanDrag == true)
            {

                int mx = e.getX();
                int my = e.getY();

                skalierung.Rechnen(getWidth(), getHeight());

                double tx = skalierung.getRealXWert(mx);

                // The drag state is cleared before the final write. Any paint triggered by
                // setZ_Wert then runs with CanDrag false and updates the integral.
                CanDrag = false;                    // Keine Moegliche Drag
                parameterEingabe.setIsDragging(false);

                // Commits the release position, which may differ from the last dragged position if
                // the pointer moved between events.
                if (Is_Bond == -1)
                {
                    parameterEingabe.setZ_Wert(tx);
                }
                if (Is_Bond == 1)
                {
                    parameterEingabe.setZ_Wert(tx);
                }
            }
        }
    }
}
