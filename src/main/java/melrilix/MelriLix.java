package melrilix;

/**
 * Brinda a les implementacions una aplicació d'un sistema de fitxers independentment del sistema operatiu que estiguem utilitzant.
 */
public interface MelriLix
{
    /**
     * Mostra nomes els noms.
     */
    public static final FormatoVistas FORMATO_NOMBRES = FormatoVistas.NOMBRES;

    /**
     * Mostra per separat carpets i fitxers.
     */
    public static final FormatoVistas FORMATO_CARPETAS_Y_FICHEROS = FormatoVistas.CARPETAS_Y_FICHEROS;

    /**
     * Mostra informació detallada.
     */
    public static final FormatoVistas FORMATO_DETALLES = FormatoVistas.DETALLES;

    /**
     * Puja un nivell en la carpeta de treball.
     */
    public void arriba();

    /**
     * Obté la informació del element seleccionat.
     * @param elemento Es el nom del elemento que es desitja conèixer informació.
     * @return Información sobre determinado carpeta o fitxer formatejat enun String.
     * @throws MelriLixException Es llança si existeix algún problema en el acceso a una carpeta o al fitxer
     */
    public String getInformacion(String elemento) throws MelriLixException;

    /**
     * Entra en la carpeta indicada.
     * @param carpeta Es el nom de la carpeta a la qual es vol entrar.
     * @throws MelriLixException Es llança la excepción si existeix algún problema en el acceso a una carpeta o al fitxer
     */
    public void entraA(String carpeta) throws MelriLixException;

    /**
     * Obté la carpeta de treball.
     * @return Carpeta de treball.
     */
    public String getDireccionCarpeta();

    /**
     * Mostra el número de columnes que es mostren en la taula.
     * @return Númerode columnes de la taula.
     */
    public int getColumnas();

    /**
     * Obtenemos el contingut de la taula.
     * @return Object[][] i el contingut de les taules.
     */
    public Object[][] getContenido();

    /**
     * Mostra el número de files que es mostren en la taula.
     * @return Númerode files de la taula.
     */
    public int getFilas();

    /**
     * Obtenim el nom de la carpeta de treball.
     * @return Nom de la carpeta de treball.
     */
    public String getNombreCarpeta();

    /**
     * Selecciona la carpeta de treball.
     * @param carpeta Carpeta de treball.
     */
    public void setDirCarpeta(String carpeta) throws MelriLixException;

    /**
     * Estableix el númerode columnes que es mostren en la taula.
     * @param numColumnas Númerode columnes de la taula.
     */
    public void setColumnas(int numColumnas);

    /**
     * Obtenim el ordre de la taula.
     * @return Ordre de la taula.
     */
    public TipoOrden getOrdenado();

    /**
     * Estableix el ordre de la taula.
     * @param orden Ordre de la taula.
     */
    public void setOrdenado(TipoOrden orden);

    /**
     * Obtenim si es mostren els ocults o no en la taula.
     * @return <b>FALSE</b> no es mostren els ocults i <b>TRUE</b> en cas contrari.
     */
    public boolean getMostrarOcultos();

    /**
     * Estableix si es mostren els ocults o no en la taula.
     * @param mostrarOcultos <b>FALSE</b> no es mostren els ocults i <b>TRUE</b> en cas contrari.
     */
    public void setMostrarOcultos(boolean mostrarOcultos);

    /**
     * Obtenim els noms de les columnes que es mostren en la taula.
     * @return Noms de les columnes de la taula.
     */
    public String[] getTituloColumnas();

    /**
     * Estableix el format de la taula de continguts.
     * @param formato Format de la taula de continguts.
     */
    public void setFormatoContenido(FormatoVistas formato);

    /**
     * Obtenim el format de la taula de continguts.
     * @return Format de la taula de continguts.
     */
    public FormatoVistas getFormatoContenido();

    /**
     * Permet crear una carpeta.
     * @param name Nom de la carpeta que volem crear.
     */
    public void creaCarpeta(String name) throws MelriLixException;

    /**
     * Permet crear un fitxer.
     * @param name Nom del fitxer
     * @throws MelriLixException Es llança si existeix algún problema en el acceso a una carpeta o al fitxer.
     */
    public void creaFichero(String name) throws MelriLixException;

    /**
     * Elimina la carpeta o el fitxer seleccionat.
     * @param name Nom de la carpeta o del fitxer a eliminar.
     * @throws MelriLixException Es llança si existeix algún problema en el acceso a una carpeta o al fitxer.
     */
    public void elimina(String name) throws MelriLixException;

    /**
     * Renomena el nom de la carpeta o del fitxer seleccionat.
     * @param actual Nom del fitxer o carpeta que volem seleccionar.
     * @param nuevo Nou nom de la carpeta o del fitxer.
     */
    public void renombra(String actual,String nuevo) throws MelriLixException;

    /**
     * Retorna l'última modificació
     * @param name nom d'arxiu
     * @return Ultima modificació del arxiu
     */
    public long getUltimaModificacion(String name) throws MelriLixException;

    /**
     * Estableix l'última modificació
     * @param name nom d'arxiu
     * @param time nous milisegons de la última modificació
     */
    public void setUltimaModificacion(String name,long time) throws MelriLixException;

    /**
     * Comprova els permisos de lectura.
     * @return TRUE si es permet la lectura o FALSE en el cas contrari.
     */
    public boolean sePuedeLeer(String name) throws MelriLixException;

    /**
     * Comprova els permisos d'escriptura.
     * @return TRUE si es permet l'escritura o FALSE en el cas contrari.
     */
    public boolean sePuedeEscribir(String name) throws MelriLixException;

    /**
     * Comprova els permisos d'execució.
     * @return TRUE si es permet l'execució o FALSE en el cas contrari.
     */
    public boolean sePuedeEjecutar(String name) throws MelriLixException;

    /**
     * Estableix els permisos de lectura.
     * @param permiso TRUE si es permet la lectura o FALSE en el cas contrari.
     */
    public void setSePuedeLeer(String name,boolean permiso) throws MelriLixException;

    /**
     * Estableix els permisos d'escriptura.
     * @param permiso TRUE si es permet l'escritura o FALSE en el cas contrari.
     */
    public void setSePuedeEscribir(String name,boolean permiso) throws MelriLixException;

    /**
     * Estableix els permisos d'execució.
     * @param permiso TRUE si es permet l'execució o FALSE en el cas contrari.
     */
    public void setSePuedeEjecutar(String name,boolean permiso) throws MelriLixException;

    /**
     * Obtenim l'espai disponible de la carpeta de treball.
     * @return Espai disponible de la carpeta de treball en la xifra de GB, MB, etceter.
     */
    public String getEspacioDisponibleCarpetaTrabajo();

    /**
     * Obtenim l'espai total de la carpeta de treball.
     * @return Espai total de la carpeta de treball en la xifra de GB, MB, etceter.
     */
    public String getEspacioTotalCarpetaTrabajo();

    /**
     * Obtenim el númerode carpetes arrel del sistema.
     * @return Númerode carpetes arrel.
     */
    public int numRaices();

    /**
     * Obtenim el nom de la carpeta arrel demanada.
     * @param numeroRaiz Índex de la carpeta arrel.
     * @return Nom de la carpeta arrel demanada.
     */
    public String nomRaiz(int numeroRaiz);
}
