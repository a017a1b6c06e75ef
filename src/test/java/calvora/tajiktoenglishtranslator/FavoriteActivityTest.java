/*
 * Drives the favorites screen under Robolectric over a table seeded with three rows, two flagged
 * "1". Tests open the screen, lay out its list to reach rows, and click rows, icons and menu
 * items. They read the table back through TestSupport.rows, whose entries look like "source=target
 * flag".
 */
package calvora.tajiktoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    @Before
    public void setUp() throws Exception {
        // Remote config is set up before any activity reads it.
        TestSupport.remoteConfig();
        TestSupport.insert(RuntimeEnvironment.getApplication(), "салом", "hello", "0");
        TestSupport.insert(RuntimeEnvironment.getApplication(), "китоб", "book", "1");
        // Only the "1" rows, китоб and хона, are favorites; салом is history only.
        TestSupport.insert(RuntimeEnvironment.getApplication(), "хона", "house", "1");
    }

    private FavoriteActivity open() {
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        TestSupport.idle();
        return activity;
    }

    private View row(FavoriteActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list_history);
        // A RecyclerView has no child views until it is measured and laid out; laying it out at
        // 480 by 1600 creates the visible rows that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(position);
    }

    /**
     * Idles first so the dialog is showing, then again so the button's work reaches the table and
     * list; the dialog is returned so its buttons can still be read.
     */
    private AlertDialog press(int button) {
        TestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        TestSupport.idle();
        return dialog;
    }

    @Test
    public void listsOnlyTheFavoritesAndOpensOne() {
        FavoriteActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.list_history);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.tvEmpty.getVisibility());
        // Position 1 is хона, so favorites keep insertion order.
        row(activity, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("house", started.getStringExtra("strLang2"));
        assertEquals("1", started.getStringExtra("Fav"));
    }

    @Test
    public void deletesOneAfterItsDialogAndCloseDeletesNothing() {
        FavoriteActivity activity = open();
        row(activity, 0).findViewById(R.id.icon).performClick();
        // Negative keeps all three rows; positive then deletes китоб and leaves the non-favorite
        // салом untouched.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, TestSupport.rows(activity).size());
        row(activity, 0).findViewById(R.id.icon).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("салом=hello 0", "хона=house 1"), TestSupport.rows(activity));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.list_history)).getAdapter().getItemCount());
    }

    @Test
    public void theClearDialogEmptiesTheTableAndItsYesButtonIsColoured() {
        FavoriteActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.history_clear_id);
        AlertDialog dialog = press(DialogInterface.BUTTON_NEGATIVE);
        // The dialog object still answers after closing, so the colour of its yes button is read
        // from it.
        assertEquals(Color.parseColor("#FF3700B3"), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(3, TestSupport.rows(activity).size());
        shadowOf(activity).clickMenuItem(R.id.history_clear_id);
        // Clearing from this screen empties the whole table, including the non-favorite салом row.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestSupport.rows(activity).isEmpty());
        TextView empty = activity.findViewById(R.id.tv_history);
        assertEquals("No favorites yet", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void upAndBackCloseTheScreen() {
        FavoriteActivity up = open();
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        FavoriteActivity back = open();
        // Back goes through the dispatcher, the path a press of the system back key takes.
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
    }
}
