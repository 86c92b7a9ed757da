/*
 * Shows offers in a RecyclerView with native ads placed between them. Ads arrive asynchronously
 * through the add methods, each of which redraws the whole list. items() rebuilds the merged list
 * on every count, type and bind call, so positions always follow the current offers and ads.
 */
package androidx;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.NativeAd;
import com.selbevio.cmb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The offer list: one row per offer, and after every third offer one of the loaded native ads.
 */
public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * With AD_GAP = 3, a slot for an ad comes after the 3rd, 6th, 9th and later offers.
     */
    private static final int TYPE_OFFER = 0, TYPE_AD = 1, AD_GAP = 3;

    public interface OnOfferClickListener {
        void onOfferClick(Offer offer);
    }

    /**
     * The lists are kept as passed in, and the add methods append to them directly.
     */
    private final Activity activity;
    private final List<Offer> offers;
    private final OnOfferClickListener listener;
    private final List<NativeAd> facebookNativeAds;
    private final List<com.google.android.gms.ads.nativead.NativeAd> admobNativeAds;
    private final List<MaxNativeAdView> maxNativeAdViews;

    public OfferAdapter(Activity activity, List<Offer> offers, OnOfferClickListener listener, List<NativeAd> facebookNativeAds,
               List<com.google.android.gms.ads.nativead.NativeAd> admobNativeAds, List<MaxNativeAdView> maxNativeAdViews) {
        this.activity = activity;
        this.offers = offers;
        this.listener = listener;
        this.facebookNativeAds = facebookNativeAds;
        this.admobNativeAds = admobNativeAds;
        this.maxNativeAdViews = maxNativeAdViews;
    }

    /**
     * notifyDataSetChanged is needed because one new ad can shift every later position.
     */
    public void addAdMobNative(com.google.android.gms.ads.nativead.NativeAd ad) {
        admobNativeAds.add(ad);
        notifyDataSetChanged();
    }

    public void addFacebookNative(NativeAd ad) {
        facebookNativeAds.add(ad);
        notifyDataSetChanged();
    }

    public void addMaxNative(MaxNativeAdView view) {
        maxNativeAdViews.add(view);
        notifyDataSetChanged();
    }

    /**
     * Ads are merged with AdMob first, then Facebook, then MAX, and each is used at most once. For
     * example, 7 offers and 2 ads give offer0–2, ad0, offer3–5, ad1, offer6, which is 9 items. Ads
     * beyond offers/3 stay unshown.
     */
    private List<Object> items() {
        List<Object> ads = new ArrayList<>(admobNativeAds);
        ads.addAll(facebookNativeAds);
        ads.addAll(maxNativeAdViews);
        List<Object> items = new ArrayList<>();
        int nextAd = 0;
        for (int i = 0; i < offers.size(); i++) {
            items.add(offers.get(i));
            if ((i + 1) % AD_GAP == 0 && nextAd < ads.size()) {
                items.add(ads.get(nextAd++));
            }
        }
        return items;
    }

    @Override
    public int getItemCount() {
        // Each call rebuilds the merged list, so the cost grows with the number of offers.
        return items().size();
    }

    @Override
    public int getItemViewType(int position) {
        return items().get(position) instanceof Offer ? TYPE_OFFER : TYPE_AD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An ad row starts as an empty FrameLayout that bindAd fills on each bind.
        View view = viewType == TYPE_OFFER
                ? LayoutInflater.from(activity).inflate(R.layout.row_offer, parent, false)
                : new FrameLayout(activity);
        if (viewType == TYPE_AD) {
            // Ad rows take the full width and size themselves to the ad's height.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items().get(position);
        if (item instanceof Offer) {
            bindOffer(holder.itemView, (Offer) item);
        } else {
            bindAd((FrameLayout) holder.itemView, item);
        }
    }

    private void bindOffer(View row, Offer offer) {
        ((TextView) row.findViewById(R.id.txt_title)).setText(offer.getTitle());
        ((TextView) row.findViewById(R.id.txt_date)).setText(offer.getCreatedAt());
        ((TextView) row.findViewById(R.id.txt_count)).setText(activity.getString(R.string.claim_count, offer.getViewCount()));
        row.setBackgroundColor(ContextCompat.getColor(activity, offer.isClaimed() ? R.color.colorListRead : R.color.colorListUnread));
        ((ImageView) row.findViewById(R.id.img_story)).setImageResource(offer.isClaimed() ? R.drawable.ic_image_read : R.drawable.ic_image_unread);
        // The lambda captures this bind's offer, so a recycled row reports the offer it currently
        // shows.
        row.setOnClickListener(view -> listener.onOfferClick(offer));
    }

    private void bindAd(FrameLayout container, Object ad) {
        // A recycled container still holds the previous ad, so it is emptied first.
        container.removeAllViews();
        View adView;
        boolean border;
        if (ad instanceof MaxNativeAdView) {
            // A MAX view can still be attached to an earlier container. It must be detached,
            // because addView throws when the child already has a parent.
            adView = (View) ad;
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            border = AppPrefs.getMxDisplayNativeBorder();
        } else {
            // Facebook and AdMob ads are shown only as their headline text.
            TextView headline = new TextView(activity);
            headline.setText(ad instanceof NativeAd ? ((NativeAd) ad).getAdHeadline()
                    : ((com.google.android.gms.ads.nativead.NativeAd) ad).getHeadline());
            adView = headline;
            border = ad instanceof NativeAd ? AppPrefs.getFbDisplayNativeBorder() : AppPrefs.getGlDisplayNativeBorder();
        }
        adView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
        container.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorListRead));
        // A border of 4 pixels of padding shows the container's colorListRead background as a
        // frame around the white ad.
        int padding = border ? 4 : 0;
        container.setPadding(padding, padding, padding, padding);
        container.addView(adView);
    }
}
