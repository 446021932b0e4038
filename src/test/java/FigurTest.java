/*
 * Tests the figure methods as they are called from programs run by "Bild neu zeichnen", then
 * inspects the figures in Bild.figuren from the test thread. Movements go on in the background
 * after the program ends, so the tests sleep and compare positions over time. gemalt renders a
 * figure onto a transparent image and returns the box around the painted pixels. This measures
 * rotation and visibility independently of the figure's fields.
 */
import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Die Methoden der Klassenkarten, aus Programmen aufgerufen, die "Bild neu zeichnen" ausführt.
 */
public class FigurTest extends Bedienung {

    /**
     * The index is the position in drawing order, which the ordering methods change.
     */
    static Figur figur(int i) {
        return (Figur) Bild.figuren.get(i);
    }

    /** Der Bereich, den die Figur malt, oder null, wenn sie nichts malt. */
    static Rectangle gemalt(Figur f) {
        // A new ARGB image is all zero, so every pixel the figure paints becomes nonzero. Painting
        // outside 0..999 is not seen.
        BufferedImage bild = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bild.createGraphics();
        f.paint(g);
        g.dispose();
        Rectangle r = null;
        for (int x = 0; x < 1000; x++)
            for (int y = 0; y < 1000; y++)
                if (bild.getRGB(x, y) != 0) {
                    if (r == null)
                        r = new Rectangle(x, y, 1, 1);
                    else
                        r.add(x, y);
                }
        return r;
    }

    @Test
    public void verschiebenUmPixel() throws Exception {
        // One verschieben(20,10) gives links 30 and oben 20, so a new Rechteck starts at 10,10. In
        // the second run, 10+20-25=5 and 10+10-5=15.
        zeichne("r=new Rechteck(); r.verschieben(20,10);\n");
        Rechteck r = (Rechteck) figur(0);
        assertEquals(30, r.links);
        assertEquals(20, r.oben);
        zeichne("r=new Rechteck(); r.verschieben(20,10); r.verschieben(-25,-5);\n");
        r = (Rechteck) figur(0);
        assertEquals(5, r.links);
        assertEquals(15, r.oben);
    }

    @Test
    public void wandernEndetAmBlattrandOderAufBefehl() throws Exception {
        // The drawing area is shrunk to 300 by 300 so that the wandering reaches the edge quickly.
        // The rectangle goes right, the circle goes down until WanderungBeenden, and the triangle
        // with negative height goes up.
        zeichne("setzeZeichenfläche(300,300); warte(100);\n"
                + "r=new Rechteck(); r.wandern(10000,0);\n"
                + "k=new Kreis(); k.wandern(0,1000); warte(350); k.WanderungBeenden();\n"
                + "d=new Dreieck(); d.höhe=-100; d.wandern(0,-10000);\n");
        Thread.sleep(600);
        Rechteck r = (Rechteck) figur(0);
        Kreis k = (Kreis) figur(1);
        // The rectangle is expected to stop at links 310, ten pixels beyond the 300 pixel width,
        // with oben still at its starting 10.
        assertEquals(310, r.links);
        assertEquals(10, r.oben);
        // Spitze oben: das Dreieck wandert, bis auch seine Grundlinie über dem Rand liegt.
        assertEquals(-180, ((Dreieck) figur(2)).oben);
        // The circle was stopped after 350 ms, so its top lies between the bounds and does not
        // change during the next 300 ms.
        int oben = k.oben;
        assertTrue(oben > 30 && oben < 100);
        Thread.sleep(300);
        assertEquals(oben, k.oben);
        assertEquals(310, r.links);
        // Restores a large drawing area, because the shared window keeps this size for later
        // tests.
        zeichne("setzeZeichenfläche(2000,2000);\n");
    }

