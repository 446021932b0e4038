/*
 * A BeanShell drawing workbench: an AWT frame holding a program text area, a drawing surface
 * (Blatt) that shares the static figure list `figuren`, and a row of class cards plus one object
 * card. Menu commands arrive in actionPerformed, which first normalizes line breaks and then
 * dispatches on the action command string. Running the program clears `figuren` and evaluates the
 * whole text in a BeanShell interpreter on a new thread (`run`), then hands each figure this frame
 * and repaints. The interpreter knows this frame as `bild`, sources `./bin/def.txt` and gets
 * script functions `warte` and `setzeZeichenfläche` that forward here. Mouse events on the drawing
 * surface show coordinates and, in automatic mode, hide and later restore the side panels.
 */
import bsh.EvalError;
import bsh.Interpreter;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

public class Bild extends Frame implements ActionListener, Runnable, MouseListener, TextListener, MouseMotionListener {

	/**
	 * Thread that runs the full program text; it is replaced on every `zeichne` call, and
	 * `anhalten` stops it by evaluating `bild.th.stop()` in the interpreter.
	 */
	public Thread th;
	/**
	 * True until the mouse first leaves the drawing surface; at that moment `mouseExited` clears
	 * the placeholder text in the program window once.
	 */
	private boolean leer = true;
	Container klassen;
	private ScrollPane klassenPanel;
	private Panel textPanel;
	private Label xyLabel;
	private static boolean figurenErlaubt = false;//gibt an, ob Erzeugung von Figuren erlaubt ist
	/**
	 * Set by `textValueChanged` on every edit; `crlf` only rescans the text while it is true, then
	 * resets it.
	 */
	boolean textGeändert = false;
	/**
	 * Shared with Blatt through its constructor. `inDenHintergrund` moves a figure to index 0,
	 * `inDenVordergrund` to the last index, and the program run clears it before each evaluation.
	 */
	public static Vector figuren;

	//Menü
	private MenuBar menuBar;
	private Menu datei;
	private Menu bild;
	private Menu ansicht;
	private Menu hilfe;

	private MenuItem laden;
	private MenuItem speichern;
	private MenuItem ende;
	private MenuItem neuZeichnen;
	private MenuItem stop;
	private MenuItem löschen;
	private MenuItem markierung;
	private MenuItem kartenAn;
	private MenuItem kartenAus;
	private MenuItem textAn;
	private MenuItem textAus;
	private MenuItem doc;
	private MenuItem auto;
	private MenuItem nichtauto;

	private MenuItem neu;

	//StreamreadString
	private Reader reader;

	//Interpreter
	private Interpreter interpreter;

	//Die Zeichenfläche
	private Blatt pane;
	//Eingabefenster
	private TextArea text;
	/**
	 * Receives the card chosen by a mouse release through `setKarte`; it also listens to mouse
	 * events on the drawing surface itself.
	 */
	private Objektkarte objektkarte;
	//Farben
	private String[] farben;

	//Karte für Figuren
	private Karte meth;

	//Platzhalter für figurenabhängig Karte
	private JLabel lab = new JLabel("");
	//Hilfefenster
	Frame hilfefenster;

	//für die Kommunikation des TextFeldes mit dem Interpreter
	public String befehl = "";

