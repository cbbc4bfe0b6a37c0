package calculadora;

import melrilix.MelriLixException;

/**
 * Excepció genèrica de la calculadora
 */
public class CalculadoraException extends MelriLixException {

    /**
     * Constructor
     */
    public CalculadoraException() {
        super();
    }

    /**
     * Constructor amb missatge per argument
     *
     * @param msg missatge de l'excepció
     */
    public CalculadoraException(String msg) {
        super(msg);
    }

    /**
     * Constructor amb la causa de l'excepció
     *
     * @param cause causa de l'excepció
     */
    public CalculadoraException(Exception cause) {
        // The message comes from the cause, so a null cause throws NullPointerException here.
        super(cause.getMessage(), cause);
    }

    /**
     * Constructor amb missatge i causa com arguments
     *
     * @param msg   missatge de l'excepció
     * @param cause causa de l'excepció
     */
    public CalculadoraException(String msg, Exception cause) {
        super(msg, cause);
    }
}
