/*
 Hilfsmittel für die Berechnung mit Rekursionsformel
*/
public class GammaFunktion {

	
  /**
   * Returns Γ(wert/2): even values use (wert/2−1)!, odd ones the half-integer product; e.g.
   * Gamma(5) = 0.75·√π ≈ 1.329. Zero input returns 0.
   */
  public double Gamma(int wert) {
		if (wert == 0) return 0;
		if (wert == 1) return Math.sqrt(Math.PI);
		if (wert == 2) return 1;
		if (wert%2 == 0) return Fakultaet((wert-2)/2);
		return (Spezial((wert-1)/2) * Math.sqrt(Math.PI));
		}

	
	/**
	 * Computes 1·3·…·(2k−1)/2^k, which is Γ(k+½)/√π; k=0 gives 1.
	 */
	private double Spezial(int eingabewert) {
		double ergebnis = 1;
		for(int i = 1;i <= (2*eingabewert -1);i=i+2)
			ergebnis = ergebnis * i;
		return ergebnis / Math.pow(2, eingabewert);
		}



	private double Fakultaet(int wert) {
		if (wert < 0) return 0;
		if (wert == 0) return 1;
		if (wert == 1) return 1;
		if (wert == 2) return 2;
		return (wert * Fakultaet(wert-1));
		}






}
