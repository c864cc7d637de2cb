/*
 * Draws a normal-distribution density curve in a Swing panel, shades the area between a lower and
 * an upper bound, and lets the user drag either bound or the whole range with the mouse. Each
 * paint first has SkalierungGauss recompute the value-to-pixel mapping for the current panel size,
 * then paints the background, the shaded integral, the bound markers, the axes with tick labels
 * and the curve, so later layers cover earlier ones. The bounds, mean and standard deviation are
 * read from and written back to ParameterEingabeGauss, which also receives a back reference to
 * this panel. The two inner listener classes share the drag fields of the panel: a press starts a
 * drag, drag events move the bounds, and release or leaving the panel ends it.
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
 * After delete, both parameterEingabe and skalierung are null, so the panel must not be painted or
 * receive mouse events afterwards.
 */
public class ZeichenbereichGauss extends JPanel {
// CONST-------------------------------------------------------------------------------------------
	// Parameter für Pfeilbredite und Länge
	private int Pfeil_laenge = 12;
	/**
	 * The arrowheads are solid triangles built from lines: Pfeil_laenge is how far, in pixels, the
	 * tip reaches past the axis end, and Pfeil_breite is the half width of the base on each side
	 * of the axis.
	 */
	private int Pfeil_breite = 3;

// REFERENZEN--------------------------------------------------------------------------------------
	// Referenz auf ParameterEingabe
	private ParameterEingabeGauss parameterEingabe = null;
	// Referenz auf Skalierung
	private SkalierungGauss skalierung = null;

// ALLGEMEIN---------------------------------------------------------------------------------------
	// Klick_Tolleranz=10% der Standardabweichung
	private double Klick_Tolleranz = 0.1;
	// Ist_Bond = -1 = untergrenze, 0 = Bereich, 1 = obergrenze
	private int Is_Bond;
	// CanDrag=Objekt wird gerade gezogen
	private boolean CanDrag = false;
	// Drag_Abstand--> verschiebung des bereichs
	private double Drag_Abstand = 0;
	/**
	 * Drag_Abstand keeps the value under the pointer at press time for the whole drag, while
	 * Drag_Last is replaced on every drag event so each MoveBereich call gets only the movement
	 * since the previous event.
	 */
	private double Drag_Last = 0;
	// Drag_Old=fuer bereich
	private double Drag_Old_untergrenze;
	/**
	 * Snapshot of the bounds at press time. On release, a range drag sets the bounds to these
	 * values plus the total offset: old bounds 1..3, press at 2, release at 2.5 gives 1.5..3.5.
	 */
	private double Drag_Old_obergrenze;
	// FLAG, ob standardisierte Normalverteilung graphisch dargstellt wird
	private boolean IsNormaled = false;

// KONSTRUKTOR-------------------------------------------------------------------------------------
	// erzeugt einen neuen Zeichenbereich für die Gauss-Normalvertielungs darstellung
	public ZeichenbereichGauss(ParameterEingabeGauss in, boolean isNormaled) {
		// setzte refernz auf parameterEingabe
		this.parameterEingabe = in;
		// setzte rueckreferenz
		this.parameterEingabe.setZeichenbereich(this);
		// setze isNormaled
		this.IsNormaled = isNormaled;
		// initialisiere die Maus-Ereignisse
		this.addMouseListener(new MyMouseListener());
		// Press, release and exit go to MyMouseListener, movement to MyMouseMotionListener; both
		// read and write CanDrag, Is_Bond and the drag values of this panel.
		this.addMouseMotionListener(new MyMouseMotionListener());
		// erzeuge neues SkalierungsObjekt
		this.skalierung = new SkalierungGauss(this.parameterEingabe, this.IsNormaled);

	}// Konstruktor

// METHODEN-FUNKTIONEN-----------------------------------------------------------------------------
	// Methode loescht die Referenzen auf die Objekte
	public void delete() {
		this.parameterEingabe = null;
		this.skalierung = null;
	}

