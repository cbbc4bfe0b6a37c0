package melrilix;

/**
 * Mostra les modes de visualització de {@link MelriLix}
 */
public enum FormatoVistas
{
    /**
     * Mostra el contingut només del nom de les carpetes i fitxers
     */
    NOMBRES,

    /**
     * Mostra el contingut agrupar carpetes i fitxers i mostrar-los per separat
     */
    CARPETAS_Y_FICHEROS,

    /**
     * Mostra informació detallada del fitxer o carpeta
     */
    DETALLES
}
