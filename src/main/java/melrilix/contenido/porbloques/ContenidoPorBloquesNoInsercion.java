package melrilix.contenido.porbloques;

import melrilix.contenido.ContenidoFicheroCaracteres;
import melrilix.contenido.ContenidoFicheroExcepcion;

/**
 * Gestiona el contingut del fitxer per blocs de text ({@link BlocText}).
 */
public interface ContenidoPorBloquesNoInsercion extends ContenidoFicheroCaracteres
{

    /**
     * Obté el bloc de text que comença a la posició indicada.
     * @param inicio posició de inici, en nomero de caracter, del bloc.
     * @return El bloc especificat.
     */
    public BlocText getBloc(long inicio) throws ContenidoFicheroExcepcion;

    /**
     * Obté la mida màxima dels blocs.
     * @return la mida màxima actual per als blocs del contingut.
     */
    public int getMidaMaximaBloc();

    /**
     * Obté quants caracters queden a partir d'un offset.
     * @param offsetAnterior Últim offset abans de la posició actual.
     * @return Numero de caracters que queden a partir de {@code offsetAnterior}.
     */
    public long getCaractersQueQueden(long offsetAnterior) throws ContenidoFicheroExcepcion;

    /**
     * Estableix un bloc en el contingut.
     * @param blocAAfegir Bloc amb informació a afegir.
     * @throws ContenidoFicheroExcepcion Es llança si no es pot afegir el bloc, error de E/S, etc.
     */
    public void setBloc(BlocText blocAAfegir) throws ContenidoFicheroExcepcion;
}
