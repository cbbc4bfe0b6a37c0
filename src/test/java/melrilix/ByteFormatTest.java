/*
 * Checks that ByteFormat picks a binary unit automatically or uses a fixed one, and that it parses
 * its own output.
 */
package melrilix;

import static org.junit.Assert.assertEquals;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.junit.Test;

/**
 * Proves de {@link ByteFormat}
 */
public class ByteFormatTest
{
    /**
     * Locale.ROOT fixes the decimal separator to '.', so the expected strings don't depend on the
     * machine's locale.
     */
    private static final DecimalFormatSymbols SIMBOLS=new DecimalFormatSymbols(Locale.ROOT);

    @Test
    public void unitatAutomaticaIFixa() throws Exception
    {
        ByteFormat format=new ByteFormat("0.##",SIMBOLS);
        // Expected: exactly 1024 stays in bytes, while 1536 shows as 1.5 KiB.
        assertEquals("1024 bytes",format.format(1024));
        assertEquals("1.5 KiB",format.format(1536));
        assertEquals("2.25 GiB",format.format(2.25*1024*1024*1024));
        assertEquals("0.5 MiB",new ByteFormat("0.##",SIMBOLS,ByteFormat.MEGA_BYTE_BINARI).format(512*1024));
        assertEquals(1.5,((Number)format.parseObject("1.5 KiB")).doubleValue(),0);
        // A number without a unit is expected to parse as a Long.
        assertEquals(42L,format.parseObject("42"));
    }
}
