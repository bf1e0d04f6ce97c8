// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.IDJXService (not served): the drama
// queries the app makes.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;

public interface IDJXService {
    void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> callback);

    void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback);

    void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback);

    void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback);

    void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }
}
