/*
 * Drives the certificate path through Robolectric. The tests fill the shared PclPdf singleton with
 * vehicle and tyre data, then either run the tyre, final notes and pdfActivity screens or call
 * generatePage directly. They then read back what landed in PclPdf's PCL document folder: the
 * PDF's name and page count through PDFBox, and today's CSV log with its single header and quoted
 * fields. They also check the pixels or drawn text of the page, and that a failed write leaves no
 * log. The assertions expect today's log to hold only rows written by the running test, and
 * resetReport returns the singleton to new after each one.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** Final notes, the PDF certificate and the day's CSV log. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificateTest {

    /**
     * The same instance the screens read and write, so values set here are what the activities and
     * the PDF see.
     */
    private final PclPdf mPdf = PclPdf.getInstance();

    /** PclPdf is a process singleton: every test leaves it as new. */
    @After
    public void resetReport() throws Exception {
        // Copies every non-static, non-final field of a new PclPdf into the singleton; without it
        // a skip flag, axle type or tyre reading set by one test would carry into the next.
        ScreenSupport.resetPdf();
    }

    /**
     * Resolves a name inside the folder PclPdf.commonDocumentDirPath("PCL") returns, where both
     * the PDFs and the daily logs are written.
     */
    private static File pcl(String name) {
        return new File(PclPdf.commonDocumentDirPath("PCL"), name);
    }

    /**
     * Reads today's log, named Log plus the date as yyyyMMdd, as lines without their line endings.
     */
    private static List<String> todaysLog() throws Exception {
        return Files.readAllLines(
                pcl("Log" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".csv").toPath());
    }

    /**
     * Loads the PDF with PDFBox and closes it through try-with-resources once the count is read.
     */
    private static int pageCount(String pdfName) throws Exception {
        try (PDDocument document = Loader.loadPDF(pcl(pdfName))) {
            return document.getNumberOfPages();
        }
    }

    @Test
    public void doneOnTyreScreenGivesCertificateLogRowAndShownPage() throws Exception {
        mPdf.setAxletypeCar();
        // The space in the registration and the comma in the mileage are both dropped in the file
        // name and log row checked below: AB12CDE and 12345.
        mPdf.SetCustRegValue("AB12 CDE");
        mPdf.SetCustMileageValue("12,345");
        mPdf.SetGeneralNotes("Wheels aligned");
        // Readings go to tyre 0, and the log row shows them in the order target, start, end:
        // 32.0,28.0,32.1.
        mPdf.setCurrentTyre(0);
        mPdf.setTargetValue(32f);
        mPdf.setStartValue(28f);
        mPdf.setEndValue(32.1f);

        ChooseCarTyreActivity car = Robolectric.buildActivity(ChooseCarTyreActivity.class).setup().get();
        // Done starts the final notes screen for a result; its intent is replayed into a real
        // FinalNotesActivity so the notes screen runs with what the tyre screen sent.
        car.findViewById(R.id.choose_car_tyre_done_btn).performClick();
        ShadowActivity.IntentForResult toNotes = shadowOf(car).getNextStartedActivityForResult();
        FinalNotesActivity notes =
                Robolectric.buildActivity(FinalNotesActivity.class, toNotes.intent).setup().get();
        ((EditText) notes.findViewById(R.id.final_notes_et)).setText("Tread checked");
        // The start button both finishes the notes screen and starts pdfActivity from it.
        notes.findViewById(R.id.imageButtonStart).performClick();
        assertTrue(notes.isFinishing());
        // Even a cancelled result from the notes screen finishes the tyre screen, so the stack
        // unwinds past it.
        shadowOf(car).receiveResult(toNotes.intent, Activity.RESULT_CANCELED, null);
        assertTrue(car.isFinishing());

        Intent toPdf = shadowOf(notes).getNextStartedActivity();
        assertEquals(pdfActivity.class.getName(), toPdf.getComponent().getClassName());
        // Building pdfActivity is what writes the PDF and the log row checked next.
        pdfActivity shown = Robolectric.buildActivity(pdfActivity.class, toPdf).setup().get();

        String name = mPdf.getFilename();
        String stamp = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The name is the registration without its space, today's yyyyMMdd and four more digits.
        assertTrue(name, name.matches("AB12CDE" + stamp + "\\d{4}\\.pdf"));
        assertEquals(1, pageCount(name));
        List<String> log = todaysLog();
        // The header plus this test's single row.
        assertEquals(2, log.size());
        assertTrue(log.get(0), log.get(0).startsWith("Date,Time,Vehicle Registration,Vehicle Mileage,"));
        String row = log.get(1);
        // Tyre 0's three readings follow the mileage; the next tyre, never checked, reads Not
        // Done.
        assertTrue(row, row.contains(",AB12CDE,12345,32.0,28.0,32.1,Not Done,"));
        // The last two columns are the general notes, then the final notes typed on the notes
        // screen.
        assertTrue(row, row.endsWith(",Wheels aligned,Tread checked"));

        // The page on screen carries the certificate's dark text and frame on the pale background.
        Bitmap page = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.pdfImage)).getDrawable())
                .getBitmap();
        // NATIVE graphics mode gives real pixels here. A pixel counts as dark when its red, green
        // and blue sum under 300 of a possible 765, so black text at 0 counts and a pale
        // background near 765 does not; over 1000 such pixels shows the page was drawn, not left
        // blank.
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        int dark = 0;
        for (int p : pixels) {
            if (Color.red(p) + Color.green(p) + Color.blue(p) < 300) {
                dark++;
            }
        }
        assertTrue("dark pixels: " + dark, dark > 1000);

        // The finished button closes the certificate screen.
        shown.findViewById(R.id.img_btn_finished).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void skippedPdfOpensNoCertificate() {
        // With the skip flag set, the start button still finishes the notes screen but opens no
        // pdfActivity.
        mPdf.setSkipPdfCreation(true);
        FinalNotesActivity notes = Robolectric.buildActivity(FinalNotesActivity.class).setup().get();
        notes.findViewById(R.id.imageButtonStart).performClick();
        assertTrue(notes.isFinishing());
        assertNull(shadowOf(notes).getNextStartedActivity());
    }

    /** Each axle type's page, with the tyre count and wheelbase its screen sets; one log header. */
    @Test
    public void everyAxleTypeWritesItsPageUnderOneLogHeader() throws Exception {
        // Fourteen certificates in all: four axle types at 4 tyres and wheelbase 40, then six HGV
        // and four trailer layouts.
        PclPdf.axleType[] types = {PclPdf.axleType.CAR, PclPdf.axleType.SINGLE_NITRO,
                PclPdf.axleType.DUAL_NITRO, PclPdf.axleType.OTHER};
        // Each pair is {tyre count, wheelbase type}.
        int[][] hgv = {{4, 40}, {6, 60}, {6, 61}, {8, 80}, {10, 100}, {12, 120}};
        int[][] trailer = {{2, 20}, {4, 40}, {8, 80}, {12, 120}};
        int n = 0;
        for (PclPdf.axleType type : types) {
            // Registrations T0 to T13 make each row findable and each file name distinct.
            certificate(type, 4, 40, "T" + n++);
        }
        for (int[] axle : hgv) {
            certificate(PclPdf.axleType.HGV, axle[0], axle[1], "T" + n++);
        }
        for (int[] axle : trailer) {
            certificate(PclPdf.axleType.TRAILER, axle[0], axle[1], "T" + n++);
        }
        List<String> log = todaysLog();
        // n is 14 after the loops, so 15 lines: one header, then one row per certificate in order.
        assertEquals(n + 1, log.size());
        assertTrue(log.get(0).startsWith("Date,"));
        for (int i = 0; i < n; i++) {
            // The comma after the number keeps ,T1, from matching the row of T10.
            assertTrue(log.get(i + 1), log.get(i + 1).contains(",T" + i + ","));
        }
    }

    /**
     * Building pdfActivity with no intent writes the certificate from the singleton's current
     * fields; the file name must start with the registration, and the file must hold one page.
     */
    private void certificate(PclPdf.axleType type, int tyres, int wheelbase, String registration)
            throws Exception {
        mPdf.setAxleType(type);
        mPdf.setmTotalTyres(tyres);
        mPdf.setWheelbaseType(wheelbase);
        mPdf.SetCustRegValue(registration);
        Robolectric.buildActivity(pdfActivity.class).setup();
        assertTrue(type + " " + tyres, mPdf.getFilename().startsWith(registration));
        assertEquals(1, pageCount(mPdf.getFilename()));
    }

    /** Readings with a decimal comma and notes with commas and a line break stay in their columns. */
    @Test
    public void logRowQuotesFieldsThatHoldCommasOrLineBreaks() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale formats 32.0 as 32,0, which puts a comma inside a reading; the finally
        // restores the default so later tests format with a dot.
        Locale.setDefault(Locale.GERMANY);
        try {
            mPdf.setCurrentTyre(0);
            mPdf.setTargetValue(32f);
            mPdf.setStartValue(28f);
            mPdf.SetGeneralNotes("Valve, cap");
            mPdf.SetFinalNotes("Tread\nchecked");
            certificate(PclPdf.axleType.CAR, 4, 40, "AB12");
        } finally {
            Locale.setDefault(locale);
        }
        // Joined with newlines so the final notes, split across two lines by readAllLines, can be
        // matched as one quoted field.
        String log = String.join("\n", todaysLog());
        // Mileage was never set, so it reads Not Recorded; the comma readings are wrapped in
        // double quotes, and the unset end reading and the next tyre read Not Done.
        assertTrue(log, log.contains(",AB12,Not Recorded,\"32,0\",\"28,0\",Not Done,Not Done,"));
        // Fields holding a comma or a line break are quoted whole, with the line break kept inside
        // the quotes.
        assertTrue(log, log.endsWith(",\"Valve, cap\",\"Tread\nchecked\""));
    }

    /** A certificate that cannot be written gets no row in the day's log. */
    @Test
    public void failedPdfWriteLogsNoRow() {
        mPdf.setAxletypeCar();
        mPdf.SetCustRegValue("AB12");
        long now = System.currentTimeMillis();
        // Both the current minute and the next are blocked, so the file name still collides if the
        // clock passes a minute boundary before generatePage runs; mkdirs returns true only when
        // it made the folder.
        for (long minute : new long[] {now, now + 60000}) {
            // A folder where the PDF should go: the write fails as on a full or read-only store.
            assertTrue(pcl("AB12" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date(minute)) + ".pdf")
                    .mkdirs());
        }
        // No activity supplies resources here, so generatePage is given them directly.
        mPdf.setResources(RuntimeEnvironment.getApplication().getResources());
        mPdf.generatePage();
        // Not even the header is written: the log file does not exist after the failed PDF.
        assertFalse(pcl("Log" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".csv").exists());
    }

    /** The HGV and trailer pages name their own axle type where the car page says "Car". */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void hgvAndTrailerPagesNameTheirAxleType() {
        // LEGACY mode is needed because ShadowLegacyCanvas records drawn text under it, which is
        // read back from mCustPage's canvas.
        mPdf.setResources(RuntimeEnvironment.getApplication().getResources());
        // Pairs of an axle type's enum name and the label its page must draw.
        String[][] pages = {{"HGV", "HGV"}, {"TRAILER", "Trailer"}};
        for (String[] page : pages) {
            mPdf.setAxleType(PclPdf.axleType.valueOf(page[0]));
            mPdf.generatePage();
            // The canvas history lists each text drawn on the page.
            ShadowLegacyCanvas canvas = Shadow.extract(mPdf.mCustPage.getCanvas());
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
                texts.add(canvas.getDrawnTextEvent(i).text);
            }
            assertTrue(texts.toString(), texts.contains(page[1]));
            // The car label must not appear on these pages.
            assertFalse(texts.toString(), texts.contains("Car"));
        }
    }
}
