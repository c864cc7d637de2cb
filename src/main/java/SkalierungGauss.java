/**
 * Does the same pixel mapping for a normal density, using the mean and standard deviation from
 * ParameterEingabeGauss, or mean 0 and deviation 1 when constructed with normal true. Rechnen sets
 * the range to the mean plus or minus four deviations, keeps an existing X factor unless none
 * exists or the input fixes the scaling, and sizes Y from the height of the curve's peak.
 * Mittelwertsabstand is the distance from the real mean of the input to the drawn mean. Integral
 * bounds are standardised in normed mode or shifted by that distance, then expressed relative to
 * the drawn mean.
 */
public class SkalierungGauss {

    private int Width, Height;
    private int Rand = 20;
    private double Breite = 4; //Normalbreite/-hoehe

    /**
     * Set once at construction; when true, the mean and deviation from the input only standardise
     * bounds and map pixels back.
     */
    private boolean isNormaled;
    
    private double von, bis;
    private double bereich_werte; //wird aus von/bis berechnet
    private int bereich_grafik_X, bereich_grafik_Y;
    
    private double Skalierungs_Faktor_X, Skalierungs_Faktor_Y;
    private double Achen_Verschiebung_X;
    private double Max_Wert;
    private double Mittelwert, Standardabweichung;
    private double Mittelwertsabstand;  //Abstand zwischen angezeigtem und realem Mittelwert
    
    private int Offset_X;
    private int Offset_Y;
    
	private ParameterEingabeGauss parameterEingabe = null;
	
	public SkalierungGauss(ParameterEingabeGauss param, boolean normal) {
		
		this.parameterEingabe = param;
		isNormaled = normal;
		
		Skalierungs_Faktor_X = Skalierungs_Faktor_Y = 0;        
	}
	
	public void ForceRechnen(int width, int height) {
		Skalierungs_Faktor_X = Skalierungs_Faktor_Y = 0;
		Rechnen(width, height);
	}
	
	public void Rechnen(int width, int height) {
		
		Width = width;
		Height = height;

        bereich_grafik_X = Width - Rand*4;
        bereich_grafik_Y = Height - Rand*4;

        if(!isNormaled) {
        	// Grunddaten ermitteln... -> Nicht Normiert
        	Mittelwert = parameterEingabe.getMittelwert();
        	Standardabweichung = parameterEingabe.getStandardabweichung();
        
        	// Verschiebung der Werte auf dem Graphen gegenueber dem realen Mittelwert
        	Mittelwertsabstand = Mittelwert - parameterEingabe.getRealMittelwert();
            
        } else {
        	
        	// Grunddaten ermitteln... -> Normiert
        	Mittelwert = 0;
        	Mittelwertsabstand = 0;
        	Standardabweichung = 1;
        	
        }

        // The mean lands at Offset_X; mean 10 and deviation 2 give von 2, bis 18 and a range of
        // 16.
        Achen_Verschiebung_X = -Mittelwert;
        von = Mittelwert - Breite*Standardabweichung;
        bis= Mittelwert + Breite*Standardabweichung;
        bereich_werte = bis - von;
        
        // X-Skalierung neu berechnen, sofern noch keine existiert oder sie fixiert ist;
        // sonst bleibt sie erhalten und nur von/bis werden angepasst
        if((Skalierungs_Faktor_X==0) || parameterEingabe.getFixedSkalierung()) {
        	// Skalierungsfaktor: Pixel / Werte
        	Skalierungs_Faktor_X = bereich_grafik_X/bereich_werte;
        } else {   
            // Skalieren zwischen Ober- und Untergrenze
            double bereich = bereich_grafik_X/Skalierungs_Faktor_X/(2*Standardabweichung);
        	
            von = Mittelwert - bereich*Standardabweichung;
            bis = Mittelwert + bereich*Standardabweichung;

        }

        // Y-Skalierung, falls diese noch nicht existiert oder fixiert ist
        if((Skalierungs_Faktor_Y==0) || parameterEingabe.getFixedSkalierung()) {
        	// Max-Wert = 1.1 / (Wurzel[Pi*2] * Standardabweichung)
            Max_Wert = (1.1)/(Math.sqrt(Math.PI*2)*Standardabweichung);
            
        	// Skalierungsfaktor: Pixel / Werte
        	Skalierungs_Faktor_Y = bereich_grafik_Y/Max_Wert;
        }
        
        // Berechnung der Offsets
        Offset_X = Width/2;
        Offset_Y = Height - 2*Rand;

	}
	