    @Test
    public void fallenUndHüpfen() throws Exception {
        zeichne("f=new Kreis(); f.fallen(); warte(800); f.FallBeenden();\n"
                + "h=new Rechteck(); h.hüpfen(100);\n");
        Kreis f = (Kreis) figur(0);
        Rechteck h = (Rechteck) figur(1);
        int oben = f.oben;
        assertTrue(oben > 30);
        int tiefster = 0;
        int danach = 1000;
        // Samples h every 20 ms for about 1.2 s. tiefster keeps the largest oben, the lowest point
        // since y grows downward. danach is reset at each new low and then keeps the smallest
        // value after it, so danach < tiefster shows the figure rose again.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(20);
            if (h.oben >= tiefster) {
                tiefster = h.oben;
                danach = h.oben;
            }
            danach = Math.min(danach, h.oben);
        }
        h.HüpfenBeenden();
        // At its lowest point the bottom edge, oben plus höhe, lies between 100 and 130. f.oben
        // has not changed since FallBeenden.
        assertTrue(tiefster + h.höhe > 100 && tiefster + h.höhe < 130);
        assertTrue(danach < tiefster);
        assertEquals(oben, f.oben);
    }

    @Test
    public void drehenUndRotationBeenden() throws Exception {
        // A 100 by 20 rectangle turned 90 degrees about its top-left corner (200,200), so the
        // painted box becomes tall and narrow.
        zeichne("r=new Rechteck(); r.breite=100; r.höhe=20; r.links=200; r.oben=200;\n"
                + "r.DrehpunktSetzen(200,200); r.drehen(90);\n");
        Rechteck r = (Rechteck) figur(0);
        Rectangle gedreht = gemalt(r);
        assertTrue(gedreht.height > 90 && gedreht.width < 30);
        r.RotationBeenden();
        Rectangle danach = gemalt(r);
        // The box stays within one pixel of the turned one, so ending the rotation keeps the
        // current angle.
        assertTrue(Math.abs(danach.x - gedreht.x) <= 1 && Math.abs(danach.y - gedreht.y) <= 1);

        // rotieren(10) turns continuously, so two renderings 250 ms apart differ. After
        // RotationBeenden and 150 ms of settling, they match.
        zeichne("r=new Rechteck(); r.breite=100; r.höhe=20; r.rotieren(10);\n");
        r = (Rechteck) figur(0);
        Rectangle vorher = gemalt(r);
        Thread.sleep(250);
        assertNotEquals(vorher, gemalt(r));
        r.RotationBeenden();
        Thread.sleep(150);
        vorher = gemalt(r);
        Thread.sleep(250);
        assertEquals(vorher, gemalt(r));
    }

    @Test
    public void reihenfolgeDerFiguren() throws Exception {
        zeichne("a=new Rechteck(); b=new Kreis(); c=new Linie(); d=new Ellipse(); a.nachVorne();\n");
        Thread.sleep(300);
        // After a.nachVorne the order is b, a, c, d. The sleeps give each reordering time to take
        // effect.
        Figur a = figur(1), b = figur(0), c = figur(2), d = figur(3);
        assertTrue(a instanceof Rechteck);
        // d back one step gives b, a, d, c. b to the front gives a, d, c, b. b to the back gives
        // b, a, d, c, as the final asserts check.
        d.nachHinten();
        Thread.sleep(200);
        assertSame(d, figur(2));
        b.inDenVordergrund();
        Thread.sleep(200);
        assertSame(b, figur(3));
        b.inDenHintergrund();
        Thread.sleep(200);
        assertSame(b, figur(0));
        assertSame(a, figur(1));
        assertSame(d, figur(2));
        assertSame(c, figur(3));
    }

    @Test
    public void ausblendenUndEinblenden() throws Exception {
        zeichne("e=new Ellipse(); e.ausblenden();\n");
        // A hidden ellipse paints nothing, so gemalt returns null. einblenden makes it paint
        // again.
        assertNull(gemalt(figur(0)));
        zeichne("e=new Ellipse(); e.ausblenden(); e.einblenden();\n");
        assertNotNull(gemalt(figur(0)));
    }
}
