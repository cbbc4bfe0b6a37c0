package dibujo;

/**
 * Tipus de figures (simples i grups de figures)
 *
 */
public enum TipoFigura {

    /**
     * Default type in Figura until a subclass sets its own.
     */
    INDETERMINADA,

    /**
     * Circumferencia
     */
    CIRCULO,

    /**
     * Rectangle
     */
    RECTANGULO,

    /**
     * Grup de figures
     */
    GRUPO;

}
