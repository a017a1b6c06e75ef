/*
 * Holds the views for one history row and handles clicks on the row and on its delete icon. A
 * click first resolves the row's position, and the click is ignored unless the holder is still
 * bound to the RecyclerView's current adapter and that adapter has a host activity. A row click
 * opens TranslateActivity with that entry's fields, taken from AppState.historyItems, and then
 * either shows the activity's cached interstitial or asks it to load one. A click on the delete
 * icon builds a non-cancelable confirmation dialog and hides the banner containers. It may also
 * load a native ad into the dialog's view, then wires "yes" to HistoryDeleteClickListener and "no"
 * to HistoryDialogListener mode 0, which restores the containers.
 */
package app.callbacks;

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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import calvora.tajiktoenglishtranslator.AppState;
import calvora.tajiktoenglishtranslator.HistoryActivity;
import calvora.tajiktoenglishtranslator.R;
import calvora.tajiktoenglishtranslator.TranslateActivity;

public final class HistoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MaterialTextView detailText;
    public final MaterialTextView extraText;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;
    public final ShapeableImageView sourceIcon;
    public final ShapeableImageView targetIcon;
    public final TranslationListAdapter adapter;

    public HistoryItemHolder(TranslationListAdapter listAdapter, View itemView) {
        super(itemView);
        this.adapter = listAdapter;
        this.primaryText = itemView.findViewById(R.id.source_text);
        this.secondaryText = itemView.findViewById(R.id.target_text);
        // The field names do not match the view ids: extraText is bound to secondary_text and
        // detailText to subject_textview.
        this.extraText = itemView.findViewById(R.id.secondary_text);
        this.detailText = itemView.findViewById(R.id.subject_textview);
        // The delete icon is not kept as a field; onClick tells it apart from the row by comparing
        // view ids.
        ShapeableImageView deleteButton = itemView.findViewById(R.id.icon);
        this.sourceIcon = itemView.findViewById(R.id.favorite_imageview);
        this.targetIcon = itemView.findViewById(R.id.thumbnail);
        itemView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Stays -1 when the holder is detached, has no binding adapter, or is bound to an adapter
        // other than the RecyclerView's, and -1 makes the click do nothing.
        int position = -1;
        RecyclerView recyclerView = (RecyclerView) itemView.getParent();
        if (getBindingAdapter() != null && recyclerView != null) {
            RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
            if (currentAdapter != null) {
                int adapterPosition = getAbsoluteAdapterPosition();
                if (!(adapterPosition == -1 || getBindingAdapter() != currentAdapter)) {
                    position = adapterPosition;
                }
            }
        }
        if (position != -1) {
            TranslationListAdapter listAdapter = this.adapter;
            // The adapter's favoriteHost is cast to HistoryActivity; if it is null the click is
            // ignored.
            Object host = listAdapter.favoriteHost;
            if (host != null) {
                HistoryActivity activity = (HistoryActivity) host;
                if (view.getId() == R.id.icon) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
                    builder.setTitle(activity.getResources().getString(R.string.delete_entry));
                    builder.setIcon(R.drawable.ic_delete);
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    // Inflated with no parent, this layout becomes the dialog body, and it is also
                    // the view handed to the native ad listener to fill.
                    View inflate = layoutInflater.inflate(R.layout.native_ad_layout, null);
                    builder.setView(inflate);
                    // Because the dialog cannot be dismissed by back or by an outside tap, only
                    // its two buttons close it, and both lead to handlers that restore the hidden
                    // containers.
                    builder.setCancelable(false);
                    activity.adContainerView.setVisibility(View.GONE);
                    activity.adTopViewContainer.setVisibility(View.GONE);
                    // Unlike the banner flag in HistoryAdTask, this comparison is case-sensitive,
                    // so only exactly "come" loads the native ad.
                    if (activity.remoteConfig.getString("dialog_native").equals("come")) {
                        String adUnitId = activity.getResources().getString(R.string.native_id);
                        AdClientFactory factory = AdClients.INSTANCE.factory;
                        MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
                        AdLoaderBuilderService loaderBuilder = (AdLoaderBuilderService) new AdLoaderBuilderCall(factory, activity, adUnitId, adapterFactory).create(activity, false);
                        HistoryNativeAdLoader nativeAdListener = new HistoryNativeAdLoader(activity, inflate, 1);
                        try {
                            // A failure to register the listener is only logged; the loader is
                            // still built and asked to load.
                            loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(1, nativeAdListener));
                        } catch (RemoteException e) {
                            AdsLog.warn("Failed to add google native ad listener", e);
                        }
                        AdLoader adLoader;
                        try {
                            adLoader = new AdLoader(activity, loaderBuilder.build());
                        } catch (RemoteException e) {
                            AdsLog.error("Failed to build AdLoader.", e);
                            // If building fails, the loader wraps an EmptyAdLoader instead, so the
                            // load steps below always have a loader to call.
                            adLoader = new AdLoader(activity, new AdLoaderService(new EmptyAdLoader()));
                        }
                        AdRequestOptions options = new AdRequestOptions();
                        options.testDevices.add("YOUR_TEST_DEVICE_ID");
                        InternalAdRequest requestData = new InternalAdRequest(options);
                        Context loaderContext = adLoader.context;
                        AdFlags.initialize(loaderContext);
                        // Either hand the load to the background executor or load directly, never both
                        if (((Boolean) BackgroundLoadSwitch.INSTANCE.get()).booleanValue() && ((Boolean) ClientFlags.INSTANCE.reader.read(AdFlags.BACKGROUND_AD_LOADER_LOAD)).booleanValue()) {
                            AdExecutors.BACKGROUND.execute(new BackgroundAdLoadTask(2, adLoader, requestData, false));
                        } else {
                            try {
                                // A failed direct load is only logged; the dialog below is still
                                // built and shown without an ad.
                                adLoader.service.loadAd(AdRequestParcels.create(loaderContext, requestData));
                            } catch (RemoteException e) {
                                AdsLog.error("Failed to load ad.", e);
                            }
                        }
                    }
                    // The position resolved at click time is passed on, so the delete handler acts
                    // on the entry that was tapped.
                    builder.setPositiveButton(activity.getResources().getString(R.string.alert_dialog_yes), new HistoryDeleteClickListener(activity, position, 1));
                    builder.setNegativeButton(activity.getResources().getString(R.string.alert_dialog_no), new HistoryDialogListener(activity, 0));
                    builder.create().show();
                    return;
                }
                Intent intent = new Intent(activity, TranslateActivity.class);
                // The adapter position is used as an index into AppState.historyItems, so that
                // list must be in the same order as the rows shown.
                intent.putExtra("ID", ((TranslationItem) AppState.historyItems.get(position)).id);
                intent.putExtra("strLang1", ((TranslationItem) AppState.historyItems.get(position)).strLang1);
                intent.putExtra("strLang2", ((TranslationItem) AppState.historyItems.get(position)).strLang2);
                intent.putExtra("tagLang1", ((TranslationItem) AppState.historyItems.get(position)).tagLang1);
                intent.putExtra("tagLang2", ((TranslationItem) AppState.historyItems.get(position)).tagLang2);
                intent.putExtra("Fav", ((TranslationItem) AppState.historyItems.get(position)).fav);
                // CLEAR_TOP reuses an existing TranslateActivity in the task instead of stacking a
                // new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                if (activity.interstitialAd != null) {
                    // The callback is set before show so it catches the ad's events.
                    // loadInterstitialAd runs here only when there is no interstitial.
                    activity.interstitialAd.setFullScreenContentCallback(new AdCallbackHandler(activity, 2));
                    if (activity.interstitialAd != null) {
                        activity.interstitialAd.show(activity);
                        return;
                    }
                    return;
                }
                // Runs only when no interstitial is cached, after TranslateActivity has already
                // been started.
                activity.loadInterstitialAd();
            }
        }
    }
}
