/*
 * Implements the browser over the local disk. A working folder, always kept absolute and
 * normalized, plus display settings (hidden files, order, view, columns) form all the state. Every
 * element name is resolved against that folder through getFile. getContenido lists the directory
 * again on each call, filtering and sorting through llistaEntrades and shaping cells by view, so
 * getFilas and getColumnas stay consistent only while the directory doesn't change. Element
 * operations map onto java.nio Files or java.io.File calls, and IOExceptions or false results
 * become MelriLixException or ContenidoFicheroExcepcion. Settings can be changed in any order and
 * apply at the next table read.
 */
package melrilix;

import melrilix.contenido.ContenidoFicheroCaracteres;
import melrilix.contenido.ContenidoFicheroExcepcion;
import melrilix.contenido.porbloques.ContenidoPorBloques;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Implementa {@link MelriLixPlus} sobre el sistema de fitxers local.<br>
 * Cada element s'indica pel seu nom relatiu a la carpeta de treball.
 */
public class MelriLixLocal implements MelriLixPlus
{
    /**
     * Carpeta de treball, amb la ruta absoluta i normalitzada.
     */
    private File carpeta;

    /**
     * Indica si la taula mostra els elements ocults.
     */
    private boolean mostrarOcultos=false;

    /**
     * Ordre de la taula.
     */
    private TipoOrden ordenado=TipoOrden.NOMBRE;

    /**
     * Format de la taula.
     */
    private FormatoVistas formato=FORMATO_NOMBRES;

    /**
     * Nombre de columnes de la taula en el format {@link FormatoVistas#NOMBRES}.
     */
    private int columnas=1;

    /**
     * {@link ByteFormat} de les mides i els espais.
     */
    private final ByteFormat byteFormat=new ByteFormat();

    /**
     * Format de les dates de modificació.
     */
    private final SimpleDateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy HH:mm");

    /**
     * Crea una instància de {@code MelriLixLocal} amb la carpeta personal de l'usuari com a carpeta de treball.
     */
    public MelriLixLocal()
    {
        // Normalized the same way as setDirCarpeta, so getDireccionCarpeta always returns the same
        // form. This starting folder is not checked to be a directory.
        carpeta=new File(System.getProperty("user.home")).toPath().toAbsolutePath().normalize().toFile();
    }

    //Navegació

    @Override
    public void setDirCarpeta(String carpeta) throws MelriLixException
    {
        // A relative argument resolves against the process working directory, not the current
        // working folder (entraA handles that). normalize removes "." and ".." segments, e.g.
        // "/a/b/../c" becomes "/a/c".
        File nova=new File(carpeta).toPath().toAbsolutePath().normalize().toFile();

        // The check runs before assigning, so on failure the working folder stays as it was, as
        // the errors test asserts.
        if (!nova.isDirectory())
        {
            throw new MelriLixException(carpeta+" no és una carpeta");
        }

        this.carpeta=nova;
    }

    @Override
    public String getDireccionCarpeta()
    {
        return carpeta.getAbsolutePath();
    }

    @Override
    public String getNombreCarpeta()
    {
        // Una arrel no té nom: es mostra la seva ruta.
        return carpeta.getName().isEmpty()?carpeta.getPath():carpeta.getName();
    }

    @Override
    public void entraA(String carpeta) throws MelriLixException
    {
        // Unlike setDirCarpeta, the name resolves against the current folder, so "sub" or ".."
        // both work. A missing name fails in setDirCarpeta's isDirectory check.
        setDirCarpeta(getFile(carpeta).getPath());
    }

    @Override
    public void arriba()
    {
        // At a root getParentFile returns null, so arriba leaves the folder unchanged. Because the
        // path is already normalized, the parent is found by name alone, without touching the
        // disk.
        if (carpeta.getParentFile()!=null)
        {
            carpeta=carpeta.getParentFile();
        }
    }

    @Override
    public int numRaices()
    {
        return File.listRoots().length;
    }

    @Override
    public String nomRaiz(int numeroRaiz)
    {
        // Roots are listed again on each call. An index outside 0 to numRaices()-1 throws
        // ArrayIndexOutOfBoundsException.
        return File.listRoots()[numeroRaiz].getPath();
    }

