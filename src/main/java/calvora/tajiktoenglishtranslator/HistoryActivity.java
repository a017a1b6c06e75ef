/*
 * Shows the saved translation history in a list and surrounds it with ads whose placement and
 * frequency come from Firebase Remote Config. onCreate sets up the toolbar, reads the text size
 * preference, sets up analytics and in-app messaging, preloads an interstitial and decides from
 * remote flags whether each banner container is shown. It then posts HistoryAdTask runnables that
 * do the remaining UI-thread ad work, and more of them are posted from onRestart and onResume.
 * loadHistory reads every row of the translator table into AppState.historyItems and binds that
 * list to a TranslationListAdapter. The clear-history menu item opens a confirmation dialog that
 * can carry a native ad filled by populateNativeAdView, and showAdIfNeeded meters interstitials
 * through the shared AppState.adCount.
 */
package calvora.tajiktoenglishtranslator;

import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdCallbackHandler;
import app.callbacks.AdLoadCallback;
import app.callbacks.ListenerRegistry;
import app.callbacks.HistoryAdTask;
import app.callbacks.HistoryDatabaseHelper;
import app.callbacks.HistoryDialogListener;
import app.callbacks.TranslationItem;
import app.callbacks.HistoryNativeAdLoader;
import app.callbacks.RemoteConfigHolder;
import app.callbacks.TranslationListAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.AdClientFactory;
import com.google.android.gms.internal.ads.AdClients;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdLoaderBuilderCall;
import com.google.android.gms.internal.ads.AdLoaderBuilderService;
import com.google.android.gms.internal.ads.AdLoaderService;
import com.google.android.gms.internal.ads.AdRequestOptions;
import com.google.android.gms.internal.ads.AdRequestParcels;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.BackgroundAdLoadTask;
import com.google.android.gms.internal.ads.BackgroundLoadSwitch;
import com.google.android.gms.internal.ads.ClientFlags;
import com.google.android.gms.internal.ads.EmptyAdLoader;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.MediationAdapterFactory;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Objects;

import database.HistoryAdapter;
import kotlin.text.StringsKt;

public final class HistoryActivity extends AppCompatActivity {
    /**
     * The containers, banners, adapter and views stay null until onCreate or loadHistory assigns
     * them. Methods that read them while still null throw a Kotlin
     * UninitializedPropertyAccessException rather than a NullPointerException.
     */
    public FrameLayout adContainerView;
    public FrameLayout adTopViewContainer;
    public HistoryAdapter adapter;
    public AdView bottomBanner;
    public InterstitialAd interstitialAd;
    public RecyclerView historyList;
    public MaterialTextView tvHistory;
    public AdView topBanner;
    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseInAppMessaging inAppMessaging;
    /**
     * This is the shared Remote Config instance from which every ad switch and counter threshold
     * in this activity is read.
     */
    public final FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.getInstance();
    /**
     * This back-press callback is registered with the dispatcher at the end of onCreate, bound to
     * this activity's lifecycle.
     */
    public final ListenerRegistry backListener = new ListenerRegistry(this, 1);

