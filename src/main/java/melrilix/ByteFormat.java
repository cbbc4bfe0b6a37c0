package melrilix;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * Implementa un format per mostrar correctament els bytes en KiBs, MiBs, GiBs, ...
 */
public class ByteFormat extends Format
{

    /**
     * Index i holds the label for unit constant i. parseObject searches these labels in array
     * order, so "bytes" and "KiB" to "EiB" match before the bare "B" that each of them contains.
     */
    public static final String[] UNITATS={"bytes","KiB","MiB","GiB","TiB","PiB","EiB","B"};

    /**
     * {@code int} Unitat de bytes per defecte
     */
    public static final int BYTE=0;

    /**
     * {@code int} Unitat de kilo bytes binari
     */
    public static final int KILO_BYTE_BINARI=1;

    /**
     * {@code int} Unitat de mega bytes binari
     */
    public static final int MEGA_BYTE_BINARI=2;

    /**
     * {@code int} Unitat de giga bytes binari
     */
    public static final int GIGA_BYTE_BINARI=3;

    /**
     * {@code int} Unitat de tera bytes binari
     */
    public static final int TERA_BYTE_BINARI=4;

    /**
     * {@code int} Unitat de peta bytes binari
     */
    public static final int PETA_BYTE_BINARI=5;

    /**
     * {@code int} Unitat de exa bytes binari
     */
    public static final int EXA_BYTE_BINARI=6;

    /**
     * {@code int} Unitat seleccionada automàticament (mateix valor que exa bytes binaris)
     */
    public static final int AUTOMATIC=6;

    /**
     * {@code int} Unitat per defecte
     */
    private int unitatPerdefecte=AUTOMATIC;

    /**
     * {@link DecimalFormat} Format que s'utilitza per formatar
     */
    private DecimalFormat decimalFormat=null;

    /**
     * Crea una instància de {@code ByteFormat}
     */
    public ByteFormat()
    {
        decimalFormat=new DecimalFormat();
    }

    /**
     * Crea una instància de {@code ByteFormat} amb el patró {@code pattern}
     * @param pattern Patró
     */
    public ByteFormat(String pattern)
    {
        decimalFormat=new DecimalFormat(pattern);
    }

    /**
     * Crea una instància de {@code ByteFormat} amb el patró {@code pattern} i símbols {@code sym}
     * @param pattern Patró
     * @param sym Símbols
     */
    public ByteFormat(String pattern,DecimalFormatSymbols sym)
    {
        decimalFormat=new DecimalFormat(pattern,sym);
    }

    /**
     * Crea una instància de {@code ByteFormat} amb la unitat seleccionada {@code unitatPerDefecte}
     * @param unitatPerDefecte Unitat seleccionada
     */
    public ByteFormat(int unitatPerDefecte)
    {
        decimalFormat=new DecimalFormat();
        // AUTOMATIC has the same value as EXA_BYTE_BINARI, so passing EXA_BYTE_BINARI gives
        // automatic scaling, not a fixed unit.
        this.unitatPerdefecte=unitatPerDefecte;
    }

    /**
     * Crea una instància de {@code ByteFormat} amb el patró {@code pattern} i la unitat seleccionada {@code unitatPerDefecte}
     * @param pattern Patró
     * @param unitatPerDefecte Unitat seleccionada
     */
    public ByteFormat(String pattern,int unitatPerDefecte)
    {
        decimalFormat=new DecimalFormat(pattern);
        this.unitatPerdefecte=unitatPerDefecte;
    }

    /**
     * Crea una instància de {@code ByteFormat} amb el patró {@code pattern}, els símbols {@code sym} i la unitat seleccionada {@code unitatPerDefecte}
     * @param pattern Patró
     * @param sym Símbols
     * @param unitatPerDefecte Unitat seleccionada
     */
    public ByteFormat(String pattern,DecimalFormatSymbols sym,int unitatPerDefecte)
    {
        decimalFormat=new DecimalFormat(pattern,sym);
        this.unitatPerdefecte=unitatPerDefecte;
    }

    /**
     * Realitza la formatació del número indicat {@code obj}
     * @param obj {@link Number} que volem formatar
     * @param toAppendTo Objecte on posar el resultat de la formatació
     * @param pos Objecte {@link FieldPosition}
     * @return El mateix {@code toAppendTo}
     * @throws NumberFormatException Si l'objecte {@code obj} no és del tipus {@link Number}
     */
    @Override
    public StringBuffer format(Object obj,StringBuffer toAppendTo,FieldPosition pos)
    {
        int ind=0;
        Double value=null;

        if (obj instanceof Number)
        {
            value=((Number)obj).doubleValue();

            if (unitatPerdefecte==AUTOMATIC)
            {
                // The test is strictly greater, so 1024 stays "1024 bytes" while 1536 becomes 1.5
                // KiB. Zero and negative values are never scaled.
                while (value>1024)
                {
                    value/=1024;
                    ind++;
                }
            }
            else
            {
                // A fixed unit divides exactly that many times whatever the size. For example,
                // 1048576 in MEGA_BYTE_BINARI gives 1 MiB, and 512 gives a fraction of a MiB.
                for (ind=0;ind<unitatPerdefecte;ind++)
                {
                    value/=1024;
                }
            }

            decimalFormat.format(value,toAppendTo,pos);

            // The single space here is what parseObject drops before the unit label.
            toAppendTo.append(" ");
            toAppendTo.append(UNITATS[ind]);
        }
        else
        {
            // Any non-Number, null included, ends up here.
            throw new NumberFormatException();
        }

        return toAppendTo;
    }

    /**
     * Llegeix el número de {@code source}; si conté una unitat, només es llegeix el text anterior a la unitat.
     * @param source Text a llegir
     * @param pos Posició de lectura
     * @return El número llegit
     * @throws NumberFormatException Si el text sense unitat no es pot llegir
     */
    @Override
    public Object parseObject(String source,ParsePosition pos)
    {
        Number ret=null;
        int ind=0;
        int start=0;

        // The loop body is empty. It stops at the first label found in the text, and start holds
        // that label's index.
        for (;(ind<UNITATS.length)&&((start=source.indexOf(UNITATS[ind]))==-1);ind++)
        {

        }

        if (ind<UNITATS.length)
        {
            // The character just before the label is taken to be the separator space, so "1.5 KiB"
            // parses "1.5". The result stays in the shown unit and is not converted back to bytes.
            ret=decimalFormat.parse(source.substring(0,start-1),pos);
        }
        else
        {
            try
            {
                // With no unit, the whole string is parsed and pos is moved to its end, so that
                // Format.parseObject(String) takes it as read. A ParseException is rethrown as
                // NumberFormatException with the original as its cause.
                ret=decimalFormat.parse(source);
                pos.setIndex(source.length());
            }
            catch (ParseException ex)
            {
                NumberFormatException nfe=new NumberFormatException(ex.getMessage());
                nfe.initCause(ex);

                throw nfe;
            }
        }

        return ret;
    }
}