    //Taula de la carpeta de treball

    @Override
    public boolean getMostrarOcultos()
    {
        return mostrarOcultos;
    }

    @Override
    public void setMostrarOcultos(boolean mostrarOcultos)
    {
        this.mostrarOcultos=mostrarOcultos;
    }

    @Override
    public TipoOrden getOrdenado()
    {
        return ordenado;
    }

    @Override
    public void setOrdenado(TipoOrden orden)
    {
        ordenado=orden;
    }

    @Override
    public FormatoVistas getFormatoContenido()
    {
        return formato;
    }

    @Override
    public void setFormatoContenido(FormatoVistas formato)
    {
        this.formato=formato;
    }

    @Override
    public void setColumnas(int numColumnas)
    {
        // Only the default (names) view reads this value, and it is not validated. getContenido
        // divides by it and takes remainders of it, so it must be at least 1.
        columnas=numColumnas;
    }

    @Override
    public int getColumnas()
    {
        // Taken from the titles, so the details view always reports 4 and the folders-and-files
        // view 2, whatever setColumnas set.
        return getTituloColumnas().length;
    }

    @Override
    public int getFilas()
    {
        // Builds the whole table just to count rows, which means listing the directory again.
        return getContenido().length;
    }

    @Override
    public String[] getTituloColumnas()
    {
        switch (formato)
        {
            case CARPETAS_Y_FICHEROS:
                return new String[]{"Carpetes","Fitxers"};
            case DETALLES:
                return new String[]{"Nom","Mida","Última modificació","Permisos"};
            // The default branch serves the names view, and any other format value, with one "Nom"
            // title per configured column.
            default:
                String[] titols=new String[columnas];
                Arrays.fill(titols,"Nom");
                return titols;
        }
    }

    @Override
    public Object[][] getContenido()
    {
        // Entries arrive already filtered and sorted, so every view keeps the chosen order.
        List<File> entrades=llistaEntrades();
        Object[][] taula;
        int ind=0;

        switch (formato)
        {
            // Folders fill column 0 and files column 1, each packed from row 0. The shorter column
            // is padded with null. Example: one folder and two files give 2 rows, [carpeta, b.txt]
            // and [null, A.txt].
            case CARPETAS_Y_FICHEROS:
                List<File> carpetes=new ArrayList<>();
                List<File> fitxers=new ArrayList<>();

                for (File entrada:entrades)
                {
                    (entrada.isDirectory()?carpetes:fitxers).add(entrada);
                }

                taula=new Object[Math.max(carpetes.size(),fitxers.size())][2];

                for (ind=0;ind<carpetes.size();ind++)
                {
                    taula[ind][0]=entradaNom(carpetes.get(ind));
                }

                for (ind=0;ind<fitxers.size();ind++)
                {
                    taula[ind][1]=entradaNom(fitxers.get(ind));
                }
                break;
            case DETALLES:
                // One row per entry, with four cells each.
                taula=new Object[entrades.size()][];

                for (File entrada:entrades)
                {
                    TipoEntradas tipus=tipusEntrada(entrada);
                    // The size cell uses the "_DERECHA" variant of the row's type, e.g. NORMAL
                    // becomes NORMAL_DERECHA. valueOf throws IllegalArgumentException if that
                    // constant doesn't exist.
                    taula[ind++]=new Object[]{new EntradaTabla(tipus,entrada.getName()),
                            new EntradaTabla(TipoEntradas.valueOf(tipus.name()+"_DERECHA"),mida(entrada)),
                            new EntradaTabla(tipus,modificacio(entrada)),
                            new EntradaTabla(tipus,permisos(entrada))};
                }
                break;
            default:
                // Ceiling division gives the row count: 5 entries in 2 columns is (5+1)/2 = 3
                // rows. Entries fill rows left to right, so entry 3 lands at [3/2][3%2] = [1][1]
                // and the last row's unused cells stay null. No entries give zero rows.
                taula=new Object[(entrades.size()+columnas-1)/columnas][columnas];

                for (File entrada:entrades)
                {
                    taula[ind/columnas][ind%columnas]=entradaNom(entrada);
                    ind++;
                }
        }

        return taula;
    }

