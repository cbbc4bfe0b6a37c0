package calculadora;

import java.io.Serializable;

/**
 * Estat de la calculadora
 */
public class EstadoCalculadora implements Serializable, Cloneable {

    /*************************************************
     ****************** Atributs *********************
     *************************************************/

    /**
     * Atribut: Valor acumulat anteriorment, valor numéric de la operació lleft
     */
    double valorAcumulat = 0.0;

    /**
     * Atribut: Operació que s'ha de resoldre amb el següent valor introduït
     */
    int operacioActiva = Constants.IGUAL;

    /**
     * Atribut: Resultat o valor introduït actual que s'ha d'operar amb l'anterior
     */
    double resultat = 0.0;

    /**
     * Potència en base 10 de la posició del següent dígit decimal (1.0 si no s'estan introduint decimals)
     * <p>
     * valors intro        1            3          5
     * pot10 abans         0.1          0.01       0.001
     * ep.: Si es 0.135
     *         1*10^-1 + 3*10^-2 + 5*10^-3=0.135
     */
    double pot10 = 1.0;

    /**
     * Indica que esta en procés d'introducció de digits
     */
    boolean introduccioDigits = false;

    /**
     * Constructor, inicialitza les variables amb el seu valor per defecte
     */
    public EstadoCalculadora() {
    }

    /**
     * Constructor, inicialitza les variables amb els valors indicats
     */
    public EstadoCalculadora(double valorAc, int operacio, double resultat, double pot10, boolean intro) {
        // No validation: a pot10 of 1.0 or more means integer entry, and anything below 1 means
        // decimal entry.
        this.valorAcumulat = valorAc;
        this.operacioActiva = operacio;
        this.resultat = resultat;
        this.pot10 = pot10;
        this.introduccioDigits = intro;
    }

    /*************************************************
     ****************** get i set ********************
     *************************************************/

    public void addDigit(int num) {
        //Si no s'estaven introduint digits el resultat es convertit en el valor acumulat
        if (!introduccioDigits) {
            // The first digit after an operator turns the displayed value into the left operand
            // and starts a new one from 0.
            valorAcumulat = resultat;
            resultat = 0.0;
            //Per si s'havia introduït un decimal, el següent valor introduït serà un enter
            pot10 = 1.0;
            introduccioDigits = true;
        }
        //Si el resultat es negatiu el següent valor es restarà, sino es sumarà
        int signe = resultat >= 0 ? 1 : -1;
        double digit;
        if (isDecimalActiu()) {
            // El dígit s'afegeix a la posició decimal indicada per pot10
            digit = num * pot10;
            pot10 /= 10;
        } else {
            // Es desplaça el valor una posició a l'esquerra i s'afegeix el dígit
            resultat *= 10;
            digit = num;
        }
        resultat = signe * (Math.abs(resultat) + digit);
    }

    public double getResultat() {
        return resultat;
    }

    public int getOperacioActiva() {
        return operacioActiva;
    }

    public double getValorAcumulat() {
        return valorAcumulat;
    }

    protected void setValorAcumulat(double valorAcumulat) {
        this.valorAcumulat = valorAcumulat;
    }

    /**
     * Modifica la operacio activa que s'utilitzarà per operar amb el següent valor
     */
    protected void setOperacioActiva(int operacioActiva) {
        this.operacioActiva = operacioActiva;
    }

    /**
     * Neteja el valor acumulat i acaba la introducció de digits
     */
    protected void netejarValorAcumulat() {
        // resultat and operacioActiva are kept; only entry state is reset.
        valorAcumulat = 0.0;
        introduccioDigits = false;
        pot10 = 1.0;
    }

    /**
     * Si es decimal movem el valor 10x menys per tenir la potencia en base 10 que
     * indicarà a quina posició estem si =0.1 estem a les dècimes, =0.001 a les mil·lèssimes
     */
    protected void setDecimalActiu(boolean decimalActiu) {
        // A second comma does nothing, so the decimal position is not shifted again. A comma that
        // starts a new value moves the shown value to valorAcumulat, as the first digit does in
        // addDigit. Entry is then marked as under way, so the next digit extends the new value.
        if (decimalActiu && !isDecimalActiu()) {
            if (!introduccioDigits) {
                valorAcumulat = resultat;
                resultat = 0.0;
            }
            //Si posem una coma decimal es dividirà per 10 pot10 (primer 1 es passa a ser 0.1)
            pot10 /= 10;
            introduccioDigits = true;
            //Si treiem la coma decimal es retornara a 1
        } else if (!decimalActiu && isDecimalActiu()) {
            pot10 = 1.0;
        }
    }

    /**
     * Retorna el valor de la potència en base 10 que indica la posició del següent decimal
     *
     * @return valor de la potència en base 10
     */
    public double getPot10() {
        return pot10;
    }

    /**
     * Funció per a saber si s'estan introduint digits
     */
    public boolean isIntroduintDigit() {
        return introduccioDigits;
    }

    /**
     * En el cas de voler marcar que es là introducció tot i no haver introduït digits amb este mètode es pot
     */
    protected void setIntroduintDigit(boolean introduintDigit) {
        this.introduccioDigits = introduintDigit;
    }

    /**
     * Indica que es està introduïnt decimals
     *
     * @return true si pot10 és menor que 1
     */
    public boolean isDecimalActiu() {
        // Decimal mode is encoded only by pot10 being below 1; there is no separate flag.
        if (pot10 < 1.0) {
            return true;
        } else {
            return false;
        }
    }

    /*************************************************
     ***************  Mètodes de Object **************
     *************************************************/

    /**
     * Clonació de l'objecte
     */
    @Override
    public EstadoCalculadora clone() {
        // Builds a new instance instead of calling super.clone, so no CloneNotSupportedException
        // arises. All fields are primitives, so the copy is independent.
        EstadoCalculadora estat = new EstadoCalculadora();
        estat.valorAcumulat = this.valorAcumulat;
        estat.operacioActiva = this.operacioActiva;
        estat.resultat = this.resultat;
        estat.pot10 = this.pot10;
        estat.introduccioDigits = this.introduccioDigits;
        return estat;
    }

}
