package melrilix;

/**
 * Genera una excepció propícia a {@link MelriLix} i relacionades
 */
public class MelriLixException extends Exception
{
    /**
     * Genera una instància de {@code MelriLixException}
     */
    public MelriLixException()
    {
    }

    /**
     * Genera una instància de {@code MelriLixException} amb el missatge indicat a {@code msg}
     * @param msg Missatge
     */
    public MelriLixException(String msg)
    {
        // The constructors only pass their arguments up to Exception.
        super(msg);
    }

    /**
     * Genera una instància de {@code MelriLixException} amb la causa indicada a {@code cause}
     * @param cause Causa
     */
    public MelriLixException(Exception cause)
    {
        // Exception(Throwable) takes cause.toString() as the message when cause is not null.
        super(cause);
    }

    /**
     * Genera una instància de {@code MelriLixException} amb el missatge {@code msg} i la causa {@code cause}
     * @param msg Missatge
     * @param cause Causa
     */
    public MelriLixException(String msg,Exception cause)
    {
        super(msg,cause);
    }
}
