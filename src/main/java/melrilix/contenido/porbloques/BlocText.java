package melrilix.contenido.porbloques;

/**
 * Implementa una estructura de dades de tipus cadena organitzada per blocs encadenats.<br>
 * Quan el text d'un bloc supera la mida màxima del bloc, l'excedent passa al bloc sobrant següent.
 */
public class BlocText
{
    /**
     * Mida máxima per defecte d'un bloc de text.
     */
    public static int MIDA_MAXIMA_PER_DEFECTE=10000;

    /**
     * Mida máxima admitida d'un bloc.
     */
    private int midaMaximaBloc=MIDA_MAXIMA_PER_DEFECTE;

    /**
     * Posició original en el fitxer.
     */
    private long offset=-1;

    /**
     * Mida original del bloc.
     */
    private int midaOriginal=0;

    /**
     * indica si s'ha modificat el contingut del bloc.
     */
    private boolean modificat=false;

    /**
     * S'utilitza el camp com a text del bloc.
     */
    private StringBuilder text=null;

    /**
     * Id del bloc de text.
     */
    private int idBloc=-1;

    /**
     * Apunta al bloc següent en el que s'emmagatzema el contingut sobrant.
     */
    private BlocText sobrant=null;

    /* Offset que es cerca dins la cadena de blocs; després de cercaBloc és relatiu al bloc trobat */
    private int blocOffsetACercar;

    /* Posició marcada */
    private int posicioMarcada=0;

    //Creadors

    /**
     * Creador buit.
     */
    public BlocText()
    {
        text=new StringBuilder();
    }

    /**
     * Creador amb identificador del bloc.
     * @param idBloc identificador del bloc.
     */
    public BlocText(int idBloc)
    {
        // Must run first so the text builder exists before the id is set.
        this();
        this.idBloc=idBloc;
    }

    /**
     * Creador amb text; el bloc es considera no modificat.
     * @param text contingut del bloc.
     */
    public BlocText(String text)
    {
        // This constructor does not call this(), but modificarText creates the builder.
        // midaOriginal is read after splitting, so 25000 chars give blocks of 10000, 10000 and
        // 5000, and midaOriginal is 10000.
        modificarText(text);
        midaOriginal=this.text.length();
        // Reset because modificarText marks the block as changed. Text given at construction
        // counts as unmodified.
        modificat=false;
    }

    /**
     * Creador amb id del bloc i contingut.
     * @param idBloc identificador del bloc.
     * @param text contingut del bloc.
     */
    public BlocText(int idBloc,String text)
    {
        this(text);
        this.idBloc=idBloc;
    }

    /**
     * Creador amb text i un offset original; el bloc es considera no modificat.
     * @param text contingut del bloc.
     * @param offset Offset del bloc en el fitxer original.
     */
    public BlocText(String text,long offset)
    {
        this(text);
        this.offset=offset;
    }

    /**
     * Creador amb id del bloc, contingut i offset original.
     * @param idBloc identificador del bloc.
     * @param text contingut del bloc.
     * @param offset Offset del bloc en el fitxer original.
     */
    public BlocText(int idBloc,String text,long offset)
    {
        this(text,offset);
        this.idBloc=idBloc;
    }

    /**
     * Substitueix el contingut del bloc i el contingut sobrant.
     * @param textNou text que substituirà tot el text del bloc.
     */
    public void modificarText(String textNou)
    {
        text=new StringBuilder(textNou);
        // The old chain is dropped before the new text is split, so no previous overflow survives.
        sobrant=null;
        actualitzaSobrant(this);

        modificat=true;
    }

    /**
     * Insereix el text {@code textAInserir} en la posició {@code posAInserir}.
     * @param posAInserir posició especifica en el que inserir el text.
     * @param textAInserir text a inserir.
     */
    public void inserirText(int posAInserir,String textAInserir)
    {
        // cercaBloc reads this field and rewrites it. It must be set just before each call, and
        // afterwards it is relative to the returned block.
        blocOffsetACercar=posAInserir;
        BlocText bloc=cercaBloc();

        // The insert can push the block past its maximum. actualitzaSobrant then moves the excess
        // to the front of the next block, which may cascade down the chain.
        bloc.text.insert(blocOffsetACercar,textAInserir);
        actualitzaSobrant(bloc);

        modificat=true;
    }

