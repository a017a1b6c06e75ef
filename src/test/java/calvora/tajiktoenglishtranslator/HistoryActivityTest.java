/*
 * Drives the history screen under Robolectric. Each test writes rows with TestSupport.insert,
 * opens the activity, lays out its list to reach row views and answers its dialogs. It then checks
 * the table, the started intents and the ad views. Remote config values set before opening decide
 * which ads appear.
 */
package calvora.tajiktoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        // Defaults for every test; the ad tests set their own tags afterwards.
        TestSupport.remoteConfig();
    }

    /**
     * Idles after setup so work posted during start-up has run.
     */
    private HistoryActivity open() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        TestSupport.idle();
        return activity;
    }

    private View row(HistoryActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list_history);
        // Measuring and laying out the list creates the row views that getChildAt returns.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(position);
    }

    private AlertDialog latestDialog() {
        // Idling lets a dialog posted by the click show before it is fetched.
        TestSupport.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks, then idles again so the button's effect reaches the table and list.
     */
    private void press(int button) {
        latestDialog().getButton(button).performClick();
        TestSupport.idle();
    }

    @Test
    public void listsTheSavedTranslations() {
        TextView empty = open().findViewById(R.id.tv_history);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No translations yet", empty.getText().toString());

        // Rows inserted after the first open show in the next one because each open builds a fresh
        // activity; row 1 being book shows insertion order.
        TestSupport.insert(RuntimeEnvironment.getApplication(), "салом", "hello", "0");
        TestSupport.insert(RuntimeEnvironment.getApplication(), "китоб", "book", "1");
        HistoryActivity activity = open();
        assertEquals(View.GONE, activity.tvHistory.getVisibility());
        assertEquals(2, activity.historyList.getAdapter().getItemCount());
        TextView target = row(activity, 1).findViewById(R.id.target_text);
        assertEquals("book", target.getText().toString());
    }

    @Test
    public void openingARowStartsTheDetailScreenWithItsExtras() {
        TestSupport.insert(RuntimeEnvironment.getApplication(), "салом", "hello", "1");
        HistoryActivity activity = open();
        // Row extras carry both texts, the fixed tags tg and en, and the favorite flag as a
        // string.
        row(activity, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("салом", started.getStringExtra("strLang1"));
        assertEquals("hello", started.getStringExtra("strLang2"));
        assertEquals("tg", started.getStringExtra("tagLang1"));
        assertEquals("en", started.getStringExtra("tagLang2"));
        assertEquals("1", started.getStringExtra("Fav"));
    }

    @Test
    public void deletesOneRowOnlyAfterItsConfirmation() {
        TestSupport.insert(RuntimeEnvironment.getApplication(), "салом", "hello", "0");
        TestSupport.insert(RuntimeEnvironment.getApplication(), "китоб", "book", "0");
        HistoryActivity activity = open();
        row(activity, 0).findViewById(R.id.icon).performClick();
        // The cancelled dialog leaves both rows, and the bottom ad container stays visible.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, TestSupport.rows(activity).size());
        assertEquals(View.VISIBLE, activity.adContainerView.getVisibility());

        row(activity, 0).findViewById(R.id.icon).performClick();
        // Confirming deletes row 0, салом, and the adapter drops to one item.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Collections.singletonList("китоб=book 0"), TestSupport.rows(activity));
        assertEquals(1, activity.historyList.getAdapter().getItemCount());
    }

    @Test
    public void clearsEverythingOnlyAfterTheClearDialog() {
        TestSupport.insert(RuntimeEnvironment.getApplication(), "салом", "hello", "0");
        HistoryActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.history_clear_id);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, TestSupport.rows(activity).size());

        shadowOf(activity).clickMenuItem(R.id.history_clear_id);
        // Only the positive button clears, and the empty-state text then shows again.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestSupport.rows(activity).isEmpty());
        assertEquals(View.VISIBLE, activity.tvHistory.getVisibility());
    }

    @Test
    public void aDetachedRowIgnoresClicks() {
        TestSupport.insert(RuntimeEnvironment.getApplication(), "салом", "hello", "0");
        HistoryActivity activity = open();
        View stale = row(activity, 0);
        // Removing the adapter leaves the row view detached; after that, neither the row nor its
        // icon starts a screen or opens a dialog.
        activity.historyList.setAdapter(null);
        stale.performClick();
        stale.findViewById(R.id.icon).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDialogsNativeAdOnlyWhenTheTagIsExactlyCome() throws Exception {
        // Both spellings run in one test; the comparison is case-sensitive, so only "come" puts a
        // native ad view in the dialog's placeholder.
        for (String tag : Arrays.asList("come", "Come")) {
            TestSupport.remoteConfig("dialog_native", tag);
            HistoryActivity activity = open();
            shadowOf(activity).clickMenuItem(R.id.history_clear_id);
            FrameLayout placeholder = latestDialog().findViewById(R.id.fl_adplaceholder);
            // The tag doubles as the failure message, naming the spelling that failed.
            assertEquals(tag, tag.equals("come") ? 1 : 0, placeholder.getChildCount());
            if (tag.equals("come")) {
                assertTrue(placeholder.getChildAt(0) instanceof NativeAdView);
            }
        }
    }

    @Test
    public void bannersFollowTheirTags() throws Exception {
        // The top banner accepts "COME" in capitals, unlike the dialog's exact match, while "no"
        // keeps the bottom banner off.
        TestSupport.remoteConfig("app_list_topbanner_tag", "COME", "app_list_bottombanner_tag", "no");
        HistoryActivity activity = open();
        assertEquals(View.VISIBLE, activity.adTopViewContainer.getVisibility());
        AdView top = (AdView) activity.adTopViewContainer.getChildAt(0);
        assertEquals(activity.getString(R.string.app_native_all_banner), top.getAdUnitId());
        // A load request was made for the shown banner.
        assertTrue(top.lastRequest != null);
        assertEquals(View.GONE, activity.adContainerView.getVisibility());
        assertEquals(0, activity.adContainerView.getChildCount());
        // The hidden bottom banner is never loaded, and its container gets no child.
        assertNull(activity.bottomBanner.lastRequest);
    }
}
