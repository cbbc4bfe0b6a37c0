package dibujo.persistencia.xml;

import dibujo.DibujoException;

/**
 * Excepció de la persistència en XML dels dibuixos
 */
public class xmlDibujoException extends DibujoException
{
    /**
     * Genera una instància de {@code xmlDibujoException}
     */
    public xmlDibujoException()
    {
    }

    /**
     * Genera una instància de {@code xmlDibujoException} amb el missatge {@code msg}
     * @param msg Missatge d'error
     */
    public xmlDibujoException(String msg)
    {
        // The message is passed straight up to DibujoException.
        super(msg);
    }

    /**
     * Genera una instància de {@code xmlDibujoException} amb la causa {@code cause}
     * @param cause Causa
     */
    public xmlDibujoException(Exception cause)
    {
        // The cause's message becomes this exception's message. getMessage is called on cause, so
        // cause must not be null.
        super(cause.getMessage(),cause);
    }

    /**
     * Genera una instància de {@code xmlDibujoException} amb el missatge {@code msg} i la causa {@code cause}
     * @param msg Missatge d'error
     * @param cause Causa
     */
    public xmlDibujoException(String msg,Exception cause)
    {
        super(msg,cause);
    }
}
