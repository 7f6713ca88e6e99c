package sdk.common.core.config;

import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The one setting for the server's address. Endpoints are written against {@link #DEFAULT_BASE};
 * the system property {@code walk.base.url} (e.g. http://127.0.0.1:8080) moves every request on
 * that host, and every relative endpoint, to another server. The shared client rewrites at send
 * time, so the setting may change while the app runs.
 */
public class UrlResolver {
    public static final String DEFAULT_BASE = "https://api.service.example";
    public static final String PROPERTY = "walk.base.url";

    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                okhttp3.Request request = chain.request();
                return chain.proceed(request.newBuilder().url(rewrite(request.url())).build());
            })
            .build();

    static {
        OkGo.getInstance().setOkHttpClient(CLIENT);
    }

    public static String baseUrl() {
        String base = System.getProperty(PROPERTY);
        return base == null || base.isEmpty() ? DEFAULT_BASE : base;
    }

    /** A path (or "") becomes a URL under the default base; a full URL is kept. */
    public static String resolve(String path) {
        if (path == null) {
            path = "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return DEFAULT_BASE + (path.startsWith("/") ? path : "/" + path);
    }

    /** Moves a URL on the default host to the configured base; other hosts are left alone. */
    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl from = HttpUrl.get(DEFAULT_BASE);
        HttpUrl to = HttpUrl.get(baseUrl());
        if (!url.host().equals(from.host()) || from.equals(to)) {
            return url;
        }
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }
}
