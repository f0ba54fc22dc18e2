/*
 * Runs HTTP calls on a shared cached thread pool and posts their results back through the main
 * looper. post sends a form and expects a JSON object with a status field, then hands the parsed
 * answer or an error text to a Callback. loadImage fetches bytes and sets the decoded bitmap on an
 * ImageView. Both go through request, which resolves the path, sends the form if there is one, and
 * returns the body only for HTTP 200.
 */
package com.ixsaro.shoppingguide.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app1225493.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsaro.shoppingguide.GuideApplication;
import com.ixsaro.shoppingguide.util.common.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the shop's API (base URL: the api_base_url setting) off the main thread and hands the
 * answer back on the main thread.
 */
public class ApiClient {

    /**
     * Exactly one of the two methods is called per post, always on the main thread.
     */
    public interface Callback<T> {
        void onSuccess(T response);

        void onFailure(String message);
    }

    /**
     * Cached pool: threads are created as needed and reused while idle, so parallel requests do
     * not queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * A path starting with http is used as is; otherwise it is appended to the api_base_url
     * string, so "favorites" becomes that base followed by favorites.
     */
    private static String url(String path) {
        return path.startsWith("http") ? path : GuideApplication.getContext().getString(R.string.api_base_url) + path;
    }

    /**
     * Posts the params as a form to path and parses the whole answer as type when its status is 0.
     */
    public static <T> void post(final String path, final Map<String, String> params, final Type type, final Callback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                String error = null;
                try {
                    // Any failure here, including a non-200 code, a non-object body, or a missing
                    // status or msg field, throws into the catch below.
                    JsonObject body = JsonParser.parseString(new String(request(path, params), "UTF-8")).getAsJsonObject();
                    if (body.get("status").getAsInt() == 0) {
                        // The whole body is parsed, not only data, so type has to wrap status, msg
                        // and data, as ApiResponse does.
                        result = new Gson().fromJson(body, type);
                    } else {
                        error = body.get("msg").getAsString();
                    }
                } catch (Exception e) {
                    LogUtil.error("api-" + path + "-->" + e);
                    error = "网络异常，请稍后重试";
                }
                // Copied to finals so the main-thread Runnable can capture them; a null message
                // selects onSuccess, even when response is null.
                final T response = result;
                final String message = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (message == null) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Downloads the picture at path and shows it in the view.
     */
    public static void loadImage(final String path, final ImageView view) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = request(path, null);
                    // decodeByteArray returns null for bytes it cannot decode, which then clears
                    // the view's image.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    LogUtil.error("image-" + path + "-->" + e);
                }
            }
        });
    }

    private static byte[] request(String path, Map<String, String> params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        // Allows 5 s to connect and 10 s per read; going over either throws an IOException.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        // With params the call becomes a POST with a form body; with null params nothing is
        // written and it stays a GET. An empty map still sends a POST, with an empty body.
        if (params != null) {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Keys and values are URL-encoded as UTF-8 and joined with &, so {token: "a b"}
                // gives token=a+b; the order follows the map's iteration.
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
