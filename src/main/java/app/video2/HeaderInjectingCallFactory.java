/*
 * OkHttp call factory that copies each request, sets every entry of the stored header map on the
 * copy, and executes it through the DataSourceHelper's httpClient.
 */
package app.video2;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Request;

public final class HeaderInjectingCallFactory implements Call.Factory {

    public final DataSourceHelper delegate;
    public final Map headers;

    public HeaderInjectingCallFactory(DataSourceHelper delegate, Map headers) {
        this.delegate = delegate;
        this.headers = headers;
    }

    @Override
    public final Call newCall(Request request) {
        Map map = this.headers;
        // A null delegate fails here on the first call rather than when the factory is built.
        Objects.requireNonNull(this.delegate);
        Request.Builder builder = request.newBuilder();
        if (map != null && !map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // header() replaces any existing values of that name rather than adding to them;
                // keys and values must be Strings, or the cast throws ClassCastException.
                builder.header((String) entry.getKey(), (String) entry.getValue());
            }
        }
        return this.delegate.httpClient.newCall(builder.build());
    }
}
