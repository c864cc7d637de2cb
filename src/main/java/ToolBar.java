/*
 * Tool bar at the top of the main window with one toggle button for each distribution (0 normal,
 * 1 t, 2 chi-square, 3 F, as in Fenstermenue). Selecting a distribution takes the shown parameter
 * panel and plot out of the frame and puts the new pair in: the parameter panel on the west side,
 * the plot in the centre. The normal distribution shows two plots, x/g(x) above the standardised
 * u/g(u).
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class ToolBar
{
	private JFrame Hauptfenster;
	private JToolBar toolbar;
	private JToggleButton[] buttons=new JToggleButton[4];
	private String[] Bezeichnungen={"Normalverteilung","t-Verteilung","Chi-Quadrat-Verteilung","F-Verteilung"};
	/**
	 * Code of the distribution shown, -1 before the first one.
	 */
	private int Funktionsart=-1;

	private ParameterEingabeGauss eingabeGauss=null;
	private ParameterEingabeT eingabeT=null;
	private ParameterEingabeChiQuad eingabeChiQuad=null;
	private ParameterEingabeF eingabeF=null;
	private ZeichenbereichGauss zeichenbereichGauss=null, zeichenbereichGaussNormiert=null;
	private ZeichenbereichT zeichenbereichT=null;
	private ZeichenbereichChiQuad zeichenbereichChiQuad=null;
	private ZeichenbereichF zeichenbereichF=null;
	/**
	 * What stands in the centre of the frame: the plot, or for the normal distribution a panel
	 * holding both plots.
	 */
	private JComponent zeichenflaeche=null;

	/**
	 * IsApplet is taken as Fenstermenue takes it; switching distributions is the same in both
	 * modes.
	 */
	public ToolBar(JFrame Fenster, boolean IsApplet)
	{
		Hauptfenster=Fenster;
		toolbar=new JToolBar();
		toolbar.setFloatable(false);
		ButtonGroup gruppe=new ButtonGroup();
		for(int i=0;i<4;i++)
		{
			final int art=i;
			buttons[i]=new JToggleButton(Zufallsstreubereich.getsymbolUnPressedLogo(i));
			buttons[i].setSelectedIcon(Zufallsstreubereich.getsymbolPressedLogo(i));
			buttons[i].setToolTipText(Bezeichnungen[i]);
			buttons[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae)
				{
					setFunktionsart(art);
					Zufallsstreubereich.setMenueFunktionsart(art);
				}
			});
			gruppe.add(buttons[i]);
			toolbar.add(buttons[i]);
		}
	}

	/**
	 * Puts the tool bar at the top of the frame and shows the normal distribution.
	 */
	public void addToFrame()
	{
		Hauptfenster.getContentPane().add(toolbar, BorderLayout.NORTH);
		setFunktionsart(0);
	}

	/**
	 * Selects the button of that code and shows its distribution; the one already shown stays as
	 * it is.
	 */
	public void setFunktionsart(int Art)
	{
		buttons[Art].setSelected(true);
		if(Art==Funktionsart) return;
		entfernen();
		Funktionsart=Art;
		switch(Art)
		{
			case 0:
				eingabeGauss=new ParameterEingabeGauss();
				zeichenbereichGauss=new ZeichenbereichGauss(eingabeGauss,false);
				zeichenbereichGaussNormiert=new ZeichenbereichGauss(eingabeGauss,true);
				zeichenflaeche=new JPanel(new GridLayout(2,1));
				zeichenflaeche.add(zeichenbereichGauss);
				zeichenflaeche.add(zeichenbereichGaussNormiert);
				eingabeGauss.addToFrame(Hauptfenster);
				break;
			case 1:
				eingabeT=new ParameterEingabeT();
				zeichenflaeche=zeichenbereichT=new ZeichenbereichT(eingabeT);
				eingabeT.addToFrame(Hauptfenster);
				break;
			case 2:
				eingabeChiQuad=new ParameterEingabeChiQuad();
				zeichenflaeche=zeichenbereichChiQuad=new ZeichenbereichChiQuad(eingabeChiQuad);
				eingabeChiQuad.addToFrame(Hauptfenster);
				break;
			case 3:
				eingabeF=new ParameterEingabeF();
				zeichenflaeche=zeichenbereichF=new ZeichenbereichF(eingabeF);
				eingabeF.addToFrame(Hauptfenster);
				break;
		}
		Hauptfenster.getContentPane().add(zeichenflaeche, BorderLayout.CENTER);
		Hauptfenster.getContentPane().validate();
		Hauptfenster.repaint();
	}

	/**
	 * Takes the shown parameter panel and plot out of the frame.
	 */
	private void entfernen()
	{
		switch(Funktionsart)
		{
			case 0:
				eingabeGauss.delete(Hauptfenster); zeichenbereichGauss.delete(); zeichenbereichGaussNormiert.delete();
				eingabeGauss=null; zeichenbereichGauss=null; zeichenbereichGaussNormiert=null;
				break;
			case 1:
				eingabeT.delete(Hauptfenster); zeichenbereichT.delete();
				eingabeT=null; zeichenbereichT=null;
				break;
			case 2:
				eingabeChiQuad.delete(Hauptfenster); zeichenbereichChiQuad.delete();
				eingabeChiQuad=null; zeichenbereichChiQuad=null;
				break;
			case 3:
				eingabeF.delete(Hauptfenster); zeichenbereichF.delete();
				eingabeF=null; zeichenbereichF=null;
				break;
		}
		if(zeichenflaeche!=null) Hauptfenster.getContentPane().remove(zeichenflaeche);
		zeichenflaeche=null;
	}

	/**
	 * Repaints the plots shown.
	 */
	public void doRepaint()
	{
		JComponent flaeche=zeichenflaeche;
		if(flaeche!=null) flaeche.repaint();
	}
}
