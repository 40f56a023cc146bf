package uk.co.zentevio.PCLQube;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Text file writes for the preferences file and the daily CSV log. A failed write is logged and
 * not reported to the caller.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Replaces the file's content with text.
     */
    public static void writeStringToFile(String text, File file) {
        write(text, file, false);
    }

    /**
     * Adds text at the end of the file, creating it if needed.
     */
    public static void appendStringToFile(String text, File file) {
        write(text, file, true);
    }

    /**
     * Starts the file with text only when it does not exist yet, so a day's CSV keeps one header.
     */
    public static void writeStringAsFile(String text, File file) {
        if (!file.exists()) {
            write(text, file, false);
        }
    }

    private static void write(String text, File file, boolean append) {
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "Cannot write " + file, e);
        }
    }
}
