/**
 * Maps the curve returned by F_Formel.ft onto pixel coordinates of a drawing area and maps pixels
 * back to values. Rechnen reads the F value and the two degrees of freedom from ParameterEingabeF
 * and passes the degrees to the formula. It then derives the visible x range von..bis, the axis
 * shift and the pixels-per-unit factors, and the getters depend on those fields, so Rechnen or
 * ForceRechnen must run before them and again after the size or the inputs change. The integral
 * getters pick the shaded interval and the area from the bound mode of the input.
 */
public class SkalierungF {

    private int Width, Height;
    /**
     * Margin in pixels: the plot area is the size minus four margins, the x axis sits two margins
     * above the bottom, and the y axis is kept at least three margins from either side.
     */
    private int Rand = 20;
    private double Breite = 4;      //Normalbreite/-hoehe

    private double von, bis;
    private double bereich_werte;  //wird aus von/bis berechnet
    /**
     * Plot area in pixels; with Rand 20 a 600 by 400 canvas leaves 520 by 320.
     */
    private int bereich_grafik_X, bereich_grafik_Y;
    
    /**
     * Pixels per value unit; zero means not computed yet, which makes Rechnen redo the axis
     * determination.
     */
    private double Skalierungs_Faktor_X, Skalierungs_Faktor_Y;
    /**
     * Added to a value before scaling, so the middle of von..bis lands on Offset_X.
     */
    private double Achen_Verschiebung_X;
    /**
     * Top of the y axis in curve units, including headroom and clamped to 0.005..5.
     */
    private double Max_Wert;
    private double f_wert;
    private int df1_wert,  df2_wert;

    private int Offset_X;
    private int Offset_Y;

    /**
     * Source of every input; Rechnen calls it unconditionally, so it must not be null.
     */
    private ParameterEingabeF parameterEingabe = null;
    private F_Formel f_formel = null;

    public SkalierungF(ParameterEingabeF param) {
        this.parameterEingabe = param;

        Skalierungs_Faktor_X = Skalierungs_Faktor_Y = 0;
        f_formel = new F_Formel();
    }

    /**
     * Zeroing both factors makes Rechnen redo the axis determination even when the input does not
     * mark the scaling as fixed.
     */
    public void ForceRechnen(int width, int height) {
        Skalierungs_Faktor_X = Skalierungs_Faktor_Y = 0;
        Rechnen(width, height);
    }

