/*
 * Models a straight line between two screen points and derives its shape, midpoint and bounding
 * box from the four public endpoint fields. The mouse keys x1, y1, x2 and y2 tie each field to the
 * press or release point of a drag in Objektkarte. Moves shift both endpoints by the same amount.
 * verschiebe1 takes units scaled by the inherited faktor, keeps scaled copies of both points and
 * divides back after each call.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Shape;
import java.awt.geom.Line2D;

public class Linie extends Figur {

    public  int links1;   // in "Pixel"
    public  int links2;
    public  int oben1;
    public  int oben2;

    private int x1;
    private int y1;
    private int x2;
    private int y2;
    private boolean neu = true;

    public Linie() {
        linienbreite = 3;
        links1 = 20;
        oben1  = 20;
        links2 = 100;
        oben2  = 100;
        farbe = Color.black;
        addArg(new Argument("links1", "20",  "Anfangspunkt - Abstand vom linken Rand", "x1")); 
        addArg(new Argument("oben1",   "20",  "Anfangspunkt - Abstand vom oberen Rand", "y1")); 
        addArg(new Argument("links2", "100", "Endpunkt - Abstand vom linken Rand",   "x2")); 
        addArg(new Argument("oben2",   "100", "Endpunkt - Abstand vom oberen Rand",   "y2"));  
    }

    public Shape getShape() {
        return new Line2D.Double(links1, oben1, links2, oben2);

    }

    public Dimension getMittelpunkt() {
        // Integer division truncates: endpoints (20,20) and (101,100) give the midpoint (60,60).
        return new Dimension((links1 + links2) / 2, (oben1  + oben2) / 2);
    }

    /**
     * The scaled copies are filled from the fields on the first move of either kind. After that
     * they are kept in step here, so a later verschiebe1 continues from the current position.
     */
    public synchronized void verschiebe(int dx, int dy) {
        if (neu) {
            x1 = links1 * faktor;
            y1 = oben1  * faktor;
            x2 = links2 * faktor;
            y2 = oben2  * faktor;
            neu = false;
        }
        x1 += dx * faktor;
        y1 += dy * faktor;
        x2 += dx * faktor;
        y2 += dy * faktor;
        links1 += dx;
        oben1  += dy;
        links2 += dx;
        oben2  += dy;

    }

    /**
     * Each endpoint is divided back separately, so both points move by the same whole number of
     * units only once the scaled offsets reach a multiple of faktor.
     */
    public synchronized void verschiebe1(int dx, int dy) {
        if (neu) {
            x1 = links1 * faktor;
            y1 = oben1  * faktor;
            x2 = links2 * faktor;
            y2 = oben2  * faktor;
            neu = false;
        }
        x1 += dx;
        y1 += dy;
        x2 += dx;
        y2 += dy;
        links1 = x1 / faktor;
        oben1  = y1 / faktor;
        links2 = x2 / faktor;
        oben2  = y2 / faktor;
    }

    /**
     * Min and max are needed because the end point may lie to the left of or above the start
     * point.
     */
    public void setGrenzen() {
        xmin = Math.min(links1, links2);
        xmax = Math.max(links1, links2);
        ymin = Math.min(oben1, oben2);
        ymax = Math.max(oben1, oben2);
    }
}