    /**
     * Elimina un número especific de caracters a partir de una posicio.
     * @param posAInserir posició especifica del primer caracter a eliminar.
     * @param numCaracters número de caracters a eliminar, a partir del primer.
     */
    public void eliminar(int posAInserir,int numCaracters)
    {
        blocOffsetACercar=posAInserir;
        BlocText bloc=cercaBloc();

        // getText includes every following block, so the cut below may span several blocks.
        String txt=bloc.getText();

        // modificarText drops the found block's chain. The following line rebuilds it from the
        // remainder of the text. Position plus count must not pass the end of that text, or
        // substring throws.
        bloc.modificarText(txt.substring(0,blocOffsetACercar));
        bloc.afegirAlFinal(txt.substring(blocOffsetACercar+numCaracters));

        modificat=true;
    }

    /**
     * Reemplaça un número especific de caracters a partir de una posicio.
     * @param posAInserir posició especifica del primer caracter a reemplaçar.
     * @param numCaracters número de caracters a eliminar, a partir del primer.
     * @param textNou Text que substituirà el especificat a partir del seu inici.
     */
    public void reemplacar(int posAInserir,int numCaracters,String textNou)
    {
        blocOffsetACercar=posAInserir;
        BlocText bloc=cercaBloc();

        String txt=bloc.getText();

        // This rebuilds the same way as eliminar: prefix, then the new text, then the rest after
        // the replaced span.
        bloc.modificarText(txt.substring(0,blocOffsetACercar));
        bloc.afegirAlFinal(textNou);
        bloc.afegirAlFinal(txt.substring(blocOffsetACercar+numCaracters));
        actualitzaSobrant(bloc);

        modificat=true;
    }

    /**
     * Afegix text al final de l'últim bloc de la cadena.
     * @param textAAfegir text a afegir al final.
     */
    public void afegirAlFinal(String textAAfegir)
    {
        // Appends always go to the last block, so only that block can overflow and split.
        BlocText bloc=this;

        while (bloc.hiHaSobrant())
        {
            bloc=bloc.sobrant;
        }

        bloc.text.append(textAAfegir);
        actualitzaSobrant(bloc);

        modificat=true;
    }

    //Getter and setter

    /**
     * Obté el contingut del text del blóc sense contingut sobrant.
     * @return el text del blóc, mai null.
     */
    public String getBlocText()
    {
        // Never null, because every constructor path creates the builder.
        return text.toString();
    }

    /**
     * Totalitza el contingut del bloc i els seus sobrants
     * @return String amb el contingut del bloc.
     */
    public String getText()
    {
        BlocText bloc=this;
        StringBuilder str=new StringBuilder();

        while (bloc!=null)
        {
            str.append(bloc.text);
            bloc=bloc.sobrant;
        }

        return str.toString();
    }

    /**
     * Obté la mida del text d'aquest bloc, sense el sobrant.
     * @return mida actual del text del bloc sense contingut sobrant.
     */
    public int getMidaBlocText()
    {
        // Counts only this block. getMidaText sums the whole chain.
        return text.length();
    }

    /**
     * Obté la mida total del text del bloc i dels sobrants.
     * @return nomero de caracters que conformen el text.
     */
    public int getMidaText()
    {
        BlocText bloc=this;
        int res=0;

        while (bloc!=null)
        {
            res=res+bloc.text.length();
            bloc=bloc.sobrant;
        }

        return res;
    }

    /**
     * Indica el nomero de blocs sobrants que queden.
     * En cas de no tindre sobrants retorna 0.
     * @return nomero de blocs sobrants.
     */
    public int blocsSobrants()
    {
        // Counts the blocks after this one, so a lone block gives 0.
        int len=0;
        BlocText bloc=this;

        while (bloc.hiHaSobrant())
        {
            bloc=bloc.sobrant;
            len++;
        }

        return len;
    }

    /**
     * Indica si aquest bloc te algun altre sobrant.
     * @return true si n'hi ha, false en cas contrari.
     */
    public boolean hiHaSobrant()
    {
        if (sobrant!=null)
        {
            return true;
        }

        return false;
    }

