/*
 * Das Hauptfenster aus dem echten Start: die Normalverteilung mit beiden Darstellungen und das
 * Umschalten über ToolBar und Menü.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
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

  private static Component mitte()
  { return ((BorderLayout)fenster.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER); }

  private static String ersteBeschriftung()
  { Container west=(Container)((BorderLayout)fenster.getContentPane().getLayout()).getLayoutComponent(BorderLayout.WEST);
    return TestHilfe.finde(west,JLabel.class).getText();
  }

  private static JToggleButton knopf(int i)
  { return TestHilfe.alle(fenster.getContentPane(),JToggleButton.class).get(i); }

  private static JCheckBoxMenuItem menuepunkt(int i)
  { return (JCheckBoxMenuItem)fenster.getJMenuBar().getMenu(1).getItem(i); }

  @Test
  public void normalverteilungMitBeidenDarstellungen() throws Exception
  { SwingUtilities.invokeAndWait(() -> knopf(0).doClick());
    List<ZeichenbereichGauss> plots=TestHilfe.alle((Container)mitte(),ZeichenbereichGauss.class);
    assertEquals(2,plots.size());
    assertEquals("Mittelwert:",ersteBeschriftung());
    assertTrue(menuepunkt(0).getState());
  }

  @Test
  public void umschaltenUeberToolBar() throws Exception
  { SwingUtilities.invokeAndWait(() -> knopf(1).doClick());
    assertTrue(mitte() instanceof ZeichenbereichT);
    assertEquals("t:",ersteBeschriftung());
    assertTrue(menuepunkt(1).getState());
    assertEquals(false,menuepunkt(0).getState());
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
    assertEquals(3,fenster.getContentPane().getComponentCount());
  }
}
