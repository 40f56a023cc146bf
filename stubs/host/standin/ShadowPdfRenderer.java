// Stands in for the host's PDF renderer: the native half of android.graphics.pdf.PdfRenderer,
// which Robolectric does not have. A Robolectric shadow that hands the real work to Apache PDFBox.
package standin;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Opens the PDF behind the descriptor with PDFBox; pages opened here draw themselves with
 * {@link #render}. Like the real renderer, close also closes the descriptor.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @RealObject private PdfRenderer mRealObject;
    private ParcelFileDescriptor mInput;
    private PDDocument mDocument;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        mInput = input;
        // The stream is left open: closing it would close the caller's descriptor.
        mDocument = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return mDocument.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, mRealObject),
                ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        try {
            mDocument.close();
            mInput.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Draws page index over the bitmap's content, scaled onto the whole bitmap as the real renderer
     * does when given no transform.
     */
    void render(int index, Bitmap bitmap) throws IOException {
        PDRectangle box = mDocument.getPage(index).getCropBox();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        BufferedImage image = ShadowPdfDocument.toImage(bitmap, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        new PDFRenderer(mDocument).renderPageToGraphics(index, graphics,
                w / box.getWidth(), h / box.getHeight());
        graphics.dispose();
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
    }
}
