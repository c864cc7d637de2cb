/*
 * Shows a one-line error message in a modal dialog with a close button, built and displayed as
 * soon as an instance is constructed. show_it sizes the dialog from the pixel width of the message
 * text and centres the button beneath it; the button's listener closes the dialog and
 * releases both dialogs.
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
import javax.swing.JLabel;

/*
 Fehlermeldungen ausgeben
*/
public final class Fehlermeldung extends JDialog {
	
	private JDialog dlgMeldung=null;
	private Adapter adapter = new Adapter();
	private boolean closing = false;
	private Font f_big = new Font("Dialog", Font.PLAIN, 12);
	private String Meldungstext;


	public Fehlermeldung(String Fehlertext)  {
		Meldungstext = Fehlertext;
		show_it();
	}


	public void show_it() {
		JButton btnOkay;

		dlgMeldung = new JDialog(this, "Info", true);

		dlgMeldung.getContentPane().setLayout(null);

		JLabel lblMessage = new JLabel(Meldungstext);
		dlgMeldung.getContentPane().add(lblMessage);
		// Width is 50 px plus the text width; e.g. 200 px of text gives a 250 px dialog and the
		// button at x=(250−105)/2=72.
		int FrameWeite = 50 + getFontMetrics(lblMessage.getFont()).stringWidth(Meldungstext);
		lblMessage.setBounds(20, 10, FrameWeite-10, 50);
		dlgMeldung.setSize(FrameWeite,110);
		Dimension dm = Toolkit.getDefaultToolkit().getScreenSize();    
		int fr_x = dm.width/2 - dlgMeldung.getWidth()/2;
		int fr_y = dm.height/2 - dlgMeldung.getHeight()/2;
		dlgMeldung.setLocation(fr_x,fr_y);

		btnOkay = new JButton();
		btnOkay.setText("Schließen");
		btnOkay.setMnemonic(KeyEvent.VK_S);
		btnOkay.setBackground(SystemColor.control);
		btnOkay.setFont(f_big);
		btnOkay.addActionListener(adapter);
		btnOkay.setBounds((FrameWeite-5-100)/2, 50, 100, 25);
		btnOkay.setToolTipText("<html>Klicken Sie hier,<br>um das Dialogfenster<br>zu schließen.</html>");
		dlgMeldung.getContentPane().add(btnOkay);

		// Being modal, this call blocks until the button closes the dialog, so the constructor
		// returns only after the message is closed and the listener is added afterwards.
		dlgMeldung.setVisible(true);

	  dlgMeldung.addWindowListener(new DialogListener()); 
		dlgMeldung.repaint();
	}
  
  
  class DialogListener extends WindowAdapter
  {
    public void windowDeactivated(WindowEvent e)
    {
    }	
  }


 	class Adapter implements ActionListener {
    public void actionPerformed(ActionEvent ae)
    {
    	closing = true;
      dispose();
    }
  }


}
