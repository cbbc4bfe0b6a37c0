package melrilix.contenido;

import melrilix.MelriLixException;

/**
 * Excepció genèrica sobre ContenidoFicheroCaracteres.
 */
public class ContenidoFicheroExcepcion extends MelriLixException
{
    /**
     * Every constructor delegates to MelriLixException, so callers can catch either type.
     */
    public ContenidoFicheroExcepcion()
    {
    }

    public ContenidoFicheroExcepcion(String msg)
    {
        super(msg);
    }

    public ContenidoFicheroExcepcion(Exception cause)
    {
        super(cause);
    }

    public ContenidoFicheroExcepcion(String msg,Exception cause)
    {
        super(msg,cause);
    }
}
