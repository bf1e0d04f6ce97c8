package app.video2;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * What every ExoVideoPlayer shares: the user agent, an HTTP client for header-injecting calls,
 * and data source factories that send a source's headers (local files and content URIs are read
 * directly).
 */
public final class DataSourceHelper {
    public static volatile DataSourceHelper instance;

    public final Context appContext;
    public final String userAgent;
    public final OkHttpClient httpClient = new OkHttpClient();

    public DataSourceHelper(Context context) {
        appContext = context.getApplicationContext();
        userAgent = System.getProperty("http.agent", "ExoPlayer");
    }

    public DataSource.Factory createDataSourceFactory(Map<String, String> headers) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent(headers.containsKey("User-Agent") ? headers.get("User-Agent") : userAgent)
                .setDefaultRequestProperties(headers)
                .setAllowCrossProtocolRedirects(true);
        return new DefaultDataSource.Factory(appContext, http);
    }
}