	// Methode um externes Neuzeichnen aus zu loesen
	public void Dorepaint() {
		// Dorepaint only schedules a repaint, which runs Rechnen in paintComponent. DoRecalc
		// instead calls ForceRechnen with the current size before repainting.
		this.repaint();
	}

	// Methode um externes Neuberechnen aus zu loesen
	public void DoRecalc() {
		// berechne die Skalierungen
		this.skalierung.ForceRechnen(this.getWidth(), this.getHeight());
		// neu-zeichnen
		this.repaint();
	}

	// Methode um auf das Paint-Ereignis zu reagieren
	protected void paintComponent(Graphics g) {
		// Graphics Kontext
		Graphics2D g2d = (Graphics2D) g;
		// Hintergrund-zeichnen
		super.paintComponent(g);
		// berechne alle Skalierungen
		this.skalierung.Rechnen(this.getWidth(), this.getHeight());
		// Hintergrund
		this.PrintBackground(g);
		// Integral
		this.PrintIntegral(g);
		// Integral-Markierungen
		this.PrintIntegralMarkierungen(g);
		// zeichne die Achsen-korrekt beschriftet
		this.PrintAchsen(g);
		// zeichne die Kurve in den Bereich
		this.PrintGaussKurve(g);
		// Drawn after the curve so it stays on top; with a Rand of 20 the text starts at (30, 40).
		if (IsNormaled) {
			g2d.setColor(Color.darkGray);
			g.drawString("standardisiert:", 3 * skalierung.getRand() / 2, 2 * skalierung.getRand());
		}
	}// paintComponent(

