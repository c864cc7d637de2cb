/*
 * Die Rechnungen der vier Verteilungen, durch ParameterEingabe und Zeichenbereich so verbunden,
 * wie ToolBar sie zusammenfügt: Fläche aus den Grenzen und Grenzen aus der Fläche.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JFrame;

import org.junit.Test;

public class VerteilungenTest
{
  @Test
  public void gaussFlaecheZwischenMuPlusMinusSigma()
  { ParameterEingabeGauss p=new ParameterEingabeGauss();
    // The plot is built for p as ToolBar builds it, also in tests that keep no reference to it.
    ZeichenbereichGauss zb=new ZeichenbereichGauss(p,false);
    p.setMittelwert(5); p.setStandardabweichung(2); p.setUntergrenze(3); p.setObergrenze(7);
    // Painting is what computes the area.
    TestHilfe.zeichne(zb);
    // 3..7 is μ ± σ, so about 68.27 percent; getIntegral gives percent.
    assertEquals(68.27,p.getIntegral(),0.01);
  }

  @Test
  public void gaussGrenzenAus95ProzentZwischen()
  { ParameterEingabeGauss p=new ParameterEingabeGauss();
    new ZeichenbereichGauss(p,false);
    p.setMittelwert(10); p.setStandardabweichung(2);
    // setIntegral takes a fraction, while getIntegral returns percent.
    p.setIntegral(0.95);
    p.BerechneGrenzen();
    // 95 percent between means ±1.96 σ: 10 ± 3.92, that is 6.08..13.92.
    assertEquals(10-1.96*2,p.getUntergrenze(),0.001);
    assertEquals(10+1.96*2,p.getObergrenze(),0.001);
  }

  @Test
  public void gauss100ProzentMeldetFehlerUndNimmt99Komma9() throws Exception
  { ParameterEingabeGauss p=new ParameterEingabeGauss();
    new ZeichenbereichGauss(p,false);
    p.setIntegral(1.0);
    String meldung=TestHilfe.mitFehlermeldung(p::BerechneGrenzen);
    assertNotNull(meldung);
    assertTrue(meldung.startsWith("100%"));
    // 99.9 percent between leaves 0.05 percent in each tail, so with mean 0 and σ 1 the bounds are
    // ±3.2905.
    assertEquals(99.9,p.getIntegral(),1e-9);
    assertEquals(3.2905,p.getObergrenze(),0.001);
    assertEquals(-3.2905,p.getUntergrenze(),0.001);
  }

  /** Ziehen des Bereichs bei "ab" verschiebt nur die sichtbare Untergrenze. */
  @Test
  public void gaussBereichZiehenBeiAb()
  { ParameterEingabeGauss p=new ParameterEingabeGauss();
    ZeichenbereichGauss zb=new ZeichenbereichGauss(p,false);
    JFrame f=TestHilfe.rahmen(); p.addToFrame(f);
    JComboBox art=TestHilfe.finde(f.getContentPane(),JComboBox.class);
    art.setSelectedIndex(2); // ab
    TestHilfe.zeichne(zb);
    // -1 liegt bei Pixel 300-65=235 (520 Pixel für 8 Einheiten), gezogen wird von 0 nach 0.5.
    maus(zb,MouseEvent.MOUSE_PRESSED,300);
    // 32 to 33 pixels at 65 pixels per unit is about 0.5, so the lower bound moves from -1 to
    // about -0.5.
    maus(zb,MouseEvent.MOUSE_DRAGGED,332);
    maus(zb,MouseEvent.MOUSE_RELEASED,333);
    double unten=p.getUntergrenze();
    assertEquals(-0.5,unten,0.02);
    TestHilfe.zeichne(zb);
    double phi=new StatFunctions().pnorm(unten,false,0,1);
    // For "ab" the area is 100 · (1 − Φ(lower bound)).
    assertEquals(100*(1-phi),p.getIntegral(),1e-4);
    art.setSelectedIndex(0); // zwischen: die verdeckte Obergrenze ist endlich geblieben
    assertTrue(p.getObergrenze()<10);
  }

  private static void maus(ZeichenbereichGauss zb, int id, int x)
  { zb.dispatchEvent(new MouseEvent(zb,id,0,0,x,200,1,false,MouseEvent.BUTTON1)); }

  @Test
  public void tFlaecheUndGrenzeZwischen()
  { ParameterEingabeT p=new ParameterEingabeT();
    ZeichenbereichT zb=new ZeichenbereichT(p);
    JFrame f=TestHilfe.rahmen(); p.addToFrame(f);
    TestHilfe.finde(f.getContentPane(),JComboBox.class).setSelectedIndex(2); // zwischen
    p.setdf_Wert(10); p.setT_Wert(2.228);
    TestHilfe.zeichne(zb);
    assertEquals(95.0,p.getIntegral(),0.01);
    // Resetting t to 1 makes sure 2.2281 comes from the search, not from the earlier value.
    p.setT_Wert(1);
    p.setIntegral(0.95);
    p.BerechneGrenzen();
    assertEquals(2.2281,p.getT_Wert(),0.0001);
  }

  @Test
  public void tFlaecheBisUndAb()
  { ParameterEingabeT p=new ParameterEingabeT();
    ZeichenbereichT zb=new ZeichenbereichT(p);
    JFrame f=TestHilfe.rahmen(); p.addToFrame(f);
    p.setdf_Wert(10); p.setT_Wert(-1.812);
    TestHilfe.zeichne(zb);
    // The combo box is left at its first entry, "bis": P(T ≤ -1.812) with df 10 is 5 percent.
    assertEquals(5.0,p.getIntegral(),0.01);
    TestHilfe.finde(f.getContentPane(),JComboBox.class).setSelectedIndex(1); // ab
    // The area is computed while painting, so the plot is drawn again after the switch.
    TestHilfe.zeichne(zb);
    assertEquals(95.0,p.getIntegral(),0.01);
  }

  @Test
  public void chiQuadratFlaecheUndGrenze()
  { ParameterEingabeChiQuad p=new ParameterEingabeChiQuad();
    ZeichenbereichChiQuad zb=new ZeichenbereichChiQuad(p);
    TestHilfe.zeichne(zb); // chi² = 2, df = 4, bis
    assertEquals(26.42,p.getIntegral(),0.01);
    p.setIntegral(0.95);
    p.BerechneGrenzen();
    // 9.4877 is the 95 percent quantile of chi-square with df 4.
    assertEquals(9.4877,p.getZ_Wert(),0.001);
  }

  /** Ein winziger Anteil "ab" liegt weit rechts, nicht bei fast 0. */
  @Test
  public void chiQuadratWinzigerAnteilAb()
  { ParameterEingabeChiQuad p=new ParameterEingabeChiQuad();
    new ZeichenbereichChiQuad(p);
    JFrame f=TestHilfe.rahmen(); p.addToFrame(f);
    TestHilfe.finde(f.getContentPane(),JComboBox.class).setSelectedIndex(1); // ab
    p.setIntegral(0.00005);
    p.BerechneGrenzen();
    // The check recomputes the upper tail with df 4, the default.
    assertEquals(0.00005,1-new StatFunctions().pchisq(p.getZ_Wert(),4),0.000001);
  }

  @Test
  public void fFlaecheUndGrenze()
  { ParameterEingabeF p=new ParameterEingabeF();
    ZeichenbereichF zb=new ZeichenbereichF(p);
    TestHilfe.zeichne(zb); // F = 1, df 2 und 3, bis
    assertEquals(53.52,p.getIntegral(),0.01);
    p.setIntegral(0.95);
    p.BerechneGrenzen();
    // With df 2 and 3, F = 9.5521 leaves 95 percent below it.
    assertEquals(9.5521,p.getF_Wert(),0.001);
  }

  /** "ab" bei steiler Dichte: die Suche trifft den Anteil, statt über ihn hinauszuspringen. */
  @Test
  public void fGrenzeAbBeiSteilerDichte()
  { ParameterEingabeF p=new ParameterEingabeF();
    new ZeichenbereichF(p);
    JFrame f=TestHilfe.rahmen(); p.addToFrame(f);
    TestHilfe.finde(f.getContentPane(),JComboBox.class).setSelectedIndex(1); // ab
    // With df1 = 1 the density is steep near 0.
    p.setdf1_Wert(1); p.setdf2_Wert(5);
    p.setIntegral(0.90);
    p.BerechneGrenzen();
    assertEquals(0.90,1-StatFunctions.pf(p.getF_Wert(),1,5),0.001);
  }
}
