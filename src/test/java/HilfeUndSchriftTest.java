import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.EventQueue;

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
        JScrollPane sp = (JScrollPane) bild().hilfefenster.getComponent(0);
        JEditorPane editor = (JEditorPane) sp.getViewport().getView();
        String seite = editor.getDocument().getText(0, editor.getDocument().getLength());
        assertTrue(seite.contains("Rechteck"));
        assertTrue(seite.contains("setzeZeichenfläche"));
        EventQueue.invokeAndWait(bild().hilfefenster::dispose);
    }

    static void schrift(Karte k, String aufschrift) throws Exception {
        wähle(eintrag(k.sp, aufschrift));
    }

    static void alleKartenInGröße(int größe) {
        for (Object o : Karte.karten)
            for (Component c : ((Karte) o).getComponents())
                assertEquals(größe, c.getFont().getSize());
    }

    @Test
    public void schriftGrößerUndKleinerFürAlleKarten() throws Exception {
        bild();
        Karte k = (Karte) Karte.karten.get(2);
        schrift(k, "Schrift größer");
        assertEquals(13, Karte.schriftgröße);
        alleKartenInGröße(13);
        schrift(k, "Schrift kleiner");
        assertEquals(12, Karte.schriftgröße);
        alleKartenInGröße(12);
    }
}
