package dibujo;

/**
 * Excepció del dibuix
 *
 */
public class DibujoException extends Exception {

    /**
     * Constructor
     */
    public DibujoException() {
        super();
    }

    /**
     * Constructor amb missatge de l'excepció
     *
     * @param msg missatge
     */
    public DibujoException(String msg) {
        super(msg);
    }

    /**
     * Constructor amb causa de l'excepció
     *
     * @param cause causa
     */
    public DibujoException(Exception cause) {
        // The message comes from the cause, so a null cause throws NullPointerException.
        super(cause.getMessage(), cause);
    }

    /**
     * Constructor amb missatge i causa
     * @param msg missatge
     * @param cause causa
     */
    public DibujoException(String msg, Exception cause) {
        super(msg, cause);
    }

}