	// Methode um Markierungen an den Integral-Stellen zu setzen
	private void PrintIntegralMarkierungen(Graphics g) {
		// Graphics-Kontext
		Graphics2D g2d = (Graphics2D) g;
		// The two flags let the upper bound skip an arrow on an edge where the lower bound already
		// drew one.
		g2d.setColor(Color.BLUE);
		Stroke oldStroke = g2d.getStroke();
		boolean hasClippedLeft = false;
		boolean hasClippedRight = false;
		// zeichen von Integral
		double vonIntegral_Unbeschnitten = this.skalierung.getVonIntegral_Unbeschnitten();
		// The position comes from the Unbeschnitten value, not from getVonIntegral used for the
		// fill, so x can lie outside the plot area and select the arrow branch below.
		int integralx1 = (int) this.skalierung.getIntegralWertX(vonIntegral_Unbeschnitten);
		int integraly1 = (int) this.skalierung.getIntegralWertY(vonIntegral_Unbeschnitten);
		// The visible span is strictly between 2*Rand and width-2*Rand; with Rand 20 and width 600
		// that is x from 41 to 559. Inside it, a thick marker runs from 8 px above the curve point
		// to 3 px below the x-axis.
		if ((integralx1 > 2 * this.skalierung.getRand())
				&& (integralx1 < this.skalierung.getWidth() - 2 * this.skalierung.getRand())) {
			g2d.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
			g.drawLine(integralx1, integraly1 - 8, integralx1, this.skalierung.getPosXAchse() + 3);
			g2d.setStroke(oldStroke);
		} else {
			// Left-pointing arrow: a shaft from 2*Rand-10 to 2*Rand+5 at y-4, plus two strokes
			// from the tip to (2*Rand-2, y+1) and (2*Rand-2, y-9).
			if (integralx1 <= 2 * this.skalierung.getRand()) {
				hasClippedLeft = true;
				g.drawLine(2 * this.skalierung.getRand() - 10, integraly1 - 4, 2 * this.skalierung.getRand() + 5,
						integraly1 - 4);
				g.drawLine(2 * this.skalierung.getRand() - 10, integraly1 - 4, 2 * this.skalierung.getRand() - 2,
						integraly1 + 1);
				g.drawLine(2 * this.skalierung.getRand() - 10, integraly1 - 4, 2 * this.skalierung.getRand() - 2,
						integraly1 - 9);
			}
			// Right-pointing arrow with its tip at width-2*Rand+5, drawn 4 px higher than the left
			// arrow.
			if (integralx1 >= this.skalierung.getWidth() - 2 * this.skalierung.getRand()) {
				hasClippedRight = true;
				g.drawLine(this.skalierung.getWidth() - 2 * this.skalierung.getRand() - 10, integraly1 - 4 - 4,
						this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5, integraly1 - 4 - 4);
				g.drawLine(this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5 - 8, integraly1 + 1 - 4,
						this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5, integraly1 - 4 - 4);
				g.drawLine(this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5 - 8, integraly1 - 9 - 4,
						this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5, integraly1 - 4 - 4);

			}
		}

		// zeichen von bisIntegral
		double bisIntegral_Unbeschnitten = this.skalierung.getBisIntegral_Unbeschnitten();
		int integralx2 = (int) this.skalierung.getIntegralWertX(bisIntegral_Unbeschnitten);
		int integraly2 = (int) this.skalierung.getIntegralWertY(bisIntegral_Unbeschnitten);
		if ((integralx2 > 2 * this.skalierung.getRand())
				&& (integralx2 < this.skalierung.getWidth() - 2 * this.skalierung.getRand())) {
			g2d.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
			g.drawLine(integralx2, integraly2 - 8, integralx2, this.skalierung.getPosXAchse() + 3);
			g2d.setStroke(oldStroke);
		} else {
			// If the lower bound is already left of the plot, it drew the left arrow, so a second
			// arrow for the upper bound is left out.
			if ((integralx2 <= 2 * this.skalierung.getRand()) && (hasClippedLeft == false)) {
				g.drawLine(2 * this.skalierung.getRand() - 10, integraly2 - 4, 2 * this.skalierung.getRand() + 5,
						integraly2 - 4);
				g.drawLine(2 * this.skalierung.getRand() - 10, integraly2 - 4, 2 * this.skalierung.getRand() - 2,
						integraly2 + 1);
				g.drawLine(2 * this.skalierung.getRand() - 10, integraly2 - 4, 2 * this.skalierung.getRand() - 2,
						integraly2 - 9);
			}
			if (integralx2 >= this.skalierung.getWidth() - 2 * this.skalierung.getRand()
					&& (hasClippedRight == false)) {
				g.drawLine(this.skalierung.getWidth() - 2 * this.skalierung.getRand() - 10, integraly2 - 4 - 4,
						this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5, integraly2 - 4 - 4);
				g.drawLine(this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5 - 8, integraly2 + 1 - 4,
						this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5, integraly2 - 4 - 4);
				g.drawLine(this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5 - 8, integraly2 - 9 - 4,
						this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5, integraly2 - 4 - 4);
			}
		}
		// Leaves the stroke that was set on entry for the axes painted next.
		g2d.setStroke(oldStroke);
	}

