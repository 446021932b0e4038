/**
 * Runnable, das nichts tut.
 */
public class RunAdapter implements Runnable {
    
    /**
	 * Leere Implementierung der Run-Methode
	 */
	public void run(){
		
	}

}
