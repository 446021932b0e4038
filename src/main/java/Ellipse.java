/*
 * Axis-aligned ellipse inside the box given by links, oben, breite and höhe. Like the triangle, it
 * keeps x and y scaled by Figur.faktor, so verschiebe1 can add up sub-pixel steps while verschiebe
 * moves in whole pixels and keeps both in step.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

public class Ellipse extends Figur{
	
	public int breite,höhe,oben,links;
	private int x,y;
	private boolean neu=true;
	
	public Ellipse(){
		links=50;
		oben=50;
		breite=100;
		höhe=50;
		farbe=Color.black;
		addArg(new Argument("links","50","Abstand vom linken Rand","xmin"));
		addArg(new Argument("oben","50","Abstand vom oberen Rand","ymin"));
		addArg(new Argument("breite","100","Breite der Ellipse","adx"));
		addArg(new Argument("höhe","50","Höhe der Ellipse","ady"));
	}
	
	public Shape getShape(){
		return new Ellipse2D.Double(links,oben,breite,höhe);
	}
	
	public Dimension getMittelpunkt(){
		return new Dimension(links+breite/2,oben+höhe/2);
	}
	
	
	public synchronized void verschiebe(int dx,int dy){
		if(neu){
			// The scaled position is copied from links and oben only on the first move. Later
			// direct writes to those public fields are not seen by verschiebe1.
			x=links*faktor;
			y=oben*faktor;
			neu=false;
		}
		x+=dx*faktor;
		y+=dy*faktor;
		links+=dx;
		oben+=dy;
	}
	
	public synchronized void verschiebe1(int dx,int dy){
		if(neu){
			x=links*faktor;
			y=oben*faktor;
			neu=false;
		}
		x+=dx;
		y+=dy;
		links=x/faktor;
		oben=y/faktor;
	}
	
	public void setGrenzen(){
		xmin=links;
		xmax=links+breite;
		ymin=oben;
		ymax=oben+höhe;
	}
}
