/*
 * Runs MelriLixLocal against a fresh temporary folder in every test. It checks navigation, each
 * table view and order, creating, renaming and deleting, dates and permissions, free space,
 * copying and comparing, editing file text, and that each failing operation raises
 * MelriLixException. The working folder must stay unchanged after errors.
 */
package melrilix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import melrilix.contenido.ContenidoFicheroCaracteres;
import melrilix.contenido.ContenidoFicheroExcepcion;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Proves de {@link MelriLixLocal} sobre una carpeta temporal
 */
public class MelriLixLocalTest
{
    /**
     * JUnit creates a new empty folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder temporal=new TemporaryFolder();

    private MelriLixLocal melrilix;

    @Before
    public void inici() throws Exception
    {
        melrilix=new MelriLixLocal();
        melrilix.setDirCarpeta(temporal.getRoot().getPath());
    }

    /**
     * Escriu {@code text} en el fitxer {@code nom} de la carpeta de treball
     */
    private File escriu(String nom,String text) throws Exception
    {
        // Resolved against the working folder, i.e. the temporary folder unless a test has
        // navigated away.
        File fitxer=melrilix.getFile(nom);
        Files.writeString(fitxer.toPath(),text,StandardCharsets.UTF_8);
        return fitxer;
    }

    /**
     * Textos de la taula de la carpeta de treball, {@code null} en una cel·la buida
     */
    private String[][] textos()
    {
        Object[][] contingut=melrilix.getContenido();
        // Sized from getFilas and getColumnas, each of which lists the folder again, so nothing
        // may change it during the call. null marks an empty padding cell.
        String[][] textos=new String[melrilix.getFilas()][melrilix.getColumnas()];

        for (int fila=0;fila<textos.length;fila++)
        {
            for (int col=0;col<textos[fila].length;col++)
            {
                textos[fila][col]=contingut[fila][col]==null?null:((EntradaTabla)contingut[fila][col]).getText();
            }
        }

        return textos;
    }

    @Test
    public void navegacio() throws Exception
    {
        melrilix.creaCarpeta("sub");
        melrilix.entraA("sub");
        assertEquals("sub",melrilix.getNombreCarpeta());
        assertEquals(new File(temporal.getRoot(),"sub").getAbsolutePath(),melrilix.getDireccionCarpeta());
        melrilix.arriba();
        assertEquals(temporal.getRoot().getAbsolutePath(),melrilix.getDireccionCarpeta());

        assertTrue(melrilix.numRaices()>0);
        // From a root, arriba has nowhere to go, and the name shown is the root's path, since a
        // root has no name.
        melrilix.setDirCarpeta(melrilix.nomRaiz(0));
        melrilix.arriba();
        assertEquals(melrilix.nomRaiz(0),melrilix.getNombreCarpeta());
    }

