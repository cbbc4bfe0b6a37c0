/*
 * Pairs a text with a TipoEntradas value, NORMAL unless the two-argument constructor sets one;
 * toString yields just the text.
 */
package melrilix;

public class EntradaTabla
{
    private TipoEntradas tipus=TipoEntradas.NORMAL;
    private String text;

    public EntradaTabla(String text)
    {
        this.text=text;
    }

    public EntradaTabla(TipoEntradas tipus,String text)
    {
        this.tipus=tipus;
        this.text=text;
    }

    public TipoEntradas getTipus()
    {
        return tipus;
    }

    public String getText()
    {
        return text;
    }

    @Override
    public String toString()
    {
        // A null text makes toString return null.
        return getText();
    }
}
