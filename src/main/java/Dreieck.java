/*
 * Isosceles triangle with its base at the top and the apex below, flipped when höhe is negative.
 * It keeps a second position scaled by Figur.faktor so that wandern can move it by fractions of a
 * pixel.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class Dreieck extends Figur{
	
	public int breite,höhe,oben,links;
	private int[] l,o;
	private int x,y;
	private boolean neu=true;
	
	public Dreieck(){
		breite=100;
		höhe=100;
		links=20;
		oben=20;
		farbe=Color.black;
		addArg(new Argument("links","20","Abstand vom linken Rand","xmin"));
		addArg(new Argument("oben","20","Abstand vom oberen Rand","ymin"));
		addArg(new Argument("breite","100","Breite des Dreiecks","adx"));
		addArg(new Argument("höhe","100","Höhe des Dreiecks (negativ: Spitze oben)","dy"));
	}
	
	/**
	 * With links 20, oben 20, breite 100 and höhe -100, the base runs from (20,120) to (120,120)
	 * and the apex sits at (70,20).
	 */
	public Shape getShape(){
		GeneralPath g=new GeneralPath();
		if(höhe>0){
		g.moveTo(links,oben);
		g.lineTo(links+breite,oben);
		g.lineTo(links+breite/2,oben+höhe);}
		else{
		g.moveTo(links,oben-höhe);
		g.lineTo(links+breite,oben-höhe);
		g.lineTo(links+breite/2,oben);}
		g.closePath();
		return g;
	}
	
	public Dimension getMittelpunkt(){
		return new Dimension(links+breite/2,oben+Math.abs(höhe/2));
	}
	
	
	public synchronized void verschiebe(int dx,int dy){
		if(neu){
			x=links*faktor;
			y=oben*faktor;
			neu=false;
		}
		x+=dx*faktor;
		y+=dy*faktor;
		links+=dx;
		oben+=dy;
	}
	
	/**
	 * Moves in units of 1/faktor pixel. With faktor 100 and links 20, x starts at 2000; two calls
	 * with dx 50 give 2100 and links 21.
	 */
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
		ymax=oben+Math.abs(höhe);
	}
}
