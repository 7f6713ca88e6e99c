/*
 * Fetches the server clock by sending a GET to the root of the default server and reading the Date
 * header of the reply. All work runs on one shared single-thread executor, so requests are handled
 * one after another. The callback runs on that executor thread.
 */
package org.garnorio.base.libenvironment.util;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

import sdk.common.core.config.UrlResolver;

/**
 * Fetches the server's time on one background thread: the Date header of the server's reply.
 */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(TimeRequest.Callback callback) {
        executor.execute(() -> {
            // The root path resolves under DEFAULT_BASE, and the shared client's interceptor may
            // move it to the configured server when it is sent.
            Request request = new Request.Builder().url(UrlResolver.resolve("/")).get().build();
            try (Response response = HttpUtil.execute(request)) {
                Date date = response.headers().getDate("Date");
                if (date == null) {
                    // A missing or unparsable Date header is reported as a failure rather than as
                    // time zero.
                    callback.onFailure(new IllegalStateException("no Date header"));
                } else {
                    // Passes both the raw header text and its parsed time in milliseconds.
                    callback.onSuccess(response.header("Date"), date.getTime());
                }
            } catch (Exception e) {
                callback.onFailure(e);
            }
        });
    }
}