	// Methode um das Eingezeichnete Integral zu fuellen
	private void PrintIntegral(Graphics g) {
		// Graphics-Kontext
		Graphics2D g2d = (Graphics2D) g;
		// setze neue Farbe
		g2d.setColor(Color.GREEN);
		// berechne minimum und Maximum, diese sollen aus dem Bereich genommen sein, brauche daher die Ueberschnittenen bereiche
		double Max = this.skalierung.getBisIntegral();
		// The fill covers getVonIntegral to getBisIntegral including the end; if Max is below
		// Start, nothing is filled.
		double Start = this.skalierung.getVonIntegral();
		// The step is 0.8 divided by the x scale factor, e.g. 0.008 for a factor of 100. Each step
		// is then under one pixel, so the vertical lines join into a solid area.
		double delta = 0.8 / this.skalierung.getSkalierungs_Faktor_X();
		while (Start <= Max) {
			// beechnen des X Punktes
			int x = (int) skalierung.getIntegralWertX(Start);
			int y = (int) skalierung.getIntegralWertY(Start);

			// senkrechte Linie von der Kurve bis zur X-Achse
			g.drawLine(x, y, x, this.skalierung.getPosXAchse());
			Start = Start + delta;
		}
		// trage Integral korrekt ein, jedoch prüfe nur, wenn nicht gerade ein Drag-Vorgang läuft
		StatFunctions f = new StatFunctions();
		double newIntegral = 0;
		// Area between the bounds as a fraction from 0 to 1: the pnorm value at the upper bound
		// minus the one at the lower bound, both using the current mean and standard deviation.
		newIntegral = f.pnorm(this.parameterEingabe.getObergrenze(), false, this.parameterEingabe.getRealMittelwert(),
				this.parameterEingabe.getStandardabweichung())
				- f.pnorm(this.parameterEingabe.getUntergrenze(), false, this.parameterEingabe.getRealMittelwert(),
						this.parameterEingabe.getStandardabweichung());
		// The stored integral is compared against the fraction times 100, a percent value. With
		// bounds at mean plus and minus one standard deviation, about 0.6827 is set. No update
		// while dragging, or when the difference is 0.000001 or less.
		if ((Math.abs(newIntegral * 100 - this.parameterEingabe.getIntegral()) > 0.000001) && (this.CanDrag == false)) {
			this.parameterEingabe.setIntegral(newIntegral);
		}

	}

	// Methode um den Verlauf der Kurve an zu zeichnen
	private void PrintGaussKurve(Graphics g) {
		// Graphics-Kontext
		Graphics2D g2d = (Graphics2D) g;
		// Farbe setzten
		g2d.setColor(Color.RED);
		// Breite des Stiftes
		g2d.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
		// Gehe vom kleinste bis zum groesste X-Wert der gegeben ist
		double Start = this.skalierung.getVon();
		// The curve runs from getVon up to but not including getBis, with the same sub-pixel step
		// as the fill.
		double Max = this.skalierung.getBis();
		double delta = 0.8 / this.skalierung.getSkalierungs_Faktor_X();
		while (Start < Max) {
			// beechnen des X Punktes
			int x = (int) skalierung.getGaussWertX(Start);
			int y = (int) skalierung.getGaussWertY(Start);
			// zeichne einen Punkt der Kurve
			if (y > 0) {
				g.drawLine(x, y, x, y);
			}
			Start = Start + delta;
		}

	}

