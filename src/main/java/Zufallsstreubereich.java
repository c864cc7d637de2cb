/*
 * Loads the toolbar images and the logo from class resources, then builds and shows the main Swing
 * window, either standalone through main or from an applet through main1. Both entry points fill
 * the shared static icon arrays and logo before calling Haupt_Programm. Haupt_Programm sets the
 * look and feel, creates the frame, toolbar and window menu, centres the frame, and ties resizing
 * and a once-a-minute background thread to toolbar repaints. The static frame, toolbar and menu
 * fields let the static setters forward a function mode; these setters do nothing until the window
 * exists.
 */
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Das Hauptprogramm welches alle Parameter setzt und das Hauptfenster startet
 */

public class Zufallsstreubereich {
	/* Der Hauptteil des Programms, welcher das Fenster darstellt. Hier werden
	 * das Frame, die ToolBar und das Fenstermenue angelegt
	 */
		private static JFrame Hauptfenster;
		private static RepaintThread thread;
		/**
		 * Starts as true and only main sets it to false, so main1 runs in applet mode, where
		 * closing the window does not exit the program.
		 */
		private static boolean IsApplet=true;
		private static ImageIcon iconLogo=null;
		/**
		 * Four entries each; pressed and unpressed icons share an index, so index i holds both
		 * variants of one symbol. Both arrays stay null until an entry point runs.
		 */
		private static ImageIcon[] symbolPressedLogo;
		private static ImageIcon[] symbolUnPressedLogo;
		private static ToolBar toolbar=null;
		private static Fenstermenue fenstermenue=null;
		/**
		 * The window height of 622 is set directly where the size is applied.
		 */
		private static final int groesseHauptfenster_X = 830;
		/**
		 * Methode um das Logo zu bekommen
		 * @return ImageIcon
		 */
		public static ImageIcon getIconLogo()
		{
			return iconLogo;
		}
		/**
		 * Methode um das Bild eines gedrückten Symbols von der ToolBar zu bekommen
		 * @param ImageIndex Index für das Array von Buttons mit gedrückten Symbolen in der ToolBar
		 * @return ImageIcon
		 */
		public static ImageIcon getsymbolPressedLogo(int ImageIndex)
		{			
			// Valid indices are 0 to 3; before an entry point has filled the array this throws
			// NullPointerException, and any other index throws ArrayIndexOutOfBoundsException.
			return symbolPressedLogo[ImageIndex];
		}
		/**
		 * Methode um das Bild eines nicht gedrückten Symbols von der ToolBar zu bekommen
		 * @param ImageIndex Index für das Array von Buttons mit nicht gedrückten Symbolen in der ToolBar
		 * @return ImageIcon
		 */
		public static ImageIcon getsymbolUnPressedLogo(int ImageIndex)throws NullPointerException
		{
			return symbolUnPressedLogo[ImageIndex];
		}
		/**
		 * Startet das Programm als eigenständige Anwendung
		 */
		public static void main(String[] arguments) throws IOException
		{
			IsApplet = false;
			symbolPressedLogo=new ImageIcon[4];
			symbolUnPressedLogo=new ImageIcon[4];
			
			// Each image is resolved relative to this class's package. A read error propagates as
			// IOException, and a missing resource gives a null stream, which ImageIO.read rejects
			// with IllegalArgumentException.
			symbolPressedLogo[0]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/G.gif")));
			symbolUnPressedLogo[0]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/Ginaktiv.gif")));
			symbolPressedLogo[1]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/T.gif")));
			symbolUnPressedLogo[1]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/Tinaktiv.gif")));
			symbolPressedLogo[2]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/C.gif")));
			symbolUnPressedLogo[2]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/Cinaktiv.gif")));
			symbolPressedLogo[3]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/F.gif")));
			symbolUnPressedLogo[3]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/Finaktiv.gif")));
			
			iconLogo = new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/logo.gif")));
			
			// Runs only after every icon and the logo are loaded.
			Haupt_Programm();
			
		}// end main
		