    @Test
    public void taulaEnCadaVista() throws Exception
    {
        escriu("b.txt","12345");
        escriu("A.txt","123456789");
        escriu(".ocult","123");
        melrilix.creaCarpeta("carpeta");

        // Default view: one column, hidden entries left out, names in case-insensitive order.
        assertArrayEquals(new String[][]{{"A.txt"},{"b.txt"},{"carpeta"}},textos());
        melrilix.setMostrarOcultos(true);
        melrilix.setColumnas(2);
        // Four entries in two columns fill row by row.
        assertArrayEquals(new String[][]{{".ocult","A.txt"},{"b.txt","carpeta"}},textos());
        assertEquals(TipoEntradas.APAGADO,((EntradaTabla)melrilix.getContenido()[0][0]).getTipus());
        // [1][1] holds "carpeta", highlighted as a folder.
        assertEquals(TipoEntradas.RESALTADO,((EntradaTabla)melrilix.getContenido()[1][1]).getTipus());

        melrilix.setMostrarOcultos(false);
        melrilix.setOrdenado(TipoOrden.TAMANYO);
        melrilix.setFormatoContenido(MelriLix.FORMATO_CARPETAS_Y_FICHEROS);
        assertArrayEquals(new String[]{"Carpetes","Fitxers"},melrilix.getTituloColumnas());
        // Size order puts b.txt (5 bytes) before A.txt (9 bytes), while the folder sits alone in
        // its own column.
        assertArrayEquals(new String[][]{{"carpeta","b.txt"},{null,"A.txt"}},textos());

        melrilix.setFormatoContenido(MelriLix.FORMATO_DETALLES);
        melrilix.setOrdenado(TipoOrden.NOMBRE);
        // The details view has four columns whatever setColumnas set earlier.
        assertEquals(4,melrilix.getColumnas());
        // Row 1 is b.txt, because A.txt sorts first by name.
        Object[] fila=melrilix.getContenido()[1];
        assertEquals("b.txt",fila[0].toString());
        assertEquals(new ByteFormat().format(5),fila[1].toString());
        assertEquals(TipoEntradas.NORMAL_DERECHA,((EntradaTabla)fila[1]).getTipus());
        assertEquals("rw-",fila[3].toString());
        // Row 2 is the folder: empty size, shown in the right-aligned highlighted style.
        assertEquals("",melrilix.getContenido()[2][1].toString());
        assertEquals(TipoEntradas.RESALTADO_DERECHA,((EntradaTabla)melrilix.getContenido()[2][1]).getTipus());

        // An earlier timestamp than the files just written moves b.txt first in ascending date
        // order.
        melrilix.setUltimaModificacion("b.txt",1000000000000L);
        melrilix.setOrdenado(TipoOrden.FECHA_MOD);
        assertEquals("b.txt",melrilix.getContenido()[0][0].toString());
    }

    @Test
    public void crearRenombrarIEliminar() throws Exception
    {
        melrilix.creaCarpeta("dir");
        melrilix.creaFichero("dir/fitxer.txt");
        melrilix.renombra("dir","nova");
        assertTrue(melrilix.getFile("nova/fitxer.txt").isFile());
        // Deletes a non-empty folder, which depends on elimina removing contents first.
        melrilix.elimina("nova");
        assertFalse(melrilix.getFile("nova").exists());
        assertEquals(0,melrilix.getFilas());
    }

    @Test
    public void informacio() throws Exception
    {
        escriu("info.txt","abc");
        String info=melrilix.getInformacion("info.txt");
        assertTrue(info.contains(melrilix.getFile("info.txt").getAbsolutePath()));
        assertTrue(info.contains("fitxer"));
        assertTrue(info.contains(new ByteFormat().format(3)));
        assertTrue(info.contains("rw-"));
    }

    @Test
    public void datesIPermisos() throws Exception
    {
        File fitxer=escriu("permisos.sh","echo");
        melrilix.setUltimaModificacion("permisos.sh",1500000000000L);
        assertEquals(1500000000000L,melrilix.getUltimaModificacion("permisos.sh"));

        assertFalse(melrilix.sePuedeEjecutar("permisos.sh"));
        melrilix.setSePuedeEjecutar("permisos.sh",true);
        assertTrue(melrilix.sePuedeEjecutar("permisos.sh"));

        melrilix.setSePuedeLeer("permisos.sh",false);
        melrilix.setSePuedeEscribir("permisos.sh",false);
        // Reads the POSIX owner bits directly, so this test needs a POSIX file system.
        Set<PosixFilePermission> permisos=Files.getPosixFilePermissions(fitxer.toPath());
        assertFalse(permisos.contains(PosixFilePermission.OWNER_READ));
        assertFalse(permisos.contains(PosixFilePermission.OWNER_WRITE));
        assertTrue(permisos.contains(PosixFilePermission.OWNER_EXECUTE));
    }

    @Test
    public void espais()
    {
        ByteFormat format=new ByteFormat();
        assertEquals(format.format(temporal.getRoot().getTotalSpace()),melrilix.getEspacioTotalCarpetaTrabajo());
        // Free space varies, so only the format is checked: a number followed by a unit.
        assertTrue(melrilix.getEspacioDisponibleCarpetaTrabajo().matches(".+ (bytes|[KMGTPE]iB)"));
    }

