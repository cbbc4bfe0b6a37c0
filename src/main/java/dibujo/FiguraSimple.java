/*
 * Abstract base for figures not made of other figures. It adds no state, and each constructor only
 * passes its arguments to the matching Figura constructor.
 */
package dibujo;

import java.awt.Point;

/**
 * Figura simple del dibuix (no formada per altres figures)
 */
public abstract class FiguraSimple extends Figura {

    /**
     * Constructor buit
     */
    public FiguraSimple(){
        super();
    }

    /**
     * Constructor amb paràmetres
     *
     * @param x posició x
     * @param y posició y
     */
    public FiguraSimple(int x, int y){
        super(x, y);
    }

    /**
     * Constructor amb paràmetres
     *
     * @param p posició
     */
    public FiguraSimple(Point p){
        super(p);
    }

}
