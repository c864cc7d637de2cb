/*
 * Shows an information window as a non-modal dialog owned by this frame, laid out with absolute
 * coordinates. The constructor creates the empty dialog; showInfoDlg then fills it with an
 * optional logo, four text lines and a close button, centres it and makes it visible. A window
 * listener shows the dialog again whenever it loses focus, until the close button sets the shared
 * closing flag, hides it and releases the frame and the dialog.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

/*
 Ausgabe von Infos
*/
public class DlgAbout extends JFrame
{

	private JDialog dlgAbout;
	private Adapter adapter = new Adapter();
	/**
	 * Set by the close button; once true, the deactivation listener stops bringing the dialog
	 * back.
	 */
	private boolean closing = false;
	private Font f_big = new Font("Dialog", Font.PLAIN, 12);


	public DlgAbout() {		
		// With a null layout every component needs explicit bounds.
		dlgAbout = new JDialog(this, "Info", false);
  	dlgAbout.getContentPane().setLayout(null);
    dlgAbout.getContentPane().setBackground(SystemColor.control);
	}


	public void showInfoDlg() {
        
		JLabel lbIcon, lblScreen1,lblScreen2,lblScreen3, lblScreen4;
		lbIcon = new JLabel();
		
		
		lbIcon.setBounds(12, 45, 75, 54);
		dlgAbout.getContentPane().add(lbIcon);
		// The logo comes from a static getter and may be absent; the label keeps its place either
		// way.
		if (Zufallsstreubereich.getIconLogo() != null) {
        lbIcon.setIcon(Zufallsstreubereich.getIconLogo());
		}
		
		lblScreen1 = new JLabel();
		lblScreen2 = new JLabel();
		lblScreen3 = new JLabel();
		lblScreen4 = new JLabel();
		
		lblScreen1.setText("Visualisierung von Wahrscheinlichkeit");
    lblScreen1.setFont(f_big);
		lblScreen1.setBounds(120, 40, 320, 15);
    dlgAbout.getContentPane().add(lblScreen1);
		
		lblScreen2.setText("und Zufallsstreubereich");
    lblScreen2.setFont(f_big);
		lblScreen2.setBounds(120, 55, 320, 15);
    dlgAbout.getContentPane().add(lblScreen2);
		
		lblScreen3.setText("Studienarbeit - Max Beispiel");
    lblScreen3.setFont(f_big);
		lblScreen3.setBounds(120, 80, 320, 15);
    dlgAbout.getContentPane().add(lblScreen3);
		
		lblScreen4.setText("FH Aalen - E/TI (WS04/05)");
    lblScreen4.setFont(f_big);
		lblScreen4.setBounds(120, 95, 320, 15);
    dlgAbout.getContentPane().add(lblScreen4);
    
    JButton btnOkay = new JButton();
		btnOkay.setText("Schlie\u00dfen");
    btnOkay.setMnemonic(KeyEvent.VK_S);
    btnOkay.setBackground(SystemColor.control);
    btnOkay.setFont(f_big);
    btnOkay.addActionListener(adapter);
    btnOkay.setBounds(130, 140, 100, 25);
    btnOkay.setToolTipText("<html>Klicken Sie hier,<br>um das Dialogfenster zu schlie\u00dfen.</html>");
    dlgAbout.getContentPane().add(btnOkay);


    dlgAbout.setSize(360,250);
    
    //Center frame on screen
    Dimension dm = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the dialog, e.g. on a 1280×1024 screen the 360×250 dialog goes to (460, 387).
    dlgAbout.setLocation((dm.width - dlgAbout.getSize().width)/2, (dm.height - dlgAbout.getSize().height)/2);

    dlgAbout.setVisible(true);

    dlgAbout.addWindowListener(new DialogListener()); 
		dlgAbout.repaint();
	}


  /*
    WindowAdapter, um die Dialogbox wieder zu aktivieren, wenn sie 
    deaktiviert wird (z.B. bei Klick auf das Applet). 
  */
  class DialogListener extends WindowAdapter
  {
    public void windowDeactivated(WindowEvent e)
    {
    	if (closing == false) {
            dlgAbout.setVisible(true);
 			}
    }	
  }


 	class Adapter implements ActionListener {
    public void actionPerformed(ActionEvent ae)
    {
    	// Raising the flag before hiding matters: hiding deactivates the window, and the listener
    	// would otherwise show it again at once.
    	closing = true;
      dlgAbout.setVisible(false);
      dispose();
    }
  }



}
