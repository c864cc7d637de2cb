/*
 Formel der F-Verteilung
*/
public class F_Formel {

	private int m1;
	private int m2;
	private double faktor;
	private double exponent_zaehler;
	private double exponent_nenner;


	F_Formel() {		
	}


	public double ft(double Xt) {
		// Zero for non-positive arguments.
		if (Xt <= 0) return 0;
		return (faktor/Math.pow(m1/2.0*Xt+m2/2.0, exponent_nenner) * Math.pow(Xt, exponent_zaehler));        
	}


	/**
	 * Must run before ft; Gamma(k) yields Γ(k/2), so faktor is
	 * (m1/2)^(m1/2)·(m2/2)^(m2/2)·Γ((m1+m2)/2)/(Γ(m1/2)·Γ(m2/2)).
	 */
	public void WerteSetzen(int inpM1, int inpM2) {
		m1 = inpM1;
		m2 = inpM2;
		GammaFunktion gf = new GammaFunktion();
		faktor = (Math.pow((double)m1/2,(double)m1/2) * Math.pow((double)m2/2,(double)m2/2)) / (gf.Gamma(m1) * gf.Gamma(m2)) * gf.Gamma((m1+m2));
		// The negated comparison also catches NaN and infinity, not only values of 1e300 or more.
		if (!(faktor<1e300)) {
			throw (new IllegalArgumentException("Internal Overflow in F_Formel"));
		}
		exponent_zaehler = m1/2.0 - 1;
		exponent_nenner = m1/2.0 + m2/2.0;
	}



}