	// Methode der die X und Y Achsen anzeigt
	private void PrintAchsen(Graphics g) {
		// XAchse beschriftung-------------------------------------------------------------------------
		// Graphics-Kontext
		Graphics2D g2d = (Graphics2D) g;
		// The sign of getIfVersetzteYAchse picks the side for the "//" mark: negative puts it near
		// the left end of the x-axis, positive near the right end, and zero draws none.
		if (this.skalierung.getIfVersetzteYAchse() < 0) {
			// position liegt links von null
			g2d.setColor(Color.BLACK);
			g.drawString("//", (int) (3.01 * this.skalierung.getRand()), this.skalierung.getPosXAchse() + 5);
		}
		if (this.skalierung.getIfVersetzteYAchse() > 0) {
			// position liegt rechts von null
			g2d.setColor(Color.BLACK);
			g.drawString("//", (int) (this.skalierung.getWidth() - 3.4 * this.skalierung.getRand()),
					this.skalierung.getPosXAchse() + 5);
		}

		// The x-axis spans 2*Rand to width-2*Rand at getPosXAchse; the y-axis runs from 2*Rand
		// down to the x-axis.
		g2d.setColor(Color.BLACK);
		// Linie
		g.drawLine(2 * this.skalierung.getRand(), this.skalierung.getPosXAchse(),
				this.skalierung.getWidth() - 2 * this.skalierung.getRand(), this.skalierung.getPosXAchse());
		// YAchse--------------------------------------------------------------------------------------
		g.drawLine(this.skalierung.getPosYAchse(), 2 * this.skalierung.getRand(), this.skalierung.getPosYAchse(),
				this.skalierung.getPosXAchse());
		// --------------------------------------------------------------------------------------------
		// zeichen die Pfeile an die Achsen
		for (int i = this.Pfeil_laenge; i >= 0; i--) {
			// Pfei oben
			g.drawLine(this.skalierung.getPosYAchse() - this.Pfeil_breite, 2 * this.skalierung.getRand(),
					this.skalierung.getPosYAchse(), 2 * this.skalierung.getRand() + i - this.Pfeil_laenge);
			// For i from 12 down to 0 the end point moves from the axis end out to 12 px past it,
			// so the lines on either side fill a triangle 6 px wide at its base. At i=0 the top
			// tip sits at 2*Rand-12.
			g.drawLine(this.skalierung.getPosYAchse() + this.Pfeil_breite, 2 * this.skalierung.getRand(),
					this.skalierung.getPosYAchse(), 2 * this.skalierung.getRand() + i - this.Pfeil_laenge);
			// Pfeile rechts
			g.drawLine(this.skalierung.getWidth() - 2 * this.skalierung.getRand(),
					this.skalierung.getPosXAchse() - this.Pfeil_breite,
					this.skalierung.getWidth() - 2 * this.skalierung.getRand() - i + this.Pfeil_laenge,
					this.skalierung.getPosXAchse());
			g.drawLine(this.skalierung.getWidth() - 2 * this.skalierung.getRand(),
					this.skalierung.getPosXAchse() + this.Pfeil_breite,
					this.skalierung.getWidth() - 2 * this.skalierung.getRand() - i + this.Pfeil_laenge,
					this.skalierung.getPosXAchse());
		}// for
		// --------------------------------------------------------------------------------------------
		// zeichen Achsenbezeichnung
		Font oldfont = g.getFont();
		// The label font is used only for the axis names and is restored afterwards. The letter is
		// u and g(u) for the standardised curve, x and g(x) otherwise.
		g.setFont(new Font("Arial", Font.PLAIN, 13));
		if (this.IsNormaled) {
			g.drawString("u", this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5,
					this.skalierung.getPosXAchse() + 13);
		} else {
			g.drawString("x", this.skalierung.getWidth() - 2 * this.skalierung.getRand() + 5,
					this.skalierung.getPosXAchse() + 13);
		}
		if (this.IsNormaled) {
			g.drawString("g(u)", this.skalierung.getPosYAchse() - 28, this.skalierung.getRand() * 2);
		} else {
			g.drawString("g(x)", this.skalierung.getPosYAchse() - 28, this.skalierung.getRand() * 2);
		}
		g.setFont(oldfont);
		// --------------------------------------------------------------------------------------------
		// beginne mit 0 und endet bei TextBis,positiv
		double Zeiger = 0;
		// Positive ticks run from 0 up to and including getTextBis, one getBeschriftungAbstandX
		// apart; the step has to be positive for this loop to advance.
		while (Zeiger <= this.skalierung.getTextBis()) {
			DecimalFormat df = new DecimalFormat("0.0");
			// Later checks override earlier ones. A step of 10 or more shows no decimals, 1 or
			// less two, 0.1 or less three, and steps between 1 and 10 one. A step of 0.05 passes
			// both of the last two checks and ends with three decimals.
			if (this.skalierung.getBeschriftungAbstandX() >= 10) {
				df = new DecimalFormat("0");
			}
			if (this.skalierung.getBeschriftungAbstandX() <= 1) {
				df = new DecimalFormat("0.00");
			}
			if (this.skalierung.getBeschriftungAbstandX() <= 0.1) {
				df = new DecimalFormat("0.000");
			}
			String beschriftungstext = df.format(Zeiger);
			FontMetrics metrics = getFontMetrics(getFont());
			int stringBreite = metrics.stringWidth(beschriftungstext);// Stringbreite
			int stringHöhe = metrics.getHeight();// Stringhöhe
			// x und y festlegen
			int posx = (int) (this.skalierung.getXAchseTextX(Zeiger) - stringBreite / 2.);
			int posy = this.skalierung.getPosXAchse() + stringHöhe;
			// Umrechnen auf Boot-Koordinate für Testen auf Ueberschreiten der Grenzen
			int bootx = (int) skalierung.getXAchseTextX(Zeiger);
			// Ticks outside the axis span are not drawn, but the loop still counts on to
			// getTextBis.
			if ((bootx > 2 * this.skalierung.getRand())
					&& (bootx < this.skalierung.getWidth() - 2 * this.skalierung.getRand())) {
				g.drawString(beschriftungstext, posx, posy);
				g.drawLine(bootx, this.skalierung.getPosXAchse() - 2, bootx, this.skalierung.getPosXAchse() + 3);
			}
			// Erhöhe ZeigerAbstand
			Zeiger = Zeiger + this.skalierung.getBeschriftungAbstandX();
		} // while,text

		// beginne mit -BeschiftungAbstand,endet bei TextVon,negativ
		Zeiger = -this.skalierung.getBeschriftungAbstandX();
		// Starts at minus one step so 0 is not labelled twice, and stops before reaching
		// getTextVon.
		while (Zeiger > this.skalierung.getTextVon()) {
			DecimalFormat df = new DecimalFormat("0.0");
			if (this.skalierung.getBeschriftungAbstandX() >= 10) {
				df = new DecimalFormat("0");
			}
			if (this.skalierung.getBeschriftungAbstandX() <= 1) {
				df = new DecimalFormat("0.00");
			}
			if (this.skalierung.getBeschriftungAbstandX() <= 0.1) {
				df = new DecimalFormat("0.000");
			}
			String beschriftungstext = df.format(Zeiger);
			FontMetrics metrics = getFontMetrics(getFont());
			int stringBreite = metrics.stringWidth(beschriftungstext);
			int stringHöhe = metrics.getHeight();
			// x und y festlegen
			int posx = (int) (this.skalierung.getXAchseTextX(Zeiger) - stringBreite / 2.);
			int posy = this.skalierung.getPosXAchse() + stringHöhe;
			// Umrechnen auf Boot-Koordinate für Testen auf Ueberschreiten der Grenzen
			int bootx = (int) skalierung.getXAchseTextX(Zeiger);
			if ((bootx > 2 * this.skalierung.getRand())
					&& (bootx < this.skalierung.getWidth() - 2 * this.skalierung.getRand())) {
				g.drawString(beschriftungstext, posx, posy);
				g.drawLine(bootx, this.skalierung.getPosXAchse() - 2, bootx, this.skalierung.getPosXAchse() + 3);
			}
			// Verringere Zeiger
			Zeiger = Zeiger - this.skalierung.getBeschriftungAbstandX();
		} // while negtiv
			// -------------------------------------------------------------------------------------

		// Y-Achse-----------------------------------------------------------------------------------
		// beginne mit dem ersten Abstand und drucke bis 95% des Maximalwerts
		Zeiger = this.skalierung.getBeschriftungAbstandY();
		// Y labels start one step above 0 and stop at 95% of getMaxWert, always with three
		// decimals.
		while (Zeiger <= this.skalierung.getMaxWert() * 0.95) {
			DecimalFormat df = new DecimalFormat("0.000");
			String beschriftungstext = df.format(Zeiger);
			FontMetrics metrics = getFontMetrics(getFont());
			int stringBreite = metrics.stringWidth(beschriftungstext);
			int stringHöhe = metrics.getHeight();
			// x und y festlegen
			int posx = this.skalierung.getPosYAchse() - 2 - 2 - stringBreite;
			int posy = (int) (this.skalierung.getYAchseTextY(Zeiger) + stringHöhe / 2.0 - 2);
			// Umrechnen auf Boot-Koordinate für das Zeichen des Sterchens
			int bootx = this.skalierung.getPosYAchse();
			int booty = (int) skalierung.getYAchseTextY(Zeiger);
			g.drawString(beschriftungstext, posx, posy);
			g.drawLine(bootx - 3, booty, bootx + 2, booty);
			Zeiger = Zeiger + this.skalierung.getBeschriftungAbstandY();
		} // YAchse
		// -------------------------------------------------------------------------------------
	}

