/*
 * Paints the shared list of figures onto a light gray panel with a 10-pixel gray frame around it.
 * It also passes the frame's inner size to Figur.blattbreite and Figur.blatthöhe, which the motion
 * loops use as limits. When fadenkreuz is on, mouse movement drives a dark gray crosshair, and
 * pressing and releasing leave gray guide lines at those points. A coordinate of -1 hides a line.
 * Each mouse handler only updates the fields and calls repaint().
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JPanel;

public class Blatt extends JPanel implements MouseMotionListener, MouseListener{
	
	/**
	 * Crosshair position that follows the mouse. At -1 both lines fall just outside the visible
	 * area.
	 */
	private int xMov=-1,yMov=-1;
	/**
	 * Points of the last press and release made while fadenkreuz was on. They return to -1 through
	 * löscheFadenkreuz or when the mouse leaves with the crosshair off.
	 */
	private int xAnfang=-1,yAnfang=-1,xEnde=-1,yEnde=-1;
	public boolean fadenkreuz;
	/**
	 * Length of every guide line and, after setFläche, the limit of the drawing area. Both start
	 * at the screen size.
	 */
	private int breite=getToolkit().getScreenSize().width;
	private int höhe=getToolkit().getScreenSize().height;
	private boolean defaultgröße=true;
	private Image dbImage;
	private Graphics dbGraphics;
	private Vector figuren;
	

	public Blatt(Vector figuren){
		fadenkreuz=false;
		this.figuren=figuren;
		addMouseMotionListener(this);
		addMouseListener(this);
		setDoubleBuffered(true);
	}
	
	public void löscheFadenkreuz(){
		xMov=-1;
		yMov=-1;
		xAnfang=-1;
		yAnfang=-1;
		xEnde=-1;
		yEnde=-1;
		repaint();
	}
	
	/**
	 * From now on paint fits the frame to this size and fills the rest white. For example, breite
	 * 400 on a 600-wide panel leaves 200 white pixels at the right.
	 */
	public void setFläche(int breite,int höhe){
		this.breite=breite;
		this.höhe=höhe;
		defaultgröße=false;
	}
	
	public void paint(Graphics screen){
		Graphics2D g2=(Graphics2D)screen;
		g2.setColor(Color.lightGray);
		g2.fillRect(0,0,getSize().width,getSize().height);
		for(int i=0;i<figuren.size();i++)
			((Figur)figuren.elementAt(i)).paint(g2);
		screen.setColor(Color.gray);
		screen.drawLine(xAnfang,0,xAnfang,höhe);
		screen.drawLine(0,yAnfang,breite,yAnfang);
		screen.drawLine(xEnde,0,xEnde,höhe);
		screen.drawLine(0,yEnde,breite,yEnde);
		screen.setColor(Color.darkGray);
		screen.drawLine(xMov,0,xMov,höhe);
		screen.drawLine(0,yMov,breite,yMov);
		screen.setColor(Color.gray);
		int innenLinks;
		int innenOben;
		int innenRechts;
		int innenUnten;
		if(defaultgröße){
			innenRechts=getSize().width;
			innenUnten=getSize().height;
		}else{
			innenRechts=Math.min(breite,getSize().width);
			innenUnten=Math.min(höhe,getSize().height);
		}
		innenLinks=0;
		innenOben=0;
		screen.fillRect(innenLinks,innenOben,innenLinks+10,innenUnten);
		screen.fillRect(innenRechts-10,innenOben,innenRechts,innenUnten);
		screen.fillRect(innenLinks,innenOben,innenRechts,innenOben+10);
		screen.fillRect(innenLinks,innenUnten-10,innenRechts,innenUnten);
		// Set on every paint, so wandern and fallen stop at the area visible right now.
		Figur.blattbreite=innenRechts;
		Figur.blatthöhe=innenUnten;
		screen.setColor(Color.white);
		if(innenRechts<getSize().width)
			screen.fillRect(innenRechts,0,getSize().width-innenRechts,getSize().height);
		if(innenUnten<getSize().height)
			screen.fillRect(0,innenUnten,getSize().width,getSize().height-innenUnten);
	}
	

	public void mouseDragged(MouseEvent e){
		if(fadenkreuz){
			xMov=e.getX();
			yMov=e.getY();
			repaint();
		}
	}
	
	
	public void mouseMoved(MouseEvent e){
		if(fadenkreuz){
            xMov=e.getX();
            yMov=e.getY();
            repaint();
		}
	}
	
	public void mouseClicked(MouseEvent e){}
	public void mousePressed(MouseEvent e){
		if(fadenkreuz){
			xAnfang=e.getX();
			yAnfang=e.getY();
		}
	}
	public void mouseReleased(MouseEvent e){
		if(fadenkreuz){
			xEnde=e.getX();
			yEnde=e.getY();
		}
    }
	public void mouseEntered(MouseEvent e){}
    /**
     * Leaving the panel always hides the moving crosshair. The press and release lines stay while
     * fadenkreuz is on.
     */
    public void mouseExited(MouseEvent e){
    	this.xMov=-1;
    	this.yMov=-1;
    	if(!fadenkreuz){
        this.xAnfang=-1;
        this.yAnfang=-1;
        this.xEnde=-1;
        this.yEnde=-1;}
        repaint();
    }
}
