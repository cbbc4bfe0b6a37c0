package calculadora;

import java.io.Serializable;

/**
 * Aquesta classe implementa una calculadora
 */
public class Calculadora implements Serializable {

    /*************************************************
     ****************** Atributs *********************
     *************************************************/

    /**
     * Atribut: Estat actual de la calculadora.
     */
    private EstadoCalculadora estat = new EstadoCalculadora();

    /**
     * Atribut: Indica si s'ha calculat un resultat decimal (no enter).
     */
    private boolean decimal = false;


    /*************************************************
     **************  Mètodes principals **************
     *************************************************/

    /**
     * Funció que registra un nóu dígit (tecla premuda) de la calculadora modificant l'estat actual
     * @param num dígit
     */
    public void addDigit(int num) { estat.addDigit(num); }

    /**
     * Consulta si el resultat es decimal o no
     */
    public boolean isResultDecimal() {
        return decimal;
    }

    /**
     * Executar una operació de l'usuari (formalitza l'operació) i calcula
     * @param operacio operació que s'executara
     */
    public void setOperacio(int operacio) {
        // Sign change and decimal comma act directly on the state. The three clear codes leave it
        // unchanged. Every other code, including unknown ones, resolves through opera, ends digit
        // entry and records whether the result has a fractional part.
        switch (operacio) {
            case Constants.CANVI_SIGNE:
                canviaSigne();
                break;
            case Constants.COMA_DECIMAL:
                setComaDecimal();
                break;
            case Constants.RETROCES:
                // Aquesta operació no modifica l'estat
                break;
            case Constants.ELIMINAR_TOT:
                // Aquesta operació no modifica l'estat
                break;
            case Constants.ELIMINAR_VALOR:
                // Aquesta operació no modifica l'estat
                break;
            default:
                // opera must run before netejarValorAcumulat because calcula reads valorAcumulat
                // as the left operand. In the other order every pending operation would be
                // computed against 0.
                estat.setOperacioActiva(opera(operacio));
                estat.netejarValorAcumulat();
                decimal=estat.getResultat()%1!=0;
        }
    }

    /**
     * Consultar el resultat actual que hi ha en el estat de la calculadora
     * @return resultat actual
     */
    public Double getResultat() {
        return estat.getResultat();
    }

    /**
     * Mètode intern que formalitza l'operació seleccionada amb l'operació activa anterior
     * @param operacio operació seleccionada
     * @return nova operació activa (0 si l'operació no és binària)
     */
    private int opera(int operacio) {
        // Only codes IGUAL to DIVISIO change this. Unary codes therefore leave IGUAL pending, and
        // calcula ignores it on the next operator.
        int novaOper=Constants.IGUAL;
        switch (operacio){
            // First resolves the pending operation, then makes this one pending. Example: 5, '+',
            // 3, '=' resolves IGUAL (no change) on '+'. Digit 3 then moves 5 into valorAcumulat,
            // and '=' runs SUMA: 5 + 3 = 8.
            case Constants.IGUAL:
            case Constants.SUMA:
            case Constants.RESTA:
            case Constants.MULTI:
            case Constants.DIVISIO:
                /** Si es una operació binaria automaticament es fa el calcul ordinari
                 *  Es a dir, operador1 operció operador2, doncs es guarda el anterior
                 *  resultat com a operador1, el valor introduit es l'operador2
                 **/
                calcula();
                novaOper=operacio;
                break;
            case Constants.ARREL:
                // A negative resultat gives NaN.
                estat.resultat=Math.sqrt(estat.resultat);
                break;
            case Constants.QUADRAT:
                estat.resultat=estat.resultat*estat.resultat;
                break;
            case Constants.FACTORIAL:
                // The cast truncates toward zero, so 4.7 gives 4! = 24.
                estat.resultat=factorial((long) estat.resultat);
                break;
        }
        return novaOper;
    }
    /**
     * Canvia el signe del valor actual
     */
    public void canviaSigne() {
        // Zero becomes -0.0.
        estat.resultat*=-1;
    }

    /**
     * getEstat
     * @return Estat de la calculadora
     */
    public EstadoCalculadora getEstat() {
        // Returns the same object this calculator keeps mutating, not a copy.
        return estat;
    }

    /**
     * setEstat
     * @param estat estat que s'assignira a la calculadora actual
     */
    public void setEstat(EstadoCalculadora estat) {
        this.estat = estat;
    }

    /**
     * Neteja l'estat actual sense desar-lo
     */
    public void cls(){
        // netejarValorAcumulat also ends the digit entry, so the next digit starts a new value.
        estat.resultat=0;
        estat.netejarValorAcumulat();
        estat.operacioActiva=Constants.IGUAL;
    }

    /**
     * Convertim de operació (caracter) al codi d'operació, que és la seva posició al catàleg
     * @param c operació (caracter)
     * @return codi d'operció d'acord amb l'aplicació (la mida del catàleg si no es troba)
     */
    public int getCodiOperacio(char c) {
        int res=0;
        for (;res<Constants.OPERACIONS.length && Constants.OPERACIONS[res]!=c;res++);
        return res;
    }

    /**
     * Posa la coma decimal a l'introducció dels decimals
     */
    public void setComaDecimal() {
        estat.setDecimalActiu(true);
    }

    /*************************************************
     ********  Implementació de mètodes privats ******
     *************************************************/

    /**
     * Càlcul del factorial
     * @param n enter amb el que es calcularà el factorial 1-N
     * @return el resultat de calcular el factorial d'este número
     */
    private Double factorial(Long n) {
        // Also covers 0 and negative inputs, which give 1. The product is a double, as resultat
        // is, so it does not wrap past 20; past 170 it is infinity, given without recursing.
        if (n<=1) {
            return 1.0;
        }else if (n>170) {
            return Double.POSITIVE_INFINITY;
        }else{
            return n*factorial(n-1);
        }
    }

    /**
     * S'operarà segons la operació activa i les dades introduïdes per a dur a terme el càlcul correcte
     */
    private void calcula() {
        // valorAcumulat is the left operand and resultat the right, so order matters for RESTA and
        // DIVISIO. Division by zero follows double rules (infinity or NaN). Any other code leaves
        // resultat unchanged.
        switch (estat.getOperacioActiva()){
            case Constants.SUMA:
                estat.resultat=estat.valorAcumulat+estat.resultat;
                break;
            case Constants.RESTA:
                estat.resultat=estat.valorAcumulat-estat.resultat;
                break;
            case Constants.MULTI:
                estat.resultat=estat.valorAcumulat*estat.resultat;
                break;
            case Constants.DIVISIO:
                estat.resultat=estat.valorAcumulat/estat.resultat;
                break;
        }
    }

}
