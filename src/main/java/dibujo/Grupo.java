package dibujo;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Grup de figures
 */
public class Grupo extends Figura {

    /*************************************************
     ****************** Atributs *********************
     *************************************************/

    /**
     * Atribut: Llista de figures que conformen el grups
     */
    protected ArrayList<Figura> elements = new ArrayList<Figura>();

    /*************************************************
     **************** Implementació ArrayList ********
     *************************************************/

    /**
     * Constructor
     */
    public Grupo(){
        // Wraps a list instead of extending one, so a group is itself a Figura and can be nested
        // in another group or a Dibujo. Position defaults to (0,0).
        super();
        setTipoFigura(TipoFigura.GRUPO);
    }

    /**
     * Obtenir la grandaria del grups
     *
     * @return nombre de figures
     */
    public int size() {
        return elements.size();
    }

    /**
     * Indica si el grup no té cap figura
     *
     * @return true si el grup és buit
     */
    public boolean isEmpty() {
        return elements.isEmpty();
    }

    /**
     * Conversió a array
     *
     * @return Figura[]
     */
    public Figura[] toArray() {
        // Always returns a fresh array of runtime type Figura[].
        return elements.toArray(new Figura[0]);
    }

    /**
     * Creem un nou array amb les figures en un array ja creat
     *
     * @param a Array existent sobre el que es crearà la conversió
     * @return array amb les figures
     */
    public Figura[] toArray(Figura[] a) {
        // If a is large enough, the figures are written into it and the slot after the last is set
        // to null; otherwise a new array is returned.
        return elements.toArray(a);
    }

    /**
     * Afegir una figura al final
     *
     * @param e figura
     * @return true si s'ha afegit
     */
    public boolean add(Figura e) {
        return elements.add(e);
    }

    /**
     * Eliminar la figura del objecte
     *
     * @param o figura
     * @return true si s'ha eliminat
     */
    public boolean remove(Figura o) {
        // Matches by equals, so it removes the first figure equal by value, not necessarily the
        // same instance.
        return elements.remove(o);
    }

    /**
     * Afegir una llista a l'actual
     *
     * @param c figures a afegir
     * @return true si el grup ha canviat
     */
    public boolean addAll(Collection<Figura> c) {
        // Accepts only Collection<Figura>, not a collection of a subtype.
        return elements.addAll(c);
    }

    /**
     * Eliminar tot el elements
     */
    public void clear() {
        elements.clear();
    }

    /**
     * Obtenir la figura amb la posició index
     * @param index posició
     * @return figura
     */
    public Figura get( int index ){
        return elements.get( index );
    }

    /*************************************************
     **********  Mètodes de Object (equals) **********
     *************************************************/

    /**
     * Funció que comprova si els elements de la llista son iquals en ordre
     *
     * @param obj Objecte en que es realitzarà la comprovació
     * @return Indica que en tots el elements son el mateix en l'ordre de la llista
     */
    @Override
    public boolean equals(Object obj) {
        // Compares only the contained figures in order. The group's own position, scale and
        // rotation do not take part.
        boolean ret = true;
        if (!(obj instanceof Grupo)) {
            return false;
        }
        Grupo grupo = (Grupo) obj;
        if (grupo.size() != this.size()) {
            return false;
        }
        for (int i = 0; ret && i < this.size(); i++) {
            if (!this.get( i ).equals(grupo.get( i ))) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Funció hashCode d'acord amb equals
     *
     * @return codi hash dels elements en ordre
     */
    @Override
    public int hashCode() {
        return elements.hashCode();
    }

}
