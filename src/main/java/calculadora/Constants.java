package calculadora;

/**
 * Constants globals amb el cataleg de codis usats a la calculadora
 */
public interface Constants {

    /**
     * Codi de la operació "="
     */
    public static final int IGUAL = 0;

    /**
     * Codi de la operació "+" (suma)
     */
    public static final int SUMA = 1;

    /**
     * Codi de la operació "-" (resta)
     */
    public static final int RESTA = 2;

    /**
     * Codi de la operació "*" (multiplicació)
     */
    public static final int MULTI = 3;

    /**
     * Codi de la operació "/" (divisió)
     */
    public static final int DIVISIO = 4;

    /**
     * Codi de la operació "a" (arrel)
     */
    public static final int ARREL = 5;

    /**
     * Codi de la operació "q" (quadrat)
     */
    public static final int QUADRAT = 6;

    /**
     * Codi de la operació "n" (canviar signe)
     */
    public static final int CANVI_SIGNE = 7;

    /**
     * Codi de la operació "," (coma decimal)
     */
    public static final int COMA_DECIMAL = 8;

    /**
     * Codi de la operació "f" (factorial)
     */
    public static final int FACTORIAL = 10;

    /**
     * Codi de la operació de retrocés
     */
    public static final int RETROCES = 11;

    /**
     * Codi de la operació d'eliminar el valor
     */
    public static final int ELIMINAR_VALOR = 12;

    /**
     * Codi de la operació d'eliminar-ho tot
     */
    public static final int ELIMINAR_TOT = 13;

    /**
     * Cataleg de caracters
     */
    public static final char[] OPERACIONS = initOperacions();

    /**
     * Crea el catàleg de caracters de les operacions, indexat pel codi d'operació
     */
    static char[] initOperacions() {
        char[] op = new char[11];
        op[IGUAL] = '=';
        op[SUMA] = '+';
        op[RESTA] = '-';
        op[MULTI] = '*';
        op[DIVISIO] = '/';
        op[ARREL] = 'a';
        op[QUADRAT] = 'q';
        op[CANVI_SIGNE] = 'n';
        op[COMA_DECIMAL] = ',';
        op[FACTORIAL] = 'f';
        return op;
    }
}
