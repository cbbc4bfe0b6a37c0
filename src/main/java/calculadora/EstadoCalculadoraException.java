package calculadora;

/**
 * Classe d'excepció de la calculadora
 */
public class EstadoCalculadoraException extends CalculadoraException{

    /**
     * Constructor
     */
    public EstadoCalculadoraException() {
        super();
    }

    /**
     * Constructor amb missatge per argument
     *
     * @param msg missatge de l'excepció
     */
    public EstadoCalculadoraException(String msg) {
        super(msg);
    }

    /**
     * Constructor amb la causa de l'excepció
     *
     * @param cause causa de l'excepció
     */
    public EstadoCalculadoraException(Exception cause) {
        // Delegates to CalculadoraException(Exception), which reads the cause's message. A null
        // cause therefore throws NullPointerException.
        super(cause);
    }

    /**
     * Constructor amb missatge i causa com arguments
     *
     * @param msg    missatge de l'excepció
     * @param cause  causa de l'excepció
     */
    public EstadoCalculadoraException(String msg, Exception cause) {
        super(msg, cause);
    }

}
