/*
 * Robolectric tests for the history tab. Entries are written straight into HistoryDatabase, the
 * home screen is launched, and openHistoryTab switches to the tab and waits until the list shows
 * the expected number of rows. The tests check ordering, type labels and the time text, the empty
 * placeholder, and that reopening an entry shows it without storing or copying it again. They also
 * check that a swipe removes an entry from both the database and the list.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.idle;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.launchHome;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.startedActivity;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.text;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.PreferenceUtils;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.util.database.HistoryDatabase;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.home.HomeActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.scanresult.ScanResultActivity;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * A fixed instant at noon UTC keeps the formatted date in the list predictable. The second
     * scan is saved one minute after it.
     */
    private static final long MARCH_5 = ZonedDateTime.of(2026, 3, 5, 12, 0, 0, 0, ZoneOffset.UTC).toInstant().toEpochMilli();

    private HomeActivity home;


    /**
     * Generate is selected before history, so the history click is always a tab change. The wait
     * covers both the adapter count and the laid-out child count, because rows can be attached
     * after the adapter is filled.
     */
    private RecyclerView openHistoryTab(int expected) {
        home.findViewById(R.id.text_view_generate).performClick();
        idle();
        home.findViewById(R.id.text_view_history).performClick();
        idle();
        RecyclerView list = home.findViewById(R.id.recycler_view_history);
        waitUntil(() -> list.getAdapter().getItemCount() == expected && list.getChildCount() == expected);
        return list;
    }

    private void saveTwoScans() {
        // blockingAwait completes each insert before the next one starts, so both rows are stored
        // before the home screen reads them.
        HistoryDatabase.getInstance().insertCode(new BarcodeContent("hello", 1, null, MARCH_5)).blockingAwait();
        HistoryDatabase.getInstance().insertCode(new BarcodeContent("5901234123457", 2, null, MARCH_5 + 60_000)).blockingAwait();
        home = launchHome(true);
    }

    @Test
    public void listsSavedScansNewestFirstWithTypeAndTime() {
        saveTwoScans();
        RecyclerView list = openHistoryTab(2);
        // Newest first: the bar code scan, one minute later, sits at the top.
        assertEquals("Bar Code scan", text(list.getChildAt(0), R.id.text_view_code_type));
        assertEquals("QR Code scan", text(list.getChildAt(1), R.id.text_view_code_type));
        assertTrue(text(list.getChildAt(1), R.id.text_view_time).endsWith("5 March 2026"));
        assertEquals(View.GONE, home.findViewById(R.id.text_view_no_item_placeholder).getVisibility());
    }

    @Test
    public void emptyHistoryShowsThePlaceholder() {
        home = launchHome(true);
        openHistoryTab(0);
        View placeholder = home.findViewById(R.id.text_view_no_item_placeholder);
        waitUntil(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_view_empty_box).getVisibility());
    }

    @Test
    public void tappingAnEntryShowsItWithoutSavingOrCopyingAgain() throws Exception {
        // Copying is switched on, so the clipboard check below would catch a copy made when an
        // entry is reopened.
        PreferenceUtils.setBoolean("copy_to_clipboard", true);
        saveTwoScans();
        openHistoryTab(2).getChildAt(1).performClick();
        ScanResultActivity result = startedActivity(home, ScanResultActivity.class);
        assertEquals("Content: hello", text(result, R.id.text_view_content));
        // The sleep and the idle give any background save or copy started by the result screen
        // time to land before rows are counted and the clipboard is checked.
        Thread.sleep(200);
        idle();
        assertEquals(2, TestSupport.savedScans().size());
        assertFalse(((ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void swipingAnEntryAwayDeletesIt() {
        saveTwoScans();
        RecyclerView list = openHistoryTab(2);
        View first = list.getChildAt(0);
        // Touches the vertical middle of the top row so the whole drag stays on it.
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The loop runs one step past the last x. Step 0 is DOWN at the first x, the middle steps
        // are MOVEs rightward, and the extra step is UP at the last x, each 20 ms apart, so
        // RecyclerView reads a horizontal swipe.
        float[] xs = {10, 30, 120, 240, 310};
        for (int i = 0; i <= xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + 20L * i, action, xs[Math.min(i, xs.length - 1)], y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        // Advancing the main looper clock lets the swipe-out animation and its removal finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> TestSupport.savedScans().size() == 1);
        waitUntil(() -> list.getChildCount() == 1);

        // Reopening reloads the list from storage. This proves the deletion persisted and that the
        // QR code scan is the entry left.
        RecyclerView reopened = openHistoryTab(1);
        assertEquals("QR Code scan", text(reopened.getChildAt(0), R.id.text_view_code_type));
    }
}