    public void Rechnen(int width, int height) {

        Width = width;
        Height = height;

        bereich_grafik_X = Width - Rand * 4;
        bereich_grafik_Y = Height - Rand * 4;

        f_wert = parameterEingabe.getF_Wert();
        df1_wert = parameterEingabe.getdf1_Wert();
        df2_wert = parameterEingabe.getdf2_Wert();
        
        try {
        	// If WerteSetzen rejects the degrees with IllegalArgumentException, the larger one is
        	// set to 100 (df2 when they are equal) and the call is retried, up to three attempts
        	// in all; a third failure propagates out of Rechnen.
        	f_formel.WerteSetzen(df1_wert, df2_wert);
        } catch (IllegalArgumentException iae) {
            // Eingabegrenzen wurden ueberschritten -> Default Werte setzen
            if(df1_wert>df2_wert)
            	parameterEingabe.setdf1_Wert(100);
            else
            	parameterEingabe.setdf2_Wert(100);
            // Re-read so the fields match what the input now holds before the retry.
            df1_wert = parameterEingabe.getdf1_Wert();
            df2_wert = parameterEingabe.getdf2_Wert();
            
            new Fehlermeldung("Die Eingabegrenzen wurden überschritten");
            
            try {
            	// Only one degree is reset per attempt, so when both are out of range this second
            	// attempt resets the other one.
            	f_formel.WerteSetzen(df1_wert, df2_wert);
            } catch (IllegalArgumentException iae2) {
                // Eingabegrenzen wurden ueberschritten -> Default Werte setzen
                if(df1_wert>df2_wert)
                	parameterEingabe.setdf1_Wert(100);
                else
                	parameterEingabe.setdf2_Wert(100);
                df1_wert = parameterEingabe.getdf1_Wert();
                df2_wert = parameterEingabe.getdf2_Wert();
            
                f_formel.WerteSetzen(df1_wert, df2_wert);
            }
        }
        

        // Aufgrund der Fallunterscheidungen muss oben zunaechst die Formel
        // gesetzt werden!!!

        /******************************************************
         * Hauptachsenbestimmung
         ******************************************************/
        if (Skalierungs_Faktor_Y == 0 || parameterEingabe.getFixedSkalierung()) {

            // X-Skalierung
            bis = 6;
            // With bis 6, von is -0.6, so the range starts just left of zero and spans 6.6 units.
            von = -bis / 10;

            // Y-Verschiebung und Werte bestimmen
            Achen_Verschiebung_X = -((bis - von) / 2 + von);
            bereich_werte = bis - von;
            // Example: 520 / 6.6 ≈ 78.8 pixels per unit.
            Skalierungs_Faktor_X = bereich_grafik_X / bereich_werte;

            // Y-Skalierung

            double x = 0;
            double tmpwert;

            // Scans from von in steps of one pixel's width (1 / Skalierungs_Faktor_X) and stops at
            // the first sample lower than the highest seen so far; max_x keeps the x of that
            // highest sample.
            Max_Wert = 0;
            x = von;
            double max_x = 0;
            tmpwert = f_formel.ft(x);
            // Kurve abtasten, bis sie nach dem Gipfel wieder faellt
            while (tmpwert >= Max_Wert) {
                tmpwert = f_formel.ft(x);
                if (tmpwert > Max_Wert) {
                    Max_Wert = tmpwert;
                    max_x=x; //speichere bei welcher x koordinate der gipfel von der kurve ist
                }    
                x += 1 / getSkalierungs_Faktor_X();
            }
            // Adds 20% headroom, then clamps; a peak of 0.5 gives 0.6 and a Y factor of 320 / 0.6
            // ≈ 533.
            Max_Wert *= 1.2;
            if (Max_Wert <= 0.005)
                Max_Wert = 0.005;
            
            if (Max_Wert > 5)
                Max_Wert = 5;

            Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert;
            
            //max_x ist der x wert, bei dem der gipfel der eingegebenen f-Verteilung liegt
            //liegt der gipfel zu weit rechts, wird der bereich bis auf das dreifache
            //von max_x erweitert und die skalierung dementsprechend angepasst
            if (bis<max_x*3){
            	bis=max_x*3;
                // X-Skalierung -> von wird auf derbetrag in den negativen bereich gesetzt
                von = -bis / 10;
                
                // Y-Verschiebung und Werte bestimmen
                Achen_Verschiebung_X = -((bis - von) / 2 + von);
                bereich_werte = bis - von;
                Skalierungs_Faktor_X = bereich_grafik_X / bereich_werte;
            }
        }

        /******************************************************
         * Berechnung der Offsets
         ******************************************************/
        // Offset der X-Achse
        Offset_X = Width / 2;

        // Offset der Y-Achse
        Offset_Y = Height - 2 * Rand;

    }

    public int getWidth() {
        return Width;
    }

    public int getHeight() {
        return Height;
    }

    public int getPosYAchse() {
        // Pixel column of value 0, e.g. 300 + (-2.7 × 78.8) ≈ 87, then clamped to
        // 3*Rand..Width-3*Rand.
        int porg = (int) (Offset_X + Achen_Verschiebung_X * Skalierungs_Faktor_X);
        if (porg > Width - 3 * Rand)
            porg = Width - 3 * Rand;

        if (porg < 3 * Rand)
            porg = 3 * Rand;

        return porg;
    }

    public int getIfVersetzteYAchse() {
        // Same column as getPosYAchse, but reports whether it was clamped: 1 on the right, -1 on
        // the left, 0 when it fits.
        int porg = (int) (Offset_X + Achen_Verschiebung_X * Skalierungs_Faktor_X);
        if (porg > Width - 3 * Rand)
            return 1;

        if (porg < 3 * Rand)
            return -1;

        return 0;
    }

    public int getPosXAchse() {
        return Offset_Y;
    }

    public int getRand() {
        return Rand;
    }

    public double getBeschriftungAbstandX() {
        // 0 Punkte = 1 Zahl, ca. 40 Pixel Abstand
        double dist = 40 / Skalierungs_Faktor_X;

        if (dist <= 0.001)
            return 0.001;

        if (dist <= 0.002)
            return 0.002;

        if (dist <= 0.005)
            return 0.005;

        if (dist <= 0.01)
            return 0.01;

        if (dist <= 0.02)
            return 0.02;

        if (dist <= 0.05)
            return 0.05;

        if (dist <= 0.1)
            return 0.1;

        if (dist <= 0.2)
            return 0.2;

        if (dist <= 0.5)
            return 0.5;

        if (dist <= 1)
            return 1;

        if (dist <= 2)
            return 2;

        if (dist <= 5)
            return 5;

        if (dist <= 10)
            return 10;

        if (dist <= 20)
            return 20;

        if (dist <= 50)
            return 50;

        return dist;
    }

