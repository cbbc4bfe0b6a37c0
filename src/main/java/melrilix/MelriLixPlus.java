package melrilix;

import melrilix.contenido.ContenidoFicheroCaracteres;
import melrilix.contenido.ContenidoFicheroExcepcion;

import java.io.File;

/**
 * Amplia {@link MelriLix} amb operacions per copiar, moure, comparar i obrir el contingut de fitxers.
 */
public interface MelriLixPlus extends MelriLix
{
    /**
     * Obté el {@link File} de la carpeta o fitxer {@code file}
     * @param file Carpeta o fitxer
     * @return {@link File} del fitxer o carpeta
     */
    public File getFile(String file);

    /**
     * Obté el nou nom del fitxer o carpeta {@code file}
     * @param file Carpeta o fitxer
     * @return Nou nom del fitxer o carpeta
     */
    public String getNouNom(String file);

    /**
     * Realitza la còpia d'un fitxer.
     * @param source Arxiu font.
     * @param destination Arxiu destí.
     * @throws ContenidoFicheroExcepcion Es llança si existeix algún problema en el acceso a una carpeta o al fitxer.
     */
    public void copiar(File source,File destination) throws ContenidoFicheroExcepcion;

    /**
     * Mou un fitxer d'una ruta font a una ruta destí.
     * @param source Arxiu o carpeta font.
     * @param destination Arxiu o carpeta destí.
     * @throws ContenidoFicheroExcepcion Es llança si existeix algún problema en el acceso a una carpeta o al fitxer.
     */
    public void moure(File source,File destination) throws ContenidoFicheroExcepcion;

    /**
     * Instancia un {@link ContenidoFicheroCaracteres} per al fitxer indicat.
     * @param fichero fitxer font.
     * @return El ContenidoFicheroCaracteres del fitxer.
     * @throws melrilix.contenido.ContenidoFicheroExcepcion es llança si no es pot accedir al fitxer.
     */
    public ContenidoFicheroCaracteres instanciarContingutFitxerCaracters(File fichero) throws ContenidoFicheroExcepcion;

    /**
     * Comparar dos fitxers.
     * @param fitxer1 Primer fitxer<br>
     * @param fitxer2 Segon fitxer
     * @throws melrilix.contenido.ContenidoFicheroExcepcion es llança si el ficher 1 o el ficher 2 no existex o no son llegibles.
     */
    public void comparar(File fitxer1,File fitxer2) throws ContenidoFicheroExcepcion;
}
