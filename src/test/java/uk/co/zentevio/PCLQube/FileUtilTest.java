/*
 * Exercises FileUtil's three writes on files in a per-test temporary folder, reading results back
 * as UTF-8 text.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** FileUtil's three writes: replace, append, and write only when the file is new. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    /**
     * JUnit creates the folder before the test and deletes it after, so the files never outlive
     * the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void writeReplacesAppendAddsAndWriteAsFileKeepsAnExistingFile() throws Exception {
        File prefs = new File(folder.getRoot(), "prefs.cfg");
        FileUtil.writeStringToFile("US", prefs);
        // The second write replaces the first, leaving only UK.
        FileUtil.writeStringToFile("UK", prefs);
        assertEquals("UK", read(prefs));

        File log = new File(folder.getRoot(), "Log.csv");
        FileUtil.writeStringAsFile("Date,Time\r\n", log);
        FileUtil.appendStringToFile("01/02/2024,10:00\r\n", log);
        // The file already exists, so this second header write does nothing and the first row
        // stays directly under the single header.
        FileUtil.writeStringAsFile("Date,Time\r\n", log);
        // Append adds after the existing content, giving the header and then both rows in order.
        FileUtil.appendStringToFile("01/02/2024,11:00\r\n", log);
        assertEquals("Date,Time\r\n01/02/2024,10:00\r\n01/02/2024,11:00\r\n", read(log));
    }
}
