/*
 * Builds a one-page A4 PDF certificate for a tyre inflation job and adds the same readings as a
 * row in a daily CSV log. Callers fill shared state first: tyre count, axle type, the per-tyre
 * target, start and end strings, customer details and notes. This is often done through the single
 * instance from getInstance. generatePage then dispatches on the axle type to one of six page
 * builders. Each builder draws the page, finishes it and calls SaveFile, which writes the PDF and
 * then the CSV header and record into a "PCL" documents folder. The date-format choice is kept in
 * prefs.cfg in that folder and is reread on every date lookup.
 */
package uk.co.zentevio.PCLQube;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PclPdf {
    Paint mCertPaint;
    Paint mAlphaPaint;
    PdfDocument mCustCertificate;
    PdfDocument.PageInfo mCustPageInfo;
    PdfDocument.Page mCustPage;
    Canvas mCertCanvas;
    private Bitmap mLogobmp;
    private Bitmap mAxlebmp;
    private Context mContext;
    Resources mResources;
    File  mCsvFile;                    // File system pointer for the .csv file
    FileUtil mCsvUtil=new FileUtil();  // Class to write the .csv file
    /**
     * Corner indices into the value arrays (0 to 3). leftrear (2) also serves as the bit mask and
     * as the front/rear split point in the nitro branches of setTargetValue, setStartValue and
     * setEndValue.
     */
    private final int leftfront       = 0;
    private final int rightfront      = 1;
    private final int leftrear        = 2;
    private final int rightrear       = 3;
    private final int axletypecar     = 0;
    private final int axletypelorry   = 1;
    private final int axletypeother   = 2;


    /**
     * Each constant carries an int code. Enum constants are single shared instances, so
     * setPressureUnits changes what toInt returns for that constant everywhere in the process, not
     * only for this document.
     */
    public enum pressureUnits {
        PSI(0),KPA(1),BAR(2);

        private int intValue;
        private pressureUnits(int value) {
            intValue = value;
        }

        public int toInt() {
            return intValue;
        }

        public void  setPressureUnits ( int unit ) {
            intValue = unit;
        }
    }

    /**
     * Read by convertPressureUnits; the builders compare mPressureUnits directly to choose the
     * unit label drawn on the page.
     */
    public pressureUnits getPressureUnits() {
        return mPressureUnits;
    }

    public enum dateFormat {
        UK(0),US(1);

        private int intValue;

        private dateFormat(int value) {
            intValue = value;
        }

        public int toInt() {
            return intValue;
        }

        public void setDateFormat(int format ) {
            intValue = format;
        }
    }

    /**
     * CAR by default, so generatePage builds a car page unless setAxleType or one of the
     * setAxletype methods changes it first.
     */
    private axleType mAxleType=axleType.CAR;

    /**
     * Reloads prefs.cfg on every call, so the result follows the file rather than any earlier
     * in-memory setting. For example, with no file the field becomes UK even if it held US before.
     */
    public dateFormat getmDateFormat() {
        LoadPrefs();
        return mDateFormat;
    }

    private dateFormat mDateFormat = dateFormat.UK;
    private pressureUnits mPressureUnits = pressureUnits.PSI;
    /**
     * Stored and returned only through the skip accessors; the page builders and SaveFile in this
     * class do not consult them.
     */
    private boolean mSkipPdfCreation=false;
    private boolean mSkipCsvCreation=false;
    /**
     * Nitro mode codes: 1 for standard and 2 for purge. mNitroMode starts at the standard value
     * and is only stored and returned here.
     */
    private final int standardnitromode=1;
    private final int purgenitromode=2;
    private int mNitroMode = standardnitromode;
    private int mInflationPass = 1;

    // Cordinates for drawing on the PDF
    private final int     mLabelColumnOffset       = 20;  // Column for tyre rows
    /**
     * All coordinates are PDF points on the 595 by 842 page. Labels start at x 20, and the end
     * column at x 400 leaves 195 points for values before the right edge.
     */
    private final int     mTargetColumnOffset      = 100;  // Column for target pressure
    private final int     mStartColumnOffset       = 300;  // Column for start pressure
    private final int     mEndColumnOffset         = 400;  // Column for final pressure
    /**
     * The logo is 128 points wide and (595 - 128) / 2 = 233.5, so x 233 centres it horizontally.
     */
    private final int     mLogoXOffset             = 233;
    private final int     mLogoYOffset             = 20;
    /**
     * Each builder that draws a diagram resets these to 187 and 360. (595 - 220) / 2 = 187.5
     * centres the 220-point-wide diagram, and its 440-point height runs from y 360 to 800.
     */
    private int     mAxleXOffset             = 20;
    private int     mAxleYOffset             = 200;

    // Tyre information
    private String[] tyreUiLabels = {"the Left Front tyre","the Right Front tyre","the Left Rear tyre","the Right Rear tyre","Tyre 5",
                                     "Tyre 6","Tyre 7","Tyre 8","Tyre 9","Tyre 10","Tyre 11","Tyre 12","Tyre 13","Tyre 14","Tyre 15","16","the tyres","the low pressure tyres","the high pressure tyres"};
    /**
     * mDisplayedPressureUnits is recomputed from mPressureUnits by every builder before it is
     * drawn. The default "PSI" only matters if mPressureUnits matches none of the three branches.
     */
    private String  mDisplayedPressureUnitsLabel = "Pressure Units";
    private String  mDisplayedPressureUnits      = "PSI";
    private final String  mCustRegLabel          = "Vehicle Registration";
    private final String  mCustMileageLabel      = "Vehicle Mileage";
    private final String  mActivityDateLabel     = "Date";
    private final String  mActivityTimeLabel     = "Time";

    // Target pressures
    private String  mLeftFrontTargetValue  = "Not Done";
    private String  mRightFrontTargetValue = "Not Done";
    private String  mLeftRearTargetValue   = "Not Done";
    private String  mRightRearTargetValue  = "Not Done";

    // Start Pressures
    private String  mLeftFrontStartValue  = "Not Done";
    private String  mRightFrontStartValue = "Not Done";
    private String  mLeftRearStartValue   = "Not Done";
    private String  mRightRearStartValue  = "Not Done";

    // Finish Pressures
    private String  mLeftFrontEndValue  = "Not Done";
    /**
     * The four per-corner end strings are returned by the GetXxxEndValue getters and keep the
     * "End: " prefix added by their setters. setEndValue writes only the arrays, so these change
     * only through SetLeftFrontEndValue and its siblings.
     */
    private String  mRightFrontEndValue = "Not Done";
    private String  mLeftRearEndValue   = "Not Done";
    private String  mRightRearEndValue  = "Not Done";

    // Customer Information
    private String mCustNameValue        = "A Customer";
    /**
     * SetCustRegValue ignores empty input, so this default survives a blank registration. The
     * builders strip spaces before saving, which makes it "NotRecorded" in the PDF file name and
     * CSV row.
     */
    private String mCustRegValue         = "Not Recorded";
    private String mCustMileageValue     = "Not Recorded";
    private String mCustMakeValue        = "Ford";
    private String mCustModelValue       = "Harrison";

    // Activity Information
    private String mDateValue            = "2014-01-01";
    private String mTimeValue            = "12:00";
    /**
     * Replaced by SetGeneralNotes and SetFinalNotes with a "General Notes: " or "Final Notes: "
     * prefix. SaveCsvRecord strips that prefix again for the log.
     */
    private String mGeneralNotes         = "General Notes";
    private String mFinalNotes           = "Final Notes";
    private Bitmap mScaledbitmap;
    private String mFilename;
    private String mWorkstationId        = "Undefined";
    private final String     mWorkstationLabel       = "PCL Device";
    private final String     mAxleTypeLabel          = "Axle Type";

    /**
     * Controls how many tyre rows are drawn and which HGV or trailer diagram is chosen. With 0,
     * the page has the header block and notes but no tyre rows.
     */
    private int     mTotalTyres             = 0;
    /**
     * Only HgvPage reads this, and only for 6 tyres: a value of 60 picks the first 6-tyre diagram
     * and any other value picks the second.
     */
    private int     mWheelbaseType          = 0;
    /**
     * Index of the tyre that the float setters write to. In dual-nitro mode it selects the front
     * or rear pair, and setEndValue flips it to the other pair.
     */
    private int     mTyreNumber             = 0;
    /**
     * The target array has 18 entries and the start and end arrays 19, so any index from 0 to 17
     * is valid for all three. The CSV always reads indices 0 to 15, while the PDF reads up to
     * mTotalTyres - 1.
     */
    private String[]  mTargetValues = {"Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done", "Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done"};
    private String[]  mStartValues  = {"Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done", "Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done"};
    private String[]  mEndValues    = {"Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done", "Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done","Not Done"};
    /**
     * Labels 0 to 3 are overwritten by each builder (corner names or "Tyre n") and reset to "Tyre
     * n" by SaveCsvHeader. Their value therefore depends on the last method that ran.
     */
    private String[] mTyreLabels    = {"Tyre 1","Tyre 2","Tyre 3","Tyre 4","Tyre 5","Tyre 6","Tyre 7","Tyre 8","Tyre 9","Tyre 10","Tyre 11", "Tyre 12","Tyre 13","Tyre 14","Tyre 15","Tyre 16","All Tyres","Low Pressure Tyres","High Pressure Tyres"};


    /**
     * Leaves mContext and mResources null. setResources must run before generatePage, because
     * every builder decodes drawables from mResources.
     */
    public PclPdf() {
    }

    public PclPdf(Context context) {
        this.mContext=context;
    }

    /**
     * One shared instance for the process. Values set for one vehicle stay until they are
     * overwritten, so a caller starting a new job must reset every field it relies on.
     */
    private static final PclPdf pdfdoc = new PclPdf();

    public static PclPdf getInstance() { return pdfdoc; }

    /**
     * @return the mInflationPass
     */
    public int getInflationPass() {
        return mInflationPass;
    }

    /**
     * @param inflationPass the mInflationPass to set
     */
    public void setInflationPass(int inflationPass) {
        this.mInflationPass = inflationPass;
    }

    /**
     * @return the mNitroMode
     */
    public int getNitroMode() {
        return mNitroMode;
    }

    /**
     * @param nitroMode the mNitroMode to set
     */
    public void setNitroMode(int nitroMode) {
        this.mNitroMode = nitroMode;
    }
    /**
     * Must be set before any page builder runs, because BitmapFactory.decodeResource reads the
     * logo and diagrams from these resources.
     */
    public void setResources(Resources resources) {
        this.mResources=resources;
    }
    public void setContext(Context context) { this.mContext=context; }

    /**
     * Exactly one builder runs per call. Each creates a fresh PdfDocument, saves it through
     * SaveFile and closes it, so calling again produces a new file instead of adding a second
     * page.
     */
    public void generatePage () {
        switch(mAxleType) {
            case CAR: {
               carPage();
               break;
            }
            case HGV : {
                HgvPage();
                break;
            }
            case TRAILER : {
                TrailerPage();
                break;
            }
            case SINGLE_NITRO : {
                singleNitroPage();
                break;
            }
            case DUAL_NITRO : {
                dualNitroPage();
                break;
            }
            case OTHER : {
                otherPage();
                break;
            }
        }
    }
    public void setWheelbaseType(int type) {
        mWheelbaseType = type;
    }

    /**
     * Also writes prefs.cfg immediately. getmDateFormat rereads the file on every call, so
     * changing only the field would be undone by the next date lookup.
     */
    public void setPdfDateFormat(dateFormat format) {
        this.mDateFormat=format;
        SavePrefs(format);
    }

    /**
     * Kept in memory only, unlike the date format. It decides the unit label drawn on the page and
     * the factor used in convertPressureUnits.
     */
    public void setPdfPressureUnits(pressureUnits pressure) {
        this.mPressureUnits=pressure;
    }
    public void setSkipPdfCreation(boolean value) {
        this.mSkipPdfCreation=value;
    }

    public void setSkipCsvCreation(boolean value) {
        this.mSkipCsvCreation=value;
    }

    public boolean getSkipPdfCreation() {
        return this.mSkipPdfCreation;
    }

    public boolean getSkipCsvCreation() {
        return this.mSkipCsvCreation;
    }
    /**
     * Builds the car certificate. It draws the logo, a faint axle diagram, a two-column details
     * block, one row per tyre and the two wrapped notes inside a frame. It then finishes the page,
     * saves the PDF and CSV, and closes the document. The drawing order matters: the frame stroke
     * is set last, and the registration is stripped before SaveFile uses it.
     */
    public void carPage () {
        mCertPaint = new Paint();
        mAlphaPaint = new Paint();
        mCertCanvas = new Canvas();
        // The corner names must be set on every run, because SaveCsvHeader resets these four
        // labels to "Tyre 1" to "Tyre 4" after each save.
        mTyreLabels[0]="Left Front";
        mTyreLabels[1]="Right Front";
        mTyreLabels[2]="Left Rear";
        mTyreLabels[3]="Right Rear";

        // Create A4 format Pdf Page
        mCustCertificate = new PdfDocument();
        // 595 by 842 points is A4 (210 by 297 mm at 72 points per inch). The third argument is the
        // page number, 1.
        mCustPageInfo = new PdfDocument.PageInfo.Builder(595,842,1).create();     // A4 Version
        mCustPage = mCustCertificate.startPage(mCustPageInfo);
        Canvas canvas = mCustPage.getCanvas();

        // Add PCL logo to certificate
        mLogobmp = BitmapFactory.decodeResource(mResources,R.drawable.pcl128);
        // The logo is forced to 128 by 128 without filtering. Only the scaled copy is recycled
        // once drawn; the decoded source stays referenced in mLogobmp.
        mScaledbitmap = Bitmap.createScaledBitmap(mLogobmp,128,128,false);
        canvas.drawBitmap(mScaledbitmap,mLogoXOffset,mLogoYOffset,mCertPaint);
        mScaledbitmap.recycle();

        // Add axle diagram to certificate
        mAxlebmp  = BitmapFactory.decodeResource(mResources,R.drawable.cartyres);
        mScaledbitmap = Bitmap.createScaledBitmap(mAxlebmp,220,440,false);
        mAxleXOffset = 187;
        mAxleYOffset = 360;
        // An alpha of 32 out of 255 gives about 12.5 percent opacity. The diagram is faint enough
        // that the tyre rows and notes drawn over its area stay readable.
        mAlphaPaint.setAlpha(32);  // Translucent
        canvas.drawBitmap(mScaledbitmap,mAxleXOffset,mAxleYOffset,mAlphaPaint);
        mScaledbitmap.recycle();

        // Add customer and vehicle details to certificate
        this.getmDateFormat();
        mDateValue = this.getDate();
        mTimeValue = this.getTime();
        // Maps the unit enum to its printed label: PSI to "PSI", KPA to "KPa", BAR to "Bar".
        if( mPressureUnits == pressureUnits.PSI) {
            mDisplayedPressureUnits = "PSI";
        } else if ( mPressureUnits == pressureUnits.KPA) {
            mDisplayedPressureUnits = "KPa";
        } else if(mPressureUnits == pressureUnits.BAR) {
            mDisplayedPressureUnits = "Bar";
        }
        // The details block uses rows 20 points apart from y 140 to 260. Labels go at x 20 and
        // values at x 400, so each value lines up with the end-pressure column below.
        canvas.drawText(mWorkstationLabel,mLabelColumnOffset,140,mCertPaint);
        canvas.drawText(mDisplayedPressureUnitsLabel,mLabelColumnOffset,160,mCertPaint);
        canvas.drawText(mAxleTypeLabel,mLabelColumnOffset,180,mCertPaint);
        canvas.drawText(mCustRegLabel,mLabelColumnOffset,200,mCertPaint);
        canvas.drawText(mCustMileageLabel,mLabelColumnOffset,220,mCertPaint);
        canvas.drawText(mWorkstationId,mEndColumnOffset,140,mCertPaint);
        canvas.drawText(mDisplayedPressureUnits,mEndColumnOffset,160,mCertPaint);
        canvas.drawText("Car",mEndColumnOffset,180,mCertPaint);
        canvas.drawText(mCustRegValue,mEndColumnOffset,200,mCertPaint);
        canvas.drawText(mCustMileageValue,mEndColumnOffset,220,mCertPaint);
        canvas.drawText(mActivityDateLabel,mLabelColumnOffset,240,mCertPaint);
        canvas.drawText(mActivityTimeLabel,mLabelColumnOffset,260,mCertPaint);
        canvas.drawText(mDateValue,mEndColumnOffset,240,mCertPaint);
        canvas.drawText(mTimeValue,mEndColumnOffset,260,mCertPaint);

        // Draw rows for each  tyre to certificate
        for(int i = 0; i < mTotalTyres; i++) {
            canvas.drawText(mTyreLabels[i],mLabelColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mTargetValues[i]),mTargetColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mStartValues[i]),mStartColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mEndValues[i]),mEndColumnOffset,280 + (i*20),mCertPaint);
        }

        // Wrap long notes text on multiple lines
        TextPaint notePaint = new TextPaint();
        // The wrap width is the canvas width minus 30: 595 - 30 = 565. Translated to x 20, the
        // text spans 20 to 585, the frame's right edge. Spacing multiplier 1.0 with 0 extra keeps
        // normal line height.
        StaticLayout staticLayout = new StaticLayout(mGeneralNotes,notePaint,canvas.getWidth() - 30, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
        // save and restore wrap each translate, so the second layout and the frame are drawn in
        // page coordinates rather than offset by the first translation.
        canvas.save();
        canvas.translate(20,570);
        staticLayout.draw(canvas);
        canvas.restore();
        // The final notes start at y 750 whatever the length of the general notes, which begin at
        // y 570.
        StaticLayout finalLayout = new StaticLayout(mFinalNotes,notePaint,canvas.getWidth() - 30, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
        canvas.save();
        canvas.translate(20,750);
        finalLayout.draw(canvas);
        canvas.restore();

        // Add a frame around the notes
        mCertPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(10,550,585,832,mCertPaint);

        // Clean the registration of spaces
        mCustRegValue = mCustRegValue.replace(" ","");

        //Save the pdf formatted certificate
        mCustCertificate.finishPage(mCustPage);
        SaveFile();
        mCustCertificate.close();
    }


    /**
     * Draws the same layout, car diagram and "Car" axle label as carPage. The only difference is
     * that there is no explicit preference reload before getDate. In single-nitro mode the float
     * setters fill every tyre with one value, so all rows show the same reading.
     */
    public void singleNitroPage () {
        mCertPaint = new Paint();
        mAlphaPaint = new Paint();
        mCertCanvas = new Canvas();
        mTyreLabels[0]="Left Front";
        mTyreLabels[1]="Right Front";
        mTyreLabels[2]="Left Rear";
        mTyreLabels[3]="Right Rear";

        mCustCertificate = new PdfDocument();
        mCustPageInfo = new PdfDocument.PageInfo.Builder(595,842,1).create();     // A4 Version
        mCustPage = mCustCertificate.startPage(mCustPageInfo);
        Canvas canvas = mCustPage.getCanvas();

        mLogobmp = BitmapFactory.decodeResource(mResources,R.drawable.pcl128);
        mScaledbitmap = Bitmap.createScaledBitmap(mLogobmp,128,128,false);
        canvas.drawBitmap(mScaledbitmap,mLogoXOffset,mLogoYOffset,mCertPaint);
        mScaledbitmap.recycle();

        mAxlebmp  = BitmapFactory.decodeResource(mResources,R.drawable.cartyres);
        mScaledbitmap = Bitmap.createScaledBitmap(mAxlebmp,220,440,false);
        mAxleXOffset = 187;
        mAxleYOffset = 360;
        mAlphaPaint.setAlpha(32);  // Translucent
        canvas.drawBitmap(mScaledbitmap,mAxleXOffset,mAxleYOffset,mAlphaPaint);
        mScaledbitmap.recycle();

        mDateValue = this.getDate();
        mTimeValue = this.getTime();
        if( mPressureUnits == pressureUnits.PSI) {
            mDisplayedPressureUnits = "PSI";
        } else if ( mPressureUnits == pressureUnits.KPA) {
            mDisplayedPressureUnits = "KPa";
        } else if(mPressureUnits == pressureUnits.BAR) {
            mDisplayedPressureUnits = "Bar";
        }
        canvas.drawText(mWorkstationLabel,mLabelColumnOffset,140,mCertPaint);
        canvas.drawText(mDisplayedPressureUnitsLabel,mLabelColumnOffset,160,mCertPaint);
        canvas.drawText(mAxleTypeLabel,mLabelColumnOffset,180,mCertPaint);
        canvas.drawText(mCustRegLabel,mLabelColumnOffset,200,mCertPaint);
        canvas.drawText(mCustMileageLabel,mLabelColumnOffset,220,mCertPaint);
        canvas.drawText(mWorkstationId,mEndColumnOffset,140,mCertPaint);
        canvas.drawText(mDisplayedPressureUnits,mEndColumnOffset,160,mCertPaint);
        canvas.drawText("Car",mEndColumnOffset,180,mCertPaint);
        canvas.drawText(mCustRegValue,mEndColumnOffset,200,mCertPaint);
        canvas.drawText(mCustMileageValue,mEndColumnOffset,220,mCertPaint);
        canvas.drawText(mActivityDateLabel,mLabelColumnOffset,240,mCertPaint);
        canvas.drawText(mActivityTimeLabel,mLabelColumnOffset,260,mCertPaint);
        canvas.drawText(mDateValue,mEndColumnOffset,240,mCertPaint);
        canvas.drawText(mTimeValue,mEndColumnOffset,260,mCertPaint);

        for(int i = 0; i < mTotalTyres; i++) {
            canvas.drawText(mTyreLabels[i],mLabelColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mTargetValues[i]),mTargetColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mStartValues[i]),mStartColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mEndValues[i]),mEndColumnOffset,280 + (i*20),mCertPaint);
        }
        TextPaint notePaint = new TextPaint();
        StaticLayout staticLayout = new StaticLayout(mGeneralNotes,notePaint,canvas.getWidth() - 30, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
        canvas.save();
        canvas.translate(20,570);
        staticLayout.draw(canvas);
        canvas.restore();
        StaticLayout finalLayout = new StaticLayout(mFinalNotes,notePaint,canvas.getWidth() - 30, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
        canvas.save();
        canvas.translate(20,750);
        finalLayout.draw(canvas);
        canvas.restore();
        mCertPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(10,550,585,832,mCertPaint);

        mCustRegValue = mCustRegValue.replace(" ","");

        mCustCertificate.finishPage(mCustPage);
        SaveFile();
        mCustCertificate.close();
    }


    /**
     * Identical in output to singleNitroPage. The pairing happens earlier: in dual-nitro mode the
     * float setters write the front pair and the rear tyres as two groups.
     */
    public void dualNitroPage () {
        mCertPaint = new Paint();
        mAlphaPaint = new Paint();
        mCertCanvas = new Canvas();
        mTyreLabels[0]="Left Front";
        mTyreLabels[1]="Right Front";
        mTyreLabels[2]="Left Rear";
        mTyreLabels[3]="Right Rear";

        mCustCertificate = new PdfDocument();
        mCustPageInfo = new PdfDocument.PageInfo.Builder(595,842,1).create();     // A4 Version
        mCustPage = mCustCertificate.startPage(mCustPageInfo);
        Canvas canvas = mCustPage.getCanvas();

        mLogobmp = BitmapFactory.decodeResource(mResources,R.drawable.pcl128);
        mScaledbitmap = Bitmap.createScaledBitmap(mLogobmp,128,128,false);
        canvas.drawBitmap(mScaledbitmap,mLogoXOffset,mLogoYOffset,mCertPaint);
        mScaledbitmap.recycle();

        mAxlebmp  = BitmapFactory.decodeResource(mResources,R.drawable.cartyres);
        mScaledbitmap = Bitmap.createScaledBitmap(mAxlebmp,220,440,false);
        mAxleXOffset = 187;
        mAxleYOffset = 360;
        mAlphaPaint.setAlpha(32);  // Translucent
        canvas.drawBitmap(mScaledbitmap,mAxleXOffset,mAxleYOffset,mAlphaPaint);
        mScaledbitmap.recycle();

        mDateValue = this.getDate();
        mTimeValue = this.getTime();
        if( mPressureUnits == pressureUnits.PSI) {
            mDisplayedPressureUnits = "PSI";
        } else if ( mPressureUnits == pressureUnits.KPA) {
            mDisplayedPressureUnits = "KPa";
        } else if(mPressureUnits == pressureUnits.BAR) {
            mDisplayedPressureUnits = "Bar";
        }
        canvas.drawText(mWorkstationLabel,mLabelColumnOffset,140,mCertPaint);
        canvas.drawText(mDisplayedPressureUnitsLabel,mLabelColumnOffset,160,mCertPaint);
        canvas.drawText(mAxleTypeLabel,mLabelColumnOffset,180,mCertPaint);
        canvas.drawText(mCustRegLabel,mLabelColumnOffset,200,mCertPaint);
        canvas.drawText(mCustMileageLabel,mLabelColumnOffset,220,mCertPaint);
        canvas.drawText(mWorkstationId,mEndColumnOffset,140,mCertPaint);
        canvas.drawText(mDisplayedPressureUnits,mEndColumnOffset,160,mCertPaint);
        canvas.drawText("Car",mEndColumnOffset,180,mCertPaint);
        canvas.drawText(mCustRegValue,mEndColumnOffset,200,mCertPaint);
        canvas.drawText(mCustMileageValue,mEndColumnOffset,220,mCertPaint);
        canvas.drawText(mActivityDateLabel,mLabelColumnOffset,240,mCertPaint);
        canvas.drawText(mActivityTimeLabel,mLabelColumnOffset,260,mCertPaint);
        canvas.drawText(mDateValue,mEndColumnOffset,240,mCertPaint);
        canvas.drawText(mTimeValue,mEndColumnOffset,260,mCertPaint);

        for(int i = 0; i < mTotalTyres; i++) {
            canvas.drawText(mTyreLabels[i],mLabelColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mTargetValues[i]),mTargetColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mStartValues[i]),mStartColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mEndValues[i]),mEndColumnOffset,280 + (i*20),mCertPaint);
        }
        TextPaint notePaint = new TextPaint();
        StaticLayout staticLayout = new StaticLayout(mGeneralNotes,notePaint,canvas.getWidth() - 30, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
        canvas.save();
        canvas.translate(20,570);
        staticLayout.draw(canvas);
        canvas.restore();
        StaticLayout finalLayout = new StaticLayout(mFinalNotes,notePaint,canvas.getWidth() - 30, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
        canvas.save();
        canvas.translate(20,750);
        finalLayout.draw(canvas);
        canvas.restore();
        mCertPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(10,550,585,832,mCertPaint);

        mCustRegValue = mCustRegValue.replace(" ","");

        mCustCertificate.finishPage(mCustPage);
        SaveFile();
        mCustCertificate.close();
    }


  /**
   * HGV certificate. Tyre labels are numbered rather than named by corner. The logo is drawn with
   * a null paint, and the axle diagram is chosen from the tyre count. Otherwise the layout matches
   * carPage, but the page is finished before the registration is stripped.
   */
  public void HgvPage () {
      mCertPaint = new Paint();
      mAlphaPaint = new Paint();
      mCertCanvas = new Canvas();
      mTyreLabels[0]="Tyre 1";
      mTyreLabels[1]="Tyre 2";
      mTyreLabels[2]="Tyre 3";
      mTyreLabels[3]="Tyre 4";

        // Create Pdf document
        mCustCertificate = new PdfDocument();
        mCustPageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();     // A4 Version
        mCustPage = mCustCertificate.startPage(mCustPageInfo);
        Canvas canvas = mCustPage.getCanvas();

        // Draw PCL logo
        mLogobmp = BitmapFactory.decodeResource(mResources, R.drawable.pcl128);
        mScaledbitmap = Bitmap.createScaledBitmap(mLogobmp, 128, 128, false);
        canvas.drawBitmap(mScaledbitmap, mLogoXOffset, mLogoYOffset, null);
        mScaledbitmap.recycle();

        // Draw axle diagram on pdf depending on the number of tyres and the wheelbase type.
        switch (mTotalTyres) {
            case 4: {
                mAxlebmp = BitmapFactory.decodeResource(mResources, R.drawable.hgv4tyres);
                break;
            }
            case 6: {
                if (mWheelbaseType == 60) {
                    mAxlebmp = BitmapFactory.decodeResource(mResources, R.drawable.hgv6atyres);
                } else {
                    mAxlebmp = BitmapFactory.decodeResource(mResources, R.drawable.hgv6btyres);
                }
                break;
            }
            case 8: {
                mAxlebmp = BitmapFactory.decodeResource(mResources, R.drawable.hgv8tyres);
                break;
            }

            case 10: {
                mAxlebmp = BitmapFactory.decodeResource(mResources, R.drawable.hgv10tyres);
                break;
            }

            case 12: {
                mAxlebmp = BitmapFactory.decodeResource(mResources, R.drawable.hgv12tyres);
                break;
            }

            default: {
                mAxlebmp = BitmapFactory.decodeResource(mResources, R.drawable.hgv4tyres);  // Default image
            }
        }
        mScaledbitmap = Bitmap.createScaledBitmap(mAxlebmp, 220, 440, false);
          mAxleXOffset=187;
          mAxleYOffset=360;
          mAlphaPaint.setAlpha(32);  // Translucent
          canvas.drawBitmap(mScaledbitmap,mAxleXOffset,mAxleYOffset,mAlphaPaint);
        mScaledbitmap.recycle();

        // Add time and date to page
        mDateValue = this.getDate();
        mTimeValue = this.getTime();
        if (mPressureUnits == pressureUnits.PSI) {
            mDisplayedPressureUnits = "PSI";
        } else if (mPressureUnits == pressureUnits.KPA) {
            mDisplayedPressureUnits = "KPa";
        } else if (mPressureUnits == pressureUnits.BAR) {
            mDisplayedPressureUnits = "Bar";
        }

        // Add labels  for vehicle details for left hand column
        canvas.drawText(mWorkstationLabel, mLabelColumnOffset, 140, mCertPaint);
        canvas.drawText(mDisplayedPressureUnitsLabel, mLabelColumnOffset, 160, mCertPaint);
        canvas.drawText(mAxleTypeLabel, mLabelColumnOffset, 180, mCertPaint);
        canvas.drawText(mCustRegLabel, mLabelColumnOffset, 200, mCertPaint);
        canvas.drawText(mCustMileageLabel, mLabelColumnOffset, 220, mCertPaint);

        // Add Vehicle details for right hand column
        canvas.drawText(mWorkstationId, mEndColumnOffset, 140, mCertPaint);
        canvas.drawText(mDisplayedPressureUnits, mEndColumnOffset, 160, mCertPaint);
        canvas.drawText("HGV", mEndColumnOffset, 180, mCertPaint);
        canvas.drawText(mCustRegValue, mEndColumnOffset, 200, mCertPaint);
        canvas.drawText(mCustMileageValue, mEndColumnOffset, 220, mCertPaint);

        // Display date and time
        canvas.drawText(mActivityDateLabel, mLabelColumnOffset, 240, mCertPaint);
        canvas.drawText(mActivityTimeLabel, mLabelColumnOffset, 260, mCertPaint);
        canvas.drawText(mDateValue, mEndColumnOffset, 240, mCertPaint);
        canvas.drawText(mTimeValue, mEndColumnOffset, 260, mCertPaint);

        // Display target, start and final values by row (dymanic to number of tyres)
        for (int i = 0; i < mTotalTyres; i++) {
            canvas.drawText(mTyreLabels[i], mLabelColumnOffset, 280 + (i * 20), mCertPaint);
            canvas.drawText(String.format(mTargetValues[i]), mTargetColumnOffset, 280 + (i * 20), mCertPaint);
            canvas.drawText(String.format(mStartValues[i]), mStartColumnOffset, 280 + (i * 20), mCertPaint);
            canvas.drawText(String.format(mEndValues[i]), mEndColumnOffset, 280 + (i * 20), mCertPaint);
        }

        // Create boxed area below pressure values for notes
        TextPaint notePaint = new TextPaint();
        StaticLayout staticLayout = new StaticLayout(mGeneralNotes, notePaint, canvas.getWidth() - 30, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        canvas.save();
        canvas.translate(20, 570);
        staticLayout.draw(canvas);
        canvas.restore();
        StaticLayout finalLayout = new StaticLayout(mFinalNotes, notePaint, canvas.getWidth() - 30, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        canvas.save();
        canvas.translate(20, 750);
        finalLayout.draw(canvas);
        canvas.restore();
        mCertPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(10, 550, 585, 832, mCertPaint);

        // Here the page is finished before the registration spaces are removed. That order is
        // harmless because nothing drawn after this point uses mCustRegValue.
        mCustCertificate.finishPage(mCustPage);
        mCustRegValue = mCustRegValue.replace(" ", "");
        SaveFile();
        mScaledbitmap.recycle();
        mCustCertificate.close();
    }


    /**
     * Trailer certificate. It uses numbered tyre labels and the "Trailer" axle label. The diagram
     * comes from the trailer images for 2, 4, 8 or 12 tyres, and any other count uses the 4-tyre
     * image.
     */
    public void TrailerPage () {
        mCertPaint = new Paint();
        mAlphaPaint = new Paint();
        mCertCanvas = new Canvas();
        mCertPaint = new Paint();
        mCertCanvas = new Canvas();
        mTyreLabels[0]="Tyre 1";
        mTyreLabels[1]="Tyre 2";
        mTyreLabels[2]="Tyre 3";
        mTyreLabels[3]="Tyre 4";

        mCustCertificate = new PdfDocument();
        mCustPageInfo = new PdfDocument.PageInfo.Builder(595,842,1).create();     // A4 Version
        mCustPage = mCustCertificate.startPage(mCustPageInfo);
        Canvas canvas = mCustPage.getCanvas();

        mLogobmp = BitmapFactory.decodeResource(mResources,R.drawable.pcl128);
        mScaledbitmap = Bitmap.createScaledBitmap(mLogobmp,128,128,false);
        canvas.drawBitmap(mScaledbitmap,mLogoXOffset,mLogoYOffset,null);

        switch (mTotalTyres) {
            case 2 : {
                mAxlebmp  = BitmapFactory.decodeResource(mResources, R.drawable.trl2tyres);
                break;
            }
            case 4 : {
                mAxlebmp  = BitmapFactory.decodeResource(mResources, R.drawable.trl4tyres);
                break;
            }

            case 8 : {
                mAxlebmp  = BitmapFactory.decodeResource(mResources, R.drawable.trl8tyres);
                break;
            }

            case 12 : {
                mAxlebmp  = BitmapFactory.decodeResource(mResources, R.drawable.trl12tyres);
                break;
            }

            default: {
                mAxlebmp  = BitmapFactory.decodeResource(mResources, R.drawable.trl4tyres);  // Default image
            }

        }
        // mScaledbitmap is reassigned here from the logo's scaled copy to the scaled diagram. The
        // recycle calls that follow therefore act on the diagram.
        mScaledbitmap = Bitmap.createScaledBitmap(mAxlebmp,220,440,false);

        mAxleXOffset=187;
        mAxleYOffset=360;
        mAlphaPaint.setAlpha(32);  // Translucent
        canvas.drawBitmap(mScaledbitmap,mAxleXOffset,mAxleYOffset,mAlphaPaint);
        mScaledbitmap.recycle();

        mDateValue = this.getDate();
        mTimeValue = this.getTime();
        if( mPressureUnits == pressureUnits.PSI) {
            mDisplayedPressureUnits = "PSI";
        } else if ( mPressureUnits == pressureUnits.KPA) {
            mDisplayedPressureUnits = "KPa";
        } else if(mPressureUnits == pressureUnits.BAR) {
            mDisplayedPressureUnits = "Bar";
        }
        canvas.drawText(mWorkstationLabel,mLabelColumnOffset,140,mCertPaint);
        canvas.drawText(mDisplayedPressureUnitsLabel,mLabelColumnOffset,160,mCertPaint);
        canvas.drawText(mAxleTypeLabel,mLabelColumnOffset,180,mCertPaint);
        canvas.drawText(mCustRegLabel,mLabelColumnOffset,200,mCertPaint);
        canvas.drawText(mCustMileageLabel,mLabelColumnOffset,220,mCertPaint);
        canvas.drawText(mWorkstationId,mEndColumnOffset,140,mCertPaint);
        canvas.drawText(mDisplayedPressureUnits,mEndColumnOffset,160,mCertPaint);
        canvas.drawText("Trailer",mEndColumnOffset,180,mCertPaint);
        canvas.drawText(mCustRegValue,mEndColumnOffset,200,mCertPaint);
        canvas.drawText(mCustMileageValue,mEndColumnOffset,220,mCertPaint);
        canvas.drawText(mActivityDateLabel,mLabelColumnOffset,240,mCertPaint);
        canvas.drawText(mActivityTimeLabel,mLabelColumnOffset,260,mCertPaint);
        canvas.drawText(mDateValue,mEndColumnOffset,240,mCertPaint);
        canvas.drawText(mTimeValue,mEndColumnOffset,260,mCertPaint);

        for(int i = 0; i < mTotalTyres; i++) {
            canvas.drawText(mTyreLabels[i],mLabelColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mTargetValues[i]),mTargetColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mStartValues[i]),mStartColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mEndValues[i]),mEndColumnOffset,280 + (i*20),mCertPaint);
        }
        TextPaint notePaint = new TextPaint();
        StaticLayout staticLayout = new StaticLayout(mGeneralNotes,notePaint,canvas.getWidth() - 30, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
        canvas.save();
        canvas.translate(20,570);
        staticLayout.draw(canvas);
        canvas.restore();
        StaticLayout finalLayout = new StaticLayout(mFinalNotes,notePaint,canvas.getWidth() - 30, Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
        canvas.save();
        canvas.translate(20,750);
        finalLayout.draw(canvas);
        canvas.restore();
        mCertPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(10,550,585,832,mCertPaint);

        mCustCertificate.finishPage(mCustPage);
        mCustRegValue = mCustRegValue.replace(" ","");
        SaveFile();
        mScaledbitmap.recycle();
        mCustCertificate.close();
    }

    /**
     * Certificate for other axle types. It has no axle diagram and no translucent paint. The notes
     * are drawn with drawText, which does not wrap, so each note is one line at y 570 and y 600.
     */
    public void otherPage () {
        mCertPaint = new Paint();
        mCertCanvas = new Canvas();
        mTyreLabels[0]="Tyre 1";
        mTyreLabels[1]="Tyre 2";
        mTyreLabels[2]="Tyre 3";
        mTyreLabels[3]="Tyre 4";

        mCustCertificate = new PdfDocument();
        mCustPageInfo = new PdfDocument.PageInfo.Builder(595,842,1).create();     // A4 Version
        mCustPage = mCustCertificate.startPage(mCustPageInfo);
        Canvas canvas = mCustPage.getCanvas();

        mLogobmp = BitmapFactory.decodeResource(mResources,R.drawable.pcl128);
        mScaledbitmap = Bitmap.createScaledBitmap(mLogobmp,128,128,false);
        canvas.drawBitmap(mScaledbitmap,mLogoXOffset,mLogoYOffset,null);

        mDateValue = this.getDate();
        mTimeValue = this.getTime();
        if( mPressureUnits == pressureUnits.PSI) {
            mDisplayedPressureUnits = "PSI";
        } else if ( mPressureUnits == pressureUnits.KPA) {
            mDisplayedPressureUnits = "KPa";
        } else if(mPressureUnits == pressureUnits.BAR) {
            mDisplayedPressureUnits = "Bar";
        }
        canvas.drawText(mWorkstationLabel,mLabelColumnOffset,140,mCertPaint);
        canvas.drawText(mDisplayedPressureUnitsLabel,mLabelColumnOffset,160,mCertPaint);
        canvas.drawText(mAxleTypeLabel,mLabelColumnOffset,180,mCertPaint);
        canvas.drawText(mCustRegLabel,mLabelColumnOffset,200,mCertPaint);
        canvas.drawText(mCustMileageLabel,mLabelColumnOffset,220,mCertPaint);
        canvas.drawText(mWorkstationId,mEndColumnOffset,140,mCertPaint);
        canvas.drawText(mDisplayedPressureUnits,mEndColumnOffset,160,mCertPaint);
        canvas.drawText("Other",mEndColumnOffset,180,mCertPaint);
        canvas.drawText(mCustRegValue,mEndColumnOffset,200,mCertPaint);
        canvas.drawText(mCustMileageValue,mEndColumnOffset,220,mCertPaint);
        canvas.drawText(mActivityDateLabel,mLabelColumnOffset,240,mCertPaint);
        canvas.drawText(mActivityTimeLabel,mLabelColumnOffset,260,mCertPaint);
        canvas.drawText(mDateValue,mEndColumnOffset,240,mCertPaint);
        canvas.drawText(mTimeValue,mEndColumnOffset,260,mCertPaint);

        for(int i = 0; i < mTotalTyres; i++) {
            canvas.drawText(mTyreLabels[i],mLabelColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mTargetValues[i]),mTargetColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mStartValues[i]),mStartColumnOffset,280 + (i*20),mCertPaint);
            canvas.drawText(String.format(mEndValues[i]),mEndColumnOffset,280 + (i*20),mCertPaint);
        }
        canvas.drawText(mGeneralNotes,mLabelColumnOffset,570,mCertPaint);
        canvas.drawText(mFinalNotes,mLabelColumnOffset,600,mCertPaint);

        mCertPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(10,550,585,832,mCertPaint);

        mCustCertificate.finishPage(mCustPage);
        mCustRegValue = mCustRegValue.replace(" ","");
        SaveFile();
        // The last assignment to mScaledbitmap in this method was the scaled logo, so this
        // recycles the logo copy after the file is saved.
        mScaledbitmap.recycle();
        mCustCertificate.close();
    }

    /**
     * Writes the PDF and, once it is written, logs a CSV row. Both go into the same "PCL" folder.
     */
    public void SaveFile () {
        // If the folder cannot be created, commonDocumentDirPath returns null. java.io.File then
        // treats the name on its own, so the file resolves as a relative path.
        File path = PclPdf.commonDocumentDirPath("PCL");

        // The name is the stripped registration, then the date as yyyyMMdd, then the time as HHmm,
        // then ".pdf". It has minute resolution, so a second save for the same registration in the
        // same minute reuses the name and FileOutputStream replaces the earlier file.
        mFilename = mCustRegValue + getFileDate() + getFileTime() + ".pdf";
        File file = new File(path,mFilename);
        // One log file per calendar day, "Log" plus yyyyMMdd plus ".csv", so all certificates from
        // the same day share a file.
        mCsvFile = new File(path,"Log" + getFileDate() + ".csv");

        // try-with-resources closes the output stream on both success and failure. The CSV calls
        // sit inside the try, so they run only after writeTo returns without throwing.
        try (FileOutputStream out = new FileOutputStream(file)) {
            mCustCertificate.writeTo(out);
            // The header goes in only when the day's file is new, and the record is appended
            // after it.
            SaveCsvHeader();
            SaveCsvRecord();
        } catch (IOException e) {
            // A failed write is printed and logs no row; pdfActivity then fails to open the file.
            e.printStackTrace();
        }
    }

    /**
     * Writes "UK" for UK and "US" for any other value, replacing the file contents. LoadPrefs
     * reads the file back on each date lookup.
     */
    public void SavePrefs(dateFormat format) {
        File path = PclPdf.commonDocumentDirPath("PCL");

        File file = new File(path,"prefs.cfg");
        if(format == dateFormat.UK) {
            FileUtil.writeStringToFile("UK",file);
        } else {
            FileUtil.writeStringToFile("US",file);
        }


    }

    /**
     * Joins every line of prefs.cfg into one string. Only an exact "US" selects US. readLine drops
     * line endings, so "US" followed by a newline still matches. A second line such as "X" gives
     * "USX", which falls back to UK, as do a missing or empty file.
     */
    public void LoadPrefs() {
        String mPdfDateFormat = "";

        File path =PclPdf.commonDocumentDirPath("PCL");

        File preffile = new File(path,"prefs.cfg");
        try {
            FileInputStream fis = new FileInputStream(preffile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String line;
            while((line=reader.readLine())!=null) {
                mPdfDateFormat += line;
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(mPdfDateFormat.equals("US")) {
            mDateFormat = dateFormat.US;
        } else {
            mDateFormat = dateFormat.UK;  // Defaults to UK if preferences file missing.
        }
    }

    /**
     * Returns the named folder under public Documents on Android 11 and later, or under the
     * external storage root on earlier versions. mkdirs creates any missing parent folders as
     * well. The result is null only when the folder is missing and cannot be created.
     */
    public static File commonDocumentDirPath(String FolderName) {
        File dir = null;
        //For Android 11 and above API version 30 or greater
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    +"/" + FolderName);
        } else {
            //For Below API version 29 or less then API version 29
            dir = new File(Environment.getExternalStorageDirectory() + "/" + FolderName);
        }

        //Make sure the path directory exists.
        if(!dir.exists())
        {
            // Make it, if it doesn't exit
            boolean success = dir.mkdirs();
            if(!success)
            {
                dir = null;
            }
        }

        return dir;
    }

    /**
     * Builds 4 leading columns, 16 tyres times 3 readings (48 columns) and 2 notes columns: 54 in
     * all, matching SaveCsvRecord field for field. The first four labels are reset to "Tyre n" so
     * the header is the same for every axle type.
     */
    public void SaveCsvHeader() {
        mTyreLabels[0]="Tyre 1";
        mTyreLabels[1]="Tyre 2";
        mTyreLabels[2]="Tyre 3";
        mTyreLabels[3]="Tyre 4";

        String mString = "";
        mString = mString + "Date,";
        mString = mString + "Time,";
        mString = mString + "Vehicle Registration,";
        mString = mString + "Vehicle Mileage,";
        // A fixed 16 tyres, whatever mTotalTyres is. The log therefore always has 16 tyre slots,
        // and unused ones show "Not Done" in the record.
        for(int i = 0; i < 16;i++) {
            mString = mString + mTyreLabels[i] + " Target" + ",";
            mString = mString + mTyreLabels[i] + " Start" + ",";
            mString = mString + mTyreLabels[i] + " End" + ",";
        }
        // The header ends with CRLF like each record. Because of the space after the comma, the
        // last header cell reads " FinalNotes".
        mString = mString + "GeneralNotes, FinalNotes\r\n";
        FileUtil.writeStringAsFile(mString,mCsvFile);
    }

    /**
     * Writes one CRLF-terminated row in header order. Date and time go in as formatted, since
     * dd/MM/yyyy and HH:mm:ss contain no commas. Commas are removed from the mileage, so "12,345"
     * becomes "12345". Other text fields pass through csvField so an embedded comma cannot shift
     * columns.
     */
    public void SaveCsvRecord() {
        String mString = "";
        mString = mString + mDateValue + ",";
        mString = mString + mTimeValue + ",";
        mString = mString + csvField(mCustRegValue) + ",";
        mString = mString + mCustMileageValue.replace(",","") + ",";
        for(int i = 0;i < 16; i++) {
            // Removes the label prefix so only the number is logged: "Target: 32.0" becomes
            // "32.0", and "Not Done" passes through unchanged. In a locale with a decimal comma,
            // "32,0" is then quoted by csvField.
            mString = mString + csvField(mTargetValues[i].replace("Target: ","")) + ",";
            mString = mString + csvField(mStartValues[i].replace("Start: ","")) + ",";
            mString = mString + csvField(mEndValues[i].replace("End: ","")) + ",";
        }
        // replace strips every occurrence of the prefix, not only a leading one, so the same
        // phrase typed inside the notes text is removed too.
        mString = mString + csvField(mGeneralNotes.replace("General Notes: ","")) + ",";
        mString = mString + csvField(mFinalNotes.replace("Final Notes: ","")) + "\r\n";
        FileUtil.appendStringToFile(mString, mCsvFile);
    }

    /**
     * A field that holds a comma (a decimal comma too), a quote or a line break is quoted, with its
     * quotes doubled, so it stays one column.
     */
    private static String csvField(String value) {
        // Example: the input say "hi", ok contains both a comma and quotes. It becomes "say
        // ""hi"", ok", with the whole field wrapped in quotes and each inner quote doubled.
        if (value.contains(",") || value.contains("\"") || value.contains("\r") || value.contains("\n")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }

        /**
         * Returns the name built by the last SaveFile call, or null if nothing has been saved on
         * this instance yet.
         */
        public String getFilename () {
            return mFilename;
        }
        /**
         * Formats today's date in the preferred order: dd/MM/yyyy for UK and MM/dd/yyyy for US.
         * Each call goes through getmDateFormat and so rereads prefs.cfg.
         */
        private String getDate () {
            String s = "";

            if(getmDateFormat() == dateFormat.UK) {
                // UK format
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                Date date = new Date();
                s = df.format(date);
            } else {
                // US format
                SimpleDateFormat mUsDate = new SimpleDateFormat("MM/dd/yyyy");
                Date date = new Date();
                s = mUsDate.format(date);
            }


                return s;
        }


        /**
         * 24-hour clock with seconds. It is drawn on the page and logged in the CSV; the file name
         * uses the shorter HHmm from getFileTime.
         */
        private String getTime () {
            SimpleDateFormat mTime = new SimpleDateFormat("HH:mm:ss");
            Date date = new Date();
            String s = mTime.format(date);
            return s;
        }

        /**
         * A compact yyyyMMdd stamp that sorts in date order. Both the PDF name and the daily CSV
         * log name use it.
         */
        private String getFileDate () {
            SimpleDateFormat mDate = new SimpleDateFormat("yyyyMMdd");
            Date date = new Date();
            String s = mDate.format(date);
            return s;
        }

        private String getFileTime () {
            SimpleDateFormat mTime = new SimpleDateFormat("HHmm");
            Date date = new Date();
            String s = mTime.format(date);
            return s;
        }
        /**
         * No range check. The row loops index the value arrays up to nTyres - 1 and the target
         * array has 18 entries, so more than 18 tyres makes generatePage throw
         * ArrayIndexOutOfBoundsException.
         */
        public void setmTotalTyres(int nTyres) {
            mTotalTyres=nTyres;
        }

        public void setAxleType (axleType type) {
            mAxleType = type;
        }
        /**
         * n indexes the shared array directly: 0 to 17 is valid for all three value arrays.
         * Indices 16 and above appear on the PDF but never in the CSV, which stops at 15.
         */
        public void setmTargetTyreNValue(int n, String value ) {
            mTargetValues[n]=value;
        }

        public void setmStartTyreNValue(int n, String value) {
            mStartValues[n]=value;
        }

        public void setmEndTyreNValue(int n, String value ) {
            mEndValues[n]=value;
        }

        /**
         * Selects which tyre the float setters write to. In dual-nitro mode only bit 1 of the
         * value matters, as traced in setTargetValue.
         */
        public void setCurrentTyre(int n) {mTyreNumber=n;};

        public int getmTyreNumber() {
          return mTyreNumber;
        }

        /**
         * Indexes tyreUiLabels, which has 19 entries. Indices 0 to 3 are corner phrases beginning
         * with "the". 16 to 18 name the all, low-pressure and high-pressure groups. Anything
         * beyond 18 throws.
         */
        public String getTyreLabel(int n) {
          return this.tyreUiLabels[n];
        }

        public int getmTotalTyres() {
            return mTotalTyres;
        }

        // #region Field Get/Set Functions

        public void SetLeftFrontTargetValue(String mValue) {
            // Stores the value as given, with no "Target: " prefix, unlike the start and end
            // setters. The CSV strip then has nothing to remove unless the caller included the
            // prefix.
            mLeftFrontTargetValue=mValue;
            setmTargetTyreNValue(leftfront,mValue);
        }

        public void SetRightFrontTargetValue(String mValue) {
            mRightFrontTargetValue=mValue;
            setmTargetTyreNValue(rightfront,mValue);
        }

        public void SetLeftRearTargetValue(String mValue) {
            mLeftRearTargetValue=mValue;
            setmTargetTyreNValue(leftrear,mValue);
        }

        public void SetRightRearTargetValue(String mValue) {
            mRightRearTargetValue=mValue;
            setmTargetTyreNValue(rightrear,mValue);
        }

        // Set start pressures
        public void SetLeftFrontStartValue(String mValue) {
            // The "Start: " prefix is stored in both the corner field and the array. For example
            // "32" is drawn as "Start: 32" and logged as "32" once SaveCsvRecord strips the
            // prefix.
            mLeftFrontStartValue=mValue;
            mLeftFrontStartValue = "Start: " + mLeftFrontStartValue;
            setmStartTyreNValue(leftfront,"Start: " + mValue);
        }

        public void SetRightFrontStartValue(String mValue) {
            mRightFrontStartValue=mValue;
            mRightFrontStartValue = "Start: " + mRightFrontStartValue;
            setmStartTyreNValue(rightfront,"Start: " + mValue);
        }

        public void SetLeftRearStartValue(String mValue) {
            mLeftRearStartValue=mValue;
            mLeftRearStartValue = "Start: " + mLeftRearStartValue;
            setmStartTyreNValue(leftrear,"Start: " + mValue);
        }

        public void SetRightRearStartValue(String mValue) {
            mRightRearStartValue=mValue;
            mRightRearStartValue = "Start: " + mRightRearStartValue;
            setmStartTyreNValue(rightrear,"Start: " + mValue);
        }

        // Set finish pressures
        public void SetLeftFrontEndValue(String mValue) {
            // Same pattern with an "End: " prefix. Because the corner field keeps it,
            // GetLeftFrontEndValue returns "End: 32" for an input of "32".
            mLeftFrontEndValue=mValue;
            mLeftFrontEndValue = "End: " + mLeftFrontEndValue;
            setmEndTyreNValue(leftfront,"End: " + mValue);
        }

        public void SetRightFrontEndValue(String mValue) {
            mRightFrontEndValue=mValue;
            mRightFrontEndValue = "End: " + mRightFrontEndValue;
            setmEndTyreNValue(rightfront,"End: " + mValue);
        }
        public void SetLeftRearEndValue(String mValue) {
            mLeftRearEndValue=mValue;
            mLeftRearEndValue = "End: " + mLeftRearEndValue;
            setmEndTyreNValue(leftrear,"End: " + mValue);
        }

        public void SetRightRearEndValue(String mValue) {
            mRightRearEndValue=mValue;
            mRightRearEndValue = "End: " + mRightRearEndValue;
            setmEndTyreNValue(rightrear,"End: " + mValue);
        }

        /**
         * Only car, HGV and other have shortcut setters. Trailer and the two nitro types are set
         * through setAxleType.
         */
        public void setAxletypeCar ( ) {
            mAxleType=axleType.CAR;
        }

        public void setAxletypeLorry ( ) {
            mAxleType=axleType.HGV;
        }

        public void setAxletypeOther ( ) {
            mAxleType=axleType.OTHER;
        }

        public axleType getAxletype () {
            return mAxleType;
        }
        /**
         * Formats the value as "Target: %3.1f" in the default locale, so 32 becomes "Target:
         * 32.0". Dual nitro: (mTyreNumber & 2) < 2 holds for tyres 0 and 1, which write indices 0
         * and 1; tyres 2 and 3 write index 2 up to mTotalTyres - 1. Single nitro writes every
         * tyre, and other types write only the current tyre.
         */
        public void setTargetValue ( float value ) {
            if (mAxleType == axleType.DUAL_NITRO) {
                if ((mTyreNumber & leftrear) < leftrear) {
                    for (int i = 0; i < leftrear; i++) {
                        setmTargetTyreNValue(i, String.format(Locale.getDefault(), "Target: %3.1f", value));
                    }
                } else {
                    for (int i = leftrear; i < mTotalTyres; i++) {
                        setmTargetTyreNValue(i, String.format(Locale.getDefault(), "Target: %3.1f", value));
                    }
                }
            } else {
                if (mAxleType == axleType.SINGLE_NITRO) {
                    for (int i = 0; i < mTotalTyres; i++) {
                        setmTargetTyreNValue(i, String.format(Locale.getDefault(), "Target: %3.1f", value));
                    }
                } else {
                    setmTargetTyreNValue(mTyreNumber, String.format(Locale.getDefault(), "Target: %3.1f", value));
                }
            }
        }

        /**
         * Same selection as setTargetValue with a "Start: " prefix. For example, with dual nitro,
         * mTyreNumber 3 and 4 tyres: 3 & 2 = 2, so indices 2 and 3 get "Start: 28.5" for 28.5.
         */
        public void setStartValue ( float value ) {
            if(mAxleType  == axleType.DUAL_NITRO) {
                if((mTyreNumber & leftrear) < leftrear) {
                    for(int i = 0; i < leftrear; i++) {
                        setmStartTyreNValue(i,String.format(Locale.getDefault(),"Start: %3.1f",value));
                    }
                } else {
                    for(int i = leftrear; i < mTotalTyres; i++) {
                        setmStartTyreNValue(i,String.format(Locale.getDefault(),"Start: %3.1f",value));
                    }
                }
            } else {
                if(mAxleType == axleType.SINGLE_NITRO) {
                    for(int i = 0; i < mTotalTyres; i++) {
                        setmStartTyreNValue(i,String.format(Locale.getDefault(),"Start: %3.1f",value));
                    }
                } else {
                    setmStartTyreNValue(mTyreNumber,String.format(Locale.getDefault(),"Start: %3.1f",value));
                }
            }
        }

        /**
         * Same selection as the other float setters, but in dual-nitro mode it also moves
         * mTyreNumber to the other pair. After the front pair it becomes 3 (rear), and after the
         * rear it becomes 0 (front). Successive readings therefore alternate between the pairs
         * without a setCurrentTyre call.
         */
        public void setEndValue ( float value ) {
            if(mAxleType  == axleType.DUAL_NITRO) {
                if((mTyreNumber & leftrear) < leftrear) {
                    for(int i = 0; i < leftrear; i++) {
                        setmEndTyreNValue(i,String.format(Locale.getDefault(),"End: %3.1f",value));
                    }
                    this.mTyreNumber = rightrear;
                } else {
                    for(int i = leftrear; i < mTotalTyres; i++) {
                        setmEndTyreNValue(i,String.format(Locale.getDefault(),"End: %3.1f",value));
                    }
                    this.mTyreNumber = leftfront;
                }
            } else {
                if(mAxleType == axleType.SINGLE_NITRO) {
                    for(int i = 0; i < mTotalTyres; i++) {
                        setmEndTyreNValue(i,String.format(Locale.getDefault(),"End: %3.1f",value));
                    }
                } else {
                    setmEndTyreNValue(mTyreNumber,String.format(Locale.getDefault(),"End: %3.1f",value));
                }
            }
        }

        /**
         * The parameter is ignored; the method returns the stored corner string with its "End: "
         * prefix, or "Not Done".
         */
        public String GetLeftFrontEndValue(String mValue) {
            return mLeftFrontEndValue;
        }

        public String GetRightFrontEndValue(String mValue) {
            return mRightFrontEndValue;
        }

        public String GetLeftRearEndValue(String mValue) {
            return mLeftRearEndValue;
        }
        public String GetRightRearEndValue(String mValue) {
            return mRightRearEndValue;
        }

        public void SetCustNameValue(String mValue) {
            mCustNameValue=mValue;
        }

        /**
         * An empty string leaves the previous registration, or the "Not Recorded" default, in
         * place. A null argument throws NullPointerException from equals.
         */
        public void SetCustRegValue(String mValue) {
            if(!mValue.equals("")) {
                mCustRegValue = mValue;
            }
        }

        public void SetCustMileageValue(String mValue) {
            mCustMileageValue=mValue;
        }

        public void SetCustMakeValue(String mValue) {
            mCustMakeValue=mValue;
        }

        public void SetCustmodelValue(String mValue) {
            mCustModelValue=mValue;
        }

        /**
         * Any value set here is replaced by the current clock when a page is generated, because
         * every builder reassigns the date and time.
         */
        public void SetActivityDateValue(String mValue) {
            mDateValue=mValue;
        }

        public void SetActivityTimeValue(String mValue) {
            mTimeValue=mValue;
        }

        /**
         * The prefix is drawn on the page as part of the note and removed again in the CSV record.
         */
        public void SetGeneralNotes(String mValue) {
            mGeneralNotes = "General Notes: " + mValue;
        }

        public void SetFinalNotes(String mValue) {
            mFinalNotes = "Final Notes: " + mValue;
        }

        /**
         * Each of these getters ignores its parameter and returns the stored field.
         */
        public String GetCustNameValue(String mValue) {
            return mCustNameValue;
        }

        public String GetCustRegValue(String mValue) {
            return mCustRegValue;
        }

        public String GetCustMakeValue(String mValue) {
            return mCustMakeValue;
        }

        public String GetCustmodelValue(String mValue) {
            return mCustModelValue;
        }

        public String GetActivityDateValue(String mValue) {
            return mDateValue;
        }

        public String GetActivityTimeValue(String mValue) {
            return mTimeValue;
        }
        // #endregion

    float convertPressureUnits(float value) {
            // 1 psi is 6.89476 kPa, or 0.0689476 bar. For example, 32 psi becomes about 220.6 kPa
            // or 2.206 bar. With PSI selected the value is returned unchanged.
            if(this.getPressureUnits() == pressureUnits.BAR) {
                return value*0.0689476f;
            } else if(this.getPressureUnits() == pressureUnits.KPA) {
                return value*6.89476f;
            }
            return value;
    }

    public String getWorkstationId() {
        return mWorkstationId;
    }

    public void setWorkstationId(String workstation) {
            this.mWorkstationId = workstation;
    }

    /**
     * Each constant carries an int code from 0 to 5 in declaration order. setAxleType changes that
     * code on the shared constant, not the axle type held by a PclPdf, which is set through
     * setAxleType on PclPdf.
     */
    public enum axleType {
        CAR(0),SINGLE_NITRO(1),DUAL_NITRO(2),HGV(3),TRAILER(4),OTHER(5);

        private int intValue;
        private axleType(int value) {
            intValue = value;
        }

        public int toInt() {
            return intValue;
        }

        public void setAxleType(int type) {
            intValue = type;
        }

    }
}