    //Elements

    @Override
    public String getInformacion(String elemento) throws MelriLixException
    {
        File fitxer=existent(elemento);

        // existent has already thrown for a missing name, so every field describes an existing
        // element.
        return "Nom: "+fitxer.getName()+"\n"
                +"Ruta: "+fitxer.getAbsolutePath()+"\n"
                +"Tipus: "+(fitxer.isDirectory()?"carpeta":"fitxer")+"\n"
                +"Mida: "+byteFormat.format(fitxer.length())+"\n"
                +"Última modificació: "+modificacio(fitxer)+"\n"
                +"Permisos: "+permisos(fitxer)+"\n"
                +"Ocult: "+(fitxer.isHidden()?"sí":"no");
    }

    @Override
    public void creaCarpeta(String name) throws MelriLixException
    {
        try
        {
            // Fails if the name already exists or its parent folder is missing. Names may contain
            // subfolders such as "dir/x".
            Files.createDirectory(getFile(name).toPath());
        }
        catch (IOException ex)
        {
            throw new MelriLixException("No es pot crear la carpeta "+name,ex);
        }
    }

    @Override
    public void creaFichero(String name) throws MelriLixException
    {
        try
        {
            // Never overwrites: an existing name makes createFile throw, which is rethrown as
            // MelriLixException.
            Files.createFile(getFile(name).toPath());
        }
        catch (IOException ex)
        {
            throw new MelriLixException("No es pot crear el fitxer "+name,ex);
        }
    }

    @Override
    public void elimina(String name) throws MelriLixException
    {
        // Es recorre l'arbre en ordre invers perquè el contingut d'una carpeta s'elimine abans que ella.
        try (Stream<Path> camins=Files.walk(getFile(name).toPath()))
        {
            // Descending path order puts every path after its own children, because a path
            // compares greater than its prefix. For example "nova/fitxer.txt" is deleted before
            // "nova". A missing name makes walk throw, and a failure partway leaves earlier
            // deletions done.
            Iterator<Path> it=camins.sorted(Comparator.reverseOrder()).iterator();

            while (it.hasNext())
            {
                // Files.delete refuses a non-empty folder, which is why the reverse order above is
                // required.
                Files.delete(it.next());
            }
        }
        catch (IOException ex)
        {
            throw new MelriLixException("No es pot eliminar "+name,ex);
        }
    }

    @Override
    public void renombra(String actual,String nuevo) throws MelriLixException
    {
        // moure throws ContenidoFicheroExcepcion while this method declares MelriLixException, so
        // the former must be a subtype, as the tests' assertThrows confirm. Files.move without
        // options fails if the new name exists.
        moure(getFile(actual),getFile(nuevo));
    }

    @Override
    public long getUltimaModificacion(String name) throws MelriLixException
    {
        // Milliseconds since the epoch, read straight from the file.
        return existent(name).lastModified();
    }

    @Override
    public void setUltimaModificacion(String name,long time) throws MelriLixException
    {
        // File's setters report failure by returning false, and comprova turns that into an
        // exception naming the operation.
        comprova(existent(name).setLastModified(time),"canviar la data de",name);
    }

    @Override
    public boolean sePuedeLeer(String name) throws MelriLixException
    {
        return existent(name).canRead();
    }

    @Override
    public boolean sePuedeEscribir(String name) throws MelriLixException
    {
        return existent(name).canWrite();
    }

    @Override
    public boolean sePuedeEjecutar(String name) throws MelriLixException
    {
        return existent(name).canExecute();
    }

    @Override
    public void setSePuedeLeer(String name,boolean permiso) throws MelriLixException
    {
        // The one-argument File setters change the owner's permission only, which is what the
        // permissions test checks through OWNER_READ and OWNER_WRITE.
        comprova(existent(name).setReadable(permiso),"canviar el permís de lectura de",name);
    }

