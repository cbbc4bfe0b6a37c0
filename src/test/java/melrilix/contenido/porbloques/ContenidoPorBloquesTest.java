/*
 * Integration tests for ContenidoPorBloques that use real files in a temporary folder. One test
 * reads a UTF-8 file block by block, edits a block, appends one and checks the saved file. The
 * other checks the exceptions thrown when no file is set, when the file is a directory or is
 * missing, and when a block offset is out of range. Calls follow the order setFitxer, carregar,
 * getBloc/setBloc, then salvar.
 */
package melrilix.contenido.porbloques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import melrilix.contenido.ContenidoFicheroExcepcion;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Proves de {@link ContenidoPorBloques}
 */
public class ContenidoPorBloquesTest
{
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so the tests share
     * no files.
     */
    @Rule
    public TemporaryFolder carpeta=new TemporaryFolder();

    @Test
    public void llegirEditarISalvarPerBlocs() throws Exception
    {
        StringBuilder str=new StringBuilder();

        // 2600 repeats of 4 characters give 10400 characters. Because 'à' takes two bytes in
        // UTF-8, the size asserted below counts characters, not the 13000 bytes.
        for (int ind=0;ind<2600;ind++)
        {
            str.append("àbc").append(ind%10);
        }

        String original=str.toString();
        File fitxer=carpeta.newFile("text.txt");
        Files.writeString(fitxer.toPath(),original,StandardCharsets.UTF_8);

        ContenidoPorBloques contingut=new ContenidoPorBloques();
        contingut.setFitxer(fitxer);
        assertFalse(contingut.estaCarregat());
        contingut.carregar();
        assertTrue(contingut.estaCarregat()&&contingut.estaSalvat());
        assertEquals(10400,contingut.midaContingut());

        StringBuilder llegit=new StringBuilder();
        List<BlocText> blocs=new ArrayList<>();
        long offset=0;

        // Walks the content by advancing offset by each block's original size until nothing
        // remains. The two blocks and the expected text below imply that the first block holds
        // 10000 characters.
        while (contingut.getCaractersQueQueden(offset)>0)
        {
            BlocText bloc=contingut.getBloc(offset);
            assertEquals(offset,bloc.getOffset());
            llegit.append(bloc.getText());
            offset+=bloc.getMidaOriginal();
            blocs.add(bloc);
        }

        assertEquals(original,llegit.toString());
        assertEquals(2,blocs.size());

        BlocText segon=blocs.get(1);
        // Inserting at index 2 of the second block lands at file position 10000+2 = 10002,
        // matching esperat.
        segon.inserirText(2,"NOU");
        contingut.setBloc(segon);
        // The test expects a block built without an offset to be written after all existing
        // content, and setBloc to mark the content as unsaved.
        contingut.setBloc(new BlocText("FI"));
        assertFalse(contingut.estaSalvat());
        contingut.salvar();
        assertTrue(contingut.estaSalvat());

        String esperat=original.substring(0,10002)+"NOU"+original.substring(10002)+"FI";
        assertEquals(esperat,Files.readString(fitxer.toPath(),StandardCharsets.UTF_8));
    }

    @Test
    public void errors() throws Exception
    {
        ContenidoPorBloques contingut=new ContenidoPorBloques();
        assertThrows(ContenidoFicheroExcepcion.class,() -> contingut.carregar());
        assertThrows(ContenidoFicheroExcepcion.class,() -> contingut.salvar());
        assertThrows(ContenidoFicheroExcepcion.class,() -> contingut.setFitxer(carpeta.getRoot()));

        contingut.setFitxer(new File(carpeta.getRoot(),"nou.txt"));
        // Loading a missing file fails, but salvar creates the file from the text given to
        // setText.
        assertThrows(ContenidoFicheroExcepcion.class,() -> contingut.carregar());
        contingut.setText("abc");
        contingut.salvar();
        contingut.carregar();
        assertEquals("abc",contingut.getText());

        // Offset 4 lies past the end of the 3-character "abc" and -1 is negative, so getBloc and
        // setBloc are both expected to reject them.
        assertThrows(ContenidoFicheroExcepcion.class,() -> contingut.getBloc(4));
        assertThrows(ContenidoFicheroExcepcion.class,() -> contingut.getBloc(-1));
        assertThrows(ContenidoFicheroExcepcion.class,() -> contingut.setBloc(new BlocText("x",4)));
    }
}