	public int getWidth() {
		return Width;
	}
	
	public int getHeight() {
		return Height;
	}
	
	public int getPosYAchse() {
        int porg = (int)(Offset_X + Achen_Verschiebung_X*Skalierungs_Faktor_X);
        if(porg>Width-3*Rand)
        	porg = Width-3*Rand;

        if(porg<3*Rand)
        	porg = 3*Rand;
        
        return porg;
	}
	
	public int getIfVersetzteYAchse() {
        int porg = (int)(Offset_X + Achen_Verschiebung_X*Skalierungs_Faktor_X);
        if(porg>Width-3*Rand)
        	return 1;

        if(porg<3*Rand)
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
    	double dist = 40/Skalierungs_Faktor_X;
		
    	if(dist<=0.001)
    		return 0.001;
    	
    	if(dist<=0.002)
    		return 0.002;
    	
    	if(dist<=0.005)
    		return 0.005;
    	
    	if(dist<=0.010)
    		return 0.01;
    	
    	if(dist<=0.02)
    		return 0.02;
    	
    	if(dist<=0.05)
    		return 0.05;
    	
    	if(dist<=0.1)
    		return 0.1;
    	
    	if(dist<=0.2)
    		return 0.2;
    	
    	if(dist<=0.5)
    		return 0.5;
    	
    	if(dist<=1.0)
    		return 1.0;
    	
    	if(dist<=2.0)
    		return 2.0;
    	
    	if(dist<=5.0)
    		return 5.0;
    	
    	if(dist<=10.0)
    		return 10.0;
    	
    	if(dist<=20.0)
    		return 20.0;
    	
    	if(dist<=50.0)
    		return 50.0;
    	
    	return dist;
	}
	
	public double getBeschriftungAbstandY() {
		// 0 Punkte = 1.0 Zahlen, ca. 18 Pixel Abstand
    	double dist = 18/Skalierungs_Faktor_Y;
		
    	if(dist<=0.001)
    		return 0.001;
    	
    	if(dist<=0.002)
    		return 0.002;
    	
    	if(dist<=0.005)
    		return 0.005;
    	
    	if(dist<=0.010)
    		return 0.01;
    	
    	if(dist<=0.02)
    		return 0.02;
    	
    	if(dist<=0.05)
    		return 0.05;
    	
    	if(dist<=0.1)
    		return 0.1;
    	
    	if(dist<=0.2)
    		return 0.2;
    	
    	if(dist<=0.5)
    		return 0.5;
    	
    	if(dist<=1.0)
    		return 1.0;
    	
    	if(dist<=2.0)
    		return 2.0;
    	
    	if(dist<=5.0)
    		return 5.0;
    	
    	if(dist<=10.0)
    		return 10.0;
    	
    	return dist;
	}
	
	public double getSkalierungs_Faktor_X() {
		return Skalierungs_Faktor_X;
	}
	
	public double getSkalierungs_Faktor_Y() {
		return Skalierungs_Faktor_Y;
	}
	
	/**
	 * getVon and getBis add Mittelwertsabstand; getTextVon and getTextBis do not.
	 */
	public double getVon() {
		return von+Mittelwertsabstand;
	}
	
	// Grenze wird kurz vor Tabellenrand gesetzt
	public double getTextBis() {
		// Pulls the right edge in by 1% of the range, e.g. 0.16 for a range of 16.
		return bis-bereich_werte/100;
	}
	
    public double getTextVon() {
        return von;
    }

    public double getBis() {
		return bis+Mittelwertsabstand;
	}
	
	public double getYAchseTextY(double Wert) {
		return Offset_Y - Wert*Skalierungs_Faktor_Y;
	}
	
	public double getXAchseTextX(double Wert) {
		return Offset_X + (Wert+Achen_Verschiebung_X)*Skalierungs_Faktor_X;
	}
	
