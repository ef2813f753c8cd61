/*
 * Robolectric tests for the generate flow. They go from the home screen's generate tab into the
 * five form activities, through the checks on content length and code type, and on to
 * GeneratedCodeActivity drawing, saving, sharing and printing the code. fill builds a form, picks
 * a spinner position, types the fields and taps generate; generated then takes the activity that
 * the form started. Decoding the drawn bitmap proves the content came through unchanged.
 * PrintService replaces PrintManager so that a print request can be observed.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.decode;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.idle;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.launchHome;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.shownFragment;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.startedActivity;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.DifferentButtons.ContactActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.DifferentButtons.EmailActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.DifferentButtons.LinkActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.DifferentButtons.PhoneActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.DifferentButtons.TextActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.generatedcode.GeneratedCodeActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.home.HomeActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GenerateTest {

    /** The host's print service: records the job that the app hands it. */
    @Implements(PrintManager.class)
    public static class PrintService {
        /**
         * Static so the test can read it after the click. It holds the name passed to the latest
         * print call.
         */
        static String job;

        /**
         * Replaces PrintManager.print. Returning null is enough here because the test only reads
         * the recorded name.
         */
        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter document, PrintAttributes attributes) {
            job = name;
            return null;
        }
    }

    /**
     * Sets up the form fully, selects the code type by spinner position, fills the fields and taps
     * generate. A single field goes into edit_text_content3; otherwise the fields fill content1
     * onward in order, as the contact form needs. The closing idle runs queued main-thread work,
     * so any toast or started activity is visible to the caller.
     */
    private static <T extends Activity> T fill(Class<T> form, int type, String... fields) {
        T activity = Robolectric.buildActivity(form).setup().get();
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(type);
        int[] ids = fields.length == 1 ? new int[]{R.id.edit_text_content3}
                : new int[]{R.id.edit_text_content1, R.id.edit_text_content2, R.id.edit_text_content3};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(fields[i]);
        }
        activity.findViewById(R.id.text_view_generate).performClick();
        idle();
        return activity;
    }

    /**
     * Takes the GeneratedCodeActivity that the form started, through TestSupport.startedActivity.
     */
    private static GeneratedCodeActivity generated(Activity form) {
        return startedActivity(form, GeneratedCodeActivity.class);
    }

    @Test
    public void theFiveButtonsOpenTheirForms() {
        HomeActivity home = launchHome(true);
        home.findViewById(R.id.text_view_generate).performClick();
        idle();
        // The generate fragment's root holds a container whose children are the five form buttons.
        // The loop relies on their order matching the forms array.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) shownFragment(home).getView()).getChildAt(0);
        Class<?>[] forms = {TextActivity.class, LinkActivity.class, EmailActivity.class, PhoneActivity.class, ContactActivity.class};
        for (int i = 0; i < forms.length; i++) {
            buttons.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // start caused by its own click.
            assertEquals(forms[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void formsRefuseMissingOrTooLongContent() {
        // Three fifty-character fields encoded as a bar code (position 2) go over the bar code
        // length limit. The form therefore shows that toast and starts nothing.
        ContactActivity contact = fill(ContactActivity.class, 2, "a".repeat(50), "b".repeat(50), "c".repeat(50));
        assertEquals(contact.getString(R.string.error_barcode_content_limit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(contact).getNextStartedActivity());
        // Each row holds the content, the spinner position and the resource name of the expected
        // error. The cases are empty content, position 0 (which the form refuses as a type), 1001
        // characters as a QR code and 81 characters as a bar code.
        String[][] cases = {
                {"", "1", "error_provide_proper_content_and_type"},
                {"hello", "0", "error_provide_proper_content_and_type"},
                {"q".repeat(1001), "1", "error_qrcode_content_limit"},
                {"b".repeat(81), "2", "error_barcode_content_limit"},
        };
        for (String[] c : cases) {
            TextActivity form = fill(TextActivity.class, Integer.parseInt(c[1]), c[0]);
            // The message is looked up by resource name, so the table can hold plain strings.
            int message = form.getResources().getIdentifier(c[2], "string", form.getPackageName());
            assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(form).getNextStartedActivity());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PrintService.class)
    public void linkAsQrCodeIsDrawnSavedSharedAndPrinted() throws Exception {
        // Position 1 is the QR code type, as the type label checked below confirms.
        GeneratedCodeActivity code = generated(fill(LinkActivity.class, 1, "https://example.org"));
        ImageView image = code.findViewById(R.id.image_view_generated_code);
        assertEquals("https://example.org", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
        assertEquals("Type: QR Code", text(code, R.id.text_view_type));

        code.findViewById(R.id.image_view_save).performClick();
        // The save toast carries the written file's path after a fixed prefix. Decoding that file
        // proves the saved PNG holds the same code.
        String saved = ShadowToast.getTextOfLatestToast().replace("Saved to ", "");
        assertTrue(saved.endsWith(".png"));
        assertEquals("https://example.org", decode(BitmapFactory.decodeFile(saved)));

        code.findViewById(R.id.image_view_share).performClick();
        // Sharing starts a chooser whose wrapped send intent carries the image as a stream URI
        // from the app's file provider.
        Intent send = shadowOf(code).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(code.getString(R.string.file_provider_authority), stream.getAuthority());

        code.findViewById(R.id.image_view_print).performClick();
        // The print job is named after the encoded content.
        assertEquals("https://example.org", PrintService.job);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contactAsBarcodeReadsBackAsItsThreeLines() throws Exception {
        // All three contact fields are encoded as one bar code. The assertion shows they are
        // joined with newlines in field order.
        GeneratedCodeActivity code = generated(fill(ContactActivity.class, 2, "Ann", "555 1234", "ann@example.org"));
        ImageView image = code.findViewById(R.id.image_view_generated_code);
        assertEquals("Ann\n555 1234\nann@example.org", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
        assertEquals("Type: Bar Code", text(code, R.id.text_view_type));
    }
}
