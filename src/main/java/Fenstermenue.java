/*
 * Builds the menu bar for a given frame: a file menu whose exit item ends the program or, in
 * applet mode, only hides the frame; a menu of four distribution choices; and a help menu with an
 * about entry. The four check items act as one exclusive group, each handler checking itself,
 * clearing the others and passing its code (0 normal, 1 t, 2 chi-square, 3 F) to
 * Zufallsstreubereich.setToolbarFunktionsart. setFunktionsart checks the item for a code with the
 * same numbering. Static helpers turn an underscore in a caption into a mnemonic and a char into a
 * Ctrl accelerator.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import javax.swing.JApplet;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/*
 MenuBar erstellen
*/
public class Fenstermenue
{

	private JCheckBoxMenuItem item_t;
	private JCheckBoxMenuItem item_n;
	private JCheckBoxMenuItem item_c;
	private JCheckBoxMenuItem item_f;
	private JApplet applet = null;

	
	public Fenstermenue (final JFrame Fenster, final boolean IsApplet, JApplet Applet) {
		applet = Applet;
		JMenuBar mb = new JMenuBar();
		JMenu mnAnwendung = addMenuBarItem(mb, "_Datei");
		JMenu mnFunktionsart = addMenuBarItem(mb, "_Verteilungsfunktionen");
		JMenu mnHelp = addMenuBarItem(mb, "?");

		addMenuItem(mnAnwendung, "_Beenden", 'B').addActionListener
		(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// A standalone run ends the whole JVM; inside an applet only the window is
					// hidden.
					if (!IsApplet) {
						  System.exit(0);
					} else {
						Fenster.setVisible(false);
					}
				}
			}
		);

 		item_n=addCheckBoxMenuItem(mnFunktionsart, "_Normalverteilung", 'N');
		item_n.addActionListener
		(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// Setting every state explicitly keeps this item checked even when it was
					// clicked while already checked, since a check item toggles itself on click.
					item_n.setState(true);
					item_f.setState(false);
					item_c.setState(false);
					item_t.setState(false);
					Zufallsstreubereich.setToolbarFunktionsart(0);
				}
			}
		);
		
 		
		item_t=addCheckBoxMenuItem(mnFunktionsart, "_t-Verteilung", 'T');
		item_t.addActionListener
		(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					item_n.setState(false);
					item_f.setState(false);
					item_c.setState(false);
					item_t.setState(true);
					Zufallsstreubereich.setToolbarFunktionsart(1);
				}
			}
		);
		
		
		item_c=addCheckBoxMenuItem(mnFunktionsart, "_Chi-Quadrat-Verteilung", 'C');
		item_c.addActionListener
		(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					item_n.setState(false);
					item_f.setState(false);
					item_c.setState(true);
					item_t.setState(false);
					Zufallsstreubereich.setToolbarFunktionsart(2);
				}
			}
		);
		

		
		item_f=addCheckBoxMenuItem(mnFunktionsart, "_F-Verteilung", 'F');
		item_f.addActionListener
		(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					item_n.setState(false);
					item_f.setState(true);
					item_c.setState(false);
					item_t.setState(false);
					Zufallsstreubereich.setToolbarFunktionsart(3);
				}
			}
		);
		
				
			
		// The HTML help entry is added only in applet mode.
		if (IsApplet) {
			addMenuItem(mnHelp, "_HTML-Hilfe", 'H').addActionListener
			(new ActionListener()
				{
					public void actionPerformed(ActionEvent ae)
					{
					}
				}
			);
		}
		
		// actionShowAbout is a field initializer, which runs before this constructor body, so it
		// is already set here; the entry gets no accelerator and no mnemonic.
		addMenuItem(mnHelp, "Über dieses Applet", actionShowAbout);

		Fenster.setJMenuBar(mb);
		
		//Option n vorbelegen
		item_n.setState(true);
		
		
	}


	/**
	 * Codes match those the menu handlers send; a code outside 0–3 leaves all four unchecked.
	 */
	public void setFunktionsart(int Art) {
		item_n.setState(false);
		item_f.setState(false);
		item_c.setState(false);
		item_t.setState(false);
		switch (Art) {
			case 0 : item_n.setState(true); break;
			case 1 : item_t.setState(true); break;
			case 2 : item_c.setState(true); break;
			case 3 : item_f.setState(true); break;
		}
	}
	
	
	ActionListener actionShowAbout = new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
			DlgAbout Abt = new DlgAbout();
			Abt.showInfoDlg();
		}
	};


	ActionListener actionProcCmd = new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
		}
	};


	public static JMenu addMenuBarItem(JMenuBar mb, String caption) {
		JMenu M;
		
		// The letter after the first underscore becomes the mnemonic and the underscore is
		// dropped, e.g. "_Datei" shows "Datei" with mnemonic D; a caption ending in "_" makes
		// charAt throw.
		if ( caption.indexOf("_")>-1 ){
			int pos = caption.indexOf("_");
			char key = caption.charAt(pos+1);
			StringBuffer buf = new StringBuffer(caption);
			M = new JMenu(buf.delete( pos, pos+1 ).toString());
			M.setMnemonic(key);
			
		} else{
			M = new JMenu(caption);
		}
		
		mb.add( M );
		return M;
		
	}


	private static JMenuItem processMnemonic(String caption){
		
		if (caption.indexOf("_")>-1) {
			
			int pos = caption.indexOf("_");
			char key = caption.charAt(pos+1);
			StringBuffer buf = new StringBuffer(caption);
			
		  // The two-argument constructor sets key as the item's mnemonic.
		  return ( new JMenuItem( buf.delete( pos,pos+1 ).toString(),key) );
		}
		
		return ( new JMenuItem(caption) );		
	}
  

	/**
	 * Adds one plain item: separator check, mnemonic parsing, then an optional Ctrl accelerator,
	 * where the char widens to a key code, so 'B' gives Ctrl+B and (char)0 gives none.
	 */
	public static JMenuItem addMenuItem(JMenu M, String caption, char key, ActionListener a) {
		
		JMenuItem menuitem;
		
		// a caption starting with "-" specifies a menu separator
	  if (caption.startsWith("-")) {
	    M.addSeparator();
	    // Callers get null here, so the chained addActionListener calls in the constructor rely on
	    // captions not starting with "-".
	    return null;
	  }
	  
	  menuitem = processMnemonic(caption);
	  M.add(menuitem);
			
		// if user specified an accelerator, use it
		if ( key != 0 )
			// shortcut will be CTRL-key
			menuitem.setAccelerator(KeyStroke.getKeyStroke(key, InputEvent.CTRL_MASK));
			
		// assign event handler to menu item
	  if ( a != null )
	    menuitem.addActionListener(a);
			
		return menuitem;
	}
	
