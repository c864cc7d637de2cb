/*
 * Das Hauptfenster aus dem echten Start: die Normalverteilung mit beiden Darstellungen, das
 * Umschalten über ToolBar und Menü, die Skalierung der F-Verteilung und der Info-Dialog.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class HauptfensterTest
{
  private static JFrame fenster;

  @BeforeClass
  public static void starten() throws Exception
  { Zufallsstreubereich.main(new String[0]);
    for(Frame f : Frame.getFrames())
      if(f.getTitle().startsWith("Stetige Verteilungen")) fenster=(JFrame)f;
  }

  /**
   * Reads the component the content pane's BorderLayout holds at CENTER, which ToolBar replaces on
   * each switch; for the normal distribution this is the two-row panel, not a plot.
   */
  private static Component mitte()
  { return ((BorderLayout)fenster.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER); }

  /**
   * The parameter panel of the shown distribution sits at WEST; the cast assumes a container is
   * there.
   */
  private static Container west()
  { return (Container)((BorderLayout)fenster.getContentPane().getLayout()).getLayoutComponent(BorderLayout.WEST); }

  private static String ersteBeschriftung()
  { return TestHilfe.finde(west(),JLabel.class).getText(); }

  /**
   * The toolbar is added to the content pane before the first distribution, so in the depth-first
   * search its four buttons come first and index i matches the distribution code.
   */
  private static JToggleButton knopf(int i)
  { return TestHilfe.alle(fenster.getContentPane(),JToggleButton.class).get(i); }

  /**
   * Menu 1 holds one check box item per distribution, in the same code order as the toolbar
   * buttons.
   */
  private static JCheckBoxMenuItem menuepunkt(int i)
  { return (JCheckBoxMenuItem)fenster.getJMenuBar().getMenu(1).getItem(i); }

  /**
   * The window is shared by all tests and their order is not fixed, so each test first selects its
   * own distribution.
   */
  @Test
  public void normalverteilungMitBeidenDarstellungen() throws Exception
  { SwingUtilities.invokeAndWait(() -> knopf(0).doClick());
    // Searching inside the centre panel finds both plots, x/g(x) and the standardised u/g(u).
    List<ZeichenbereichGauss> plots=TestHilfe.alle((Container)mitte(),ZeichenbereichGauss.class);
    assertEquals(2,plots.size());
    assertEquals("Mittelwert:",ersteBeschriftung());
    // The button's listener also updates the menu, so its check mark must follow.
    assertTrue(menuepunkt(0).getState());
  }

  @Test
  public void umschaltenUeberToolBar() throws Exception
  { SwingUtilities.invokeAndWait(() -> knopf(1).doClick());
    assertTrue(mitte() instanceof ZeichenbereichT);
    assertEquals("t:",ersteBeschriftung());
    assertTrue(menuepunkt(1).getState());
    // Only the item of the shown distribution stays checked.
    assertEquals(false,menuepunkt(0).getState());
    // Toolbar, parameter panel and plot: three children show that the old pair was taken out, not
    // left beside the new one.
    assertEquals(3,fenster.getContentPane().getComponentCount());
  }

  @Test
  public void umschaltenUeberMenue() throws Exception
  { SwingUtilities.invokeAndWait(() -> menuepunkt(2).doClick());
    assertTrue(mitte() instanceof ZeichenbereichChiQuad);
    assertTrue(knopf(2).isSelected());
    SwingUtilities.invokeAndWait(() -> menuepunkt(3).doClick());
    assertTrue(mitte() instanceof ZeichenbereichF);
    assertTrue(knopf(3).isSelected());
    // After two switches the count is still three.
    assertEquals(3,fenster.getContentPane().getComponentCount());
  }

  /** Eine getippte, noch nicht bestätigte Obergrenze bleibt, wenn Enter die Untergrenze übernimmt. */
  @Test
  public void gaussOffeneObergrenzeBleibt() throws Exception
  { SwingUtilities.invokeAndWait(() -> { knopf(1).doClick(); knopf(0).doClick(); });
    List<JTextField> felder=TestHilfe.alle(west(),JTextField.class); // Mittelwert, Standardabw., Ober-, Untergrenze
    // setText without an action event stands for a typed but unconfirmed value.
    SwingUtilities.invokeAndWait(() -> felder.get(2).setText("5"));
    eingeben(felder.get(3),"3");
    // The fields may show a decimal comma, so it is turned into a point before parsing.
    assertEquals(5.0,Double.parseDouble(felder.get(2).getText().replace(',','.')),1e-9);
    assertEquals(3.0,Double.parseDouble(felder.get(3).getText().replace(',','.')),1e-9);
  }

  /** Bei "fixe Skalierung" bleibt der Maßstab, wenn df1 sich ändert; bei "auto" folgt er. */
  @Test
  public void fFixeUndAutoSkalierung() throws Exception
  { SwingUtilities.invokeAndWait(() -> knopf(3).doClick());
    Checkbox auto=null, fix=null;
    for(Checkbox c : TestHilfe.alle(west(),Checkbox.class))
    { if(c.getLabel().equals("auto Skalierung")) auto=c;
      if(c.getLabel().equals("fixe Skalierung")) fix=c;
    }
    // A nonzero height shows the check box has been laid out in the frame.
    assertTrue(fix.getHeight()>0);
    ZeichenbereichF zb=(ZeichenbereichF)mitte();
    // Smaller rows are higher on screen, so gipfel is the row of the curve's peak.
    int gipfel=obersterKurvenpunkt(zb); // df1 = 2: die Kurve füllt die Höhe
    waehle(fix);
    JTextField df1=TestHilfe.alle(west(),JTextField.class).get(1);
    eingeben(df1,"10");
    // With the scale kept, df1 = 10 draws a lower peak, more than 50 rows further down.
    assertTrue(obersterKurvenpunkt(zb)>gipfel+50); // gleicher Maßstab, flachere Kurve
    waehle(auto);
    // Back to auto, the scale follows the new curve and the peak returns to within 3 rows of the
    // first one.
    assertEquals(gipfel,obersterKurvenpunkt(zb),3);
  }

  private static void waehle(Checkbox c) throws Exception
  { SwingUtilities.invokeAndWait(() -> {
      // Checkbox.setState fires no item event by itself, so the event is dispatched by hand to
      // reach the panel's listener.
      c.setState(true);
      c.dispatchEvent(new ItemEvent(c,ItemEvent.ITEM_STATE_CHANGED,c.getLabel(),ItemEvent.SELECTED));
    });
  }

  private static void eingeben(JTextField feld, String text) throws Exception
  { SwingUtilities.invokeAndWait(feld::requestFocus);
    for(int i=0;i<100 && !feld.hasFocus();i++) Thread.sleep(50);
    // postActionEvent stands for Enter, with the new text already in the field.
    SwingUtilities.invokeAndWait(() -> { feld.setText(text); feld.postActionEvent(); });
  }

  /** Zeile des obersten roten Kurvenpunkts, in der Größe der Fläche im Fenster gezeichnet. */
  private static int obersterKurvenpunkt(ZeichenbereichF zb) throws Exception
  { final int[] zeile={-1};
    SwingUtilities.invokeAndWait(() -> {
      // The image has the plot's size in the window, so rows match what is shown on screen.
      BufferedImage bild=new BufferedImage(zb.getWidth(),zb.getHeight(),BufferedImage.TYPE_INT_RGB);
      zb.paint(bild.createGraphics());
      // The outer loop stops at the first row holding a red pixel; with none the result stays -1.
      for(int y=0;y<bild.getHeight() && zeile[0]<0;y++)
        for(int x=0;x<bild.getWidth();x++)
          if(bild.getRGB(x,y)==0xffff0000) { zeile[0]=y; break; }
    });
    return zeile[0];
  }

  @Test
  public void infoDialogMitLogo() throws Exception
  { JMenuItem punkt=fenster.getJMenuBar().getMenu(2).getItem(0);
    assertEquals("Über dieses Applet",punkt.getText());
    SwingUtilities.invokeAndWait(punkt::doClick);
    JDialog info=null;
    for(Window w : Window.getWindows())
      if(w instanceof JDialog && w.isShowing() && "Info".equals(((JDialog)w).getTitle())) info=(JDialog)w;
    // The dialog's first label must carry the same icon object the application hands out.
    assertEquals(Zufallsstreubereich.getIconLogo(),TestHilfe.finde(info,JLabel.class).getIcon());
    JButton schliessen=TestHilfe.finde(info,JButton.class);
    assertEquals("Schließen",schliessen.getText());
    SwingUtilities.invokeAndWait(schliessen::doClick);
    assertFalse(info.isShowing());
  }
}
