/**
 * Interface für Komponenten mit veränderbarer Schriftgröße
 *
 * wird von SchriftPopup verwendet
 */
public interface SchriftListener {
    
    /**
     * @return      Schriftgröße einer Komponente
     */
    public int getSchriftgröße();
    
    /**
     * Setzen der Schriftgröße einer Komponente
     *
     * @param groesse   neue Schriftgröße
     */
    public void setSchriftgröße(int groesse);

}
