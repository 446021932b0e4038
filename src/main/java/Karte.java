/*
 * Builds an AWT panel showing one class card: a bold header, one label per argument and one per
 * method, with descriptions as tooltips and lines between the three sections. Each card built from
 * a figure and a Bild joins the static karten list. The font size is shared, so setSchriftgröße
 * rebuilds every listed card and asks the Bild to arrange them again. Each label passes its mouse
 * events to the Bild and to the card's SchriftPopup.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.util.Vector;

import javax.swing.JLabel;

public class Karte extends Panel implements SchriftListener{
	
	SchriftPopup sp;
	String name="";
	int randInnen=10;
	int randAussen=10;
	int hoehe=100,breite=100,mbreite=100;
	public static int schriftgröße=12;
    static int maxhoehe=100,maxbreite=10,maxMbreite=10;
    static int kartenzahl=0;
    private boolean met=false;
    public Figur f;
    Argument[] argumente;
    Methode[] methoden;
    private Bild bild;
    /**
     * Cards created with the Figur-and-Bild constructor, walked by neuZeichnen to rebuild them
     * all.
     */
    public static Vector karten=new Vector();
    
    public void neuZeichnen(){
    	for(int i=0;i<karten.size();i++)
    		((Karte)karten.elementAt(i)).neuLaden();
    }
    
    public void setSchriftgröße(int schriftgröße){
    	Karte.schriftgröße=schriftgröße;
    	neuZeichnen();
    	bild.neuAnordnen();
    }
    
    public int getSchriftgröße(){
    	return schriftgröße;
    }
    
    public static Dimension getGesamtGröße(){
    	return new Dimension(kartenzahl*maxbreite+maxMbreite,maxhoehe+6);
    }
    
    /**
     * Summary card with no Bild and no popup. Its header reads Alle Klassen, a single placeholder
     * argument refers to the class cards, and the method list is that of f. It is not added to
     * karten, and neuLaden is not called here.
     */
    public Karte(Figur f,boolean met){
    	this.met=met;
    	argumente=new Argument[1];
    	argumente[0]=new Argument("...","","siehe Klassenkarten");
		methoden=f.getMethods();
		name="Alle Klassen";
    }
    
    public void neuLaden(){
    	// removeAll also drops the popup added in the constructor, so component 0 is the header
    	// and component 1 the first argument label, as paint expects.
    	removeAll();
    	// One grid row each for the header, the arguments and the methods, so every label gets the
    	// same height.
    	setLayout(new GridLayout(argumente.length+methoden.length+1,1));
    	Argument arg;
    	Methode met;
    	JLabel l=new JLabel(name,JLabel.CENTER);
    	add(l);
    	l.setFont(new Font("SansSerif",Font.BOLD,schriftgröße));
    	l.addMouseListener(bild);
    	l.addMouseListener(sp);
    	for(int i=0;i<argumente.length;i++){
    		arg=argumente[i];
    		l=new JLabel("     "+arg.name+"     ");
    		l.setFont(new Font("SansSerif",Font.PLAIN,schriftgröße));
    		l.setToolTipText(arg.beschreibung);
    		add(l);
    		l.addMouseListener(bild);
    		l.addMouseListener(sp);
    	}
    	for(int i=0;i<methoden.length;i++){
    		met=methoden[i];
    		l=new JLabel("     "+met.name+"     ");
    		l.setFont(new Font("SansSerif",Font.PLAIN,schriftgröße));
    		l.setToolTipText(met.beschreibung);
    		l.addMouseListener(bild);
    		l.addMouseListener(sp);
    		add(l);
    	}
    	doLayout();
    }
    
	
    public Karte(Figur f,Bild bild){
        karten.add(this);
        this.bild=bild;
        sp=new SchriftPopup(this);
        add(sp);
        addMouseListener(sp);
        kartenzahl++;
        this.f=f;
        argumente = f.getArguments();
        // The header shows the figure's runtime class name, so each subclass gets its own card
        // title.
        name=f.getClass().getName();
        methoden=f.getMethods();
        neuLaden();
    }
    
    public String getName(){
    	return name; 
    }
    
    public Argument[] getArgumente(){
        return argumente;
    }
    
    public void paint(Graphics g){
    	g.setColor(Color.white);
    	g.fillRect(0,0,getSize().width,getSize().height);
    	g.setColor(Color.lightGray);
    	g.fillRect(5,2,getSize().width-10,getSize().height-4);
    	g.setColor(Color.black);
    	super.paint(g);
    	g.drawRect(5,2,getSize().width-10,getSize().height-4);
    	// Separators run along the top of the first argument label and of the first method label,
    	// which sits at index argumente.length+1.
    	int y=(int)(getComponent(1).getBounds()).getY();
    	g.drawLine(5,y,getSize().width-5,y);
    	y=(int)(getComponent(argumente.length+1).getBounds()).getY();
    	g.drawLine(5,y,getSize().width-5,y);
    }
}
