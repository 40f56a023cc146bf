/*
 * Builds the report page through the shared PclPdf instance. It then opens the named PDF from the
 * PCL folder in shared storage and renders it into a scaled copy of the background image, which is
 * shown in an ImageView. commonDocumentDirPath chooses and creates that folder according to the
 * Android version. The done button's handler closes the screen.
 */
package uk.co.zentevio.PCLQube;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class pdfActivity extends AppCompatActivity {

    ImageButton mFinishButton;

    String pdfFilename;
    Bitmap bitmap,mBitmap;
    FileUtil mFileUtil;
    File stgDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        Resources resources = getResources();

        // Resources are handed to PclPdf before generatePage is called.
        PclPdf.getInstance().setResources(resources);
        PclPdf.getInstance().generatePage();

        bitmap = BitmapFactory.decodeResource(resources,R.drawable.masterbackground);
        // A 595 by 842 copy of the background drawable that every page is rendered onto.
        mBitmap = Bitmap.createScaledBitmap(bitmap, 595, 842, false);
        pdfFilename = PclPdf.getInstance().getFilename();

        stgDir = android.os.Environment.getExternalStorageDirectory();
        File pdfDir = commonDocumentDirPath("PCL");
        if(!pdfDir.exists()){
            boolean result = pdfDir.mkdirs();
            if (result) {
                Toast.makeText(getApplication(), "PCL Directory created", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Failed to create PCL Directory", Toast.LENGTH_LONG).show();
            }

        }

        // A missing file ends onCreate with an unchecked exception wrapping FileNotFoundException.
        File pdfFile = new File(pdfDir, pdfFilename);

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(pdfFile);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }

        ParcelFileDescriptor fd = null;
        try {
            // The descriptor is duplicated so PdfRenderer gets its own ParcelFileDescriptor over
            // the open stream.
            fd = ParcelFileDescriptor.dup(fis.getFD());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        PdfRenderer pr = null;
        try {
            pr = new PdfRenderer(fd);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        int pageCount = pr.getPageCount();

        // Every page is drawn onto the same bitmap and set on the same ImageView, so the last page
        // drawn is the one left on screen; with 3 pages, index 2 is the page shown last.
        for(int i=0; i<pageCount; i++){  //LOOPS THROUGH
            PdfRenderer.Page page = pr.openPage(i);
            page.render(mBitmap, null, null,PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            ImageView pdfImg = findViewById(R.id.pdfImage);
            pdfImg.setImageBitmap(mBitmap);
            page.close();
        }
        pr.close();
        // The renderer reads through fd until it is closed, so the stream and descriptor are
        // closed only after every page.
        try {
            fis.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            fd.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }



    /**
     * On Android 11 (API 30) and later, returns Documents/FolderName in public storage; earlier
     * versions use FolderName at the storage root. For example, "PCL" gives Documents/PCL or /PCL.
     * The method tries to create the folder and returns null if mkdirs fails.
     */
    public static File commonDocumentDirPath(String FolderName) {
        File dir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            dir = new File(android.os.
                    Environment.getExternalStoragePublicDirectory
                            (android.os.
                                    Environment.DIRECTORY_DOCUMENTS) + "/" + FolderName);
        }
        else
        {
            dir = new File(Environment.getExternalStorageDirectory() + "/" + FolderName);
        }

        // Make sure the path directory exists.
        if (!dir.exists())
        {
            // Make it, if it doesn't exist
            boolean success = dir.mkdirs();
            if (!success)
            {
                dir = null;
            }
        }
        return dir;

    }

    /**
     * Shows the pressed image on the done button, then closes this screen.
     */
    public void finishActivity(View v) {
        mFinishButton = findViewById(R.id.img_btn_finished);
        mFinishButton.setImageResource(R.drawable.button_done_on);
        finish();
    }

}