	private void PrintBackground(Graphics g) {
		// Graphics-Kontext
		Graphics2D g2d = (Graphics2D) g;
		// Fills the panel inset by Rand on every side, so the plot area has a margin Rand wide.
		g2d.setColor(new Color(0xDCDC00));
		g2d.fill(
				new Rectangle(this.skalierung.getRand(), this.skalierung.getRand(),
						this.skalierung.getWidth() - this.skalierung.getRand() * 2,
						this.skalierung.getHeight() - this.skalierung.getRand() * 2));
		// setze neue Farbe
		g2d.setColor(Color.YELLOW);
	}

// INNERE KLASSEN----------------------------------------------------------------------------------
	// Adapter der Mausklicks aufnimmt
	class MyMouseListener extends MouseAdapter {
		
		/**
		 * Rechnen runs before converting, so the pixel-to-value mapping matches the current size
		 * even if no paint has happened since a resize.
		 */
		public void mousePressed(MouseEvent event) {
			// pixel x-wert
			int xpos = event.getX();
			int ypos = event.getY();
			// caste in Real
			skalierung.Rechnen(getWidth(), getHeight());
			double X = skalierung.getRealXWert(xpos);
			// untersuche in wie weit ueber einer ecke geklickt wurde, 10% der Standardabweichung Abstand
			Klick_Tolleranz = 0.1 * parameterEingabe.getStandardabweichung();
			// A press counts only within the range widened by the tolerance. Is_Bond starts at 0
			// for a range move and becomes -1 or 1 near an edge. The upper test runs last, so it
			// wins when both edges are in reach: with std 2 (tolerance 0.2) and bounds 1..1.3, a
			// press at 1.1 gives 1.
			if ((X >= parameterEingabe.getUntergrenze() - Klick_Tolleranz)
					&& (X <= parameterEingabe.getObergrenze() + Klick_Tolleranz)) {// im Bereich
				CanDrag = true;
				// CanDrag also stops PrintIntegral from writing back the integral until the drag
				// ends.
				parameterEingabe.setIsDragging(true);
				Is_Bond = 0;
				if (X <= parameterEingabe.getUntergrenze() + Klick_Tolleranz) {
					Is_Bond = -1;
				}
				if (X >= parameterEingabe.getObergrenze() - Klick_Tolleranz) {
					Is_Bond = 1;
				}
				// Initialisiere DragVon
				Drag_Abstand = X;
				Drag_Last = X;
				Drag_Old_untergrenze = parameterEingabe.getUntergrenze();
				Drag_Old_obergrenze = parameterEingabe.getObergrenze();
			}
		}// MousePressed