	public double getGaussWertX(double x) {
		// Unlike getXAchseTextX, this subtracts both the mean and Mittelwertsabstand from x.
		return Offset_X + (x-Mittelwert-Mittelwertsabstand)*Skalierungs_Faktor_X;
	}

	public double getGaussWertY(double x) {
        // Density 1/(√(2π)σ)·exp(-½((x-μ)/σ)²); returns -1 when the point would lie above the top
        // margin.
        double y = 1 / (Math.sqrt(Math.PI*2)*Standardabweichung) * Math.exp(-0.5*(x-Mittelwert)/Standardabweichung*(x-Mittelwert)/Standardabweichung);
        y = Offset_Y - y*Skalierungs_Faktor_Y;
        if(y<Rand)
        	y = -1;
        return y;
	}
	
	public double getIntegralWertX(double x) {
		// Expects an offset from the drawn mean, matching the integral bounds, which already
		// include Achen_Verschiebung_X.
		return Offset_X + (x-Mittelwertsabstand)*Skalierungs_Faktor_X;
	}
	
	public double getIntegralWertY(double y) {
		// The argument is an offset from the mean, so adding Mittelwert evaluates the density that
		// far from the mean; clamping to Rand instead of -1 keeps filled areas closed.
		double x = y + Mittelwert;
		y = 1 / (Math.sqrt(Math.PI*2)*Standardabweichung) * Math.exp(-0.5*(x-Mittelwert)/Standardabweichung*(x-Mittelwert)/Standardabweichung);
		y = Offset_Y - y*Skalierungs_Faktor_Y;
		if(y<Rand)
			y = Rand;
		return y;
	}
	
	public double getVonIntegral_Unbeschnitten() {
        double wert_von;

        if(isNormaled) {
        	// Normed: (lower bound - real mean) / deviation, e.g. (12 - 10) / 2 = 1. Otherwise it
        	// is shifted by Mittelwertsabstand. Adding the axis shift makes it an offset from the
        	// drawn mean.
        	wert_von = (parameterEingabe.getUntergrenze()-parameterEingabe.getRealMittelwert())/parameterEingabe.getStandardabweichung();
        } else {
        	wert_von = parameterEingabe.getUntergrenze() + Mittelwertsabstand;
        }
        
        return wert_von+Achen_Verschiebung_X;
	}
	
	public double getVonIntegral() {
		
		double unbeschnitten = getVonIntegral_Unbeschnitten();

        // The left edge is compared in the same offset terms, so the shading never starts left of
        // it.
        if(von + Achen_Verschiebung_X + Mittelwertsabstand>unbeschnitten)
        	return von + Achen_Verschiebung_X + Mittelwertsabstand;

        return unbeschnitten;
	}
	
	public double getBisIntegral_Unbeschnitten() {
        double wert_bis = parameterEingabe.getObergrenze();

        if(isNormaled) {
        	// Standardised or shifted like the lower bound in getVonIntegral_Unbeschnitten.
        	wert_bis = (wert_bis-parameterEingabe.getRealMittelwert())/parameterEingabe.getStandardabweichung();
        } else {
        	wert_bis += Mittelwertsabstand;
        }

        return wert_bis+Achen_Verschiebung_X;
    }

    public double getBisIntegral() {
    	
    	double unbeschnitten = getBisIntegral_Unbeschnitten();
    	
        // Clamps to the right edge in the same offset terms.
        if(bis + Achen_Verschiebung_X + Mittelwertsabstand<unbeschnitten)
        	return bis + Achen_Verschiebung_X + Mittelwertsabstand;
        
        return unbeschnitten;
    }

    public double getMaxWert() {
		return Max_Wert;
	}
	
	public double getRealXWert(int x) {
		// Pixelposition in Wert umrechnen
		double erg = ((x-Offset_X) / Skalierungs_Faktor_X - Achen_Verschiebung_X);
		
		if(isNormaled) {
			erg = erg * parameterEingabe.getStandardabweichung() + parameterEingabe.getRealMittelwert();
		} 
		
		return erg;
	}

}
