package melrilix;

/**
 * Values read and set through MelriLix.getOrdenado and setOrdenado.
 */
public enum TipoOrden
{
    DESORDENADO,
    NOMBRE,
    TAMANYO,
    FECHA_MOD
}
