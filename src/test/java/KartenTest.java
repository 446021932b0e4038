/*
 * Tests the View menu, the automatic foreground mode, and the path from a class card through the
 * object card into the program text. öffne sends a left press and release to a named card and
 * returns the Objektkarte from the window's private field. Each test closes what it opened,
 * because the window is shared.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.MouseEvent;

import org.junit.Test;

/**
 * Ansicht-Menü, automatischer Vordergrund der Zeichenfläche und der Weg von der Klassenkarte über
 * die Objektkarte ins Programmfenster.
 */
public class KartenTest extends Bedienung {

    /**
     * Matches the component name and fails the test if no card has it.
     */
    static Karte karte(String name) {
        for (Object k : Karte.karten)
            if (((Karte) k).getName().equals(name))
                return (Karte) k;
        throw new AssertionError("keine Karte " + name);
    }

    static Objektkarte öffne(String name) throws Exception {
        Karte k = karte(name);
        maus(k, MouseEvent.MOUSE_PRESSED, 5, 5, MouseEvent.BUTTON1);
        maus(k, MouseEvent.MOUSE_RELEASED, 5, 5, MouseEvent.BUTTON1);
        return (Objektkarte) feld(bild(), "objektkarte");
    }

    @Test
    public void ansichtZeigtUndVerbirgtTeile() throws Exception {
        Component karten = (Component) feld(bild(), "klassenPanel");
        Component text = (Component) feld(bild(), "textPanel");
        menü("Klassenkarten anzeigen");
        assertTrue(karten.isVisible());
        // After showing, the show entry is disabled and the hide entry enabled, so only the
        // opposite action is offered.
        assertFalse(eintrag("Klassenkarten anzeigen").isEnabled());
        assertTrue(eintrag("Klassenkarten ausblenden").isEnabled());
        menü("Programmfenster ausblenden");
        assertFalse(text.isVisible());
        assertTrue(eintrag("Programmfenster anzeigen").isEnabled());
        menü("Programmfenster anzeigen");
        assertTrue(text.isVisible());

        Objektkarte ok = öffne("Kreis");
        menü("Zeichenfenster automatisch in den Vordergrund");
        // In automatic mode, entering the drawing area hides both cards and text, and leaving
        // shows them again. Manual mode is restored before the test ends.
        maus(bild().getBlatt(), MouseEvent.MOUSE_ENTERED, 50, 50, 0);
        assertFalse(karten.isVisible());
        assertFalse(text.isVisible());
        assertTrue(eintrag("Klassenkarten anzeigen").isEnabled());
        maus(bild().getBlatt(), MouseEvent.MOUSE_EXITED, 50, 50, 0);
        assertTrue(karten.isVisible());
        assertTrue(text.isVisible());
        menü("Zeichenfenster manuell in den Vordergrund");
        knopf(ok, "abbrechen");
        menü("Klassenkarten ausblenden");
        assertFalse(karten.isVisible());
        assertFalse(ok.isVisible());
    }

    @Test
    public void objektkarteSchreibtUndZeichnetFigur() throws Exception {
        // Both are cleared first, so the text starts as the single CR LF that the expected value
        // begins with, and the figure list starts empty.
        menü("Programmfenster löschen");
        menü("Zeichenfläche löschen");
        Objektkarte ok = öffne("Kreis");
        assertTrue(ok.isVisible());
        // The colour choice for a circle has seven entries with "grün" third, and the third field,
        // the radius, starts at 50.
        assertEquals(7, ok.cb.getItemCount());
        assertEquals("grün", ok.cb.getItemAt(2));
        assertEquals("50", ok.arguments[2].getText());

        // A drag from (10,20) to (70,50) spans 60 by 30 pixels. It fills links 10, oben 20 and
        // radius 30.
        maus(bild().getBlatt(), MouseEvent.MOUSE_PRESSED, 10, 20, MouseEvent.BUTTON1);
        maus(bild().getBlatt(), MouseEvent.MOUSE_RELEASED, 70, 50, MouseEvent.BUTTON1);
        assertEquals("10", ok.arguments[0].getText());
        assertEquals("20", ok.arguments[1].getText());
        assertEquals("30", ok.arguments[2].getText());

        ok.cb.setSelectedItem("grün");
        String n = ok.name.getText();
        // "übernehmen" writes the creation and assignment lines under the proposed name n, hides
        // the card and draws nothing.
        knopf(ok, "übernehmen");
        assertEquals("\r\n" + n + "=new Kreis();\r\n" + n + ".farbe = grün;\r\n" + n + ".links = 10;\r\n"
                + n + ".oben = 20;\r\n" + n + ".radius = 30;\r\n", text().getText());
        assertFalse(ok.isVisible());
        assertTrue(Bild.figuren.isEmpty());

        öffne("Kreis");
        // The drawn radius is 50, not the dragged 30, so reopening the card resets its fields to
        // their defaults.
        knopf(ok, "hinzufügen und zeichnen");
        assertEquals(1, Bild.figuren.size());
        assertEquals(50, ((Kreis) Bild.figuren.get(0)).radius);
    }
}