    @Test
    public void copiarMoureINouNom() throws Exception
    {
        escriu("doc.txt","text");
        assertEquals("doc (2).txt",melrilix.getNouNom("doc.txt"));
        assertEquals("altre.txt",melrilix.getNouNom("altre.txt"));

        // Copying onto the suggested name takes "doc (2).txt", so the next suggestion becomes "doc
        // (3).txt".
        melrilix.copiar(melrilix.getFile("doc.txt"),melrilix.getFile(melrilix.getNouNom("doc.txt")));
        assertEquals("doc (3).txt",melrilix.getNouNom("doc.txt"));
        melrilix.comparar(melrilix.getFile("doc.txt"),melrilix.getFile("doc (2).txt"));

        melrilix.creaCarpeta("dest");
        melrilix.moure(melrilix.getFile("doc (2).txt"),melrilix.getFile("dest/doc.txt"));
        assertFalse(melrilix.getFile("doc (2).txt").exists());
        assertEquals("text",Files.readString(melrilix.getFile("dest/doc.txt").toPath()));
    }

    @Test
    public void comparar() throws Exception
    {
        File u=escriu("u.txt","abcdef");
        melrilix.comparar(u,escriu("igual.txt","abcdef"));

        ContenidoFicheroExcepcion ex=assertThrows(ContenidoFicheroExcepcion.class,
                () -> melrilix.comparar(u,escriu("diferent.txt","abcXef")));
        // The message ends with the first differing position, 3.
        assertTrue(ex.getMessage().endsWith(" 3"));

        // A prefix of the first text still fails, and a missing file fails when loaded.
        // ContenidoFicheroExcepcion is caught as MelriLixException.
        assertThrows(MelriLixException.class,() -> melrilix.comparar(u,escriu("curt.txt","abc")));
        assertThrows(MelriLixException.class,() -> melrilix.comparar(u,melrilix.getFile("falta.txt")));
    }

    @Test
    public void obrirElTextDUnFitxer() throws Exception
    {
        File fitxer=escriu("text.txt","hola");
        ContenidoFicheroCaracteres contingut=melrilix.instanciarContingutFitxerCaracters(fitxer);
        assertEquals("hola",contingut.getText());
        // The non-ASCII character checks that salvar writes in UTF-8, the charset Files.readString
        // uses by default.
        contingut.setText("adéu");
        contingut.salvar();
        assertEquals("adéu",Files.readString(fitxer.toPath()));
    }

    @Test
    public void errors() throws Exception
    {
        escriu("fitxer.txt","x");
        melrilix.creaCarpeta("dir");

        assertThrows(MelriLixException.class,() -> melrilix.setDirCarpeta(melrilix.getFile("fitxer.txt").getPath()));
        assertThrows(MelriLixException.class,() -> melrilix.entraA("falta"));
        assertThrows(MelriLixException.class,() -> melrilix.creaCarpeta("dir"));
        assertThrows(MelriLixException.class,() -> melrilix.creaFichero("fitxer.txt"));
        assertThrows(MelriLixException.class,() -> melrilix.renombra("fitxer.txt","dir"));
        assertThrows(MelriLixException.class,() -> melrilix.renombra("falta","nou"));
        assertThrows(MelriLixException.class,() -> melrilix.elimina("falta"));
        assertThrows(MelriLixException.class,() -> melrilix.getInformacion("falta"));
        assertThrows(MelriLixException.class,() -> melrilix.getUltimaModificacion("falta"));
        assertThrows(MelriLixException.class,() -> melrilix.setSePuedeLeer("falta",true));
        // A folder as source fails the readable-file check, and an existing destination makes the
        // copy fail.
        assertThrows(MelriLixException.class,() -> melrilix.copiar(melrilix.getFile("dir"),melrilix.getFile("copia")));
        assertThrows(MelriLixException.class,() -> melrilix.copiar(melrilix.getFile("fitxer.txt"),melrilix.getFile("dir")));
        assertThrows(MelriLixException.class,() -> melrilix.moure(melrilix.getFile("falta"),melrilix.getFile("nou")));
        assertThrows(MelriLixException.class,() -> melrilix.instanciarContingutFitxerCaracters(melrilix.getFile("falta")));
        // None of the failures above moved the working folder.
        assertEquals(temporal.getRoot().getAbsolutePath(),melrilix.getDireccionCarpeta());
    }
}