		// wenn Maus das Zeichenbereich verlässt
		public void mouseExited(MouseEvent event) {
			// Leaving the panel ends the drag without a final update, so the bounds keep the
			// values from the last drag event.
			if (CanDrag == true) {
				CanDrag = false;
				parameterEingabe.setIsDragging(false);
			}
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}// MouseExited

		// wenn Maus losgelassen wird
		public void mouseReleased(MouseEvent event) {
			// An edge drag sets that edge to the release position. A range drag sets each visible
			// bound from the snapshot plus the total offset, so the result depends only on the press
			// and release positions, not on the MoveBereich steps.
			if (CanDrag == true) {
				CanDrag = false;
				parameterEingabe.setIsDragging(false);
				// pixel x-wert
				int xpos = event.getX();
				int ypos = event.getY();
				// caste in Real
				skalierung.Rechnen(getWidth(), getHeight());
				double X = skalierung.getRealXWert(xpos);
				if (Is_Bond == -1) {// untergrenze
					parameterEingabe.setUntergrenze(X);
				}
				if (Is_Bond == 1) {// obergrenze
					parameterEingabe.setObergrenze(X);
				}
				if (Is_Bond == 0) {
					// In "bis" or "ab" the hidden bound reads -9E99 or 9E99; only the visible one is set.
					if (Drag_Old_untergrenze > -9E99)
						parameterEingabe.setUntergrenze(Drag_Old_untergrenze - Drag_Abstand + X);
					if (Drag_Old_obergrenze < 9E99)
						parameterEingabe.setObergrenze(Drag_Old_obergrenze - Drag_Abstand + X);
				}
			}// canDrag=true
		}// mouseRelesed
	}// MyMouseListener