    @Override
    public void setSePuedeEscribir(String name,boolean permiso) throws MelriLixException
    {
        comprova(existent(name).setWritable(permiso),"canviar el permís d'escriptura de",name);
    }

    @Override
    public void setSePuedeEjecutar(String name,boolean permiso) throws MelriLixException
    {
        comprova(existent(name).setExecutable(permiso),"canviar el permís d'execució de",name);
    }

    @Override
    public String getEspacioDisponibleCarpetaTrabajo()
    {
        // Usable space for this process, unlike the total size of the volume reported below.
        return byteFormat.format(carpeta.getUsableSpace());
    }

    @Override
    public String getEspacioTotalCarpetaTrabajo()
    {
        return byteFormat.format(carpeta.getTotalSpace());
    }

    //MelriLixPlus

    @Override
    public File getFile(String file)
    {
        // An absolute name replaces the working folder entirely, and ".." can leave it.
        // "dir/../a.txt" resolves to a.txt in the working folder.
        return carpeta.toPath().resolve(file).normalize().toFile();
    }

    @Override
    public String getNouNom(String file)
    {
        // The extension starts at the last dot. punt>0 makes a name with only a leading dot, like
        // ".ocult", count as having no extension.
        int punt=file.lastIndexOf('.');
        String base=punt>0?file.substring(0,punt):file;
        String extensio=punt>0?file.substring(punt):"";
        String nom=file;

        // Candidates are tried from 2 upward until one doesn't exist. With doc.txt present the
        // result is "doc (2).txt", and "doc (3).txt" once that exists too. A free name is returned
        // unchanged.
        for (int num=2;getFile(nom).exists();num++)
        {
            nom=base+" ("+num+")"+extensio;
        }

        return nom;
    }

    @Override
    public void copiar(File source,File destination) throws ContenidoFicheroExcepcion
    {
        // A folder, a missing file or an unreadable file is rejected before any copy is tried.
        if (!source.isFile()||!source.canRead())
        {
            throw new ContenidoFicheroExcepcion(source.getPath()+" no és un fitxer llegible");
        }

        try
        {
            // Without REPLACE_EXISTING, copy fails when the destination already exists, including
            // an existing folder.
            Files.copy(source.toPath(),destination.toPath());
        }
        catch (IOException ex)
        {
            throw new ContenidoFicheroExcepcion("No es pot copiar "+source.getPath()+" a "+destination.getPath(),ex);
        }
    }

    @Override
    public void moure(File source,File destination) throws ContenidoFicheroExcepcion
    {
        try
        {
            Files.move(source.toPath(),destination.toPath());
        }
        catch (IOException ex)
        {
            throw new ContenidoFicheroExcepcion("No es pot moure "+source.getPath()+" a "+destination.getPath(),ex);
        }
    }

    @Override
    public ContenidoFicheroCaracteres instanciarContingutFitxerCaracters(File fichero) throws ContenidoFicheroExcepcion
    {
        // A new buffer each call. setFitxer must come before carregar, which reads the whole file
        // and throws if it is missing.
        ContenidoPorBloques contingut=new ContenidoPorBloques();
        contingut.setFitxer(fichero);
        contingut.carregar();

        return contingut;
    }

    @Override
    public void comparar(File fitxer1,File fitxer2) throws ContenidoFicheroExcepcion
    {
        // Both files are read fully, decoded as UTF-8, before comparing.
        String text1=instanciarContingutFitxerCaracters(fitxer1).getText();
        String text2=instanciarContingutFitxerCaracters(fitxer2).getText();
        int pos=0;

        // pos stops at the first differing character or at the shorter length. "abcdef" against
        // "abcXef" stops at 3, and against "abc" also at 3.
        for (;pos<text1.length()&&pos<text2.length()&&text1.charAt(pos)==text2.charAt(pos);pos++);

        // The method returns normally only when both texts are identical. Otherwise the message
        // reports pos, including when one text is a prefix of the other.
        if (pos<text1.length()||pos<text2.length())
        {
            throw new ContenidoFicheroExcepcion("Els fitxers són diferents a partir de la posició "+pos);
        }
    }

    //Privats

