/*
 Formel der Chi-Quadrat-Verteilung
*/
public class ChiQuad_Formel {

	private int n;
	private double An;
	private double exponent;

	
	ChiQuad_Formel() {		
	}

	
	public double ft (double Xt) {
		// Non-positive arguments yield density zero.
		if (Xt <= 0) return 0;
		return (An*Math.pow(Xt,exponent)*Math.exp(-Xt/2));        
	}


	/**
	 * Must run before ft; Gamma(n) yields Γ(n/2), so n=2 gives An=0.5 and exponent 0.
	 */
	public void WerteSetzen(int inpN) {
		n = inpN;
		GammaFunktion gf = new GammaFunktion();
		An = 1 / (Math.pow(2,(double)n/2) * gf.Gamma(n));
		exponent = (n-2)/2.0;
	}


}
