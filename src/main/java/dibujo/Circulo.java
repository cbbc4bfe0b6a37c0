package dibujo;

import java.awt.Point;

/**
 * Figura circular
 */
public class Circulo extends FiguraSimple{

    /*************************************************
     ****************** Atributs *********************
     *************************************************/

    /**
     * Atribut que indica el radi de la circumferencia
     */
    private int radio = 0;

    /**
     * Constructor buit (s'inicialitzaran amb el mètode corresponent desprès)
     *
     */
    public Circulo(){
        super();
        // Each constructor sets the type, so getTipoFigura reports CIRCULO. The radius stays 0
        // here.
        setTipoFigura( TipoFigura.CIRCULO );
    }


    /**
     * Constructor amb paràmetres
     *
     * @param x posició x
     * @param y posició y
     * @param r radi
     */
    public Circulo(int x, int y, int r){
        super(x , y);
        setTipoFigura( TipoFigura.CIRCULO );
        radio = r;
    }

    /**
     * Constructor amb paràmetres
     *
     * @param p posició
     * @param r radi
     */
    public Circulo(Point p, int r){
        // The given Point is stored, not copied, so later changes to p move this circle.
        super(p);
        setTipoFigura( TipoFigura.CIRCULO );
        radio = r;
    }

    /**
     * get radio de la circumferencia
     *
     * @return radi
     */
    public int getRadio() {
        return radio;
    }

    /**
     * set radio de la circumferencia
     *
     * @param radio radi
     */
    public void setRadio(int radio) {
        this.radio = radio;
    }

    /**
     * Funció equals per a comparar l'objecte actual amb un altre
     *
     * @param obj Objecte en el que es realitzarà la comprovació
     * @return Indica si l'objecte es igual al que s'està invocant el mètode (true)
     */
    @Override
    public boolean equals(Object obj) {
        // Position, scale and rotation are compared through Figura.equals, plus the radius. The
        // instanceof check stands in for comparing the type.
        if (!(obj instanceof Circulo)) {
            return false;
        }
        Circulo fig = (Circulo) obj;
        if (super.equals( fig ) && fig.radio == this.radio) {
            return true;
        } else {
            return false;
        }
    }

}
