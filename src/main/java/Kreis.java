/*
 * Models a circle by the top-left corner of its bounding square plus a radius, and derives its
 * shape, centre and bounds from those three fields. The constructor ties the fields to the drag
 * measures xmin, ymin and r that Objektkarte fills in. Both move methods shift only the corner.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

public class Kreis extends Figur {

    public int radius;
    public int oben;
    public int links;
    private int x;
    private int y;
    private boolean neu = true;

    public Kreis() {
        links = 30;
        oben = 30;
        radius = 50;
        farbe = Color.black;
        addArg(new Argument("links",   "30", "Abstand vom linken Rand",   "xmin"));
        addArg(new Argument("oben",    "30", "Abstand vom oberen Rand",   "ymin"));
        addArg(new Argument("radius", "50", "Radius des Kreises",        "r"   ));
    }

    public Shape getShape() {
        return new Ellipse2D.Double(links, oben, 2 * radius, 2 * radius);
    }

    public Dimension getMittelpunkt() {
        return new Dimension(links + radius, oben + radius);
    }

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
     * Moves in units scaled by the inherited faktor and keeps scaled copies, so small moves add
     * up. With faktor 10 and links 30, x starts at 300; two calls with dx 5 give 305 and then 310,
     * so links stays 30 and then becomes 31.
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
        xmax = links + 2 * radius;
        ymin = oben;
        ymax = oben + 2 * radius;
    }

}