    /**
     * Obté el fitxer o carpeta {@code name} de la carpeta de treball.
     * @param name Nom de l'element
     * @return {@link File} de l'element
     * @throws MelriLixException Si l'element no existeix
     */
    private File existent(String name) throws MelriLixException
    {
        File fitxer=getFile(name);

        if (!fitxer.exists())
        {
            throw new MelriLixException(name+" no existeix");
        }

        return fitxer;
    }

    /**
     * Llança una {@link MelriLixException} si l'operació no s'ha pogut fer.
     * @param fet Resultat de l'operació
     * @param operacio Descripció de l'operació
     * @param name Nom de l'element
     * @throws MelriLixException Si {@code fet} és fals
     */
    private static void comprova(boolean fet,String operacio,String name) throws MelriLixException
    {
        if (!fet)
        {
            throw new MelriLixException("No es pot "+operacio+" "+name);
        }
    }

    /**
     * Llegeix les entrades de la carpeta de treball, sense les ocultes si no es mostren, en l'ordre seleccionat.
     * @return Entrades de la carpeta
     */
    private List<File> llistaEntrades()
    {
        // listFiles returns null when the folder can't be read or has gone, and that case is
        // treated as an empty listing.
        File[] llista=carpeta.listFiles();
        List<File> entrades=new ArrayList<>();

        for (File entrada:llista==null?new File[0]:llista)
        {
            if (mostrarOcultos||!entrada.isHidden())
            {
                entrades.add(entrada);
            }
        }

        switch (ordenado)
        {
            case NOMBRE:
                // Case-insensitive, so "A.txt" sorts before "b.txt". Size and date orders are
                // ascending, smallest or oldest first. List.sort is stable, so ties keep the
                // listing order.
                entrades.sort(Comparator.comparing(File::getName,String.CASE_INSENSITIVE_ORDER));
                break;
            case TAMANYO:
                entrades.sort(Comparator.comparingLong(File::length));
                break;
            case FECHA_MOD:
                entrades.sort(Comparator.comparingLong(File::lastModified));
                break;
            default:
                break;
        }

        return entrades;
    }

    /**
     * Tipus de la cel·la d'una entrada: {@code APAGADO} si és oculta, {@code RESALTADO} si és una carpeta, si no {@code NORMAL}.
     * @param entrada Entrada
     * @return Tipus de la cel·la
     */
    private static TipoEntradas tipusEntrada(File entrada)
    {
        // Hidden is checked first, so a hidden folder shows as APAGADO rather than RESALTADO.
        if (entrada.isHidden())
        {
            return TipoEntradas.APAGADO;
        }

        return entrada.isDirectory()?TipoEntradas.RESALTADO:TipoEntradas.NORMAL;
    }

    /**
     * Cel·la amb el nom d'una entrada.
     * @param entrada Entrada
     * @return Cel·la de la taula
     */
    private static EntradaTabla entradaNom(File entrada)
    {
        return new EntradaTabla(tipusEntrada(entrada),entrada.getName());
    }

    /**
     * Mida d'una entrada formatada amb {@link ByteFormat}, buida per a una carpeta.
     * @param entrada Entrada
     * @return Mida formatada
     */
    private String mida(File entrada)
    {
        // Folders get an empty string, so the details view shows no size for them.
        return entrada.isDirectory()?"":byteFormat.format(entrada.length());
    }

    /**
     * Data i hora de l'última modificació d'una entrada.
     * @param entrada Entrada
     * @return Data formatada
     */
    private String modificacio(File entrada)
    {
        // Formatted with the fixed pattern in the default time zone.
        return dateFormat.format(new Date(entrada.lastModified()));
    }

    /**
     * Permisos de l'usuari sobre una entrada, en la forma "rwx" amb "-" per cada permís que falta.
     * @param entrada Entrada
     * @return Permisos
     */
    private static String permisos(File entrada)
    {
        // Each flag is the access this process has, not the raw permission bits.
        return (entrada.canRead()?"r":"-")+(entrada.canWrite()?"w":"-")+(entrada.canExecute()?"x":"-");
    }
}
