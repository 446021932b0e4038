/*
 * Base class for shapes. Subclasses supply the outline, center, bounds and two move methods, while
 * this class handles color, rotation about a pivot, drawing and the timed motions. Each of
 * wandern, rotieren, fallen and hüpfen runs on its own thread that loops while a volatile flag is
 * set, sleeps between steps and calls bild.neu() once setBild has attached a Bild; the Beenden
 * methods clear the flag. The loops read xmin to ymax, so every step calls setGrenzen after
 * moving.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.Vector;

public abstract class Figur{
	
	protected Bild bild;
	
	protected int xmin,ymin,xmax,ymax;
	private boolean sichtbar=true;
	/**
	 * Rotation in degrees. Lowering it turns the figure counterclockwise on screen, because the y
	 * axis points down.
	 */
	private float winkel=0;
	private int vx,vy,vfall,vhüpf;
	private int omega=0;
	private int unten=0;
	
	public Color farbe;
	private static int nummer=0;
	private Vector argumente;
	private Vector methoden;
	public int linienbreite=0;
	private Argument[] argArray;
	private Methode[] metArray;
	
	private Thread thW,thR,thF,thH;
	private volatile boolean goW,goH,goR,goF;
	public static int blattbreite=1000,blatthöhe=1000;
	private int drehX=0,drehY=0;
	private boolean autodrehpunkt=true;
	/**
	 * Scale of the fixed-point position kept by the subclasses: 100 units per pixel.
	 */
	public static int faktor=100;
	/**
	 * Divisor for rotieren: each 100 ms step turns the figure by omega/10 degrees.
	 */
	private static float faktorW=10;
	
	
	public Figur(){
		Bild.addElement(this);
		argumente=new Vector();
		methoden=new Vector();
		argumente.add(new Argument("farbe","grau","Farbe des Objekts"));
		addMet(new Methode("verschieben(nachRechts,nachUnten)","verschiebt das Objekt - auch negative Werte sind erlaubt"));
		addMet(new Methode("drehen(Winkel)","dreht das Objekt gegen den Uhrzeigersinn"));
		addMet(new Methode("DrehpunktSetzen(links,oben)","setzt den Drehpunkt des Objekts - gemessen von den Bildrändern"));
		addMet(new Methode("wandern(nachRechts,nachUnten)","setzt das Objekt in Bewegung"+
						   " - größere Werte entsprechen größeren Geschwindigkeiten"));
		addMet(new Methode("WanderungBeenden()","Beendet wandere()"));
		addMet(new Methode("rotieren(Drehgeschwindigkeit)","dreht das Objekt immer weiter"));
		addMet(new Methode("RotationBeenden()","beendet rotiere()"));
		addMet(new Methode("fallen()","lässt das Objekt mit zunehmender Geschwindigkeit nach unten fallen"));
		addMet(new Methode("FallBeenden()","beendet falle()"));
		addMet(new Methode("hüpfen(Boden)","lässt das Objekt hüpfen - Boden ist der Abstand des Bodens vom oberen Rand"));
		addMet(new Methode("HüpfenBeenden()","beendet hüpfe()"));
		addMet(new Methode("nachVorne()","rückt die Figur eins nach vorne"));
		addMet(new Methode("inDenVordergrund()","setzt die Figur ganz nach vorne"));
		addMet(new Methode("nachHinten()","rückt die Figur eins nach hinten"));
		addMet(new Methode("inDenHintergrund()","setzt die Figur ganz nach hinten"));
		addMet(new Methode("ausblenden()","macht die Figur unsichtbar")); 
		addMet(new Methode("einblenden()","macht die Figur wieder sichtbar")); 
		// The method array is built here, so methods a subclass adds with addMet after this
		// constructor do not appear in getMethods.
		metArray=new Methode[methoden.size()];
		Object[] mOA=methoden.toArray();
		for(int i=0;i<methoden.size();i++)
			metArray[i]=(Methode)mOA[i];
	}
	
	
	public void addArg(Argument arg){
		argumente.add(arg);
	}
	
	public void addMet(Methode met){
		methoden.add(met);
	}
	
	public static int getNummer(){
		return nummer;
	}
	
	public static void incNummer(){
		nummer++;
	}
	
	public void setBild(Bild bild){
		this.bild=bild;
	}
	
	public void DrehpunktSetzen(int drehX,int drehY){
		this.drehX=drehX;
		this.drehY=drehY;
		autodrehpunkt=false;
	}
    
	public Argument[] getArguments(){
		// Built once, on the first call, from the list the constructors filled. Arguments added
		// later are not included.
		if(argArray==null){
			argArray=new Argument[argumente.size()];
			Object[] sOA=argumente.toArray();
			for(int i=0;i<argumente.size();i++)
				argArray[i]=(Argument)sOA[i];
        }
			return argArray;
	}
	
	public Methode[] getMethods(){
		return metArray;
	}
	
	
	/**
	 * verschiebe only changes coordinates; this wrapper also asks the attached Bild to redraw.
	 */
	public void verschieben(int nachRechts,int nachUnten){
		verschiebe(nachRechts,nachUnten);
		if(bild!=null){
		bild.neu();}
	}
	
	public synchronized void drehen(int grad){
		winkel-=grad;
		if(bild!=null){
		bild.neu();}
	}
	
	public void ausblenden(){
		sichtbar=false;
	}
	
	public void einblenden(){
		sichtbar=true;
	}
	
	/**
	 * Every 100 ms the figure falls vfall/3 pixels, and vfall rises by one per step. That gives
	 * steps of 0, 0, 0, 1, 1, 1, 2 and so on, until ymin reaches blatthöhe or FallBeenden is
	 * called.
	 */
	public void fallen(){
		vfall=0;
		goF=true;
		setGrenzen();
		RunAdapter r=new RunAdapter(){
		public void run(){
		while(goF & ymin<blatthöhe){
		verschiebe(0,vfall++/3);
		setGrenzen();
		if(bild!=null){
		bild.neu();}
		try{
		Thread.sleep(100);}catch(Exception e){}
		}}};
		//ein laufender Fall fängt mit vfall=0 neu an, ohne zweiten Thread
		thF=starte(thF,r);
	}
	
	public void hüpfen(int unten){
		this.unten=unten;
		vhüpf=0;
		goH=true;
		setGrenzen();
		RunAdapter r=new RunAdapter(){
		public void run(){
		while(goH){
		vhüpf++;
		verschiebe(0,vhüpf/3);
		setGrenzen();
		// Past the floor the speed flips sign and grows by one. For example, 9 becomes -10, so the
		// next step is -9/3 = -3 and the figure rises until the rising count turns it back down.
		if(ymax>Figur.this.unten) vhüpf=(-vhüpf-1);
		if(bild!=null){
		bild.neu();}
		try{
		Thread.sleep(30);}catch(Exception e){}
		}}};
		thH=starte(thH,r);
	}
	
	public void wandern(int vx,int vy){
		goW=true;
		this.vx=vx;
		this.vy=vy;
		// With both speeds zero no thread starts, although goW is still set.
		if(this.vx!=0|this.vy!=0){
		setGrenzen();
		RunAdapter r=new RunAdapter(){
		public void run(){
		// Because & binds tighter than |, the walk goes on while the figure moves in some
		// direction and has not yet passed that edge. For example, vx > 0 needs xmin <
		// blattbreite.
		while(goW&(Figur.this.vx>0&xmin<Figur.blattbreite|Figur.this.vx<0&xmax>0|Figur.this.vy>0&ymin<Figur.blatthöhe|Figur.this.vy<0&ymax>0))
		{
		// Speeds are in 1/faktor pixel per 100 ms, so vx 100 moves one pixel per step.
		verschiebe1(Figur.this.vx,Figur.this.vy);
		setGrenzen();
		if(bild!=null){
		bild.neu();}
		try{
		Thread.sleep(100);}catch(Exception e){}}}};
		//eine laufende Wanderung liest die neuen vx und vy selbst
		thW=starte(thW,r);
		}}
	
	public void rotieren(int omega){
		this.omega=omega;
		goR=true;
		RunAdapter r=new RunAdapter(){
		public void run(){
		while(goR){
		// Locks the same monitor as drehen, so the two updates of winkel do not interleave.
		synchronized(Figur.this){
		winkel-=Figur.this.omega/faktorW;}
		if(bild!=null){
		bild.neu();}
		try{
		Thread.sleep(100);}catch(Exception e){}
		}}};
		thR=starte(thR,r);
	}
	
	//startet die Bewegung nur, wenn ihr Thread nicht schon läuft
	private Thread starte(Thread th,RunAdapter r){
		// Returns the thread for the caller to store in its field. A finished thread is replaced,
		// so a motion can be started again after its loop has ended.
		if(th==null||!th.isAlive()){
		th=new Thread(r);
		th.start();}
		return th;
	}
	
	public Dimension getDrehpunkt(){
		if(autodrehpunkt) return this.getMittelpunkt();
		else return new Dimension(drehX,drehY);
	}
	
	
	public void inDenVordergrund(){
		// Polls every 100 ms on a separate thread until setBild has been called, so the change of
		// order can be requested before the figure is attached. The other three order methods work
		// the same way.
		RunAdapter r=new RunAdapter(){
		public void run(){
		while(bild==null){
			try{
		Thread.sleep(100);}catch(Exception e){}
		}
		idv();
		}};
		new Thread(r).start();
	}
	
	private void idv(){
		bild.inDenVordergrund(this);
	}
	
	public void inDenHintergrund(){
		RunAdapter r=new RunAdapter(){
		public void run(){
		while(bild==null){
			try{
		Thread.sleep(100);}catch(Exception e){}
		}
        idh();
		}};
		new Thread(r).start();
	}
	
	private void idh(){
		bild.inDenHintergrund(this);
	}
	
	public void nachVorne(){
		RunAdapter r=new RunAdapter(){
		public void run(){
		while(bild==null){
			try{
		Thread.sleep(100);}catch(Exception e){}
		}
        nv();
		}};
		new Thread(r).start();
	}
	
	private void nv(){
		bild.nachVorne(this);
	}
	
	public void nachHinten(){
		RunAdapter r=new RunAdapter(){
		public void run(){
		while(bild==null){
			try{
		Thread.sleep(100);}catch(Exception e){}
		}
        nh();
		}};
		new Thread(r).start();
	}
	
	private void nh(){
		bild.nachHinten(this);
	}
	
	
	public void BewegungBeenden(){
		WanderungBeenden();
		HüpfenBeenden();
		RotationBeenden();
		FallBeenden();
	}
	
	public void WanderungBeenden(){
		goW=false;
	}
	
	public void RotationBeenden(){
		goR=false;
		// Goes back to the center as pivot and shifts the figure so that its rotated drawing stays
		// in place. The offset from the old pivot to the center is rotated by winkel, and the
		// figure moves by the difference between that rotated offset and the plain one.
		Dimension DrehpunktAlt=getDrehpunkt();
		int xalt=DrehpunktAlt.width;
		int yalt=DrehpunktAlt.height;
		autodrehpunkt=true;
		Dimension DrehpunktNeu=getDrehpunkt();
		int xneu=DrehpunktNeu.width;
		int yneu=DrehpunktNeu.height;
		int dx=xneu-xalt;
		int dy=yneu-yalt;
		double winkelrad=Math.toRadians(winkel);
		verschiebe(xalt+(int)(dx*Math.cos(winkelrad)-dy*Math.sin(winkelrad))-xneu,
				   yalt+(int)(dy*Math.cos(winkelrad)+dx*Math.sin(winkelrad))-yneu);
	}
	
	public void FallBeenden(){
		goF=false;
	}
	
	public void HüpfenBeenden(){
		goH=false;
	}
	
	
	
	public void paint(Graphics2D g){
		if(sichtbar){
		g.setColor(farbe);
		Shape s=this.getShape();
		int drehx=getDrehpunkt().width;
		int drehy=getDrehpunkt().height;
		
		AffineTransform translate1=new AffineTransform();
		translate1.setToTranslation(-drehx,-drehy);
		AffineTransform rotiere=new AffineTransform();
		rotiere.rotate(Math.toRadians(winkel));
		AffineTransform translate2=new AffineTransform();
		translate2.setToTranslation(drehx,drehy);
		
		// preConcatenate makes each added transform apply after the earlier ones. Points therefore
		// move the pivot to the origin, rotate, and then move back.
		translate1.preConcatenate(rotiere);
		translate1.preConcatenate(translate2);
		
		Shape sn=translate1.createTransformedShape(s);
		
		g.fill(sn);
		if(linienbreite>0){
		g.setStroke(new BasicStroke(linienbreite,BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER));
		g.draw(sn);
		// Restores the one-pixel stroke for later drawing on the same Graphics.
		g.setStroke(new BasicStroke(1,BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER));
		}
	}}
	
	
	public abstract Shape getShape();
	
	public abstract Dimension getMittelpunkt();
	
	public abstract void verschiebe(int dx,int dy);
	
	public abstract void verschiebe1(int dx,int dy);
	
	public abstract void setGrenzen();
}
