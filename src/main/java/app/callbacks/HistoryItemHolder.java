package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adclient.FallbackLoader;
import adclient.FallbackLoaderStub;
import adclient.RequestData;
import adclient.RequestOptions;
import adclient.RequestParcel;

import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.e9;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.internal.ads.ya;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import fullscreen.InterstitialHandle;

import listing.RowHolder;

import calvora.tajiktoenglishtranslator.HistoryActivity;
import calvora.tajiktoenglishtranslator.TranslateActivity;

public final class HistoryItemHolder extends RowHolder implements View.OnClickListener {
    public final MaterialTextView detailText;
    public final MaterialTextView extraText;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;
    public final ShapeableImageView sourceIcon;
    public final ShapeableImageView targetIcon;
    public final HistoryListAdapter adapter;

    public HistoryItemHolder(HistoryListAdapter listAdapter, View itemView) {
        super(itemView);
        this.adapter = listAdapter;
        View primaryView = itemView.findViewById(2131296853);
        this.primaryText = (MaterialTextView) primaryView;
        View secondaryView = itemView.findViewById(2131296864);
        this.secondaryText = (MaterialTextView) secondaryView;
        View extraView = itemView.findViewById(2131296434);
        this.extraText = (MaterialTextView) extraView;
        View detailView = itemView.findViewById(2131296568);
        this.detailText = (MaterialTextView) detailView;
        View deleteView = itemView.findViewById(2131296447);
        ShapeableImageView deleteButton = (ShapeableImageView) deleteView;
        View sourceView = itemView.findViewById(2131296494);
        this.sourceIcon = (ShapeableImageView) sourceView;
        View targetView = itemView.findViewById(2131296877);
        this.targetIcon = (ShapeableImageView) targetView;
        itemView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The position stays -1 unless this holder is still bound to the RecyclerView's current
        // adapter. That way clicks on detached or stale rows do nothing.
        int position = -1;
        RecyclerView recyclerView = this.ownerRecyclerView;
        if (this.boundAdapter != null && recyclerView != null) {
            listing.RowAdapter currentAdapter = recyclerView.getAdapter();
            if (currentAdapter != null) {
                int adapterPosition = recyclerView.J(this);
                if (!(adapterPosition == -1 || this.boundAdapter != currentAdapter)) {
                    position = adapterPosition;
                }
            }
        }
        if (position != -1) {
            HistoryListAdapter listAdapter = this.adapter;
            Object host = listAdapter.favoriteHost;
            if (host != null) {
                // The host must be a HistoryActivity, or this cast throws.
                HistoryActivity activity = (HistoryActivity) host;
                // This is the delete button id wired in the constructor. Every other click is a
                // tap on the row.
                if (view.getId() == 2131296447) {
                    dialogs.AlertBuilder builder = new dialogs.AlertBuilder(activity, 2131951616);
                    ((alerts.DialogParams) builder.params).title = activity.getResources().getString(2131886174);
                    ((alerts.DialogParams) builder.params).iconId = 2131230898;
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    View inflate = layoutInflater.inflate(2131492933, null);
                    ((alerts.DialogParams) builder.params).view = inflate;
                    ((alerts.DialogParams) builder.params).cancelable = false;
                    View bottomContainer = activity.adContainerView;
                    // Both banner containers stay hidden while the dialog is up. The negative
                    // button makes them visible again.
                    bottomContainer.setVisibility(8);
                    View topContainer = activity.adTopViewContainer;
                    topContainer.setVisibility(8);
                    // The native ad in the dialog loads only when the value is exactly "come".
                    // This check is case-sensitive, unlike the bottom banner check.
                    if (activity.mFirebaseRemoteConfig.getString("dialog_native").equals("come")) {
                        String adUnitId = activity.getResources().getString(2131886110);
                        adclient.ClientFactory factory = adclient.ClientRegistry.instance.factory;
                        ya adapterFactory = new ya();
                        adclient.LoaderBuilder loaderBuilder = (adclient.LoaderBuilder) new adclient.LoaderBuilderTask(factory, activity, adUnitId, adapterFactory).obtain(activity, false);
                        HistoryNativeAdLoader nativeAdListener = new HistoryNativeAdLoader(activity, inflate, 1);
                        try {
                            loaderBuilder.addNativeListener(new e9(1, nativeAdListener));
                        } catch (RemoteException e) {
                            adutil.AdLogger.warn("Failed to add google native ad listener", e);
                        }
                        ads.NativeAdLoader adLoader;
                        try {
                            adLoader = new ads.NativeAdLoader(activity, loaderBuilder.build());
                        } catch (RemoteException e) {
                            // If the build fails, a fallback loader is used, so the load below
                            // always has a loader to call.
                            adutil.AdLogger.error("Failed to build AdLoader.", e);
                            adLoader = new ads.NativeAdLoader(activity, new FallbackLoader(new FallbackLoaderStub()));
                        }
                        RequestOptions options = new RequestOptions();
                        options.testDevices.add("YOUR_TEST_DEVICE_ID");
                        RequestData requestData = new RequestData(options);
                        Context loaderContext = adLoader.context;
                        x7.a(loaderContext);
                        // Either hand the load to the background executor or load directly, never both
                        if (((Boolean) X7.c.s()).booleanValue() && ((Boolean) adclient.FlagStore.instance.reader.read(x7.Oa)).booleanValue()) {
                            adutil.AdExecutors.background.execute(new adtasks.LoadRequestTask(2, adLoader, requestData, false));
                        } else {
                            try {
                                adLoader.service.loadRequest(RequestParcel.from(loaderContext, requestData));
                            } catch (RemoteException e) {
                                adutil.AdLogger.error("Failed to load ad.", e);
                            }
                        }
                    }
                    builder.setPositive(activity.getResources().getString(2131886147), new HistoryDeleteClickListener(activity, position, 1));
                    builder.setNegative(activity.getResources().getString(2131886146), new HistoryDialogListener(activity, 0));
                    builder.create().show();
                    return;
                }
                Intent intent = new Intent(activity, TranslateActivity.class);
                // Each extra reads the entry at the same position from the shared list, so that
                // list must match the adapter order.
                intent.putExtra("ID", ((HistoryItem) com.bumptech.glide.c_2.b.get(position)).id);
                intent.putExtra("strLang1", ((HistoryItem) com.bumptech.glide.c_2.b.get(position)).strLang1);
                intent.putExtra("strLang2", ((HistoryItem) com.bumptech.glide.c_2.b.get(position)).strLang2);
                intent.putExtra("tagLang1", ((HistoryItem) com.bumptech.glide.c_2.b.get(position)).tagLang1);
                intent.putExtra("tagLang2", ((HistoryItem) com.bumptech.glide.c_2.b.get(position)).tagLang2);
                intent.putExtra("Fav", ((HistoryItem) com.bumptech.glide.c_2.b.get(position)).fav);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. It reuses an existing
                // TranslateActivity in the task instead of stacking a new one.
                intent.setFlags(67108864);
                activity.startActivity(intent);
                InterstitialHandle interstitialAd = activity.interstitialAd;
                if (interstitialAd != null) {
                    // The callback is set before show so it catches the ad's events.
                    // onTranslationOpened runs here only when there is no interstitial.
                    interstitialAd.setCallback(new AdCallbackHandler(activity, 2));
                    InterstitialHandle shownAd = activity.interstitialAd;
                    if (shownAd != null) {
                        shownAd.show(activity);
                        return;
                    }
                    return;
                }
                activity.onTranslationOpened();
            }
        }
    }
}
