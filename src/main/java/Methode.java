/**
 * Methode einer Figur, wie sie auf der Klassenkarte erscheint: Aufruf und Beschreibung.
 */
public class Methode {

    public String name;
    public String beschreibung;

    /**
     * Both values are stored as given, and null is not checked.
     */
    public Methode(String name, String beschreibung) {
        this.name         = name;
        this.beschreibung = beschreibung;
    }
}
