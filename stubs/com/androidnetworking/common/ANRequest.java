// Stand-in for Fast Android Networking's com.androidnetworking.common.ANRequest (the library is not
// served): the request builders that the program calls, sending the request through OkHttp and
// parsing the answer with gson.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Builders collect a request's method, url, headers and query, path and body parameters, and
 * build() wraps them in an ANRequest that turns them into an OkHttp request. Each {name} in the
 * url becomes its URL-encoded path value, then query parameters and headers are added, and a
 * request other than GET carries the JSON body if one is set, otherwise a form of the body
 * parameters. The call uses the builder's OkHttpClient, or else one shared client made on first
 * use. getAsJSONObject sends it in the background and posts the outcome to the main looper, while
 * execute blocks until the answer arrives. A status outside 2xx becomes an ANError holding the
 * code and body with detail responseFromServerError; a body that cannot be read as the requested
 * type gives parseError, and a failed connection gives connectionError.
 */
public class ANRequest<T extends ANRequest> {

    static final String JSON_CONTENT_TYPE = "application/json; charset=utf-8";

    private static OkHttpClient defaultClient;

    private static final Gson GSON = new Gson();

    private final Builder<?> builder;

    public ANRequest(Builder<?> builder) {
        this.builder = builder;
    }

    /** Sends the request in the background and answers on the main thread. */
    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        final Request request;
        try {
            request = toOkHttpRequest();
        } catch (ANError error) {
            mainThread.post(() -> listener.onError(error));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ANError error = new ANError(e);
                error.setErrorDetail("connectionError");
                mainThread.post(() -> listener.onError(error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = parse(response, JSONObject.class);
                    mainThread.post(() -> listener.onResponse(json));
                } catch (ANError error) {
                    mainThread.post(() -> listener.onError(error));
                }
            }
        });
    }

    /** Sends the request and waits for the answer, parsed as [type]. */
    protected <R> R execute(Class<R> type) throws ANError {
        Request request = toOkHttpRequest();
        Response response;
        try {
            response = client().newCall(request).execute();
        } catch (IOException e) {
            ANError error = new ANError(e);
            error.setErrorDetail("connectionError");
            throw error;
        }
        return parse(response, type);
    }

    private OkHttpClient client() {
        if (builder.okHttpClient != null) {
            return builder.okHttpClient;
        }
        synchronized (ANRequest.class) {
            if (defaultClient == null) {
                defaultClient = new OkHttpClient();
            }
            return defaultClient;
        }
    }

    private Request toOkHttpRequest() throws ANError {
        String url = builder.url;
        for (Map.Entry<String, String> entry : builder.pathParameters.entrySet()) {
            try {
                url = url.replace("{" + entry.getKey() + "}", URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new ANError(e);
            }
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            ANError error = new ANError(new IllegalArgumentException("Bad url: " + url));
            error.setErrorDetail("connectionError");
            throw error;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (String[] parameter : builder.queryParameters) {
            urlBuilder.addQueryParameter(parameter[0], parameter[1]);
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        for (String[] header : builder.headers) {
            request.addHeader(header[0], header[1]);
        }
        request.method(builder.method, requestBody());
        return request.build();
    }

    private RequestBody requestBody() {
        if ("GET".equals(builder.method)) {
            return null;
        }
        MediaType contentType = builder.contentType != null ? MediaType.parse(builder.contentType) : null;
        if (builder.jsonBody != null) {
            return RequestBody.create(builder.jsonBody.toString(),
                    contentType != null ? contentType : MediaType.parse(JSON_CONTENT_TYPE));
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : builder.bodyParameters.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }

    @SuppressWarnings("unchecked")
    private static <R> R parse(Response response, Class<R> type) throws ANError {
        String body;
        MediaType mediaType;
        try (ResponseBody responseBody = response.body()) {
            body = responseBody != null ? responseBody.string() : "";
            mediaType = responseBody != null ? responseBody.contentType() : null;
        } catch (IOException e) {
            ANError error = new ANError(e);
            error.setErrorDetail("connectionError");
            throw error;
        }
        if (!response.isSuccessful()) {
            ANError error = new ANError(response);
            error.setErrorCode(response.code());
            error.setErrorBody(body);
            error.setErrorDetail("responseFromServerError");
            throw error;
        }
        try {
            if (type == String.class) {
                return (R) body;
            }
            if (type == JSONObject.class) {
                return (R) new JSONObject(body);
            }
            if (type == JSONArray.class) {
                return (R) new JSONArray(body);
            }
            if (type == ResponseBody.class) {
                return (R) ResponseBody.create(body, mediaType);
            }
            R parsed = GSON.fromJson(body, type);
            if (parsed == null) {
                throw new JSONException("Empty body for " + type.getName());
            }
            return parsed;
        } catch (JSONException | RuntimeException e) {
            ANError error = new ANError(e);
            error.setErrorDetail("parseError");
            throw error;
        }
    }

    /** What every builder holds: the method, url, headers, parameters and client of a request. */
    public abstract static class Builder<B extends Builder> {
        final String method;
        final String url;
        final List<String[]> headers = new ArrayList<>();
        final List<String[]> queryParameters = new ArrayList<>();
        final Map<String, String> pathParameters = new LinkedHashMap<>();
        final Map<String, String> bodyParameters = new LinkedHashMap<>();
        JSONObject jsonBody;
        String contentType;
        OkHttpClient okHttpClient;

        protected Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        public B addHeaders(String key, String value) {
            headers.add(new String[]{key, value});
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B addHeaders(Map<String, String> headerMap) {
            if (headerMap != null) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    addHeaders(entry.getKey(), entry.getValue());
                }
            }
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B addQueryParameter(String key, String value) {
            queryParameters.add(new String[]{key, value});
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B addPathParameter(String key, String value) {
            pathParameters.put(key, value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return (B) this;
        }
    }

    public static class GetRequestBuilder<B extends GetRequestBuilder> extends Builder<B> {
        public GetRequestBuilder(String url) {
            super("GET", url);
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class PostRequestBuilder<B extends PostRequestBuilder> extends Builder<B> {
        public PostRequestBuilder(String url) {
            super("POST", url);
        }

        protected PostRequestBuilder(String method, String url) {
            super(method, url);
        }

        @SuppressWarnings("unchecked")
        public B addJSONObjectBody(JSONObject jsonObject) {
            this.jsonBody = jsonObject;
            return (B) this;
        }

        /** Sends the object's fields as form parameters, named as gson names them. */
        @SuppressWarnings("unchecked")
        public B addBodyParameter(Object object) {
            if (object != null) {
                JsonObject fields = GSON.toJsonTree(object).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
                    JsonElement value = entry.getValue();
                    bodyParameters.put(entry.getKey(),
                            value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setContentType(String contentType) {
            this.contentType = contentType;
            return (B) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