	/**
	 * A failure to switch to the system look and feel is ignored, so the default one is used; the
	 * constructor builds and shows the whole window.
	 */
	public static void main(String[] args) {
//		Einstellungen für das Aussehen der Anwendung
//		auf das aktuelle Betriebssystem umstellen

		try {
			//Java Swing
			UIManager.setLookAndFeel(
					UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}

		new Bild();
	}

	/**
	 * Collects colour names from `./bin/def.txt`, the same file the interpreter sources: each
	 * line's first token before '=' becomes a name, so "rot=..." yields "rot". A line without '='
	 * yields the whole line. Empty lines yield no token and are skipped. Any exception, such as a
	 * missing file, falls back to the fixed list of seven names.
	 */
	public String[] getFarben() {
		String DatenPfad = "./bin/def.txt";
		try {
			BufferedReader inStream = new BufferedReader(new FileReader(
					DatenPfad));
			//vor dem Initialisieren des Settings 
			//Attributnamen aus Klasse Farbe auslesen
			StringTokenizer z;
			Vector v = new Vector();
			String s = "";

			String key = "";
			while ((s = inStream.readLine()) != null) {
				z = new StringTokenizer(s, "=");
				//eine leere Zeile liefert keinen Namen
				key = "";
				if (z.hasMoreElements()) {
					key = (String) z.nextElement();
				}
				if (!key.equals("")) {
					v.add(key);
				}

			}
			inStream.close();
			// The result is kept in the `farben` field as well as returned.
			farben = new String[v.size()];
			for (int i = 0; i < v.size(); i++) {
				farben[i] = (String) (v.elementAt(i));
			}
		} catch (Exception e) {
			System.out.println(e);
			//Farben SICHERHEITSHALBER
			farben = new String[]{"rot", "blau", "grün", "gelb", "schwarz", "weiß", "grau"};
		}
		return farben;
	}

	/**
	 * Static so figure code can reach it without a frame reference; calls made before the
	 * constructor sets `figurenErlaubt` are dropped, which keeps the sample figures built for the
	 * class cards off the drawing.
	 */
	public static void addElement(Figur f) {
		if (figurenErlaubt) {
			figuren.addElement(f);
		}
	}

	public Blatt getBlatt() {
		return pane;
	}

	/**
	 * `removeElement` drops only the first occurrence; a figure not yet in the list is simply
	 * appended.
	 */
	public void inDenVordergrund(Figur f) {
		figuren.removeElement(f);
		figuren.addElement(f);
	}

	public void inDenHintergrund(Figur f) {
		figuren.removeElement(f);
		figuren.insertElementAt(f, 0);
	}

	/**
	 * Swaps the figure with its successor. Example: at index 2 of 5 it is removed and reinserted
	 * at 3. A figure that is last, or absent (index -1), is left unchanged.
	 */
	public void nachVorne(Figur f) {
		int pos = figuren.indexOf(f);
		if ((pos < figuren.size() - 1) & (pos > -1)) {
			figuren.removeElement(f);
			figuren.insertElementAt(f, pos + 1);
		}
	}

	/**
	 * Example: index 3 becomes 2. Index 0 or -1 (absent) leaves the list unchanged.
	 */
	public void nachHinten(Figur f) {
		int pos = figuren.indexOf(f);
		//Wenn die Figur ganz vorne auf dem Stapel liegt, wird nichts gemacht
		if (pos > 0) {
			figuren.removeElement(f);
			figuren.insertElementAt(f, pos - 1);
		}
	}

	/**
	 * Each card sits in the North of its own BorderLayout container, so it keeps its preferred
	 * height inside the grid cell. This frame listens for mouse releases on the card to select it.
	 */
	private void registerKarte(Figur f) {
		Container c = new Container();
		c.setLayout(new BorderLayout());
		Karte k = new Karte(f, this);
		k.addMouseListener(this);
		c.add("North", k);
		klassen.add(c);
	}

	public Bild() {
		//Fenster auf ca. 90% des Schirmes anpassen
		int w = (int) (this.getToolkit().getScreenSize().width * 0.90);
		int h = (int) (this.getToolkit().getScreenSize().height * 0.90);
		this.setSize(w, h);
		//zentrieren im Screen
		int w05 = (int) (this.getToolkit().getScreenSize().width * 0.05);
		int h05 = (int) (this.getToolkit().getScreenSize().height * 0.05);
		this.setLocation(w05, h05);
		//beim Schließen des Fensters die Anwendung beenden
		this.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent we) {
				System.exit(0);
			}
		});

		Image icon = this.getToolkit().getImage("./bin/nt.gif");
		this.setIconImage(icon);

		//Vector zum Speichern und Verwalten der Figuren auf dem Zeichenblatt
		figuren = new Vector();
		//Layout am Container setzen
		this.setLayout(new BorderLayout());
		//Container für die Klassenkarten
		klassen = new Container();
		// Reports the cards' preferred size plus 6 and 10 pixels, so the South region is laid out
		// to fit the card row.
		klassenPanel = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED) {

			@Override
			public Dimension getPreferredSize() {
				return new Dimension(klassen.getPreferredSize().width + 6, klassen.getPreferredSize().height + 10);

			}
		};

		this.add("South", klassenPanel);
		klassenPanel.add(klassen);
		// One row, six columns: the object card added below plus the five registered class cards.
		klassen.setLayout(new GridLayout(1, 6));
		//erzeugen eines Zeichenfensters
		pane = new Blatt(figuren);
		//erzeugen eines Eingabefensters
		text = new TextArea();
		//Eingabefenster: 
		text.setText("Programmfenster");
		textPanel = new Panel();
		textPanel.setLayout(new BorderLayout());
		xyLabel = new Label();

		// Every edit sets `textGeändert`, so the next menu command converts line breaks.
		text.addTextListener(this);

		//einfügen des Zeichenfensters
		this.add("Center", pane);
		//einfügen des Eingabefensters
		this.add("West", textPanel);
		textPanel.add("Center", text);
		textPanel.add("North", xyLabel);
		//Listener setzen:
		pane.addMouseMotionListener(this);
		pane.addMouseListener(this);
		//Objektkarte erzeugen
		objektkarte = new Objektkarte(this, text);
		//anzeigen der Objektkarte
		Container c = new Container();
		c.setLayout(new BorderLayout());
		c.add("North", objektkarte);
		klassen.add(c);

		//Objektkarte listener zuweisen
		pane.addMouseListener(objektkarte);
		//Klassen einfügen (registrieren)
		registerKarte(new Rechteck());
		registerKarte(new Dreieck());
		registerKarte(new Kreis());
		registerKarte(new Ellipse());
		registerKarte(new Linie());


		//Karte für eingefügte Methoden
		meth = new Karte(new Rechteck(), true);



		// Enabled only after the card sample figures have been created, so `addElement` ignored
		// them.
		figurenErlaubt = true;

		//menü einfügen
		menuBar = new MenuBar();
		this.setMenuBar(menuBar);
		//Menu Datei
		datei = new Menu("Datei");
		menuBar.add(datei);
		laden = new MenuItem("Öffnen ...");
		laden.addActionListener(this);
		laden.setActionCommand("laden");
		datei.add(laden);
		speichern = new MenuItem("Speichern unter ...");
		speichern.addActionListener(this);
		speichern.setActionCommand("speichern");
		datei.add(speichern);
		neu = new MenuItem("Programmfenster löschen");
		neu.addActionListener(this);
		neu.setActionCommand("neu");
		datei.add(neu);
		ende = new MenuItem("Beenden");
		ende.addActionListener(this);
		ende.setActionCommand("ende");
		datei.add(ende);

		//MenuPunkt Bild
		bild = new Menu("Bild");
		menuBar.add(bild);
		neuZeichnen = new MenuItem("Bild neu zeichnen");
		neuZeichnen.addActionListener(this);
		neuZeichnen.setActionCommand("repaint");
		bild.add(neuZeichnen);
		stop = new MenuItem("Bewegungen anhalten");
		stop.addActionListener(this);
		stop.setActionCommand("stop");
		bild.add(stop);
		löschen = new MenuItem("Zeichenfläche löschen");
		löschen.addActionListener(this);
		löschen.setActionCommand("löschen");
		bild.add(löschen);
		markierung = new MenuItem("Markierung ausführen");
		markierung.addActionListener(this);
		markierung.setActionCommand("markierung");
		bild.add(markierung);


		//Ansicht
		ansicht = new Menu("Ansicht");
		menuBar.add(ansicht);
		kartenAn = new MenuItem("Klassenkarten anzeigen");
		kartenAn.addActionListener(this);
		kartenAn.setActionCommand("klassenAn");
		ansicht.add(kartenAn);
		kartenAus = new MenuItem("Klassenkarten ausblenden");
		kartenAus.addActionListener(this);
		kartenAus.setActionCommand("klassenAus");
		ansicht.add(kartenAus);
		textAn = new MenuItem("Programmfenster anzeigen");
		textAn.addActionListener(this);
		textAn.setActionCommand("textAn");
		ansicht.add(textAn);
		textAus = new MenuItem("Programmfenster ausblenden");
		textAus.addActionListener(this);
		textAus.setActionCommand("textAus");
		ansicht.add(textAus);
		textAn.setEnabled(false);
		textAus.setEnabled(true);
		kartenAn.setEnabled(true);
		kartenAus.setEnabled(false);
		//automatisch
		auto = new MenuItem("Zeichenfenster automatisch in den Vordergrund");
		auto.addActionListener(this);
		auto.setActionCommand("auto");
		ansicht.add(auto);
		nichtauto = new MenuItem("Zeichenfenster manuell in den Vordergrund");
		nichtauto.addActionListener(this);
		nichtauto.setActionCommand("nichtauto");
		ansicht.add(nichtauto);
		textAn.setEnabled(false);
		textAus.setEnabled(true);
		kartenAn.setEnabled(true);
		kartenAus.setEnabled(false);
		auto.setEnabled(true);
		nichtauto.setEnabled(false);
		// Automatic hiding starts off, matching the enabled "auto" item.
		automatisch = false;

		//Hilfemenü
		hilfe = new Menu("?");
		menuBar.add(hilfe);
		doc = new MenuItem("Hilfe");
		doc.addActionListener(this);
		doc.setActionCommand("doc");
		hilfe.add(doc);
		// The frame is shown before the final `getGraphics` call, which returns null for a
		// component that is not yet displayable.
		this.setVisible(true);
		//Interpreter erzeugen
		interpreter = new Interpreter();
		//Bild dem Interpreter bekanntmachen:
		try {
			//Bild bzw. this bekanntmachen
			interpreter.set("bild", this);
			//definitionen einlesen
			interpreter.source("./bin/def.txt");
			//Routinen für Bewegung
			interpreter.eval(
					"void warte(int zeit){bild.warte(zeit);}");
			interpreter.eval(
					"void setzeZeichenfläche(int x, int y){bild.setzeZeichenfläche(x,y);}");

		} catch (Exception e) {
			// Setup errors are only printed; the window still opens, but definitions after the
			// failing step are missing.
			System.out.println(e);
		}



		//Fenstertitel
		this.setTitle("JGraphik - Bildbeschreibungssprache in Punktnotaion");

		// The class cards start hidden, consistent with "kartenAn" being the enabled item.
		klassenPanel.setVisible(false);
		this.neuAnordnen();
		pane.getGraphics().drawString("Zeichenfläche", 20, 20);
	}

	/**
	 * Lays out the drawing surface, card container and frame, then validates, so panel visibility
	 * changes take effect.
	 */
	public void neuAnordnen() {
		//Neu Zeichnen
		pane.doLayout();
		klassen.doLayout();
		this.doLayout();
		this.validate();
	}

	/**
	 * Inserts '\r' before every '\n' not already preceded by one, but only after an edit. Example:
	 * "a\nb" becomes "a\r\nb", and "\r\n" stays as it is. The first character is handled
	 * separately because the loop starts at index 1 so it can read `i - 1`. Text is set back only
	 * if something changed, which keeps the text in the same form `laden` produces.
	 */
	public void crlf() {
		if (textGeändert) {
			boolean geändert = false;
			StringBuffer buf = new StringBuffer(text.getText());
			if (buf.length() > 0) {
				if (buf.charAt(0) == '\n') {
					geändert = true;
					buf.insert(0, "\r");
				}
				int i = 1;
				boolean b = i < buf.length();
				while (b) {
					// Each '\n' that has no '\r' before it gets one inserted, and i then moves
					// past both characters.
					b = buf.charAt(i) == '\n' & buf.charAt(i - 1) != '\r';
					if (b) {
						geändert = true;
						buf.insert(i, "\r");
						i++;
					}
					i++;
					b = i < buf.length();
				}
			}
			if (geändert) {
				text.setText(buf.toString());
			}
			textGeändert = false;
		}
	}


	//Programmtext in eigenem Thread ausführen
	private void zeichne() {
		th = new Thread(this);
		th.start();
	}

	/**
	 * Script-side pause: it gives every figure this frame, repaints, and then sleeps on the
	 * calling thread, normally the drawing thread started by `zeichne`.
	 */
	public void warte(int zeit) {
		setBild();
		neu();
		try {
			Thread.sleep(zeit);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	public void setzeZeichenfläche(int w, int h) {
		pane.setFläche(w, h);
	}

	/**
	 * Figures added during evaluation receive the frame reference here, after evaluation or during
	 * `warte`.
	 */
	private void setBild() {
		for (int i = 0; i < figuren.size(); i++) {
			((Figur) figuren.elementAt(i)).setBild(this);
		}
	}

	public void neu() {
		pane.repaint();
	}

	//einzelnen selektierten String verarbeiten
	public void zeichneAusschnitt() {
		try {
			interpreter.eval(text.getSelectedText());
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	//Befehl aus dem Textfeld verarbeiten
	public void befehlAusführen() {
		try {
			interpreter.eval(befehl);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * Thread body started by `zeichne`: clears all figures, evaluates the whole text and repaints
	 * even after an error.
	 */
	public void run() {
		//Liste leeren
		figuren.clear();
		try {
			interpreter.eval(text.getText());
		} catch (Exception e) {
			//Fehlerzeile markieren
			//finden der Fehlermeldung
			//Tokennizer
			int pos = 0;
			int fehler = 0;
			if (e.getClass().getName().equals("bsh.ParseException")) {
				String s = "" + e;
				int start = s.indexOf("line") + 5;
				int ende = s.indexOf(",", start);
				fehler = Integer.parseInt(s.substring(start, ende));
			} else {
				try {
					// Other errors are cast to EvalError. A ClassCastException is caught and
					// leaves `fehler` at 0, which marks nothing line-specific.
					fehler = ((EvalError) e).getErrorLineNumber();
				} catch (Exception e2) {
					System.out.println(e2);
				}
			}
			String s = text.getText();
			//Zeilen bis zur Fehlerzeile durchgehen
			StringTokenizer t = new StringTokenizer(s, "\n");
			int rLeer = 0;
			int leer = 0;
			int i = 0;
			int l = 0;
			while (t.hasMoreElements() & i < fehler) {
				String z = (String) t.nextElement();
				l = z.length();
				rLeer = leer;
				// A token of length 0 or 1 (an empty or "\r"-only line) extends the run of blank
				// lines; `rLeer` keeps the run length from before the current line.
				if (l + 1 < 3) {
					leer++;
				} else {
					leer = 0;//Leerzeilen
				}
				// After the loop, `pos` lies just past the '\n' of the error line, and `l` is that
				// line's length including its '\r'.
				pos += z.length() + 1;//CR mit einkalkulieren
				i++;
			}

			//markieren der Zeile
			text.setSelectionStart(pos - l - 2 * rLeer - 4);
			text.setSelectionEnd(pos - 2);
		}
		setBild();
		this.neu();
	}

	//anhalten
	private void anhalten() {
		//Zeichenthread anhalten
		try {
			interpreter.eval("bild.th.stop();");
		} catch (Exception e) {
		}
		//Bewegungen aller Figuren beenden
		for (int i = 0; i < figuren.size(); i++) {
			Figur f = (Figur) (figuren.elementAt(i));
			f.BewegungBeenden();
		}
	}

	/**
	 * Stopping comes first so a running program cannot add figures after the list is cleared.
	 */
	public void löschen() {
		anhalten();
		//löschen der Figuren
		figuren.clear();
		//neu zeichnen
		neu();
	}

	/**
	 * Stops any running program first, then restarts the whole text on a new thread.
	 */
	public void neuzeichnen() {
		anhalten();
		zeichne();
	}

	/**
	 * Switching the crosshair off also erases the one already drawn on the surface.
	 */
	public void setFadenkreuz(boolean b) {
		pane.fadenkreuz = b;
		if (!b) {
			pane.löscheFadenkreuz();
		}
	}

	public void actionPerformed(ActionEvent ae) {
		// Normalizes line breaks before any command, so the program is run or saved with "\r\n"
		// endings.
		crlf();

		//neu einzeichnen
		if (ae.getActionCommand() == "repaint") {
			//aktuelle Zeichnung beenden
			this.anhalten();
			//neu zeichnen
			zeichne();
		}

		if (ae.getActionCommand() == "stop") {
			//aktuelle Zeichnung beenden
			this.anhalten();
		}

		if (ae.getActionCommand() == "löschen") {
			this.löschen();
		}

		if (ae.getActionCommand() == "markierung") {
			this.zeichneAusschnitt();
			neu();
		}


		//Laden in das Eingabefenster
		if (ae.getActionCommand() == "laden") {
			FileDialog dateiLesen = new FileDialog(this, "Bild laden", FileDialog.LOAD);
			dateiLesen.show();
			String dateiname = dateiLesen.getDirectory() + "/" + dateiLesen.getFile();
			try {
				BufferedReader inStream = new BufferedReader(new FileReader(dateiname));
				this.text.setText("");
				String s = "";
				while ((s = inStream.readLine()) != null) {
					// Every read line gets "\r\n", the same ending that `crlf` enforces.
					this.text.append(s + '\r' + '\n');

				}
				inStream.close();
			} catch (Exception e) {
				System.out.println(e);
			}
		}

		if (ae.getActionCommand() == "speichern") {
			FileDialog dateiLesen = new FileDialog(this, "Bild speichern", FileDialog.SAVE);
			dateiLesen.show();
			String dateiname = dateiLesen.getDirectory() + "/" + dateiLesen.getFile();
			try {
				BufferedWriter outStream = new BufferedWriter(new FileWriter(dateiname));
				String ausgabe = text.getText();
				// Writes the text exactly as shown, including the '\r' characters added by `crlf`
				// and `laden`.
				outStream.write(ausgabe, 0, ausgabe.length());
				outStream.close();
			} catch (Exception e) {
				System.out.println(e);
			}
		}




		if (ae.getActionCommand() == "neu") {
			// Clears the program to a single line break.
			text.setText("\r\n");

		}

		if (ae.getActionCommand() == "ende") {
			System.exit(0);
		}

		if (ae.getActionCommand() == "klassenAn") {
			klassenPanel.setVisible(true);
			this.neuAnordnen();
			kartenAn.setEnabled(false);
			kartenAus.setEnabled(true);
			// Records the panel as wanted, so automatic hiding knows to bring it back.
			merkeKarten = true;
		}

		if (ae.getActionCommand() == "klassenAus") {
			klassenPanel.setVisible(false);
			this.neuAnordnen();
			kartenAn.setEnabled(true);
			kartenAus.setEnabled(false);
			merkeKarten = false;
		}

		if (ae.getActionCommand() == "textAn") {
			textPanel.setVisible(true);
			this.neuAnordnen();
			textAn.setEnabled(false);
			textAus.setEnabled(true);
			merkeText = true;
		}

		if (ae.getActionCommand() == "textAus") {
			textPanel.setVisible(false);
			this.neuAnordnen();
			textAn.setEnabled(true);
			textAus.setEnabled(false);
			merkeText = false;
		}

		if (ae.getActionCommand() == "auto") {
			automatisch = true;
			auto.setEnabled(false);
			nichtauto.setEnabled(true);
		}

		if (ae.getActionCommand() == "nichtauto") {
			automatisch = false;
			auto.setEnabled(true);
			nichtauto.setEnabled(false);
		}

		// Each call opens a new help window. It reads `./doc/hilfe.html` through HTMLEditorKit
		// into a read-only editor; on failure the window opens empty.
		if (ae.getActionCommand() == "doc") {

			String datei = "./doc/hilfe.html";

			hilfefenster = new Frame(this.getTitle());
			hilfefenster.addWindowListener(new WindowAdapter() {

				@Override
				public void windowClosing(WindowEvent we) {
					hilfefenster.dispose();
				}
			});
			Image icon = this.getToolkit().getImage("./bin/nt.gif");
			hilfefenster.setIconImage(icon);
			int w = (int) (this.getToolkit().getScreenSize().width * 0.7);
			int h = (int) (this.getToolkit().getScreenSize().height * 0.7);
			hilfefenster.setSize(w, h);
			hilfefenster.setLocation(0, 0);
			try {
				JEditorPane editor = new JEditorPane();
				HTMLEditorKit kit = new HTMLEditorKit();
				editor.setContentType("text/html");
				BufferedReader html;

				//Datei in das Dokument lesen
				html = new BufferedReader(new FileReader(datei));
				Document dokument = kit.createDefaultDocument();
				kit.read(html, dokument, 0);
				html.close();
				editor.setDocument(dokument);
				editor.setEditable(false);
				hilfefenster.add(new JScrollPane(editor));
			} catch (Exception e) {
				System.out.println(e);
			}

			hilfefenster.setVisible(true);
		}


	}

	public void mouseClicked(MouseEvent e) {
	}

	public void textValueChanged(TextEvent te) {
		textGeändert = true;
	}

	/**
	 * On X11 the popup trigger comes with the press, so it is remembered here to keep the
	 * following release from selecting a card.
	 */
	public void mousePressed(MouseEvent e) {
		//unter X11 kommt der Popup-Auslöser mit dem Drücken
		kartenmenü = e.isPopupTrigger();
	}

	public void mouseReleased(MouseEvent e) {
		//nur Zeichnen, falls nicht Kartenmenü
		if (!e.isPopupTrigger() & !kartenmenü) {
			// A source of the card class is the card itself. A source of JLabel class is taken as
			// a label inside a card, so its parent card is passed on. Both cases turn on the
			// crosshair.
			if (meth.getClass() == e.getSource().getClass()) {
				Karte m = (Karte) e.getComponent();
				this.objektkarte.setKarte(m);
				pane.fadenkreuz = true;
				this.neuAnordnen();
			} else if (lab.getClass() == e.getSource().getClass()) {
				Karte m = (Karte) e.getComponent().getParent();
				this.objektkarte.setKarte(m);
				pane.fadenkreuz = true;
				this.neuAnordnen();
			}
		}
		//bei manuell, kartenmenüs wieder einblenden
		if (e.getSource() == pane) {
			if (ausgeblendet & automatisch) {
				boolean geändert = false;
				ausgeblendet = false;
				if (merkeKarten) {
					klassenPanel.setVisible(true);
					kartenAn.setEnabled(false);
					kartenAus.setEnabled(true);
					merkeKarten = false;
					geändert = true;
				}
				if (merkeText) {
					textPanel.setVisible(true);
					textAn.setEnabled(false);
					textAus.setEnabled(true);
					merkeText = false;
					geändert = true;
				}
				if (geändert) {
					this.neuAnordnen();
				}
			}

		}
	}
	/**
	 * `merkeText` and `merkeKarten` remember which panels were visible before automatic hiding,
	 * and `ausgeblendet` says that hiding took place. `kartenmenü` holds the popup state of the
	 * last press.
	 */
	boolean merkeText = false;
	boolean merkeKarten = false;
	boolean ausgeblendet = false;
	boolean automatisch;
	boolean kartenmenü = false;

	/**
	 * In automatic mode, entering the drawing surface while the object card is visible hides both
	 * panels and records which were shown. The layout is redone only if at least one was hidden.
	 */
	public void mouseEntered(MouseEvent e) {
		//Klassenmenüs ggf. ausblenden
		//wenn automatisch
		if (automatisch & objektkarte.isVisible() & e.getSource() == pane) {
			ausgeblendet = true;
			if (klassenPanel.isVisible()) {
				klassenPanel.setVisible(false);
				kartenAn.setEnabled(true);
				kartenAus.setEnabled(false);
				merkeKarten = true;
			} else {
				merkeKarten = false;
			}
			if (textPanel.isVisible()) {
				textPanel.setVisible(false);
				textAn.setEnabled(true);
				textAus.setEnabled(false);
				merkeText = true;
			} else {
				merkeText = false;
			}
			if (merkeKarten | merkeText) {
				this.neuAnordnen();
			}
		}
	}

	/**
	 * On leaving the drawing surface, the placeholder text is cleared the first time and the
	 * coordinate label is emptied. In automatic mode the remembered panels come back, and each
	 * flag is reset once used.
	 */
	public void mouseExited(MouseEvent e) {
		if (e.getSource() == pane) {
			if (leer) {
				this.text.setText("");
				leer = false;
			}
			clearLabel();
			if (ausgeblendet & automatisch) {
				boolean geändert = false;
				ausgeblendet = false;
				if (merkeKarten) {
					klassenPanel.setVisible(true);
					kartenAn.setEnabled(false);
					kartenAus.setEnabled(true);
					merkeKarten = false;
					geändert = true;
				}
				if (merkeText) {
					textPanel.setVisible(true);
					textAn.setEnabled(false);
					textAus.setEnabled(true);
					merkeText = false;
					geändert = true;
				}
				if (geändert) {
					this.neuAnordnen();
				}
			}
		}
	}

	private void clearLabel() {
		xyLabel.setText("");
	}

	/**
	 * Shows the pointer position in the drawing surface's own coordinates: x as "links", y as
	 * "oben".
	 */
	private void setLabel(MouseEvent e) {
		xyLabel.setText("links: " + e.getX() + "    oben: " + e.getY());
	}

	public void mouseMoved(MouseEvent e) {
		setLabel(e);
	}

	public void mouseDragged(MouseEvent e) {
		setLabel(e);
	}
} // End
