/*
 * Shows the favorite translations using the History screen's layout, its list adapter and its
 * history store. Remote config controls the ads here. onCreate sets up the toolbar and reads the
 * list text size from preferences. It then starts an interstitial load and shows the top and
 * bottom banner containers only when their config keys equal "come". FavoriteAdRunnable tasks with
 * codes 0 to 3 are posted on create, resume and restart. loadEntries reads the rows whose fav is
 * "1" into AppState.favoriteItems and binds them. Closed dialogs lead to onDialogClosed, which
 * advances AppState.adCount, a counter shared with the other screens.
 */
package calvora.tajiktoenglishtranslator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.callbacks.AdCallbackHandler;
import app.callbacks.AdLoadCallback;
import app.callbacks.DialogColorOnShowListener;
import app.callbacks.FavoriteAdRunnable;
import app.callbacks.FavoriteDialogClickListener;
import app.callbacks.ListenerRegistry;
import app.callbacks.RemoteConfigHolder;
import app.callbacks.TranslationListAdapter;
import database.HistoryAdapter;

/** Lists the translations marked favorite, the twin of HistoryActivity. */
public final class FavoriteActivity extends AppCompatActivity {
    /**
     * Store handle; open() must run before each query, and dbHelper.close() ends that session.
     */
    public HistoryAdapter adp;
    /**
     * May still be null at any lifecycle step, so resume, pause and destroy check both banners.
     */
    public AdView topBanner;
    public AdView bottomBanner;
    public FrameLayout adTopViewContainer;
    public FrameLayout adContainerView;
    /**
     * loadInterstitialAd and onDialogClosed treat null as no ad held yet.
     */
    public InterstitialAd interstitialAd;
    public MaterialTextView tvEmpty;
    public final FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.getInstance();

    /**
     * Delegates to HistoryActivity so both list screens fill native ad views the same way.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView view) {
        HistoryActivity.populateNativeAdView(nativeAd, view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the History layout; the toolbar title and the empty text are set for favorites.
        setContentView(R.layout.activity_history);
        adp = new HistoryAdapter(this);
        MaterialToolbar toolbar = findViewById(R.id.toolbar_leftold);
        toolbar.setTitle(R.string.favorites);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvEmpty = findViewById(R.id.tv_history);
        SharedPreferences preferences = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE);
        try {
            // A missing preference gives "20"; a non-numeric value is caught and leaves
            // AppState.textSize unchanged, so "large" keeps 20 if nothing else changed it.
            AppState.textSize = Integer.parseInt(preferences.getString(getString(R.string.approach_history_items_private_key), "20"));
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        loadInterstitialAd();
        adTopViewContainer = findViewById(R.id.ad_view_container_top);
        adContainerView = findViewById(R.id.ad_view_container);
        // equalsIgnoreCase means "COME" also enables the banner; any other value hides the
        // container with GONE, so it takes no space.
        boolean top = remoteConfig.getString("app_list_topbanner_tag").equalsIgnoreCase("come");
        adTopViewContainer.setVisibility(top ? View.VISIBLE : View.GONE);
        if (top) {
            runOnUiThread(new FavoriteAdRunnable(this, 1));
        }
        boolean bottom = remoteConfig.getString("app_list_bottombanner_tag").equalsIgnoreCase("come");
        adContainerView.setVisibility(bottom ? View.VISIBLE : View.GONE);
        if (bottom) {
            runOnUiThread(new FavoriteAdRunnable(this, 2));
        }
        // Back presses go to ListenerRegistry code 1 while this activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, new ListenerRegistry(this, 1));
    }

    /** Reads the favorite rows into the shared list and binds them; the empty text shows when there are none. */
    public void loadEntries() {
        // open() builds a new helper and writable database on every call, and the finally closes
        // that helper even if the query throws.
        adp.open();
        try {
            // Binds "1" to fav, so only rows marked favorite come back, in table order.
            AppState.favoriteItems = adp.query("fav = ?", new String[]{"1"});
        } finally {
            adp.dbHelper.close();
        }
        tvEmpty.setText(R.string.empty_favorites);
        // Recomputed on every call, so reloading after the last favorite is gone shows the empty
        // text.
        tvEmpty.setVisibility(AppState.favoriteItems.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = findViewById(R.id.list_history);
        list.setLayoutManager(new LinearLayoutManager(this));
        TranslationListAdapter listAdapter = new TranslationListAdapter(0);
        // The list adapter gets the very list object stored in AppState.favoriteItems.
        listAdapter.items = AppState.favoriteItems;
        listAdapter.hostActivity = this;
        listAdapter.favoriteHost = this;
        list.setAdapter(listAdapter);
    }

    public void loadInterstitialAd() {
        // A new request starts only while no ad is held.
        if (interstitialAd == null) {
            InterstitialAd.load(this, getString(R.string.app_interstial), new AdRequest.Builder().build(), new AdLoadCallback(this, 0));
        }
    }

    /** After a dialog closes: one turn of the shared interstitial counter, as on the History screen. */
    public void onDialogClosed() {
        // Worked example with ads_count 5 and load_ads_count 3: at counter 3 the post-increment
        // compare matches, a load starts and the counter becomes 4; at 4 nothing happens and it
        // becomes 5; at 5 the ad shows and the counter restarts at 2.
        if (AppState.adCount == (int) remoteConfig.getLong("ads_count")) {
            // The reset comes before the null check, so the cycle restarts even when no ad is
            // ready; in that case only a load begins.
            AppState.adCount = 2;
            if (interstitialAd == null) {
                loadInterstitialAd();
                return;
            }
            interstitialAd.setFullScreenContentCallback(new AdCallbackHandler(this, 0));
            interstitialAd.show(this);
        } else if (AppState.adCount++ == (int) remoteConfig.getLong("load_ads_count")) {
            loadInterstitialAd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item other than clear, the home arrow included, finishes the screen.
        if (item.getItemId() != R.id.history_clear_id) {
            finish();
            return true;
        }
        // Both banner containers are hidden while the confirmation dialog is up.
        adContainerView.setVisibility(View.GONE);
        adTopViewContainer.setVisibility(View.GONE);
        // setCancelable(false) means the dialog closes only through Yes (code 1) or No (code 2).
        AlertDialog dialog = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.clear_history)
                .setIcon(R.drawable.ic_remove2)
                .setView(getLayoutInflater().inflate(R.layout.banner_dialog, null))
                .setCancelable(false)
                .setPositiveButton(R.string.alert_dialog_yes, new FavoriteDialogClickListener(this, 1))
                .setNegativeButton(R.string.alert_dialog_no, new FavoriteDialogClickListener(this, 2))
                .create();
        // Registered before show(), so it fires for this showing.
        dialog.setOnShowListener(new DialogColorOnShowListener(dialog));
        dialog.show();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes whichever banners exist, then posts the code 0 task.
        for (AdView banner : new AdView[]{topBanner, bottomBanner}) {
            if (banner != null) {
                banner.resume();
            }
        }
        runOnUiThread(new FavoriteAdRunnable(this, 0));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        runOnUiThread(new FavoriteAdRunnable(this, 3));
    }

    @Override
    protected void onPause() {
        // Banners are paused before super.onPause, the reverse of the resume order.
        for (AdView banner : new AdView[]{topBanner, bottomBanner}) {
            if (banner != null) {
                banner.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroys both banners first, skipping null ones.
        for (AdView banner : new AdView[]{topBanner, bottomBanner}) {
            if (banner != null) {
                banner.destroy();
            }
        }
        super.onDestroy();
    }
}
