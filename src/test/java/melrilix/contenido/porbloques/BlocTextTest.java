/*
 * Unit tests for BlocText that compare getText after insert, delete and replace with plain String
 * operations, on short text and on 25000-character text edited at or across the 10000-character
 * block boundaries.
 */
package melrilix.contenido.porbloques;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Proves de {@link BlocText}
 */
public class BlocTextTest
{
    /**
     * Text de 25000 caràcters (blocs de 10000, 10000 i 5000), on cada caràcter diu la seva posició mòdul 10
     */
    private static String text25000()
    {
        StringBuilder str=new StringBuilder();

        for (int ind=0;ind<25000;ind++)
        {
            // Each character is its index mod 10 (for example, index 10003 holds '3'), so a lost
            // or shifted character changes the compared string.
            str.append((char)('0'+ind%10));
        }

        return str.toString();
    }

    @Test
    public void inserirAlFinal()
    {
        BlocText curt=new BlocText("abc");
        curt.inserirText(3,"d");
        assertEquals("abcd",curt.getText());

        BlocText llarg=new BlocText(text25000());
        assertEquals(2,llarg.blocsSobrants());
        llarg.inserirText(25000,"END");
        assertEquals(text25000()+"END",llarg.getText());

        BlocText passat=new BlocText("abc");
        // Position 10 lies past the end of "abc", and the expected "abcd" shows that such an
        // insert becomes an append.
        passat.inserirText(10,"d");
        assertEquals("abcd",passat.getText());
    }

    @Test
    public void inserirAlLimitDUnBloc()
    {
        BlocText bloc=new BlocText(text25000());
        bloc.inserirText(10000,"XYZ");
        assertEquals(text25000().substring(0,10000)+"XYZ"+text25000().substring(10000),bloc.getText());
        // The first block's size stays at 10000, even though the total grows by 3 to 25003.
        assertEquals(10000,bloc.getMidaBlocText());
        assertEquals(25003,bloc.getMidaText());
    }

    @Test
    public void eliminarIReemplacarEntreBlocs()
    {
        String original=text25000();

        BlocText eliminat=new BlocText(original);
        // Removes indexes 9998 to 10001, two on each side of the first block boundary, which
        // leaves 25000-4 = 24996.
        eliminat.eliminar(9998,4);
        assertEquals(original.substring(0,9998)+original.substring(10002),eliminat.getText());
        assertEquals(24996,eliminat.getMidaText());

        BlocText reemplacat=new BlocText(original);
        // Replaces indexes 19999 and 20000 across the second boundary with 5 characters, giving
        // 25000-2+5 = 25003.
        reemplacat.reemplacar(19999,2,"abcde");
        assertEquals(original.substring(0,19999)+"abcde"+original.substring(20001),reemplacat.getText());
        assertEquals(25003,reemplacat.getMidaText());
    }
}
