package dibujo;

import java.awt.Point;

/**
 * Figura base del dibuix
 */
public abstract class Figura{

    /*************************************************
     ****************** Atributs *********************
     *************************************************/

    /**
     * Atribut: Tipus de figura
     */
    private TipoFigura tipoFigura = TipoFigura.INDETERMINADA;

    /**
     * Atribut: Punt que indica la posició de la figura
     */
    private Point posicion = null;

    /**
     * Atribut: escala ampliar o reduir
     */
    private int escala = 1;

    /**
     * Atribut: Angle en el que es dibuixa la figura.
     */
    private float rotacion = 0;

    /**
     * Constructor buit
     */
    public Figura(){
        // Starts at (0,0) so setPosicion(int, int) and equals never meet a null position from this
        // constructor.
        posicion = new Point(0,0);
    }

    /**
     * Constructor amb paràmetres
     */
    public Figura(Point p){
        // Stores the reference without copying. A null p makes equals and setPosicion(int, int)
        // throw NullPointerException.
        posicion = p;
    }

    /**
     * Constructor amb paràmetres
     */
    public Figura(int x, int y){
        posicion = new Point(x, y);

    }


    /**
     * Obté l'escala de la figura
     */
    public int getEscala() {
        return escala;
    }

    /*************************************************
     ****************** get i set ********************
     *************************************************/

    /**
     * Obté el punt amb la coordenada
     * @return punt amb la coordenada
     */
    public Point getPosicion() {
        // Returns the live Point, so changing it moves the figure.
        return posicion;
    }

    public float getRotacion() {
        return rotacion;
    }

    /**
     * Funció que canvia la escala de la figura
     * @param escala escala
     */
    public void setEscala(int escala) {
        this.escala = escala;
    }

    /**
     * Posa el punt amb la coordenada
     * @param posicion punt amb la coordenada
     */
    public void setPosicion(Point posicion) {
        this.posicion = posicion;
    }

    /**
     * Posa la posició de la figura
     * @param x posicio x
     * @param y posicio y
     */
    public void setPosicion(int x, int y) {
        // Mutates the existing Point in place. Any caller that passed it in or obtained it from
        // getPosicion sees the change.
        this.posicion.x = x;
        this.posicion.y = y;
    }

    /**
     * Funció que canvia la rotació de la figura
     * @param rotacion rotació de la figura (en angle ex.: 45°)
     */
    public void setRotacion(float rotacion) {
        this.rotacion = rotacion;
    }

    /**
     * El tipus de figura
     *
     * @return Devolem el tipus de figura
     */
    public TipoFigura getTipoFigura() {
        return tipoFigura;
    }

    /**
     * Posar el tipus de figura
     *
     * @param tipoFigura tipus de figura
     */
    protected void setTipoFigura( TipoFigura tipoFigura) {
        this.tipoFigura = tipoFigura;
    }


    /**
     * Funció equals per a comparar l'objecte actual amb un altre
     *
     * @param obj Objecte en el que es realitzarà la comprovació
     * @return Indica si l'objecte es igual al que s'està invocant el mètode (true)
     */
    @Override
    public boolean equals(Object obj) {
        // tipoFigura is not compared. Rotation uses float ==, so NaN never equals itself, while
        // 0.0 equals -0.0.
        if (!(obj instanceof Figura)) {
            return false;
        }
        Figura fig = (Figura) obj;
        if ( fig.posicion.x == this.posicion.x && fig.posicion.y == this.posicion.y
                && fig.escala == this.escala && fig.rotacion == this.rotacion ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Funció hashCode d'acord amb equals
     *
     * @return codi hash de la posició i l'escala
     */
    @Override
    public int hashCode() {
        // Rotation is left out, as 0.0 and -0.0 are equal in equals but hash apart as floats.
        return java.util.Objects.hash(posicion, escala);
    }

}
