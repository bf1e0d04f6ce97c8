// Stand-in part for the short-drama SDK (not served): its widgets are the SDK's own player and feed
// UI, which are not rebuilt: each is an empty fragment. Making a detail widget for a drama keeps
// it in the service's history and, when the episode is past the free ones, runs the unlock flow
// through the app's listener: the app confirms, an ad unlock asks the app's own ad
// (showCustomAd, MODE_SPECIFIC) and ends as that ad reports; the SDK's own ads never fill.
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockErrorStatus;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

final class DramaWidget implements IDJXWidget {
    private final Fragment fragment = new Fragment();

    static DramaWidget detail(DramaService service, DJXWidgetDramaDetailParams params) {
        DramaWidget widget = new DramaWidget();
        if (params == null || service.drama(params.id) == null) return widget;
        service.watched(params.id, params.index);
        DJXDramaDetailConfig config = params.detailConfig;
        if (config != null && config.unlockListener != null && params.index > config.freeSet) {
            DJXDrama drama = service.model(params.id);
            new Handler(Looper.getMainLooper()).post(() -> unlock(drama, config));
        }
        return widget;
    }

    private static void unlock(DJXDrama drama, DJXDramaDetailConfig config) {
        IDJXDramaUnlockListener listener = config.unlockListener;
        listener.unlockFlowStart(drama, info -> {
            if (info == null || info.cancelUnlock) {
                listener.unlockFlowEnd(drama, UnlockErrorStatus.USER_CANCEL, null);
            } else if (info.method == DJXDramaUnlockMethod.METHOD_AD && config.adMode == DJXDramaUnlockAdMode.MODE_SPECIFIC) {
                listener.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
                    @Override
                    public void onShow(String adId) {
                    }

                    @Override
                    public void onRewardVerify(DJXRewardAdResult result) {
                        listener.unlockFlowEnd(drama, result != null && result.isVerified() ? null : UnlockErrorStatus.AD_ERROR, null);
                    }

                    @Override
                    public void onError() {
                        listener.unlockFlowEnd(drama, UnlockErrorStatus.AD_ERROR, null);
                    }
                });
            } else {
                listener.unlockFlowEnd(drama, UnlockErrorStatus.AD_ERROR, null);
            }
        }, null);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void destroy() {
    }
}
