/*
 * Holds, as plain public String fields, the values that set up the SDK (partner, secure key, app
 * id, site id) and one ad code id per placement: in-app feeds, outer feeds, small-video draw,
 * grid, card and staggered-grid views, the draw banner and live views. The class has no logic
 * besides toString and assigns none of its fields, so each one stays null until outside code sets
 * it. Callers read and write the fields directly, with no setters or checks in between.
 */
package com.bytedance.sdk.dp.proguard.model;

public class DynamicModel {

    /**
     * The four init values identify the app to the SDK; unlike the code ids below, they do not
     * name ad placements.
     */
    public String initPartner;
    public String initSecureKey;
    public String initAppId;
    public String initSiteId;
    /**
     * Code ids for the feed shown inside the host app: list, related, first and second slots,
     * video slots, draw, draw native and interstitial.
     */
    public String feedNewsListCodeId;
    public String feedRelatedCodeId;
    public String feedNewsFirstCodeId;
    public String feedNewsSecondCodeId;
    public String feedVideoFirstCodeId;
    public String feedVideoSecondCodeId;
    public String feedNewsDrawCodeId;
    public String feedNewsDrawNativeCodeId;
    public String feedNewsInterstitialCodeId;
    /**
     * The "Outer" ids mirror the feed ids above for the outer feed. No outer counterpart exists
     * for the first video slot, so each group has to be read field by field rather than assumed to
     * pair up.
     */
    public String feedNewsOuterListCodeId;
    public String feedNewsOuterFirstCodeId;
    public String feedNewsOuterSecondCodeId;
    public String feedOuterVideoSecondCodeId;
    public String feedOuterRelatedCodeId;
    public String feedNewsOuterDrawCodeId;
    public String feedNewsOuterDrawNativeCodeId;
    public String feedNewsOuterInterstitialCodeId;
    /**
     * Code ids for the small-video views. Draw, grid, card and staggered grid each have a draw and
     * a draw-native id; the draw view also has interstitial, note, half-screen and full-screen
     * interstitial ids.
     */
    public String smallDrawCodeId;
    public String smallDrawNativeCodeId;
    public String smallDrawInterstitialCodeId;
    public String smallDrawNoteCodeId;
    public String smallGridCodeId;
    public String smallGridDrawCodeId;
    public String smallGridDrawNativeCodeId;
    public String smallCardCodeId;
    public String smallCardDrawCodeId;
    public String smallCardDrawNativeCodeId;
    public String smallStaggeredGridCodeId;
    public String smallStaggeredGridDrawCodeId;
    public String smallStaggeredGridDrawNativeCodeId;
    public String smallDrawHalfScreenInterstitialCodeId;
    public String smallDrawFullScreenInterstitialCodeId;
    public String drawBannerCodeId;

    /**
     * The live ids come in two groups: one card ad, and a draw and draw-native pair for the live
     * preview.
     */
    public String liveCardAdCodeId;

    public String livePreviewDrawAdCodeId;
    public String livePreviewDrawNativeAdCodeId;


    @Override
    public String toString() {
        // Labels carry an "m" prefix and a capital letter that the field names lack, so searching
        // a log for a field name will not match. An unset field prints as null; for example,
        // initAppId = "123" gives mInitAppId='123'. Every field is printed, initSecureKey
        // included, so any log of this string contains that value.
        return "DynamicModel{" +
                "mInitPartner='" + initPartner + '\'' +
                ", mInitSecureKey='" + initSecureKey + '\'' +
                ", mInitAppId='" + initAppId + '\'' +
                ", mInitSiteId='" + initSiteId + '\'' +
                ", mFeedNewsListCodeId='" + feedNewsListCodeId + '\'' +
                ", mFeedRelatedCodeId='" + feedRelatedCodeId + '\'' +
                ", mFeedNewsFirstCodeId='" + feedNewsFirstCodeId + '\'' +
                ", mFeedNewsSecondCodeId='" + feedNewsSecondCodeId + '\'' +
                ", mFeedVideoFirstCodeId='" + feedVideoFirstCodeId + '\'' +
                ", mFeedVideoSecondCodeId='" + feedVideoSecondCodeId + '\'' +
                ", mFeedNewsDrawCodeId='" + feedNewsDrawCodeId + '\'' +
                ", mFeedNewsDrawNativeCodeId='" + feedNewsDrawNativeCodeId + '\'' +
                ", mFeedNewsInterstitialCodeId='" + feedNewsInterstitialCodeId + '\'' +
                ", mFeedNewsOuterListCodeId='" + feedNewsOuterListCodeId + '\'' +
                ", mFeedNewsOuterFirstCodeId='" + feedNewsOuterFirstCodeId + '\'' +
                ", mFeedNewsOuterSecondCodeId='" + feedNewsOuterSecondCodeId + '\'' +
                ", mFeedOuterVideoSecondCodeId='" + feedOuterVideoSecondCodeId + '\'' +
                ", mFeedOuterRelatedCodeId='" + feedOuterRelatedCodeId + '\'' +
                ", mFeedNewsOuterDrawCodeId='" + feedNewsOuterDrawCodeId + '\'' +
                ", mFeedNewsOuterDrawNativeCodeId='" + feedNewsOuterDrawNativeCodeId + '\'' +
                ", mFeedNewsOuterInterstitialCodeId='" + feedNewsOuterInterstitialCodeId + '\'' +
                ", mSmallDrawCodeId='" + smallDrawCodeId + '\'' +
                ", mSmallDrawNativeCodeId='" + smallDrawNativeCodeId + '\'' +
                ", mSmallDrawInterstitialCodeId='" + smallDrawInterstitialCodeId + '\'' +
                ", mSmallDrawNoteCodeId='" + smallDrawNoteCodeId + '\'' +
                ", mSmallGridCodeId='" + smallGridCodeId + '\'' +
                ", mSmallGridDrawCodeId='" + smallGridDrawCodeId + '\'' +
                ", mSmallGridDrawNativeCodeId='" + smallGridDrawNativeCodeId + '\'' +
                ", mSmallCardCodeId='" + smallCardCodeId + '\'' +
                ", mSmallCardDrawCodeId='" + smallCardDrawCodeId + '\'' +
                ", mSmallCardDrawNativeCodeId='" + smallCardDrawNativeCodeId + '\'' +
                ", mSmallStaggeredGridCodeId='" + smallStaggeredGridCodeId + '\'' +
                ", mSmallStaggeredGridDrawCodeId='" + smallStaggeredGridDrawCodeId + '\'' +
                ", mSmallStaggeredGridDrawNativeCodeId='" + smallStaggeredGridDrawNativeCodeId + '\'' +
                ", mSmallDrawHalfScreenInterstitialCodeId='" + smallDrawHalfScreenInterstitialCodeId + '\'' +
                ", mSmallDrawFullScreenInterstitialCodeId='" + smallDrawFullScreenInterstitialCodeId + '\'' +
                ", mDrawBannerCodeId='" + drawBannerCodeId + '\'' +
                ", mLiveCardAdCodeId='" + liveCardAdCodeId + '\'' +
                ", mLivePreviewDrawAdCodeId='" + livePreviewDrawAdCodeId + '\'' +
                ", mLivePreviewDrawNativeAdCodeId='" + livePreviewDrawNativeAdCodeId + '\'' +
                '}';
    }
}
