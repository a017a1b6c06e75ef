/*
 * Holds the views of one favorites row and handles its taps. A tap on the view with id icon opens
 * a dialog that cannot be cancelled, hides the activity's two ad containers and offers delete and
 * close buttons. When dialog_native reads come, it also loads a native ad for that dialog. A tap
 * anywhere else on the row opens TranslateActivity with the entry's fields from
 * AppState.favoriteItems, then shows the activity's loaded interstitial or starts loading one.
 * Both paths need adapter.favoriteHost to be a FavoriteActivity and the holder to have a valid
 * position in its own adapter.
 */
package app.callbacks;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.AdClientFactory;
import com.google.android.gms.internal.ads.AdClients;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlag;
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

import java.util.ArrayList;

import calvora.tajiktoenglishtranslator.AppState;
import calvora.tajiktoenglishtranslator.FavoriteActivity;
import calvora.tajiktoenglishtranslator.R;
import calvora.tajiktoenglishtranslator.TranslateActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TranslationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The owning adapter; onClick acts on its favoriteHost, not its hostActivity.
     */
    public final TranslationListAdapter adapter;
    /**
     * Bound from R.id.secondary_text; onBindViewHolder fills it with the entry's input text.
     */
    public final MaterialTextView inputText;
    /**
     * Bound from R.id.subject_textview; it shows the colored language pair line.
     */
    public final MaterialTextView languagesText;
    /**
     * Bound from R.id.thumbnail; it receives the orange background on bind.
     */
    public final ShapeableImageView cardBackground;
    public final MaterialTextView sourceText;
    public final MaterialTextView targetText;
    /**
     * Bound from R.id.favorite_imageview, which shows the star; no listener is set on it directly,
     * as only the row and the R.id.icon view get one.
     */
    public final ShapeableImageView favoriteIcon;

    public TranslationViewHolder(TranslationListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // Initialize the views
        View sourceTextView = view.findViewById(R.id.source_text);
        // Each checkNotNullExpressionValue throws if the layout lacks that id, so every id looked
        // up here must exist in item_layout.
        Intrinsics.checkNotNullExpressionValue(sourceTextView, "findViewById(...)");
        this.sourceText = (MaterialTextView) sourceTextView;

        View targetTextView = view.findViewById(R.id.target_text);
        Intrinsics.checkNotNullExpressionValue(targetTextView, "findViewById(...)");
        this.targetText = (MaterialTextView) targetTextView;

        MaterialTextView secondaryTextView = view.findViewById(R.id.secondary_text);
        Intrinsics.checkNotNullExpressionValue(secondaryTextView, "findViewById(...)");
        this.inputText = secondaryTextView;

        MaterialTextView languageTextView = view.findViewById(R.id.subject_textview);
        Intrinsics.checkNotNullExpressionValue(languageTextView, "findViewById(...)");
        this.languagesText = languageTextView;

        // The R.id.icon view is kept only in a local: it receives the click listener, and onClick
        // recognizes it by its id.
        View favoriteIconView = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(favoriteIconView, "findViewById(...)");
        ShapeableImageView shapeableFavoriteIcon = (ShapeableImageView) favoriteIconView;

        View favoriteIconView2 = view.findViewById(R.id.favorite_imageview);
        Intrinsics.checkNotNullExpressionValue(favoriteIconView2, "findViewById(...)");
        this.favoriteIcon = (ShapeableImageView) favoriteIconView2;

        View cardBackgroundView = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(cardBackgroundView, "findViewById(...)");
        this.cardBackground = (ShapeableImageView) cardBackgroundView;

        // Set click listeners
        view.setOnClickListener(this);
        // The holder listens to both the row and the icon; onClick tells them apart through the
        // tapped view's id.
        shapeableFavoriteIcon.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int clickedPosition;
        Intrinsics.checkNotNullParameter(v, "view");

        // clickedPosition stays -1 unless the row has a RecyclerView and a bound adapter, the
        // RecyclerView has an adapter, the row has a position, and the bound adapter is that same one.
        RecyclerView recyclerView = (RecyclerView) itemView.getParent();
        // getParent returns null while the row is detached, which sends the tap down the -1 path
        // so it is ignored.
        if (getBindingAdapter() != null && recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int position;
            if (adapter != null && (position = getAbsoluteAdapterPosition()) != -1) {
                RecyclerView.Adapter currentAdapter = getBindingAdapter();
                // The position comes from the RecyclerView's adapter; requiring the binding
                // adapter to be the same object keeps the index valid for this adapter's list.
                clickedPosition = currentAdapter != adapter ? -1 : position;
            } else {
                clickedPosition = -1;
            }
        } else {
            clickedPosition = -1;
        }

        // Taps without a valid position, for example while the row is detached, are dropped.
        if (clickedPosition != -1) {
            // The host comes from the adapter's favoriteHost field; a null host means the tap does
            // nothing.
            FavoriteActivity favoriteActivity = (FavoriteActivity) adapter.favoriteHost;
            if (favoriteActivity != null) {
                int targetId = v.getId();

                if (targetId == R.id.icon) {
                    // Show a dialog with delete and close buttons
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(favoriteActivity, R.style.AlertDialogTheme);
                    String dialogTitle = favoriteActivity.getResources().getString(R.string.next_time_show);
                    builder.setTitle(dialogTitle);
                    builder.setIcon(R.drawable.pixel_default_dialog_icon);

                    LayoutInflater dialogLayoutInflater = favoriteActivity.getLayoutInflater();
                    Intrinsics.checkNotNullExpressionValue(dialogLayoutInflater, "getLayoutInflater(...)");
                    // The dialog body is the native ad layout, inflated with no parent;
                    // FavoriteNativeAdLoader receives this same view below.
                    View dialogView = dialogLayoutInflater.inflate(R.layout.native_ad_layout, null);

                    builder.setView(dialogView);
                    // The dialog cannot be cancelled, so the back key and outside taps do not
                    // close it; only its buttons do.
                    builder.setCancelable(false);

                    View adContainerView = favoriteActivity.adContainerView;
                    // If the activity never assigned adContainerView, this throws
                    // UninitializedPropertyAccessException; the throw null after it is never
                    // reached because that call always throws.
                    if (adContainerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                        throw null;
                    } else {
                        // Both ad containers of the favorites screen are hidden before the dialog
                        // is built.
                        adContainerView.setVisibility(View.GONE);
                        View adTopViewContainer = favoriteActivity.adTopViewContainer;
                        if (adTopViewContainer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adTopViewContainer");
                            throw null;
                        } else {
                            adTopViewContainer.setVisibility(View.GONE);
                            // Only the exact value come loads a native ad; any other value skips
                            // to the button setup with the dialog body as inflated.
                            loadNativeAd:
                            if (favoriteActivity.remoteConfig.getString("dialog_native").equals("come")) {
                                String adUnitId = favoriteActivity.getResources().getString(R.string.native_id);
                                AdClientFactory clientFactory = AdClients.INSTANCE.factory;
                                MediationAdapterFactory adapterFactory = new MediationAdapterFactory();

                                // The loader builder is created through the client factory, using
                                // the native ad unit id from R.string.native_id and a new
                                // mediation adapter factory.
                                AdLoaderBuilderCall builderCall = new AdLoaderBuilderCall(clientFactory, favoriteActivity, adUnitId, adapterFactory);
                                AdLoaderBuilderService loaderBuilder = (AdLoaderBuilderService) builderCall.create(favoriteActivity, false);

                                FavoriteNativeAdLoader nativeAdCallback = new FavoriteNativeAdLoader(favoriteActivity, dialogView, 1);
                                try {
                                    // If adding the listener throws RemoteException, the error is
                                    // logged and loading continues without that listener.
                                    loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(1, nativeAdCallback));
                                } catch (RemoteException e) {
                                    AdsLog.warn("Failed to add google native ad listener", e);
                                }

                                AdLoader adLoader;
                                // If building the loader fails, it falls back to one built on a
                                // new EmptyAdLoader, so the code below needs no null check.
                                try {
                                    adLoader = new AdLoader(favoriteActivity, loaderBuilder.build());
                                } catch (RemoteException e) {
                                    AdsLog.error("Failed to build AdLoader.", e);
                                    EmptyAdLoader emptyLoader = new EmptyAdLoader();
                                    adLoader = new AdLoader(favoriteActivity, new AdLoaderService(emptyLoader));
                                }

                                AdRequestOptions requestOptions = new AdRequestOptions();
                                // A test device id is added to the request options before the
                                // InternalAdRequest is built from them.
                                requestOptions.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                                InternalAdRequest adRequest = new InternalAdRequest(requestOptions);

                                Context adContext = adLoader.context;
                                // The ad flags are initialized with the loader's context before
                                // the flag reads below depend on them.
                                AdFlags.initialize(adContext);

                                // When both flags are on, the request is passed to
                                // AdExecutors.BACKGROUND.execute and the break skips the direct load. Otherwise
                                // it loads on this thread.
                                if (((Boolean) BackgroundLoadSwitch.INSTANCE.get()).booleanValue()) {
                                    AdFlag backgroundLoadFlag = AdFlags.BACKGROUND_AD_LOADER_LOAD;
                                    if (((Boolean) ClientFlags.INSTANCE.reader.read(backgroundLoadFlag)).booleanValue()) {
                                        AdExecutors.BACKGROUND.execute(new BackgroundAdLoadTask(2, adLoader, adRequest, false));
                                        // The labeled break leaves the whole if statement, so
                                        // control resumes at the button setup and the dialog is
                                        // still shown.
                                        break loadNativeAd;
                                    }
                                }

                                try {
                                    // A failed direct load is only logged, and the dialog still
                                    // opens, without an ad.
                                    adLoader.service.loadAd(AdRequestParcels.create(adContext, adRequest));
                                } catch (RemoteException e) {
                                    AdsLog.error("Failed to load ad.", e);
                                }
                            }

                            // Add buttons
                            String deleteButtonText = favoriteActivity.getResources().getString(R.string.delete);
                            // The row position captured at tap time is handed to the delete
                            // listener together with the activity.
                            HistoryDeleteClickListener deleteListener = new HistoryDeleteClickListener(favoriteActivity, clickedPosition, 0);
                            builder.setPositiveButton(deleteButtonText, deleteListener);

                            String closeButtonText = favoriteActivity.getResources().getString(R.string.close);
                            FavoriteDialogClickListener closeListener = new FavoriteDialogClickListener(favoriteActivity, 0);
                            builder.setNegativeButton(closeButtonText, closeListener);

                            // The dialog is built from every setting above; a native ad requested
                            // earlier may arrive after the dialog is already visible.
                            builder.create().show();
                        }
                    }
                } else {
                    // Go to TranslateActivity
                    Intent translateIntent = new Intent(favoriteActivity, TranslateActivity.class);
                    // The extras are read from AppState.favoriteItems, not adapter.items, so
                    // clickedPosition must point at the same entry in both lists; checkNotNull
                    // throws if favoriteItems is null.
                    ArrayList items = AppState.favoriteItems;
                    Intrinsics.checkNotNull(items);
                    TranslationItem item = (TranslationItem) items.get(clickedPosition);
                    translateIntent.putExtra("ID", item.id);

                    ArrayList items2 = AppState.favoriteItems;
                    Intrinsics.checkNotNull(items2);
                    TranslationItem item2 = (TranslationItem) items2.get(clickedPosition);
                    translateIntent.putExtra("strLang1", item2.strLang1);

                    ArrayList items3 = AppState.favoriteItems;
                    Intrinsics.checkNotNull(items3);
                    TranslationItem item3 = (TranslationItem) items3.get(clickedPosition);
                    translateIntent.putExtra("strLang2", item3.strLang2);

                    ArrayList items4 = AppState.favoriteItems;
                    Intrinsics.checkNotNull(items4);
                    TranslationItem item4 = (TranslationItem) items4.get(clickedPosition);
                    translateIntent.putExtra("tagLang1", item4.tagLang1);

                    ArrayList items5 = AppState.favoriteItems;
                    Intrinsics.checkNotNull(items5);
                    TranslationItem item5 = (TranslationItem) items5.get(clickedPosition);
                    translateIntent.putExtra("tagLang2", item5.tagLang2);

                    ArrayList items6 = AppState.favoriteItems;
                    Intrinsics.checkNotNull(items6);
                    TranslationItem item6 = (TranslationItem) items6.get(clickedPosition);
                    // Extra keys are case-sensitive strings, so ID and Fav must be read back
                    // exactly as written here.
                    translateIntent.putExtra("Fav", item6.fav);

                    // With CLEAR_TOP, any activities above an existing TranslateActivity in the
                    // task are finished instead of another copy being stacked.
                    translateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    favoriteActivity.startActivity(translateIntent);

                    // AdCallbackHandler kind 0 sets favoriteActivity.interstitialAd to null when
                    // the ad is dismissed or fails to show, so the next row tap takes the load
                    // branch.
                    if (favoriteActivity.interstitialAd != null) {
                        favoriteActivity.interstitialAd.setFullScreenContentCallback(new AdCallbackHandler(favoriteActivity, 0));
                        if (favoriteActivity.interstitialAd != null) {
                            favoriteActivity.interstitialAd.show(favoriteActivity);
                        }
                    } else {
                        // With no ad ready, this tap shows no interstitial and only calls
                        // loadInterstitialAd.
                        favoriteActivity.loadInterstitialAd();
                    }
                }
            }
        }
    }
}