/**
 * Strips the first underscore like processMnemonic, but the check item is created without a
 * mnemonic.
 */
private static JCheckBoxMenuItem processCheckBoxMnemonic(String caption){
		
		if (caption.indexOf("_")>-1) {
			
			int pos = caption.indexOf("_");
			char key = caption.charAt(pos+1);
			StringBuffer buf = new StringBuffer(caption);

		  return ( new JCheckBoxMenuItem( buf.delete( pos,pos+1 ).toString()) );
		}
		
		return ( new JCheckBoxMenuItem(caption) );		
	}

	/**
	 * Same steps as addMenuItem for check items; 'N' becomes Ctrl+N.
	 */
	public static JCheckBoxMenuItem addCheckBoxMenuItem(JMenu M, String caption, char key, ActionListener a) {
		
		JCheckBoxMenuItem menuitem;
		
		// a caption starting with "-" specifies a menu separator
	  if (caption.startsWith("-")) {
	    M.addSeparator();
	    return null;
	  }
	  
	  menuitem = processCheckBoxMnemonic(caption);
	  M.add(menuitem);
			
		// if user specified an accelerator, use it
		if ( key != 0 )
			// shortcut will be CTRL-key
			menuitem.setAccelerator(KeyStroke.getKeyStroke(key, InputEvent.CTRL_MASK));
			
		// assign event handler to menu item
	  if ( a != null )
	    menuitem.addActionListener(a);
			
		return menuitem;
	}

	public static JMenuItem addMenuItem(JMenu M, String caption, char key) {
		return addMenuItem(M, caption, key, null);
	}

	public static JCheckBoxMenuItem addCheckBoxMenuItem(JMenu M, String caption, char key) {
		return addCheckBoxMenuItem(M, caption, key,null);
	}

  
  /**
   * These overloads pass (char)0 for no accelerator and null for no listener.
   */
  public static JMenuItem addMenuItem(JMenu M, String caption)  {
    return addMenuItem(M, caption, (char)0, null);
  }

	public static JMenuItem addMenuItem(JMenu M, String caption, ActionListener a)  {
		return addMenuItem(M, caption, (char)0, a);
  }
  

}
