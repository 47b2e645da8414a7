// Stand-in for OkGo 3.x: a request being built (url, params, headers, tag); execute() runs it on OkHttp and
// reports onStart, uploadProgress, onSuccess/onError and onFinish on the main looper.
package com.lzy.okgo.request.base;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) list(urlParamsMap, key).add(value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        if (key != null && file != null) list(fileParamsMap, key).add(file);
        return (R) this;
    }

    private static <V> List<V> list(Map<String, List<V>> map, String key) {
        List<V> values = map.get(key);
        if (values == null) map.put(key, values = new ArrayList<>());
        return values;
    }

    /** The OkHttp request, built after onStart so headers added there are sent. */
    protected abstract okhttp3.Request generateRequest(RequestBody progressBody);

    protected abstract RequestBody generateRequestBody();

    protected okhttp3.Request.Builder builder() {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().tag(tag);
        HttpHeaders all = new HttpHeaders();
        all.putAll(OkGo.getInstance().getCommonHeaders());
        all.putAll(headers);
        for (Map.Entry<String, String> e : all.asMap().entrySet()) b.header(e.getKey(), e.getValue());
        return b;
    }

    @SuppressWarnings("unchecked")
    public <C> void execute(final Callback<C> callback) {
        final Request<C, ? extends Request> self = (Request<C, ? extends Request>) (Request) this;
        HttpUtils.runOnUiThread(() -> {
            callback.onStart(self);
            Call call;
            try {
                RequestBody body = generateRequestBody();
                call = OkGo.getInstance().getOkHttpClient()
                        .newCall(generateRequest(body == null ? null : new ProgressBody(body, callback)));
            } catch (Throwable e) {
                deliverError(callback, e, null, null);
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    deliverError(callback, e, c, null);
                }

                @Override
                public void onResponse(Call c, okhttp3.Response raw) {
                    int code = raw.code();
                    if (code == 404 || code >= 500) {
                        raw.close();
                        deliverError(callback, new IOException("HTTP " + code + " " + raw.message()), c, raw);
                        return;
                    }
                    try {
                        C body = callback.convertResponse(raw);
                        HttpUtils.runOnUiThread(() -> {
                            callback.onSuccess(Response.success(body, c, raw));
                            callback.onFinish();
                        });
                    } catch (Throwable e) {
                        deliverError(callback, e, c, raw);
                    }
                }
            });
        });
    }

    private static <C> void deliverError(Callback<C> callback, Throwable e, Call call, okhttp3.Response raw) {
        HttpUtils.runOnUiThread(() -> {
            callback.onError(Response.error(e, call, raw));
            callback.onFinish();
        });
    }

    /** Counts the bytes OkHttp writes and reports them at most every 300 ms, and at the end. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<?> callback;

        ProgressBody(RequestBody delegate, Callback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= 300 || written == total) {
                        lastReport = now;
                        Progress p = new Progress();
                        p.currentSize = written;
                        p.totalSize = total;
                        p.fraction = total > 0 ? (float) written / total : 0f;
                        HttpUtils.runOnUiThread(() -> callback.uploadProgress(p));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
