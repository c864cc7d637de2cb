/*
 * Der Start als Applet über main1: das Hauptfenster erscheint, und "Datei > Beenden" versteckt es
 * nur, ohne die JVM zu beenden. Surefire startet jede Testklasse in einer eigenen JVM, weil main
 * den Applet-Modus für immer abschaltet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class AppletStartTest
{
  @Test
  public void startAlsAppletUndBeenden() throws Exception
  { Zufallsstreubereich.main1(new JApplet());
    JFrame fenster=null;
    for(Frame f : Frame.getFrames())
      if(f.getTitle().startsWith("Stetige Verteilungen")) fenster=(JFrame)f;
    assertTrue(fenster.isShowing());
    JMenuItem beenden=fenster.getJMenuBar().getMenu(0).getItem(0);
    assertEquals("Beenden",beenden.getText());
    SwingUtilities.invokeAndWait(beenden::doClick);
    assertFalse(fenster.isVisible());
  }
}
