package dibujo;

import java.util.ArrayList;

/**
 * Llista ordenada de figures que formen el dibuix
 *
 */
public class Dibujo extends ArrayList<Figura> {

    /*************************************************
     **************  Mètodes principals **************
     *************************************************/

    /**
     * Mover figura cap amunt (a la primera no es farà res), no es rotarà ni canviarà de mida
     * @param pos posició de la figura
     */
    public void up(int pos) {
        // The first position is a no-op. A position at or past size throws
        // IndexOutOfBoundsException from get.
        if (pos <= 0){
            return;
        }
        Figura fig = this.get(pos);
        this.set(pos, this.get( pos - 1));
        this.set( pos-1,fig);
    }

    /**
     * Mover figura cap avall (a la última no es farà res), no es rotarà ni canviarà de mida
     * @param pos posició de la figura
     */
    public void down(int pos) {
        // Only the last index is skipped; other positions outside the list reach get and throw.
        if (pos == this.size()-1){
            return;
        }
        Figura fig = this.get(pos);
        this.set(pos, this.get( pos + 1));
        this.set( pos+1,fig);
    }

    /*************************************************
     **********  Mètodes de Object (equals) **********
     *************************************************/

    /**
     * Funció que comprova si els elements de la llista són iquals en ordre
     * @param obj Objecte en que es realitzarà la comprovació
     * @return Indica que en tots el elements son el mateix en l'ordre de la llista
     */
    @Override
    public boolean equals(Object obj) {
        // Equality is order-sensitive and uses each figure's own equals. A null element throws
        // NullPointerException.
        boolean ret=true;
        if (!(obj instanceof Dibujo)) {
            return false;
        }
        Dibujo dibujo1 = (Dibujo) obj;
        if (dibujo1.size() != this.size()) {
            return false;
        }
        for (int i=0; ret && i < this.size();i++){
            if (!this.get(i).equals( dibujo1.get(i) )){
                ret=false;
            }
        }
        return ret;
    }

}
