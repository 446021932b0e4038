/**
 * Attribut einer Figur, wie es auf der Klassenkarte und der Objektkarte erscheint: Name,
 * Vorgabewert, Beschreibung und der Mauswert (z.B. "xmin" oder "r"), der das Feld der Objektkarte
 * füllt.
 */
public class Argument {

    public String name;
    public String vorgabe;
    public String beschreibung;
    public String maus;

    public Argument(String name, String vorgabe, String beschreibung) {
        this.name         = name;
        this.vorgabe      = vorgabe;
        this.beschreibung = beschreibung;
    }

    /**
     * maus stays null with the three-argument constructor. This one also sets the mouse value that
     * fills the object card field.
     */
    public Argument(String name, String vorgabe, String beschreibung, String maus) {
        this(name, vorgabe, beschreibung);
        this.maus = maus;
    }
}
