// Stands in for the host's file descriptor duplication (ParcelFileDescriptor.dup of a plain
// FileDescriptor, which needs the kernel's dup). A Robolectric shadow extending Robolectric's own.
package standin;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/**
 * A JVM cannot duplicate a descriptor, so the duplicate is a read-only descriptor on a copy of the
 * file's bytes taken at dup time: it reads what the original reads, from its own position, and
 * closes on its own.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowDupFileDescriptor extends ShadowParcelFileDescriptor {

    @Implementation
    protected static ParcelFileDescriptor dup(FileDescriptor orig) throws IOException {
        File copy = File.createTempFile("dup", null,
                RuntimeEnvironment.getTempDirectory().createIfNotExists("standin").toFile());
        // The channel reads by position, so the original's own position does not move; it is not
        // closed, since that would close the original descriptor.
        FileChannel in = new FileInputStream(orig).getChannel();
        try (FileChannel out = new FileOutputStream(copy).getChannel()) {
            in.transferTo(0, in.size(), out);
        }
        return ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
