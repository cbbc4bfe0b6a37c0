/*
 * Holds a file's whole text in a BlocText buffer. setFitxer chooses the file and empties the
 * buffer; carregar reads the file, and salvar writes it back, both in UTF-8. getBloc copies a
 * slice together with its offset and length, so setBloc can splice an edited slice back in place.
 * carregat and salvat track whether the buffer came from disk and matches it. Every edit clears
 * salvat. carregar and salvar throw until setFitxer has been called.
 */
package melrilix.contenido.porbloques;

import melrilix.contenido.ContenidoFicheroExcepcion;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Gestiona el contingut de caràcters d'un fitxer per blocs, amb inserció.<br>
 * El text es guarda en una cadena de {@link BlocText} i es llegeix i s'escriu en UTF-8.
 */
public class ContenidoPorBloques implements ContenidoPorBloquesConInsercion
{
    /**
     * Fitxer gestionat.
     */
    private File fitxer=null;

    /**
     * Buffer amb el text del fitxer.
     */
    private BlocText contingut=new BlocText();

    /**
     * Indica si el buffer s'ha carregat des del fitxer.
     */
    private boolean carregat=false;

    /**
     * Indica si el buffer està desat en el fitxer.
     */
    private boolean salvat=false;

    /**
     * Crea una instància de {@code ContenidoPorBloques} sense fitxer.
     */
    public ContenidoPorBloques()
    {
    }

    /**
     * Estableix el fitxer a gestionar; el fitxer pot no existir encara. El buffer queda buit i sense carregar.
     * @param fichero un fitxer.
     * @throws ContenidoFicheroExcepcion es llança si {@code fichero} és una carpeta.
     */
    @Override
    public void setFitxer(File fichero) throws ContenidoFicheroExcepcion
    {
        if (fichero.isDirectory())
        {
            throw new ContenidoFicheroExcepcion(fichero.getPath()+" és una carpeta");
        }

        fitxer=fichero;
        // Reset so text from a previous file can never be saved into the new one.
        contingut=new BlocText();
        carregat=false;
        salvat=false;
    }

    @Override
    public File getFitxer()
    {
        return fitxer;
    }

    @Override
    public void setText(String text)
    {
        contingut.modificarText(text);
        salvat=false;
    }

    @Override
    public String getText()
    {
        return contingut.getText();
    }

    /**
     * Escriu el buffer en el fitxer, en UTF-8, creant-lo si no existeix.
     * @throws ContenidoFicheroExcepcion es llança si no hi ha fitxer o no es pot escriure.
     */
    @Override
    public void salvar() throws ContenidoFicheroExcepcion
    {
        try
        {
            // writeString with no options creates the file or truncates it. fitxer can't be null
            // in the catch, because an IOException only comes after comprovaFitxer has passed.
            Files.writeString(comprovaFitxer().toPath(),contingut.getText(),StandardCharsets.UTF_8);
        }
        catch (IOException ex)
        {
            throw new ContenidoFicheroExcepcion("No es pot escriure "+fitxer.getPath(),ex);
        }

        salvat=true;
    }

    /**
     * Llegeix tot el fitxer, en UTF-8, en el buffer.
     * @throws ContenidoFicheroExcepcion es llança si no hi ha fitxer, o no existeix o no es pot llegir.
     */
    @Override
    public void carregar() throws ContenidoFicheroExcepcion
    {
        try
        {
            // The buffer is replaced only if the read succeeds. On failure the old buffer and
            // flags remain.
            contingut=new BlocText(Files.readString(comprovaFitxer().toPath(),StandardCharsets.UTF_8));
        }
        catch (IOException ex)
        {
            throw new ContenidoFicheroExcepcion("No es pot llegir "+fitxer.getPath(),ex);
        }

        // Right after a load the buffer equals the file, so it also counts as saved.
        carregat=true;
        salvat=true;
    }

    @Override
    public boolean estaSalvat()
    {
        return salvat;
    }

    @Override
    public boolean estaCarregat()
    {
        return carregat;
    }

    @Override
    public long midaContingut()
    {
        return contingut.getMidaText();
    }

    /**
     * Obté un bloc nou amb els caràcters del buffer a partir de {@code inicio}, com a molt {@link #getMidaMaximaBloc()}.
     * El bloc guarda {@code inicio} com a offset i el nombre de caràcters presos com a mida original.
     * @param inicio posició del primer caràcter del bloc.
     * @return el bloc.
     * @throws ContenidoFicheroExcepcion es llança si {@code inicio} és negatiu o passa del final.
     */
    @Override
    public BlocText getBloc(long inicio) throws ContenidoFicheroExcepcion
    {
        String text=contingut.getText();

        // inicio equal to the length is allowed and yields an empty block at the end.
        if (inicio<0||inicio>text.length())
        {
            throw new ContenidoFicheroExcepcion("Posició fora del contingut: "+inicio);
        }

        // The end is capped at the text length: with 10 characters, a maximum of 4 and inicio 8,
        // the block is substring(8,10), 2 characters. The casts assume positions fit in an int.
        return new BlocText(text.substring((int)inicio,(int)Math.min(text.length(),inicio+getMidaMaximaBloc())),inicio);
    }

    @Override
    public int getMidaMaximaBloc()
    {
        return contingut.getMidaMaximaBloc();
    }

    @Override
    public long getCaractersQueQueden(long offsetAnterior)
    {
        // Can be negative if offsetAnterior is past the end.
        return midaContingut()-offsetAnterior;
    }

    /**
     * Torna un bloc editat al buffer: els {@code getMidaOriginal()} caràcters del seu offset se substitueixen pel seu text.
     * Un bloc amb offset -1 s'afegeix al final.
     * @param blocAAfegir bloc a posar.
     * @throws ContenidoFicheroExcepcion es llança si l'offset del bloc passa del final.
     */
    @Override
    public void setBloc(BlocText blocAAfegir) throws ContenidoFicheroExcepcion
    {
        long offset=blocAAfegir.getOffset();

        // -1 is the marker for a block with no position in the buffer, and its text is appended.
        if (offset==-1)
        {
            contingut.afegirAlFinal(blocAAfegir.getText());
        }
        else if (offset>midaContingut())
        {
            throw new ContenidoFicheroExcepcion("Posició fora del contingut: "+offset);
        }
        else
        {
            // Replaces getMidaOriginal() characters at the offset. A 2-character block edited to
            // "xyz" grows the buffer by 1, shifting the offsets of blocks taken earlier beyond it.
            contingut.reemplacar((int)offset,blocAAfegir.getMidaOriginal(),blocAAfegir.getText());
        }

        salvat=false;
    }

    /**
     * Comprova que hi ha un fitxer establert.
     * @return el fitxer.
     * @throws ContenidoFicheroExcepcion es llança si no s'ha establert cap fitxer.
     */
    private File comprovaFitxer() throws ContenidoFicheroExcepcion
    {
        if (fitxer==null)
        {
            throw new ContenidoFicheroExcepcion("No s'ha establert cap fitxer");
        }

        return fitxer;
    }
}
