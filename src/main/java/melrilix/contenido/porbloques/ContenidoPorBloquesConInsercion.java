package melrilix.contenido.porbloques;

/**
 * Gestiona el contingut del fitxer per blocs, amb inserció.
 */
public interface ContenidoPorBloquesConInsercion extends ContenidoPorBloquesNoInsercion
{

}
