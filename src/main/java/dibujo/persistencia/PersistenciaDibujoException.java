package dibujo.persistencia;

import dibujo.DibujoException;

/**
 * Excepció de persistència del dibuix.
 *
 */
public class PersistenciaDibujoException extends DibujoException {

    /**
     * Constructor
     */
    public PersistenciaDibujoException() {
        super();
    }

    /**
     * Constructor amb missatge de l'excepció
     *
     * @param msg missatge
     */
    public PersistenciaDibujoException(String msg) {
        super(msg);
    }

    /**
     * Constructor amb la causa de l'excepció
     *
     * @param cause causa de l'execepció
     */
    public PersistenciaDibujoException(Exception cause) {
        // The message is taken from the cause, so a null cause throws NullPointerException before
        // DibujoException runs.
        super(cause.getMessage(), cause);
    }

    /**
     * Constructor amb missatge i causa de l'excepció
     *
     * @param msg   missatge de l'execepció
     * @param cause causa de l'excepció
     */
    public PersistenciaDibujoException(String msg, Exception cause) {
        super(msg, cause);
    }
}
