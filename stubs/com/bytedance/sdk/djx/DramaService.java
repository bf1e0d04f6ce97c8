// Stand-in part for the short-drama SDK (not served): its drama service over the dramas that
// DJXSdk.start loads (JSON {"dramas": [{id, title, desc, cover, favourite, episodes: [play URL]}]}).
// Search filters the titles by the query, lists come in pages (page from 1; a count of 0 or less
// gives all), the watch history is kept as a detail widget plays a drama's episodes, and the
// favourites are the dramas the data marks. Answers come on the main thread.
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class DramaService implements IDJXService {
    static final DramaService INSTANCE = new DramaService();

    static final class Drama {
        long id;
        String title;
        String desc;
        String cover;
        final List<String> episodes = new ArrayList<>();
    }

    private final Map<Long, Drama> dramas = new LinkedHashMap<>();
    /** Drama id to the episode last opened, the latest last. */
    private final LinkedHashMap<Long, Integer> history = new LinkedHashMap<>();
    private final Set<Long> favourites = new LinkedHashSet<>();

    /** Reads the dramas from server's /djx/dramas; history is kept across loads. */
    void load(String server) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.replaceAll("/+$", "") + "/djx/dramas").openConnection();
        String text;
        try (InputStream in = c.getInputStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
        JSONArray list = new JSONObject(text).getJSONArray("dramas");
        synchronized (this) {
            dramas.clear();
            favourites.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                Drama d = new Drama();
                d.id = o.getLong("id");
                d.title = o.getString("title");
                d.desc = o.optString("desc");
                d.cover = o.optString("cover");
                JSONArray eps = o.getJSONArray("episodes");
                for (int e = 0; e < eps.length(); e++) d.episodes.add(eps.getString(e));
                dramas.put(d.id, d);
                if (o.optBoolean("favourite")) favourites.add(d.id);
            }
        }
    }

    synchronized Drama drama(long id) {
        return dramas.get(id);
    }

    /** What a detail widget plays: the drama at that episode becomes the latest in the history. */
    synchronized void watched(long id, int index) {
        if (!dramas.containsKey(id)) return;
        history.remove(id);
        history.put(id, Math.max(1, index));
    }

    synchronized DJXDrama model(long id) {
        Drama d = dramas.get(id);
        DJXDrama m = new DJXDrama();
        m.id = d.id;
        m.title = d.title;
        m.desc = d.desc;
        m.coverImage = d.cover;
        m.total = d.episodes.size();
        m.index = history.getOrDefault(id, 1);
        return m;
    }

    private void answer(IDJXCallback<List<DJXDrama>> callback, List<Long> ids, int page, int count) {
        List<DJXDrama> out = new ArrayList<>();
        int from = count <= 0 ? 0 : (Math.max(page, 1) - 1) * count;
        int to = count <= 0 ? ids.size() : Math.min(ids.size(), from + count);
        for (int i = from; i < to; i++) out.add(model(ids.get(i)));
        DJXOthers others = new DJXOthers();
        others.hasMore = to < ids.size();
        post(callback, () -> callback.onSuccess(out, others));
    }

    private void post(IDJXCallback<?> callback, Runnable r) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(r);
    }

    private synchronized List<Long> ids(Predicate<Drama> filter) {
        List<Long> ids = new ArrayList<>();
        for (Drama d : dramas.values()) if (filter.test(d)) ids.add(d.id);
        return ids;
    }

    private boolean notStarted(IDJXCallback<List<DJXDrama>> callback) {
        if (DJXSdk.isStartSuccess()) return false;
        post(callback, () -> callback.onError(new DJXError(-1, "the drama SDK has not started")));
        return true;
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> callback) {
        if (notStarted(callback)) return;
        answer(callback, ids(d -> ids != null && ids.contains(d.id)), 1, 0);
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        if (notStarted(callback)) return;
        answer(callback, ids(d -> true), page, count);
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        if (notStarted(callback)) return;
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        answer(callback, ids(d -> {
            String title = d.title.toLowerCase(Locale.ROOT);
            return !q.isEmpty() && (isFuzzy ? title.contains(q) : title.equals(q));
        }), page, count);
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        if (notStarted(callback)) return;
        List<Long> ids;
        synchronized (this) {
            ids = new ArrayList<>(history.keySet());
        }
        java.util.Collections.reverse(ids);
        answer(callback, ids, page, count);
    }

    @Override
    public void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        if (notStarted(callback)) return;
        List<Long> ids;
        synchronized (this) {
            ids = new ArrayList<>(favourites);
        }
        answer(callback, ids, page, count);
    }
}
