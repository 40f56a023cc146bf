// Stands in for the host's PDF renderer: the native half of android.graphics.pdf.PdfRenderer.Page,
// which Robolectric does not have. Drawing is done by standin.ShadowPdfRenderer with Apache PDFBox.
package standin;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * One page of a {@link ShadowPdfRenderer} document. Only the whole-bitmap form of render is
 * offered (no clip, no transform), which is the form the app uses.
 */
@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {

    private ShadowPdfRenderer mRenderer;
    private int mIndex;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        mRenderer = Shadow.extract(renderer);
        mIndex = index;
    }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        if (destClip != null || transform != null) {
            throw new UnsupportedOperationException("clip and transform are not offered here");
        }
        try {
            mRenderer.render(mIndex, destination);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Implementation
    protected void close() {
        mRenderer = null;
    }
}
