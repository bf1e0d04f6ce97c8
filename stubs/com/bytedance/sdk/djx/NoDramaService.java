// Stand-in part for the short-drama SDK (not served): its drama service, which answers every
// query with an error on the main thread, as a service that never started does.
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;

import java.util.List;

final class NoDramaService implements IDJXService {
    static final NoDramaService INSTANCE = new NoDramaService();

    private void fail(IDJXCallback<List<DJXDrama>> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(new DJXError(-1, DJXSdk.NOT_STARTED)));
        }
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> callback) {
        fail(callback);
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        fail(callback);
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        fail(callback);
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        fail(callback);
    }

    @Override
    public void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        fail(callback);
    }
}
