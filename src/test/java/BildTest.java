/*
 * Tests the drawing window through its menus, on the single Bild shared by all tests. The figure
 * list and the text area carry over from earlier tests, so each test first sets its own program
 * text. Most tests run a program with zeichne and then inspect Bild.figuren, the text area or the
 * mouse label.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.TextArea;

import org.junit.Test;

/**
 * Zeichnen, Fehlermarkierung, Anhalten, Löschen und Markierung ausführen, über die Menüs eines
 * Bildes, wie main es baut.
 */
public class BildTest extends Bedienung {

    @Test
    public void zeichnetFigurenMitFarbenAusDefTxt() throws Exception {
        zeichne("r=new Rechteck(); r.farbe=rot; r.links=40; r.breite=120;\n"
                + "k=new Kreis(); k.farbe=grün; k.radius=30;\n");
        // zeichne has waited for the program thread, so the list is complete here and holds the
        // figures in creation order.
        assertEquals(2, Bild.figuren.size());
        Rechteck r = (Rechteck) Bild.figuren.get(0);
        Kreis k = (Kreis) Bild.figuren.get(1);
        assertEquals(Color.red, r.farbe);
        assertEquals(40, r.links);
        assertEquals(120, r.breite);
        assertEquals(Color.green, k.farbe);
        assertEquals(30, k.radius);
    }

    @Test
    public void markiertDieFehlerzeile() throws Exception {
        // The program uses LF line ends, yet the expected selection contains CR LF, so the error
        // is marked in text that already has CR LF.
        zeichne("a=1;\nb=2;\nc=3 d;\n");
        // Die Markierung beginnt am Ende der Zeile davor, wo etwa ein Semikolon fehlen kann.
        assertTrue(text().getSelectedText().endsWith("\r\nc=3 d;"));
    }

    @Test
    public void crlfSetztVorJedesZeilenendeEinCR() throws Exception {
        schreibe("x=1;\nx=2;\r\nx=3;\nx=4;\n");
        // crlf is called directly on the event thread. The input mixes LF and CR LF, and the
        // expected result shows that an existing CR LF does not get a second CR.
        java.awt.EventQueue.invokeAndWait(bild()::crlf);
        assertEquals("x=1;\r\nx=2;\r\nx=3;\r\nx=4;\r\n", text().getText());
    }

    @Test
    public void anhaltenBeendetProgrammUndBewegungen() throws Exception {
        // The endless loop keeps the program thread alive, so the stop menu must end both the
        // program and the wandering.
        schreibe("r=new Rechteck(); r.wandern(500,0);\nwhile(true){warte(20);}\n");
        menü("Bild neu zeichnen");
        Thread.sleep(500);
        Rechteck r = (Rechteck) Bild.figuren.get(0);
        // A new Rechteck starts at links 10 (see verschieben in FigurTest), so a larger value
        // shows that it has moved.
        assertTrue(r.links > 10);
        menü("Bewegungen anhalten");
        bild().th.join(2000);
        assertFalse(bild().th.isAlive());
        // Waits for any step in progress, then compares positions 400 ms apart. Equal values mean
        // no movement is still running.
        Thread.sleep(200);
        int links = r.links;
        Thread.sleep(400);
        assertEquals(links, r.links);
    }

    @Test
    public void löschenMarkierungUndProgrammfensterLöschen() throws Exception {
        zeichne("a=new Rechteck();\nb=new Kreis();\n");
        assertEquals(2, Bild.figuren.size());
        menü("Zeichenfläche löschen");
        assertTrue(Bild.figuren.isEmpty());

        TextArea t = text();
        // The selection covers just "b=new Kreis();", from "b=" to the character after the next
        // semicolon.
        int anfang = t.getText().indexOf("b=");
        int ende = t.getText().indexOf(';', anfang) + 1;
        java.awt.EventQueue.invokeAndWait(() -> t.select(anfang, ende));
        menü("Markierung ausführen");
        assertEquals(1, Bild.figuren.size());
        assertTrue(Bild.figuren.get(0) instanceof Kreis);

        menü("Programmfenster löschen");
        // After clearing, the program window holds a single CR LF instead of being empty.
        assertEquals("\r\n", t.getText());
    }

    @Test
    public void zeigtMauspositionAufDerZeichenfläche() throws Exception {
        maus(bild().getBlatt(), java.awt.event.MouseEvent.MOUSE_MOVED, 50, 60, 0);
        assertEquals("links: 50    oben: 60", ((java.awt.Label) feld(bild(), "xyLabel")).getText());
    }
}
