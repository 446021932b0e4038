/*
 * Shows an input card for one figure type. The card turns the type's argument list into a name
 * field, a colour box and one labelled text field per remaining argument. A mouse drag fills those
 * text fields from measures named by each argument's mouse key. The buttons build statements from
 * the fields and append them to the text area. They store the same text in bild.befehl and then
 * optionally redraw the whole picture or only run the new command. The card hides itself after
 * every button.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Objektkarte extends Panel implements ActionListener,
        MouseListener {

    Karte karte;
    TextArea text;
    JTextField name;
    JComboBox cb;
    JTextField[] arguments;
    Bild bild;

    /**
     * Press and release points of the last drag; the fields below hold measures derived from them
     * in mouseReleased.
     */
    int x1 = 0;
    int y1 = 0;
    int x2 = 0;
    int y2 = 0;

    int xmin = 0;
    int ymin = 0;

    int xmax = 0;
    int ymax = 0;

    int dx   = 0;
    int dy   = 0;
    int adx  = 0;
    int ady  = 0;
    int r    = 0;

    JPanel container;
    Panel oval;

    String mausHinweis = "Position und Größe des Objekts können mit der Maus aus dem Zeichenfeld gewonnen werden.";

    /**
     * argumente[0] is shown as the colour box. arguments[i] belongs to argumente[i + 1], so the
     * two arrays are offset by one.
     */
    Argument[] argumente;

    public Objektkarte(Bild b, TextArea t) {
        bild = b;
        text = t;
        setVisible(false);

        setLayout(new BorderLayout(20, 20));
        JLabel p = new JLabel("  Objektkarte ausfüllen:", JLabel.LEFT);
        p.setToolTipText(mausHinweis);
        p.setFont(new Font("SansSerif", Font.BOLD, 12));
        add("North", p);

        // Objektkarte
        oval = new Panel() {
            public void paint(Graphics g) {
                g.setColor(Color.lightGray);
                g.fillRoundRect(5, 5, getSize().width - 10,
                        getSize().height - 10, 30, 30);
                g.setColor(Color.black);
                g.drawRoundRect(5, 5, getSize().width - 10,
                        getSize().height - 10, 30, 30);
                super.paint(g);
                int y = (int) (container.getComponent(2).getBounds().getY()
                        + container.getBounds().getY() - 3);
                g.drawLine(5, y, getSize().width - 5, y);
            }
        };
        oval.setLayout(new BorderLayout(20, 20));
        add("Center", oval);

        container = new JPanel();
        container.setBackground(Color.lightGray);
        oval.add("Center", container);
        
        // With the 20-pixel BorderLayout gaps, these zero-size edge panels keep a margin between
        // the fields and the rounded outline.
        oval.add("North", new Panel() {
            public Dimension getPreferredSize() {
                return new Dimension(0, 0);
            }
        });
        oval.add("South", new Panel() {
            public Dimension getPreferredSize() {
                return new Dimension(0, 0);
            }
        });
        oval.add("West", new Panel() {
            public Dimension getPreferredSize() {
                return new Dimension(0, 0);
            }
        });
        oval.add("East", new Panel() {
            public Dimension getPreferredSize() {
                return new Dimension(0, 0);
            }
        });

        // Buttons

        Container süd = new Container();
        add("South", süd);
        // Three rows: the ok and cancel pair, then the two redraw buttons, each at full width.
        süd.setLayout(new GridLayout(3, 1));

        Container buttons = new Container();
        süd.add(buttons);
        buttons.setLayout(new GridLayout(1, 2));
        JButton bu = new JButton("übernehmen");
        bu.setActionCommand("ok");
        bu.addActionListener(this);
        buttons.add(bu);
        JButton ab = new JButton("abbrechen");
        ab.setActionCommand("abbrechen");
        ab.addActionListener(this);
        buttons.add(ab);

        JButton bi = new JButton("übernehmen und ganzes Bild neu zeichnen");
        bi.setActionCommand("zeichnen");
        bi.addActionListener(this);
        süd.add(bi);

        JButton au = new JButton("hinzufügen und zeichnen");
        au.setActionCommand("ausschnitt");
        au.addActionListener(this);
        süd.add(au);

        bu.setToolTipText("Das Objekt wird in das Programmfenster übernommen, aber nicht gezeichnet.");
        ab.setToolTipText("Ohne Äbderungen abbrechen.");
        bi.setToolTipText("Das Objekt wird übernommen und das ganze Bild neu gezeichnet (Bewegungen werden zurückgesetzt).");
        au.setToolTipText("Das Objekt wird in das Programmfenster übernommen und gezeichnet, der Rest der Zeichnung bleibt unangetastet.");

    }

    private void ende() {
        setVisible(false);
    }

    /**
     * Rebuilds the field panel for each new card, because the number of rows depends on the
     * argument count. The grid has one row for name and type, one for colour, and one per
     * remaining argument. For example, 4 arguments give 5 rows. At least one argument is needed,
     * since argumente[0] is read unconditionally.
     */
    public void setKarte(Karte k) {
        setVisible(true);
        oval.remove(container);
        karte     = k;
        argumente = karte.getArgumente();
        Class c   = karte.f.getClass();
        container = new JPanel();
        oval.add("Center", container);
        container.setLayout(new GridLayout(argumente.length + 1, 2, 6, 6));
        container.setBackground(Color.lightGray);

        name = new JTextField();
        name.setHorizontalAlignment(JTextField.RIGHT);
        // The proposed name uses Figur.getNummer after Figur.incNummer, so the counter advances
        // each time a card is opened, even if it is later cancelled.
        Figur.incNummer();
        name.setText("objekt" + Figur.getNummer());
        container.add(name);
        JLabel typ = new JLabel(" :  " + c.getName());
        name.setToolTipText("Bezeichner des Objekts");
        container.add(typ);
        typ.setBackground(Color.lightGray);
        typ.setFont(new Font("SansSerif", Font.BOLD, 12));

        JLabel zfarbe = new JLabel(argumente[0].name + ":   ",
                JLabel.RIGHT);
        zfarbe.setBackground(Color.lightGray);
        zfarbe.setToolTipText(mausHinweis);
        container.add(zfarbe);
        cb = new JComboBox(bild.getFarben());
        cb.setToolTipText(argumente[0].beschreibung);
        container.add(cb);

        arguments = new JTextField[argumente.length - 1];
        for (int i = 0; i < argumente.length - 1; i++) {
            JLabel beschriftung = new JLabel(argumente[i + 1].name + ":   ",
                    JLabel.RIGHT);
            beschriftung.setBackground(Color.lightGray);
            beschriftung.setToolTipText(mausHinweis);
            container.add(beschriftung);
            arguments[i] = new JTextField();
            arguments[i].setToolTipText(argumente[i + 1].beschreibung);
            container.add(arguments[i]);
            arguments[i].setText(argumente[i + 1].vorgabe);
        }

        validate();
    }

    /**
     * Every command except abbrechen calls uebernehmen first. This sets bild.befehl before
     * zeichnen or zeichneAusschnitt uses it. All four paths switch the crosshair off and hide the
     * card.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("ok")) {
            bild.setFadenkreuz(false);
            uebernehmen();
            ende();
        }
        if (e.getActionCommand().equals("zeichnen")) {
            bild.setFadenkreuz(false);
            uebernehmen();
            zeichnen();
            ende();
        }
        if (e.getActionCommand().equals("ausschnitt")) {
            bild.setFadenkreuz(false);
            uebernehmen();
            zeichneAusschnitt();
            ende();
        }
        if (e.getActionCommand().equals("abbrechen")) {
            bild.setFadenkreuz(false);
            ende();
        }
    }

    /**
     * Field text is copied verbatim without checks. For the name objekt3 and type Kreis, the first
     * line is "objekt3=new Kreis();", followed by one "objekt3.key = value;" line per argument,
     * colour first.
     */
    private void uebernehmen() {
        StringBuffer tt = new StringBuffer();
        String nam = name.getText();
        String t = karte.getName();
        tt.append(nam + "=new " + t + "();" + "\r\n");
        String key = argumente[0].name;
        tt.append(nam + "." + key + " = " + cb.getSelectedItem()
                + ";" + "\r\n");
        for (int i = 0; i < argumente.length - 1; i++) {
            key = argumente[i + 1].name;
            tt.append(nam + "." + key + " = " + arguments[i].getText() + ";"
                    + "\r\n");
        }
        text.append(tt.toString());
        bild.befehl = tt.toString();
    }

    private void zeichnen() {
        bild.neuzeichnen();
    }

    //     hinzufügen und zeichnen     
    private void zeichneAusschnitt() {
        // = zeichnen, nur durch befehlAusführen statt neuzeichnen
        bild.befehlAusführen();
    }

    public void mouseClicked(MouseEvent me) {
    }

    /**
     * Records the drag start; mouseReleased pairs it with the end point.
     */
    public void mousePressed(MouseEvent me) {
        x1 = me.getX();
        y1 = me.getY();
    }

    public void mouseReleased(MouseEvent me) {
        x2 = me.getX();
        y2 = me.getY();

        // Example: a press at (10,40) and a release at (70,20) give xmin 10, xmax 70, ymin 20,
        // ymax 40, dx 60, dy -20, adx 60, ady 20 and r 30. r is half the larger absolute extent.
        xmin = Math.min(x1, x2);
        xmax = Math.max(x1, x2);
        ymin = Math.min(y1, y2);
        ymax = Math.max(y1, y2);

        dx  = x2 - x1;
        dy  = y2 - y1;
        adx = Math.abs(dx);
        ady = Math.abs(dy);
        r   = Math.max(adx, ady) / 2;

        // The measures are still stored before any card is set, but there are no fields to fill
        // yet.
        if (karte == null) {
            return;
        }
        // Only fields whose mouse key matches one of the listed measures are overwritten. Others
        // keep their text.
        for (int i = 0; i < argumente.length - 1; i++) {
            int j = i + 1;
            if (argumente[j].maus.equals("x1"))
                arguments[i].setText("" + x1);
            if (argumente[j].maus.equals("y1"))
                arguments[i].setText("" + y1);
            if (argumente[j].maus.equals("x2"))
                arguments[i].setText("" + x2);
            if (argumente[j].maus.equals("y2"))
                arguments[i].setText("" + y2);
            if (argumente[j].maus.equals("xmin"))
                arguments[i].setText("" + xmin);
            if (argumente[j].maus.equals("ymin"))
                arguments[i].setText("" + ymin);
            if (argumente[j].maus.equals("xmax"))
                arguments[i].setText("" + xmax);
            if (argumente[j].maus.equals("ymax"))
                arguments[i].setText("" + ymax);
            if (argumente[j].maus.equals("dx"))
                arguments[i].setText("" + dx);
            if (argumente[j].maus.equals("dy"))
                arguments[i].setText("" + dy);
            if (argumente[j].maus.equals("adx"))
                arguments[i].setText("" + adx);
            if (argumente[j].maus.equals("ady"))
                arguments[i].setText("" + ady);
            if (argumente[j].maus.equals("r"))
                arguments[i].setText("" + r);
        }
    }

    public void mouseEntered(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

}
