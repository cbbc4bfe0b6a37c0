package melrilix.contenido;

import java.io.File;

/**
 * Gestiona el contingut de caràcters d'un fitxer.
 */
public interface ContenidoFicheroCaracteres
{
    /**
     * Estableix el fitxer a gestionar.
     * @param fichero un fitxer.
     * @throws ContenidoFicheroExcepcion es llança si no es pot establir el fitxer.
     */
    public void setFitxer(File fichero) throws ContenidoFicheroExcepcion;

    /**
     * Obtén un objecte File que representa al fitxer actual.
     * @return un File que apunta al fitxer gestionat.
     */
    public File getFitxer();

    /**
     * Modifica el text del fitxer gestionat per un de nou.
     * @param text text que conforma el nou contingut del fitxer.
     */
    public void setText(String text) throws ContenidoFicheroExcepcion;

    /**
     * Obtén el text gestionat.
     * @return el text que conté el fitxer.
     */
    public String getText() throws ContenidoFicheroExcepcion;

    /**
     * Emmagatzema els canvis del buffer en el fitxer assignat.
     */
    public void salvar() throws ContenidoFicheroExcepcion;

    /**
     * Carrega el contingut del fitxer en el buffer intern del propi objecte.
     */
    public void carregar() throws ContenidoFicheroExcepcion;

    /**
     * Indica si el buffer intern està desat en el fitxer destí.
     * @return true si ha estat desat, false en cas contrari.
     */
    public boolean estaSalvat();

    /**
     * Indica si el buffer intern s'ha carregat des del fitxer.
     * @return true si ho està, false en cas contrari.
     */
    public boolean estaCarregat();

    /**
     * Obté el nomero de caracters existents.
     * @return la mida del contingut del fitxer en caracters.
     */
    public long midaContingut() throws ContenidoFicheroExcepcion;
}
