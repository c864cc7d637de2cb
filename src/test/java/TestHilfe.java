/*
 * Hilfen der Tests: zeichnet einen Zeichenbereich in ein Bild (dabei rechnet er das Integral),
 * sucht Komponenten und schließt die modale Fehlermeldung, sobald sie erscheint.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class TestHilfe
{
  static void zeichne(JComponent zb)
  { zb.setSize(600,400);
    zb.paint(new BufferedImage(600,400,BufferedImage.TYPE_INT_RGB).createGraphics());
  }

  static <T extends Component> List<T> alle(Container c, Class<T> art)
  { List<T> liste=new ArrayList<T>();
    for(Component k : c.getComponents())
    { if(art.isInstance(k)) liste.add(art.cast(k));
      if(k instanceof Container) liste.addAll(alle((Container)k,art));
    }
    return liste;
  }

  static <T extends Component> T finde(Container c, Class<T> art)
  { return alle(c,art).get(0); }

  /** Ein Rahmen, in den eine Eingabe mit addToFrame ihr Panel legt. */
  static JFrame rahmen()
  { return new JFrame(); }

  /**
   * Führt aktion aus und schließt dabei die Fehlermeldung; gibt deren Text zurück (null, wenn
   * keine erschien).
   */
  static String mitFehlermeldung(Runnable aktion) throws Exception
  { final String[] text={null};
    Thread schliesser=new Thread(() -> {
      long ende=System.currentTimeMillis()+10000;
      while(System.currentTimeMillis()<ende)
      { for(Window w : Window.getWindows())
          if(w instanceof JDialog && w.isShowing() && "Info".equals(((JDialog)w).getTitle()))
          { text[0]=finde((JDialog)w,JLabel.class).getText();
            JButton knopf=finde((JDialog)w,JButton.class);
            SwingUtilities.invokeLater(() -> knopf.doClick());
            return;
          }
        try { Thread.sleep(50); } catch(InterruptedException e) { return; }
      }
    });
    schliesser.start();
    aktion.run();
    schliesser.interrupt();
    schliesser.join();
    return text[0];
  }
}
