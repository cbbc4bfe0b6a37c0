/*
 * Drives Calculadora the way a user would, through teclea. Digits go to addDigit, and every other
 * key goes through getCodiOperacio to setOperacio. The tests fix the expected results of chained
 * binary operations, unary keys, the decimal comma, state clone and restore, cls and the decimal
 * flag.
 */
package calculadora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Proves de la calculadora, amb les tecles com les premeria un usuari
 */
public class CalculadoraTest {

    /**
     * Prem les tecles indicades (els espais s'ignoren): dígits a addDigit, la resta com a operació
     */
    private static Calculadora teclea(Calculadora calc, String tecles) {
        // Spaces are dropped, so test strings can separate keys for readability.
        for (char c : tecles.replace(" ", "").toCharArray()) {
            if (Character.isDigit(c)) {
                calc.addDigit(c - '0');
            } else {
                // A character without an operation still gets a code, OPERACIONS.length, as
                // caracterDesconegut shows, and it is passed on.
                calc.setOperacio(calc.getCodiOperacio(c));
            }
        }
        return calc;
    }

    private static double resultat(String tecles) {
        return teclea(new Calculadora(), tecles).getResultat();
    }

    @Test
    public void operacionsEncadenades() {
        assertEquals(10, resultat("5 + 3 + 2 ="), 0);
        assertEquals(-8, resultat("12 - 20 ="), 0);
        assertEquals(3.5, resultat("7 / 2 ="), 0);
    }

    @Test
    public void operacionsUnaries() {
        assertEquals(3, resultat("9 a"), 0);
        assertEquals(16, resultat("4 q"), 0);
        assertEquals(120, resultat("5 f"), 0);
        // 25! as the nearest double. 100000! goes beyond the double range and is expected to give
        // infinity.
        assertEquals(1.5511210043330986E25, resultat("25 f"), 0);
        assertEquals(Double.POSITIVE_INFINITY, resultat("100000 f"), 0);
        // n negates the value entered so far, so 5 becomes -5 before "+ 3 =" gives -2.
        assertEquals(-2, resultat("5 n + 3 ="), 0);
    }

    @Test
    public void caracterDesconegut() {
        assertEquals(Constants.OPERACIONS.length, new Calculadora().getCodiOperacio('x'));
        assertEquals(Constants.MULTI, new Calculadora().getCodiOperacio('*'));
    }

    @Test
    public void estatClonatIRestaurat() {
        Calculadora calc = teclea(new Calculadora(), "4 + 2");
        // The clone is taken while "4 + 2" is pending. Restoring it after "= * 9 =" brings back
        // that pending state: 2 is shown, and "=" then gives 6.
        EstadoCalculadora desat = calc.getEstat().clone();
        teclea(calc, "= * 9 =");
        calc.setEstat(desat);
        assertEquals(2, calc.getResultat(), 0);
        assertEquals(6, teclea(calc, "=").getResultat(), 0);
    }

    @Test
    public void clsTornaAComencarLaIntroduccio() {
        Calculadora calc = teclea(new Calculadora(), "1 , 5");
        calc.cls();
        // After cls the next digit starts a fresh value, so 7 is expected rather than a
        // continuation of 1.5.
        assertEquals(7, teclea(calc, "7").getResultat(), 0);
    }

    @Test
    public void comaDecimalComencaUnValorNou() {
        assertEquals(1.5, resultat("1 , 5"), 0);
        // Expected results: a second comma doesn't restart the value, and after an operator or "="
        // a comma starts a new value at 0, e.g. 3 * 0.5 = 1.5.
        assertEquals(1.25, resultat("1 , 2 , 5"), 0);
        assertEquals(1.5, resultat("3 * , 5 ="), 0);
        assertEquals(0.5, resultat("8 = , 5"), 0);
    }

    @Test
    public void resultatDecimal() {
        assertTrue(teclea(new Calculadora(), "7 / 2 =").isResultDecimal());
        // 1.5 * 2 = 3 is whole, so the result is not decimal even though an operand was.
        assertFalse(teclea(new Calculadora(), "1 , 5 * 2 =").isResultDecimal());
    }
}
