/*
 * Builds the same drawing from scratch in each test: two circles and a group that nests a second
 * group. The tests check navigation of the nested structure, reordering with up and down, and that
 * equals compares content deeply. It must detect changes in order, position, scale, rotation and
 * radius, even inside nested groups.
 */
package dibujo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import org.junit.Test;

/**
 * Proves del dibuix: composició, ordre i comparació de figures
 */
public class DibujoTest {

    /**
     * Dibuix de dos cercles i un grup que conté un cercle i un altre grup
     */
    private static Dibujo nouDibujo() {
        Grupo intern = new Grupo();
        // Two levels of grouping make the equals checks reach a circle inside a group inside a
        // group.
        intern.add(new Circulo(new Point(5, 5), 1));
        Grupo grupo = new Grupo();
        grupo.add(new Circulo(3, 4, 2));
        grupo.add(intern);
        Dibujo dibujo = new Dibujo();
        dibujo.add(new Circulo(0, 0, 10));
        dibujo.add(new Circulo(1, 1, 20));
        dibujo.add(grupo);
        return dibujo;
    }

    @Test
    public void composicio() {
        Dibujo dibujo = nouDibujo();
        assertEquals(3, dibujo.size());
        assertEquals(TipoFigura.CIRCULO, dibujo.get(0).getTipoFigura());
        Grupo grupo = (Grupo) dibujo.get(2);
        assertEquals(TipoFigura.GRUPO, grupo.getTipoFigura());
        assertEquals(1, ((Grupo) grupo.get(1)).size());
        // Two separately built drawings are expected to be equal, so equals compares content, not
        // identity.
        assertEquals(nouDibujo(), dibujo);
    }

    @Test
    public void upIDown() {
        Dibujo dibujo = nouDibujo();
        Figura primera = dibujo.get(0);
        Figura segona = dibujo.get(1);
        Figura tercera = dibujo.get(2);
        // up(1) swaps indexes 1 and 0, and up(0) changes nothing. From [segona, primera, tercera],
        // down(1) gives [segona, tercera, primera], and down(2) on the last item changes nothing.
        dibujo.up(1);
        assertSame(segona, dibujo.get(0));
        assertSame(primera, dibujo.get(1));
        dibujo.up(0);
        assertSame(segona, dibujo.get(0));
        dibujo.down(1);
        assertSame(tercera, dibujo.get(1));
        assertSame(primera, dibujo.get(2));
        dibujo.down(2);
        assertSame(primera, dibujo.get(2));
    }

    @Test
    public void equalsDistingeixDibuixos() {
        Dibujo ordre = nouDibujo();
        ordre.up(1);
        assertFalse(nouDibujo().equals(ordre));

        Dibujo posicio = nouDibujo();
        posicio.get(0).setPosicion(7, 7);
        assertFalse(nouDibujo().equals(posicio));

        Dibujo escala = nouDibujo();
        escala.get(1).setEscala(3);
        assertFalse(nouDibujo().equals(escala));

        Dibujo rotacio = nouDibujo();
        rotacio.get(1).setRotacion(45);
        assertFalse(nouDibujo().equals(rotacio));

        Dibujo radi = nouDibujo();
        ((Circulo) radi.get(0)).setRadio(11);
        assertFalse(nouDibujo().equals(radi));

        Dibujo grup = nouDibujo();
        ((Circulo) ((Grupo) ((Grupo) grup.get(2)).get(1)).get(0)).setRadio(9);
        assertFalse(nouDibujo().equals(grup));

        assertTrue(nouDibujo().equals(nouDibujo()));
    }
}
