/*
 * Lists six constants: three base values, each paired with a _DERECHA variant.
 */
package melrilix;

public enum TipoEntradas
{
    NORMAL,
    RESALTADO,
    APAGADO,
    NORMAL_DERECHA,
    RESALTADO_DERECHA,
    APAGADO_DERECHA
}