	// Move-Adapter der Mausbewegungen aufnimmt
	class MyMouseMotionListener extends MouseMotionAdapter {
		// MouseGeht über PANEL
		public void mouseMoved(MouseEvent event) {
			// Only changes the cursor, and only while no drag is running. The lower edge is tested
			// first, so it gets the resize cursor when both edges are in reach.
			if (CanDrag == false) {
				int xpos = event.getX(); // return current x-component
				int ypos = event.getY(); // return current y-component
				skalierung.Rechnen(getWidth(), getHeight());
				double X = skalierung.getRealXWert(xpos);
				// untersuche in wie weit ueber einer Ecke geklickt wurde, 10% der Standardabweichung Abstand
				Klick_Tolleranz = 0.1 * parameterEingabe.getStandardabweichung();
				if ((X >= parameterEingabe.getUntergrenze() - Klick_Tolleranz)
						&& (X <= parameterEingabe.getObergrenze() + Klick_Tolleranz)) {
					if (X <= parameterEingabe.getUntergrenze() + Klick_Tolleranz) {// untergrenze
						// über der Grenze, so mache Cursor zum Verschieben der Grenze
						setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
					} else {
						if (X >= parameterEingabe.getObergrenze() - Klick_Tolleranz) {// obergrenze
							// über der Grenze, so mache Cursor zum Verschieben der Grenze
							setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
						} else {
							// im Bereich, mache Cursor Move
							setCursor(new Cursor(Cursor.MOVE_CURSOR));
						} // else
					} // if<>obergrenze
				} else {
					// mache Standard
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} // else
			} // canDrag==false
		}// mouseMoved

		// Wenn mouse die Maustaste gedrueckt hält
		public void mouseDragged(MouseEvent event) {
			// An edge follows the pointer directly. A range drag passes the previous value minus
			// the current one, e.g. last 2.0 and now 2.3 gives MoveBereich(-0.3), and then stores
			// the current value.
			if (CanDrag == true) {
				// pixel x-wert
				int xpos = event.getX();
				int ypos = event.getY();
				// caste in Real
				skalierung.Rechnen(getWidth(), getHeight());
				double X = skalierung.getRealXWert(xpos);
				if (Is_Bond == -1) {// untergrenze
					parameterEingabe.setUntergrenze(X);
				}
				if (Is_Bond == 1) {// obergrenze
					parameterEingabe.setObergrenze(X);
				}
				if (Is_Bond == 0) {
					parameterEingabe.MoveBereich(Drag_Last - X);
					Drag_Last = X;
				}

			}// canDrag==true
		}// mouseDragged
	}// MyMouseMotionListener
}// Zeichenbereich
