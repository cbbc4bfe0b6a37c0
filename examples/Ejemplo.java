/*
 * Runs each library part once and prints its results. Key characters for the calculator are split
 * into digits and operation keys. Circles and a group are added to a drawing and reordered. The
 * folder given as the first argument is listed in the detail view, then its free and total space
 * are printed.
 */
import calculadora.Calculadora;
import dibujo.Circulo;
import dibujo.Dibujo;
import dibujo.Figura;
import dibujo.Grupo;
import melrilix.MelriLix;
import melrilix.MelriLixLocal;

import java.util.Arrays;

/**
 * Exemple d'ús de les tres parts de la llibreria.
 * Ús: java -cp target/classes examples/Ejemplo.java CARPETA
 */
public class Ejemplo {

    public static void main(String[] args) throws Exception {
        // Calculadora: els dígits es premen amb addDigit, la resta de tecles com a operació
        Calculadora calc = new Calculadora();
        // The comma acts as the decimal key, as in the calculator tests, where "1 , 5" gives 1.5.
        String tecles = "12+3,5*2=";
        for (char c : tecles.toCharArray()) {
            if (Character.isDigit(c)) {
                calc.addDigit(c - '0');
            } else {
                // Any character that is not a digit, including '=' and ',', is turned into an
                // operation code and pressed.
                calc.setOperacio(calc.getCodiOperacio(c));
            }
        }
        System.out.println("Calculadora: " + tecles + " " + calc.getResultat());

        // Dibuix: dos cercles i un grup; el grup puja una posició
        Grupo grupo = new Grupo();
        grupo.add(new Circulo(5, 5, 1));
        Dibujo dibujo = new Dibujo();
        dibujo.add(new Circulo(0, 0, 10));
        dibujo.add(new Circulo(20, 20, 5));
        dibujo.add(grupo);
        // up(2) swaps the group at index 2 with the circle at index 1, as up(1) does for indexes 1
        // and 0 in the drawing tests.
        dibujo.up(2);
        System.out.print("Dibuix:");
        for (Figura figura : dibujo) {
            System.out.print(" " + figura.getTipoFigura());
        }
        System.out.println();

        // Gestor de fitxers: la carpeta indicada, amb la vista de detalls
        MelriLixLocal melrilix = new MelriLixLocal();
        // With no argument this throws ArrayIndexOutOfBoundsException. A path that is not a folder
        // makes setDirCarpeta throw, and main passes that on.
        melrilix.setDirCarpeta(args[0]);
        melrilix.setFormatoContenido(MelriLix.FORMATO_DETALLES);
        System.out.println("Carpeta: " + melrilix.getDireccionCarpeta());
        System.out.println(String.join(" | ", melrilix.getTituloColumnas()));
        // Each row has four EntradaTabla cells (name, size, date, permissions), printed through
        // their toString.
        for (Object[] fila : melrilix.getContenido()) {
            System.out.println(Arrays.toString(fila));
        }
        System.out.println("Espai lliure: " + melrilix.getEspacioDisponibleCarpetaTrabajo()
                + " de " + melrilix.getEspacioTotalCarpetaTrabajo());
    }
}