		private static JApplet applet = null;
		/**
		 * Startet das Programm aus einem Applet heraus
		 */
		public static void main1(JApplet appletref) throws IOException
		{
			symbolPressedLogo=new ImageIcon[4];
			symbolUnPressedLogo=new ImageIcon[4];
			symbolPressedLogo[0]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/G.gif")));
			symbolUnPressedLogo[0]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/Ginaktiv.gif")));
			symbolPressedLogo[1]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/T.gif")));
			symbolUnPressedLogo[1]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/Tinaktiv.gif")));
			symbolPressedLogo[2]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/C.gif")));
			symbolUnPressedLogo[2]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/Cinaktiv.gif")));
			symbolPressedLogo[3]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/F.gif")));
			symbolUnPressedLogo[3]=new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/Finaktiv.gif")));
			iconLogo = new ImageIcon(ImageIO.read(Zufallsstreubereich.class.getResourceAsStream("images/logo.gif")));
			// Stored before the window is built so that Fenstermenue receives the applet; in
			// standalone mode it stays null.
			applet = appletref;
			Haupt_Programm();
		}// end main1

		/**
		 * Baut das Hauptfenster auf und zeigt es an
		 */
		private static void Haupt_Programm(){
			try {
				// A failure, such as this look and feel being unavailable on the platform, only
				// prints a stack trace and the default look and feel remains.
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (Exception e) {
				e.printStackTrace();
			}
			Hauptfenster = new JFrame("Stetige Verteilungen - Visualisierung von Wahrscheinlichkeit und Zufallsstreubereich");
			if(IsApplet==false)
	 /* Schließen des Fensters beendet das Programm */
				Hauptfenster.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
			// The toolbar and the menu both receive the frame and the mode flag.
			toolbar=new ToolBar(Hauptfenster,IsApplet);
			toolbar.addToFrame();
			fenstermenue=new Fenstermenue(Hauptfenster,IsApplet,applet);

			Hauptfenster.setSize(groesseHauptfenster_X,622);
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			int windowx=0, windowy=0;
			if (screenSize != null) {
				// Centres the frame; on a 1920x1080 screen this gives (960-415, 540-311) = (545,
				// 229). If the screen is smaller than the frame, the coordinates go negative.
				windowx = (screenSize.width / 2) - (Hauptfenster.getWidth() / 2);
				windowy = (screenSize.height / 2) - (Hauptfenster.getHeight() / 2);
			}
			Hauptfenster.setLocation(windowx, windowy);
			Hauptfenster.addComponentListener(new ComponentAdapter() {
				public void componentResized(final ComponentEvent e){
					if(e.getID()==ComponentEvent.COMPONENT_RESIZED && toolbar!=null)
						toolbar.doRepaint();
				}
			});
			// Each call starts a new thread and overwrites the static field.
			thread=new RepaintThread();
			thread.start();
			Hauptfenster.setVisible(true);
		}


		/**
		 * Has no effect before the window is built, because toolbar is still null.
		 */
		public static void setToolbarFunktionsart(int funktionsart){
			if(toolbar!=null)
				toolbar.setFunktionsart(funktionsart);
		}

		public static void setMenueFunktionsart(int funktionsart){
			if(fenstermenue!=null)
				fenstermenue.setFunktionsart(funktionsart);
		}

		static class RepaintThread extends Thread{
			public void run(){
				// Repaints at once, then every 60000 ms, and stops once interrupted. After each
				// sleep, a hidden frame interrupts the thread held in the static field. Because
				// sleep clears the flag when it throws, the catch sets the flag again so the loop
				// ends; this is this thread as long as only one has been started.
				while(!isInterrupted()){
					if(toolbar!=null)
						toolbar.doRepaint();
					try{ // alle Minute Neuzeichnen
						this.sleep(60000);
						if(!Hauptfenster.isVisible())
							thread.interrupt();
					} catch(InterruptedException iex){thread.interrupt();}
				}
			}
		}

}// END
