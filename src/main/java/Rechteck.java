/*
 * Models an axis-aligned rectangle from its top-left corner, width and height. Shape, centre and
 * bounds follow directly from these fields. The corner is filled from the drag's minimum point and
 * the size from the absolute drag extents, so a drag in any direction gives a positive size.
 * Moving changes only the corner.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class Rechteck extends Figur {

    public int  breite;
    public int  höhe;
    public int oben;    // Abstand obere Kante
    public int  links;  // Abstand linke Kante

    private int x;

    private int y;
    private boolean neu = true;

    public Rechteck() {
        links  = 10;
        oben   = 10;
        höhe   = 50;
        breite = 50;
        farbe  = Color.black;
        addArg(new Argument("links",   "10",    "Abstand vom linken Rand",  "xmin"));
        addArg(new Argument("oben",    "10",    "Abstand vom oberen Rand",  "ymin"));
        addArg(new Argument("breite", "50",    "Breite des Rechtecks",       "adx" ));
        addArg(new Argument("höhe",    "50",    "Höhe des Rechtecks",         "ady" ));
    }
    
    

    public Shape getShape() {
        return new Rectangle2D.Double(links, oben, breite, höhe);
    }

    public Dimension getMittelpunkt() {
        // Half the size is truncated, so breite 51 puts the centre 25 to the right of links.
        return new Dimension(links + breite / 2, oben + höhe / 2);
    }

    /**
     * Initialises the scaled copies on the first move of either kind and keeps them in step, so a
     * later verschiebe1 starts from the current corner.
     */
    public synchronized void verschiebe(int dx, int dy) {
        // dx und dy sind in "Pixel"
        if (neu) {
            x = links * faktor;
            y = oben  * faktor;
            neu = false;
        }
        x += dx * faktor;
        y += dy * faktor;
        links += dx;
        oben  += dy;
    }

    /**
     * links is recomputed by integer division of the scaled x, so moves smaller than faktor change
     * it only once they add up to a whole unit.
     */
    public synchronized void verschiebe1(int dx, int dy) {
        // dx und dy sind in "echten Einheiten"
        if (neu) {
            x = links * faktor;
            y = oben  * faktor;
            neu = false;
        }
        x += dx;
        y += dy;
        links = x / faktor;
        oben  = y / faktor;
    }

    public void setGrenzen() {
        xmin = links;
        xmax = links + breite;
        ymin = oben;
        ymax = oben + höhe;
    }
}