    // Binds the native ad's assets to the views of the ad layout; missing assets are hidden.
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView view) {
        // Each asset view is registered first so that the getters below return it. If the layout
        // lacks one of these ids, the getter returns null and the following checkNotNull throws.
        view.setMediaView(view.findViewById(R.id.ad_media));
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStarRatingView(view.findViewById(R.id.ad_stars));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        TextView headlineView = (TextView) view.getHeadlineView();
        Intrinsics.checkNotNull(headlineView);
        headlineView.setText(nativeAd.getHeadline());
        MediaView mediaView = view.getMediaView();
        Intrinsics.checkNotNull(mediaView);
        mediaView.setMediaContent(nativeAd.getMediaContent());
        // Absent text assets are made INVISIBLE, so they keep their space and the layout does not
        // shift. The icon below uses GONE instead, which frees its space.
        if (nativeAd.getBody() == null) {
            View bodyView = view.getBodyView();
            Intrinsics.checkNotNull(bodyView);
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            View bodyView = view.getBodyView();
            Intrinsics.checkNotNull(bodyView);
            bodyView.setVisibility(View.VISIBLE);
            TextView bodyTextView = (TextView) view.getBodyView();
            Intrinsics.checkNotNull(bodyTextView);
            bodyTextView.setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            View callToActionView = view.getCallToActionView();
            Intrinsics.checkNotNull(callToActionView);
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            View callToActionView = view.getCallToActionView();
            Intrinsics.checkNotNull(callToActionView);
            callToActionView.setVisibility(View.VISIBLE);
            // The call-to-action view must be a Button in the layout, or this cast throws
            // ClassCastException.
            TextView callToActionButton = (Button) view.getCallToActionView();
            Intrinsics.checkNotNull(callToActionButton);
            callToActionButton.setText(nativeAd.getCallToAction());
        }
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            View iconView = view.getIconView();
            Intrinsics.checkNotNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            ImageView iconView = (ImageView) view.getIconView();
            Intrinsics.checkNotNull(iconView);
            Intrinsics.checkNotNull(icon);
            iconView.setImageDrawable(icon.getDrawable());
            View iconContainer = view.getIconView();
            Intrinsics.checkNotNull(iconContainer);
            iconContainer.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            View priceView = view.getPriceView();
            Intrinsics.checkNotNull(priceView);
            priceView.setVisibility(View.INVISIBLE);
        } else {
            View priceView = view.getPriceView();
            Intrinsics.checkNotNull(priceView);
            priceView.setVisibility(View.VISIBLE);
            TextView priceTextView = (TextView) view.getPriceView();
            Intrinsics.checkNotNull(priceTextView);
            priceTextView.setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            View storeView = view.getStoreView();
            Intrinsics.checkNotNull(storeView);
            storeView.setVisibility(View.INVISIBLE);
        } else {
            View storeView = view.getStoreView();
            Intrinsics.checkNotNull(storeView);
            storeView.setVisibility(View.VISIBLE);
            TextView storeTextView = (TextView) view.getStoreView();
            Intrinsics.checkNotNull(storeTextView);
            storeTextView.setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            View starRatingView = view.getStarRatingView();
            Intrinsics.checkNotNull(starRatingView);
            starRatingView.setVisibility(View.INVISIBLE);
        } else {
            // Only here is a null view tolerated: the rating is skipped, but the visibility call
            // below still requires the view to exist.
            RatingBar starRatingBar = (RatingBar) view.getStarRatingView();
            if (starRatingBar != null) {
                Double starRating = nativeAd.getStarRating();
                Intrinsics.checkNotNull(starRating);
                // The rating arrives as a Double and is narrowed to float for the RatingBar, so
                // 4.5 becomes 4.5f.
                starRatingBar.setRating((float) starRating.doubleValue());
            }
            View starRatingView = view.getStarRatingView();
            Intrinsics.checkNotNull(starRatingView);
            starRatingView.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = view.getAdvertiserView();
            Intrinsics.checkNotNull(advertiserView);
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            TextView advertiserTextView = (TextView) view.getAdvertiserView();
            Intrinsics.checkNotNull(advertiserTextView);
            advertiserTextView.setText(nativeAd.getAdvertiser());
            View advertiserView = view.getAdvertiserView();
            Intrinsics.checkNotNull(advertiserView);
            advertiserView.setVisibility(View.VISIBLE);
        }
        // The ad is attached last, after every asset view has been registered and filled, so the
        // native ad view binds to the finished layout.
        view.setNativeAd(nativeAd);
    }

    // Advances the shared ad counter; at the configured counts an interstitial is shown or preloaded,
    // or the in-app messaging event is logged.
    public final void showAdIfNeeded() {
        // The three thresholds are checked in this order, so if two remote values are equal the
        // earlier check wins. For example, with ads_count 5, load_ads_count 4 and in_app_ads_count
        // 3, a counter of 3 logs open_inapp and becomes 4, 4 preloads and becomes 5, and 5 resets
        // to 2 and shows the ad. Any other value just increments.
        if (AppState.adCount == ((int) remoteConfig.getLong("ads_count"))) {
            // The counter is reset before the ad is checked, so a new cycle starts even when no ad
            // was ready and only a load is begun.
            AppState.adCount = 2;
            if (this.interstitialAd == null) {
                loadInterstitialAd();
                return;
            }
            if (this.interstitialAd != null) {
                // The callback is set before show so the full-screen events of this show reach
                // AdCallbackHandler.
                this.interstitialAd.setFullScreenContentCallback(new AdCallbackHandler(this, 2));
            }
            if (this.interstitialAd != null) {
                this.interstitialAd.show(this);
                return;
            }
            return;
        }
        if (AppState.adCount == ((int) remoteConfig.getLong("load_ads_count"))) {
            AppState.adCount++;
            loadInterstitialAd();
            return;
        }
        if (AppState.adCount != ((int) remoteConfig.getLong("in_app_ads_count"))) {
            AppState.adCount++;
            return;
        }
        AppState.adCount++;
        // The event is logged only when inapp_ads reads on, in any letter case. The counter has
        // already advanced either way.
        if (remoteConfig.getString("inapp_ads").equalsIgnoreCase("on")) {
            FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                throw null;
            }
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("open_inapp", bundle);
        }
    }

    /**
     * Rebuilds the history list from the database on each call and needs onCreate to have set
     * adapter and tvHistory first. The database helper is opened through the adapter's context and
     * stored on the adapter. It is closed again in the finally block together with the cursor,
     * even when reading a row throws.
     */
    public final void loadHistory() {
        this.historyList = findViewById(R.id.list_history);
        // The shared list is emptied first and replaced only after the cursor has been fully read,
        // so if reading fails it stays empty.
        AppState.historyItems = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        HistoryAdapter historyAdapter = this.adapter;
        if (historyAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adp");
            throw null;
        }
        Context context = historyAdapter.context;
        HistoryDatabaseHelper historyDatabaseHelper = new HistoryDatabaseHelper(context, "MY_DATABASE", null, 2);
        historyAdapter.dbHelper = historyDatabaseHelper;
        historyAdapter.database = historyDatabaseHelper.getReadableDatabase();
        HistoryAdapter historyAdapter2 = this.adapter;
        if (historyAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adp");
            throw null;
        }
        SQLiteDatabase database = historyAdapter2.database;
        Intrinsics.checkNotNull(database);
        // Every row of the translator table is read in the order SQLite returns them, with no
        // filter or sort.
        Cursor rawQuery = database.rawQuery("select * from translator", null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "rawQuery(...)");
        try {
            // An empty table shows the empty-history message; any row hides it.
            if (rawQuery.moveToFirst()) {
                MaterialTextView materialTextView = this.tvHistory;
                if (materialTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvHistory");
                    throw null;
                }
                materialTextView.setVisibility(View.GONE);
                do {
                    TranslationItem historyItem = new TranslationItem();
                    // Each column is looked up by name, which throws if the column is absent. Its
                    // value must be non-null or the check throws, and values are trimmed before
                    // they are stored on the item.
                    String string = rawQuery.getString(rawQuery.getColumnIndexOrThrow("_id"));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    historyItem.id = StringsKt.trim(string).toString();
                    String string2 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("strlang1"));
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    historyItem.strLang1 = StringsKt.trim(string2).toString();
                    String string3 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("strlang2"));
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    historyItem.strLang2 = StringsKt.trim(string3).toString();
                    String string4 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("taglang1"));
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    historyItem.tagLang1 = StringsKt.trim(string4).toString();
                    String string5 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("taglang2"));
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    historyItem.tagLang2 = StringsKt.trim(string5).toString();
                    String string6 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("created_at"));
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    historyItem.inputText = StringsKt.trim(string6).toString();
                    String string7 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("fav"));
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    historyItem.fav = StringsKt.trim(string7).toString();
                    arrayList.add(historyItem);
                } while (rawQuery.moveToNext());
            } else {
                MaterialTextView materialTextView2 = this.tvHistory;
                if (materialTextView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvHistory");
                    throw null;
                }
                materialTextView2.setText(getResources().getString(R.string.empty_history));
                MaterialTextView materialTextView3 = this.tvHistory;
                if (materialTextView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvHistory");
                    throw null;
                }
                materialTextView3.setVisibility(View.VISIBLE);
            }
        } finally {
            rawQuery.close();
            HistoryAdapter historyAdapter4 = this.adapter;
            if (historyAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adp");
                throw null;
            }
            HistoryDatabaseHelper historyDatabaseHelper2 = historyAdapter4.dbHelper;
            Intrinsics.checkNotNull(historyDatabaseHelper2);
            historyDatabaseHelper2.close();
        }
        // The list is published only after the finally block has closed the cursor and the helper.
        AppState.historyItems = arrayList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = this.historyList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyList");
            throw null;
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        ArrayList arrayList2 = AppState.historyItems;
        Intrinsics.checkNotNull(arrayList2);
        // A new adapter is built on every load, with this activity as both host and favorite host,
        // and it replaces any adapter set before.
        TranslationListAdapter translationListAdapter = new TranslationListAdapter(1);
        translationListAdapter.items = arrayList2;
        translationListAdapter.hostActivity = this;
        translationListAdapter.favoriteHost = this;
        RecyclerView recyclerView2 = this.historyList;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(translationListAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("historyList");
            throw null;
        }
    }

    /**
     * Does nothing while an interstitial is already held. Otherwise it requests one for the
     * app_interstial unit with a default request and hands the result to AdLoadCallback, which
     * receives this activity.
     */
    public final void loadInterstitialAd() {
        if (this.interstitialAd != null) {
            return;
        }
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        String string = getResources().getString(R.string.app_interstial);
        InterstitialAd.load(this, string, adRequest, new AdLoadCallback(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_history);
        // The HistoryAdapter must exist before loadHistory runs, because that method opens the
        // database through its context.
        this.adapter = new HistoryAdapter(this);
        MaterialToolbar materialToolbar = findViewById(R.id.toolbar_leftold);
        materialToolbar.setTitle(getResources().getString(R.string.history));
        setSupportActionBar(materialToolbar);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar actionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(actionBar2);
            actionBar2.show();
        }
        this.tvHistory = findViewById(R.id.tv_history);
        // The text size preference is stored as a string with default 20. A non-numeric value is
        // printed, and AppState.textSize keeps its previous value.
        SharedPreferences sharedPreferences = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE);
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString(getString(R.string.approach_history_items_private_key), "20");
        try {
            Intrinsics.checkNotNull(string);
            AppState.textSize = Integer.parseInt(string);
        } catch (NumberFormatException e) {
            String message = "Could not parse " + e;
            System.out.println(message);
        }
        this.historyList = findViewById(R.id.list_history);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
        this.inAppMessaging = inAppMessaging;
        if (inAppMessaging == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInAppMessaging");
            throw null;
        }
        // In-app messaging gets automatic data collection turned on and its messages unsuppressed.
        inAppMessaging.setAutomaticDataCollectionEnabled(true);
        if (this.inAppMessaging == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInAppMessaging");
            throw null;
        }
        this.inAppMessaging.setMessagesSuppressed(false);
        // The interstitial is preloaded at start rather than on first demand.
        loadInterstitialAd();
        this.adTopViewContainer = findViewById(R.id.ad_view_container_top);
        // The top slot is shown only when app_list_topbanner_tag reads come, in any case, and then
        // HistoryAdTask 2 runs at once because onCreate is already on the UI thread. Otherwise an
        // AdView is created with its unit id but is not loaded or attached here, and the container
        // is hidden.
        if (this.remoteConfig.getString("app_list_topbanner_tag").equalsIgnoreCase("come")) {
            FrameLayout frameLayout = this.adTopViewContainer;
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adTopViewContainer");
                throw null;
            }
            frameLayout.setVisibility(View.VISIBLE);
            runOnUiThread(new HistoryAdTask(this, 2));
        } else {
            this.topBanner = new AdView(this);
            this.topBanner.setAdUnitId(getResources().getString(R.string.app_native_all_banner));
            FrameLayout frameLayout2 = this.adTopViewContainer;
            if (frameLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adTopViewContainer");
                throw null;
            }
            frameLayout2.setVisibility(View.GONE);
        }
        this.adContainerView = findViewById(R.id.ad_view_container);
        // The bottom slot follows the same rule, using app_list_bottombanner_tag and HistoryAdTask
        // 3.
        if (this.remoteConfig.getString("app_list_bottombanner_tag").equalsIgnoreCase("come")) {
            FrameLayout frameLayout3 = this.adContainerView;
            if (frameLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
            frameLayout3.setVisibility(View.VISIBLE);
            runOnUiThread(new HistoryAdTask(this, 3));
        } else {
            this.bottomBanner = new AdView(this);
            this.bottomBanner.setAdUnitId(getResources().getString(R.string.app_banner));
            FrameLayout frameLayout4 = this.adContainerView;
            if (frameLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
            frameLayout4.setVisibility(View.GONE);
        }
        // HistoryAdTask 4 runs whatever the banner flags are.
        runOnUiThread(new HistoryAdTask(this, 4));
        getOnBackPressedDispatcher().addCallback(this, this.backListener);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_history, menu);
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // All menu icons are tinted off-white. API 29 and later use BlendModeColorFilter
                // because the PorterDuff overload is deprecated there.
                if (Build.VERSION.SDK_INT >= 29) {
                    icon.setColorFilter(new BlendModeColorFilter(getColor(R.color.color_off_white), BlendMode.SRC_ATOP));
                } else {
                    icon.setColorFilter(getColor(R.color.color_off_white), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // onCreate assigns the banner fields only when the remote tag is not come, so each one is
        // null-checked before it is destroyed.
        if (this.bottomBanner != null) {
            this.bottomBanner.destroy();
        }
        if (this.topBanner != null) {
            this.topBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Clear-history opens a dialog. Any other item, including the up arrow, closes the
        // activity.
        if (menuItem.getItemId() == R.id.history_clear_id) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
            String title = getResources().getString(R.string.clear_history);
            dialogBuilder.setTitle(title);
            dialogBuilder.setIcon(R.drawable.ic_remove2);
            LayoutInflater layoutInflater = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
            // The inflated banner_dialog view is both the dialog body and the view that
            // HistoryNativeAdLoader receives for the native ad.
            View inflate = layoutInflater.inflate(R.layout.banner_dialog, null);
            dialogBuilder.setView(inflate);
            // The dialog cannot be dismissed by back or by an outside touch, only by its two
            // buttons.
            dialogBuilder.setCancelable(false);
            FrameLayout frameLayout = this.adContainerView;
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
            // Both banner containers are hidden while the dialog is built and are not made visible
            // again in this method.
            frameLayout.setVisibility(View.GONE);
            FrameLayout frameLayout2 = this.adTopViewContainer;
            if (frameLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adTopViewContainer");
                throw null;
            }
            frameLayout2.setVisibility(View.GONE);
            // Unlike the banner tags, this comparison is case-sensitive.
            if (this.remoteConfig.getString("dialog_native").equals("come")) {
                String string = getResources().getString(R.string.native_id);
                AdClientFactory clientFactory = AdClients.INSTANCE.factory;
                MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
                Objects.requireNonNull(clientFactory);
                AdLoaderBuilderService adLoaderBuilder = (AdLoaderBuilderService) new AdLoaderBuilderCall(clientFactory, this, string, adapterFactory).create(this, false);
                HistoryNativeAdLoader nativeAdListener = new HistoryNativeAdLoader(this, inflate, 0);
                try {
                    // A failed listener registration is only logged, so the load goes ahead
                    // without that listener.
                    adLoaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(1, nativeAdListener));
                } catch (RemoteException e) {
                    AdsLog.warn("Failed to add google native ad listener", e);
                }
                AdLoader adLoader;
                try {
                    adLoader = new AdLoader(this, adLoaderBuilder.build());
                } catch (RemoteException e) {
                    AdsLog.error("Failed to build AdLoader.", e);
                    // If building fails, an AdLoader over an empty loader is used so the load
                    // calls below still have a target.
                    adLoader = new AdLoader(this, new AdLoaderService(new EmptyAdLoader()));
                }
                AdRequestOptions requestOptions = new AdRequestOptions();
                requestOptions.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                InternalAdRequest adRequest = new InternalAdRequest(requestOptions);
                Context context = adLoader.context;
                AdFlags.initialize(context);
                // Loads on a background executor when the SDK flags allow it, otherwise directly.
                if (((Boolean) BackgroundLoadSwitch.INSTANCE.get()).booleanValue() && ((Boolean) ClientFlags.INSTANCE.reader.read(AdFlags.BACKGROUND_AD_LOADER_LOAD)).booleanValue()) {
                    AdExecutors.BACKGROUND.execute(new BackgroundAdLoadTask(2, adLoader, adRequest, false));
                } else {
                    try {
                        adLoader.service.loadAd(AdRequestParcels.create(context, adRequest));
                    } catch (RemoteException e) {
                        AdsLog.error("Failed to load ad.", e);
                    }
                }
            }
            // HistoryDialogListener 1 handles the yes button and 2 handles the no button.
            dialogBuilder.setPositiveButton(getResources().getString(R.string.alert_dialog_yes), new HistoryDialogListener(this, 1));
            dialogBuilder.setNegativeButton(getResources().getString(R.string.alert_dialog_no), new HistoryDialogListener(this, 2));
            dialogBuilder.create().show();
        } else {
            finish();
        }
        // The result of onContextItemSelected is returned for every item, after the dialog or the
        // finish call.
        return onContextItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // Each banner is null unless assigned, so each is checked before it is paused.
        if (this.bottomBanner != null) {
            this.bottomBanner.pause();
        }
        if (this.topBanner != null) {
            this.topBanner.pause();
        }
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // HistoryAdTask 0 runs each time the activity returns from the stopped state, before
        // onStart and onResume.
        runOnUiThread(new HistoryAdTask(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Banners resume first, then HistoryAdTask 1 runs on every resume, including the first.
        if (this.bottomBanner != null) {
            this.bottomBanner.resume();
        }
        if (this.topBanner != null) {
            this.topBanner.resume();
        }
        runOnUiThread(new HistoryAdTask(this, 1));
    }
}
