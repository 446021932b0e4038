/*
 * Tests the help window and the font menu of the class cards. The help test opens the window,
 * reads the text of its editor pane and disposes the window. The font size is the static
 * Karte.schriftgröße, applied to the components of every card. The tests change it through one
 * card's menu sp, either by selecting an entry directly or by a real right-click with a Robot, and
 * then set it back to 12.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import org.junit.Test;

/**
 * Das Hilfefenster und das Schriftmenü der Klassenkarten.
 */
public class HilfeUndSchriftTest extends Bedienung {

    @Test
    public void hilfeZeigtDieHilfeseite() throws Exception {
        menü("Hilfe");
        // The window's first component is expected to be a scroll pane holding the editor. The
        // document text is searched for words the page must contain.
        JScrollPane sp = (JScrollPane) bild().hilfefenster.getComponent(0);
        JEditorPane editor = (JEditorPane) sp.getViewport().getView();
        String seite = editor.getDocument().getText(0, editor.getDocument().getLength());
        assertTrue(seite.contains("Rechteck"));
        assertTrue(seite.contains("setzeZeichenfläche"));
        EventQueue.invokeAndWait(bild().hilfefenster::dispose);
    }

    static void schrift(Karte k, String aufschrift) throws Exception {
        // eintrag(Menu, ...) is used on k.sp, so k.sp is an AWT menu whose entry is selected
        // directly.
        wähle(eintrag(k.sp, aufschrift));
    }

    static void alleKartenInGröße(int größe) {
        // Checks the font of every component on every card, since one card's menu sets the size
        // for all of them.
        for (Object o : Karte.karten)
            for (Component c : ((Karte) o).getComponents())
                assertEquals(größe, c.getFont().getSize());
    }

    @Test
    public void schriftGrößerUndKleinerFürAlleKarten() throws Exception {
        bild();
        Karte k = (Karte) Karte.karten.get(2);
        schrift(k, "Schrift größer");
        // One step changes the size by one point: 12 to 13 and back to 12.
        assertEquals(13, Karte.schriftgröße);
        alleKartenInGröße(13);
        schrift(k, "Schrift kleiner");
        assertEquals(12, Karte.schriftgröße);
        alleKartenInGröße(12);
    }

    /**
     * The Robot moves the real pointer. waitForIdle plus 300 ms lets a menu open or close before
     * the next step.
     */
    static void klick(Robot r, Point p, int knopf) throws Exception {
        r.mouseMove(p.x, p.y);
        r.mousePress(knopf);
        r.mouseRelease(knopf);
        r.waitForIdle();
        Thread.sleep(300);
    }

    @Test
    public void rechtsklickAufKarteÖffnetNurDasSchriftmenü() throws Exception {
        menü("Klassenkarten anzeigen");
        Karte k = (Karte) Karte.karten.get(2);
        Robot r = new Robot();
        r.waitForIdle();
        Point p = k.getLocationOnScreen();
        // Das Menü öffnet sich am Mauszeiger, sein erster Eintrag ist "Schrift größer".
        klick(r, new Point(p.x + 5, p.y + 5), InputEvent.BUTTON3_DOWN_MASK);
        // The left click lands 20 pixels right and 9 down from the right-click point, on the first
        // entry. Size 13 shows that entry was chosen, and the hidden object card shows the right
        // click did not also open it.
        klick(r, new Point(p.x + 25, p.y + 14), InputEvent.BUTTON1_DOWN_MASK);
        assertEquals(13, Karte.schriftgröße);
        assertFalse(((Objektkarte) feld(bild(), "objektkarte")).isVisible());
        // Moves the pointer away and restores the size and view for later tests.
        r.mouseMove(0, 0);
        schrift(k, "Schrift kleiner");
        menü("Klassenkarten ausblenden");
    }
}