    public double getBeschriftungAbstandY() {
        // 0 Punkte = 1 Zahl, mind. 18 Pixel Abstand
        double dist = 18 / Skalierungs_Faktor_Y;

        if (dist <= 0.001)
            return 0.001;

        if (dist <= 0.002)
            return 0.002;

        if (dist <= 0.005)
            return 0.005;

        if (dist <= 0.01)
            return 0.01;

        if (dist <= 0.02)
            return 0.02;

        if (dist <= 0.05)
            return 0.05;

        if (dist <= 0.1)
            return 0.1;

        if (dist <= 0.2)
            return 0.2;

        if (dist <= 0.5)
            return 0.5;

        if (dist <= 1)
            return 1;

        return dist;
    }

    public double getSkalierungs_Faktor_X() {
        return Skalierungs_Faktor_X;
    }

    public double getSkalierungs_Faktor_Y() {
        return Skalierungs_Faktor_Y;
    }

    public double getVon() {
        return von;
    }

    /**
     * Here the text bounds are the plain von and bis.
     */
    public double getTextBis() {
        return bis;
    }
    
    public double getTextVon() {
        return von;
    }

    public double getBis() {
        return bis;
    }

    public double getYAchseTextY(double Wert) {
        // Larger values move up from the x axis row Offset_Y.
        return Offset_Y - Wert * Skalierungs_Faktor_Y;
    }

    public double getXAchseTextX(double Wert) {
        // Same formula as getKurvenWertX, getIntegralWertX and the inverse used in getRealXWert.
        return Offset_X + (Wert + Achen_Verschiebung_X) * Skalierungs_Faktor_X;
    }

    public double getKurvenWertX(double x) {
        return Offset_X + (x + Achen_Verschiebung_X) * Skalierungs_Faktor_X;
    }

    public double getKurvenWertY(double x) {
        // Returns -1 when the point would lie above the top margin, while getIntegralWertY clamps
        // to Rand instead.
        double y = Offset_Y - f_formel.ft(x) * Skalierungs_Faktor_Y;
        if (y < Rand)
            y = -1;
        return y;
    }

// <-Integral

    public double getIntegralGesammt() {
        // Integral bestimmen
        double result = 0;

        // A zero F value is replaced by a tiny positive number before it is passed to pf.
        double fix_f_wert = this.f_wert;
        if (fix_f_wert == 0)
            fix_f_wert = 1.0e-16;

        // Berechnungsfall
        switch (parameterEingabe.getGrenzenart()) {
        // Unterer Grenze Fall -> Verteilungsfunktion
        case 0:
            result = StatFunctions.pf(fix_f_wert, df1_wert, df2_wert);
            break;
        // Oberer Grenze Fall
        case 1:
            result = 1 - StatFunctions.pf(fix_f_wert, df1_wert, df2_wert);
            break;
        }

        return result;
    }

    public double getIntegralWertX(double x) {
        return Offset_X + (x + Achen_Verschiebung_X) * Skalierungs_Faktor_X;
    }

    public double getIntegralWertY(double x) {
        double y = f_formel.ft(x);
        y = Offset_Y - y * Skalierungs_Faktor_Y;
        if (y < Rand)
            y = Rand;
        return y;
    }

    public double getVonIntegral_Unbeschnitten() {
        double result;

        // Berechnungsfall
        switch (parameterEingabe.getGrenzenart()) {
        // Unter Grenze Fall -> von Wert
        case 0:
            result = von;
            break;
        // Oberer Grenze Fall -> f-Wert
        case 1:
            result = f_wert;
            break;
        // Zentrale Grenze Fall -> f-Wert
        default:
            result = -Math.abs(this.f_wert);
            break;
        }

        return result;
    }

    public double getVonIntegral() {
        double result = getVonIntegral_Unbeschnitten();

        // Clamping to von keeps the shaded start inside the drawn range; getBisIntegral does the
        // same with bis.
        if (result < von)
            result = von;

        return result;
    }

    public double getBisIntegral_Unbeschnitten() {
        double result;

        // Berechnungsfall
        switch (parameterEingabe.getGrenzenart()) {
        // Unter Grenze Fall -> f-Wert
        case 0:
            result = this.f_wert;
            break;
        // Oberer Grenze Fall -> bis Wert
        case 1:
            result = bis;
            break;
        // Zentrale Grenze Fall -> f-Wert
        default:
            result = Math.abs(this.f_wert);
            break;
        }

        return result;
    }

    public double getBisIntegral() {
        double result = getBisIntegral_Unbeschnitten();

        if (result > bis)
            result = bis;

        return result;
    }
// Integral->

    public double getMaxWert() {
        return Max_Wert;
    }

    public double getRealXWert(int x) {
        // Inverse of getKurvenWertX; results left of zero are clamped to 0. Pixel 87 gives (87 -
        // 300) / 78.8 + 2.7 ≈ 0.
        double erg = (x-Offset_X) / Skalierungs_Faktor_X - Achen_Verschiebung_X;
        if(erg<0) erg = 0.0;
        return erg;
    }
}
