/*
 * Helpers that the GUI tests share by inheritance. bild() starts the application once through
 * Bild.main and keeps the resulting window in a static field, so every test class in the same JVM
 * works on one window and its state. The other helpers read private fields by reflection and drive
 * the interface as a user would: they set text, dispatch menu ActionEvents, mouse events and
 * button clicks on the event dispatch thread with invokeAndWait, so each call returns only after
 * the event has been handled. zeichne chains text, menu and a join on the program thread. The
 * menu-with-file variant runs the menu on a second thread so that the blocking file dialog can be
 * answered.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

/**
 * Hilfen für die Tests: ein Bild, wie main es baut, für den ganzen Lauf, und Menüs, Knöpfe und
 * Maus, wie ein Benutzer sie bedient.
 */
public class Bedienung {

    /**
     * Null until the first call of bild(), then kept for the rest of the run.
     */
    private static Bild bild;

    /**
     * Synchronized so that two callers cannot both run main and build two windows. If several Bild
     * frames exist, the last one found is kept. If none is found, the field stays null and the
     * next call runs main again.
     */
    public static synchronized Bild bild() throws Exception {
        if (bild == null) {
            Bild.main(new String[0]);
            for (Frame f : Frame.getFrames())
                if (f instanceof Bild)
                    bild = (Bild) f;
        }
        return bild;
    }

    /**
     * getDeclaredField looks only in the object's own class, not in its superclasses, and throws
     * NoSuchFieldException for an unknown name. setAccessible allows private fields to be read.
     */
    public static Object feld(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    public static TextArea text() throws Exception {
        return (TextArea) feld(bild(), "text");
    }

    /** Setzt den Programmtext im Ereignis-Thread, wie eine Eingabe. */
    public static void schreibe(String programm) throws Exception {
        TextArea t = text();
        EventQueue.invokeAndWait(() -> t.setText(programm));
    }

    /** Wählt den Menüeintrag mit dieser Aufschrift. */
    public static void menü(String aufschrift) throws Exception {
        wähle(eintrag(aufschrift));
    }

    public static void wähle(MenuItem mi) throws Exception {
        // Dispatching the ActionEvent straight to the MenuItem runs its listeners without opening
        // the menu.
        EventQueue.invokeAndWait(() -> mi.dispatchEvent(
                new ActionEvent(mi, ActionEvent.ACTION_PERFORMED, mi.getActionCommand())));
    }

    /**
     * Searches the top-level menus in bar order and returns the first match. Only the direct items
     * of each menu are compared, not the entries of submenus. A missing label fails the test with
     * that label in the message.
     */
    public static MenuItem eintrag(String aufschrift) throws Exception {
        MenuBar mb = bild().getMenuBar();
        for (int i = 0; i < mb.getMenuCount(); i++) {
            MenuItem mi = eintrag(mb.getMenu(i), aufschrift);
            if (mi != null)
                return mi;
        }
        throw new AssertionError("kein Menüeintrag " + aufschrift);
    }

    /** Der Eintrag mit dieser Aufschrift im Menü m, oder null. */
    public static MenuItem eintrag(Menu m, String aufschrift) {
        for (int i = 0; i < m.getItemCount(); i++)
            if (m.getItem(i).getLabel().equals(aufschrift))
                return m.getItem(i);
        return null;
    }

    /** Setzt den Programmtext, zeichnet das Bild neu und wartet, bis das Programm endet. */
    public static void zeichne(String programm) throws Exception {
        schreibe(programm);
        menü("Bild neu zeichnen");
        // The join has a 5 second limit, so a program that never ends cannot hang the test. It
        // waits on whatever thread th holds after the menu action.
        bild().th.join(5000);
    }

    /** Wählt den Menüeintrag und antwortet dem Dateidialog, der sich öffnet, mit dieser Datei. */
    public static void menü(String aufschrift, java.io.File datei) throws Exception {
        // A modal FileDialog blocks the caller until it closes, so the menu runs on this thread
        // while the loop below fills in the dialog and closes it.
        Thread t = new Thread(() -> {
            try {
                menü(aufschrift);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        t.start();
        // Polls every 50 ms for at most 400 rounds, about 20 seconds, and stops early once the
        // menu thread has finished. Hiding the dialog makes the blocked call return with the
        // directory and file set here.
        for (int i = 0; i < 400 && t.isAlive(); i++) {
            for (java.awt.Window w : java.awt.Window.getWindows())
                if (w instanceof java.awt.FileDialog && w.isShowing()) {
                    java.awt.FileDialog d = (java.awt.FileDialog) w;
                    d.setDirectory(datei.getParent());
                    d.setFile(datei.getName());
                    d.setVisible(false);
                }
            Thread.sleep(50);
        }
        // After the dialog closes, the menu action may still be reading or writing the file.
        t.join(5000);
    }

    public static void maus(Component c, int art, int x, int y, int knopf) throws Exception {
        // Modifiers 0, one click, no popup trigger. knopf is a button number such as
        // MouseEvent.BUTTON1, or 0 for moves.
        EventQueue.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, art,
                System.currentTimeMillis(), 0, x, y, 1, false, knopf)));
    }

    /** Klickt den Knopf mit dieser Aufschrift in c. */
    public static void knopf(Container c, String aufschrift) throws Exception {
        AbstractButton b = suche(c, aufschrift);
        if (b == null)
            throw new AssertionError("kein Knopf " + aufschrift);
        EventQueue.invokeAndWait(b::doClick);
    }

    /**
     * Depth-first in component order, returning the first button whose text equals the label. It
     * also descends into nested containers.
     */
    private static AbstractButton suche(Container c, String aufschrift) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && aufschrift.equals(((AbstractButton) k).getText()))
                return (AbstractButton) k;
            if (k instanceof Container) {
                AbstractButton b = suche((Container) k, aufschrift);
                if (b != null)
                    return b;
            }
        }
        return null;
    }
}
