/*
 * Exercises the service calls that concern the module as a whole rather than one entity: ping, the
 * names of aspects and requests, upload file names and paths, and the listing of files in the
 * upload directory. One PublishedDisplay is shared by every test in the class, so files written by
 * one test stay in the upload directory for the tests that follow.
 */
package chain.modules.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import chain.base.core.data.ChainFileInfo;
import chain.base.core.para.ChainFileFilter;
import chain.error.ChainError;
import chain.modules.display.domain.DisplayEntity;
import chain.modules.display.domain.ImageType;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The module-wide operations through the client.
 */
class ModuleTest {

    static PublishedDisplay display;

    /**
     * JUnit runs this once for the class, which is why the method and the field are static.
     */
    @BeforeAll
    static void publish() throws Exception {
        display = new PublishedDisplay();
    }

    @AfterAll
    static void stop() {
        display.close();
    }

    @Test
    void pingAnswersTheMillis() {
        // ping returns the number it was given.
        assertEquals(1234567L, display.ws.ping(1234567L));
    }

    @Test
    void aspectAndRequestNames() throws ChainError {
        assertEquals(Arrays.asList("ModAspect", "SecurityAspect", "ResourceAspect"), display.ws.findAspectNames());
        List<String> requests = display.ws.findRequestNames();
        // There is one request name per public field of DisplayReq.
        assertEquals(DisplayReq.class.getFields().length, requests.size());
        assertTrue(requests.containsAll(Arrays.asList("findFunds", "loadShowCaseTable", "createTagAsset")));
    }

    @Test
    void uploadNamesAndPaths() throws ChainError {
        // A name is the entity, a dash, the id and a suffix set by the image type: DEFAULT gives
        // data, THUMBNAIL gives thumb and ICON gives icon.
        assertEquals("exibit-12345.data", display.ws.findUploadName(DisplayEntity.EXIBIT, ImageType.DEFAULT, 12345L));
        assertEquals("exibit-7.thumb", display.ws.findUploadName(DisplayEntity.EXIBIT, ImageType.THUMBNAIL, 7L));
        assertEquals("exibit-7.icon", display.ws.findUploadName(DisplayEntity.EXIBIT, ImageType.ICON, 7L));
        assertEquals("showcase-3.thumb", display.ws.findUploadName(DisplayEntity.SHOWCASE, ImageType.THUMBNAIL, 3L));
        // The path is the upload directory, a slash and the upload name.
        assertEquals(display.uploadDir + "/showcase-3.icon",
                display.ws.findUploadPath(DisplayEntity.SHOWCASE, ImageType.ICON, 3L));
    }

    @Test
    void uploadWithoutPatternIsRefused() {
        // Combinations with no name pattern, such as a SHOWCASE DEFAULT, a FUND ICON or an EXIBIT
        // CUSTOM, are refused with a ChainError.
        assertThrows(ChainError.class, () -> display.ws.findUploadName(DisplayEntity.SHOWCASE, ImageType.DEFAULT, 1L));
        assertThrows(ChainError.class, () -> display.ws.findUploadPath(DisplayEntity.FUND, ImageType.ICON, 1L));
        assertThrows(ChainError.class, () -> display.ws.findUploadName(DisplayEntity.EXIBIT, ImageType.CUSTOM, 1L));
    }

    @Test
    void resourcesMatchTheNamePattern() throws Exception {
        Files.write(display.uploadDir.resolve("exibit-1.thumb"), new byte[3]);
        Files.write(display.uploadDir.resolve("exibit-2.thumb"), new byte[5]);
        Files.write(display.uploadDir.resolve("exibit-1.data"), new byte[7]);
        // The pattern picks both thumb files, sorted by name, and the second one reports its 5
        // bytes.
        List<ChainFileInfo> thumbs = display.ws.findResources(new ChainFileFilter("exibit-*.thumb"));
        assertEquals(2, thumbs.size());
        assertEquals("exibit-1.thumb", thumbs.get(0).getName());
        assertEquals(5L, thumbs.get(1).getSize());
        // An empty filter lists all three files. This relies on no other test in the class writing
        // to the upload directory.
        assertEquals(3, display.ws.findResources(new ChainFileFilter()).size());
    }
}
