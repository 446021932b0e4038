import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * ermöglicht die Veränderung der Schriftgröße einer Komponente
 *
 * wird durch Events gestartet, die über ActionListener und MouseListener ab-
 * gefangen werden
 */
public class SchriftPopup extends PopupMenu
        implements ActionListener, MouseListener {
    
    private SchriftListener sl;
    
    /**
     * Konstruktor, erzeugt die Menüeinträge
     *
     * @param sl    Listener dessen Schriftgröße geändert werden soll
     */
    public SchriftPopup(SchriftListener sl) {
        // The listener is also cast to Karte when the menu is shown, so it must be a Karte
        // component.
        this.sl = sl;
        MenuItem größer = new MenuItem("Schrift größer");
        größer.setActionCommand("g");
        größer.addActionListener(this);
        add(größer);
        MenuItem kleiner = new MenuItem("Schrift kleiner");
        kleiner.setActionCommand("k");
        kleiner.addActionListener(this);
        add(kleiner);
    }
    
    /**
     * implementierte Methode aus dem ActionListener
     *
     * @param  e    ActionEvent des gewählten Menüeintrags
     * @see  java.awt.event.ActionListener
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("g"))
            sl.setSchriftgröße((int)(sl.getSchriftgröße()*1.15));
        if (e.getActionCommand().equals("k"))
            sl.setSchriftgröße((int)(1.0+sl.getSchriftgröße()/1.15));
    }
    
    /**
     * unbenutzte Methode aus dem Listener
     * stattdessen wird mouseReleased benutzt
     */
    public void mouseClicked(MouseEvent e) {}
    
    /**
     * implementierte Methode aus dem MouseListener
     * (unter X11 kommt der Popup-Auslöser mit dem Drücken)
     *
     * @param  e    MouseEvent, das die Position der Maus enthält
     * @see  java.awt.event.MouseListener
     */
    public void mousePressed(MouseEvent e) {
        mouseReleased(e);
    }
    
    /**
     * implementierte Methode aus dem MouseListener
     *
     * @param  e    MouseEvent, das die Position der Maus enthält
     * @see  java.awt.event.MouseListener
     */
    public void mouseReleased(MouseEvent e) {
        // beim Popup-Auslöser öffnet sich das Popup Menu
        if (e.isPopupTrigger()) show((Karte)sl, e.getX(), e.getY());
    }
    
    /**
     * unbenutzte Methode aus dem Listener
     * stattdessen wird mouseReleased benutzt
     */
    public void mouseEntered(MouseEvent e){}
    
    /**
     * unbenutzte Methode aus dem Listener
     * stattdessen wird mouseReleased benutzt
     */
    public void mouseExited(MouseEvent e){}

}
