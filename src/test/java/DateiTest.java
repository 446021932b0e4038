/*
 * Round trip through the File menu's dialogs with a temporary file. Saving writes the CR LF text
 * unchanged as UTF-8. Opening a file with LF line ends shows it with CR LF in the text area.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Öffnen und Speichern unter über die Dateidialoge des Datei-Menüs.
 */
public class DateiTest extends Bedienung {

    @Test
    public void speichernUndÖffnen() throws Exception {
        File datei = File.createTempFile("bild", ".txt");
        datei.deleteOnExit();
        schreibe("k=new Kreis(); k.farbe=grün;\r\n");
        menü("Speichern unter ...", datei);
        assertEquals("k=new Kreis(); k.farbe=grün;\r\n",
                new String(Files.readAllBytes(datei.toPath()), StandardCharsets.UTF_8));

        Files.write(datei.toPath(), "r=new Rechteck();\nr.farbe=weiß;\n".getBytes(StandardCharsets.UTF_8));
        menü("Öffnen ...", datei);
        assertEquals("r=new Rechteck();\r\nr.farbe=weiß;\r\n", text().getText());
    }
}