    /**
     * Obté l'offset del bloc en el fitxer, abans de les modificacions.
     * @return -1 si no s'ha indicat, en cas contrari el seu offset.
     */
    public long getOffset()
    {
        return offset;
    }

    /**
     * Obté la mida original del text amb què es va crear el bloc.
     * @return la mida original del bloc.
     */
    public int getMidaOriginal()
    {
        return midaOriginal;
    }

    /**
     * Obté si s'ha modificat el contingut del bloc.
     * @return true si ho està, false en cas contrari.
     */
    public boolean isModficat()
    {
        return modificat;
    }

    /**
     * Obté el bloc sobrant següent.
     * @return el bloc sobrant, o null si no en te.
     */
    public BlocText getSobrant()
    {
        return sobrant;
    }

    /**
     * Obté el id del bloc.
     * @return el id del bloc, -1 si no s'ha indicat.
     */
    public int getIdBloc()
    {
        return idBloc;
    }

    /**
     * Obté la mida màxima a què pot crèixer el bloc.
     * @return mida màxima del bloc.
     */
    public int getMidaMaximaBloc()
    {
        return midaMaximaBloc;
    }

    /**
     * Obté la posició marcada del bloc.
     * @return el offset de la marca, si no s'ha selecionat res serà 0.
     */
    public int getMarca()
    {
        return posicioMarcada;
    }

    /**
     * Marca una posició.
     * @param pos posició a marcar.
     */
    public void marca(int pos)
    {
        posicioMarcada=pos;
    }

    /**
     * Deselecciona la marca.
     */
    public void desMarca()
    {
        // Resetting to 0 makes a mark at position 0 indistinguishable from no mark.
        posicioMarcada=0;
    }

    /**
     * Estableix l'offset original del fitxer.
     * @param novaPos offset en el fitxer.
     */
    public void setOffset(long novaPos)
    {
        offset=novaPos;
    }

    //Privats

    /**
     * Navega per la cadena fins al bloc que conté {@code blocOffsetACercar}, deixant-lo relatiu a aquest bloc.<br>
     * Afegix un bloc sobrant si el offset està fora dels blocs existents.
     * @return la referència del bloc corresponent en la posició indicada.
     */
    private BlocText cercaBloc()
    {
        BlocText bloc=this;

        // An offset equal to a block's length stays in that block, at its end, so an insert there
        // appends to it. With blocks of 10000, 10000 and 5000, position 12500 gives the second
        // block at offset 2500, and position 25000 the end of the third.
        while (blocOffsetACercar>bloc.text.length())
        {
            blocOffsetACercar=blocOffsetACercar-bloc.text.length();

            if (!bloc.hiHaSobrant())
            {
                bloc.sobrant=new BlocText();
                // When a new empty block is added here, the offset resets to 0, so text aimed past
                // the end lands at that block's start.
                blocOffsetACercar=0;
            }

            bloc=bloc.sobrant;
        }

        return bloc;
    }

    /**
     * Organitza el text sobrant d'acord a la mida definida per a cada bloc.
     * En cas d'haver-hi text sobrant, s'insereix al principi del bloc sobrant si en té, o en un nou bloc sobrant.
     */
    private static void actualitzaSobrant(BlocText bloc)
    {
        if (bloc.text.length()>bloc.midaMaximaBloc)
        {
            // The excess is copied before the delete below removes it. For example, 10300 chars
            // move 300 to the next block and leave 10000.
            String str=bloc.text.substring(bloc.midaMaximaBloc,bloc.text.length());

            if (bloc.hiHaSobrant())
            {
                // Inserting at offset 0 keeps the excess in front of the next block's existing
                // text. That block then splits again if needed.
                bloc.sobrant.inserirText(0,str);
            }
            else
            {
                bloc.sobrant=new BlocText(str);
                // A fresh overflow block counts as changed, unlike the String constructor's
                // default, and its offset stays -1.
                bloc.sobrant.modificat=true;
            }

            bloc.text.delete(bloc.midaMaximaBloc,bloc.text.length());
        }
    }

}
