// Stand-in for Fast Android Networking's com.rx2androidnetworking.Rx2ANRequest (the library is not
// served): the request as RxJava 2 streams. Each stream sends the request when it is subscribed to.
package com.rx2androidnetworking;

import com.androidnetworking.common.ANRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Single;

public class Rx2ANRequest extends ANRequest<Rx2ANRequest> {

    public Rx2ANRequest(GetRequestBuilder builder) {
        super(builder);
    }

    public Rx2ANRequest(PostRequestBuilder builder) {
        super(builder);
    }

    public Observable<JSONObject> getJSONObjectObservable() {
        return Observable.fromCallable(() -> execute(JSONObject.class));
    }

    public Observable<JSONArray> getJSONArrayObservable() {
        return Observable.fromCallable(() -> execute(JSONArray.class));
    }

    public <T> Observable<T> getObjectObservable(Class<T> objectClass) {
        return Observable.fromCallable(() -> execute(objectClass));
    }

    public <T> Single<T> getObjectSingle(Class<T> objectClass) {
        return Single.fromCallable(() -> execute(objectClass));
    }

    public static class GetRequestBuilder extends ANRequest.GetRequestBuilder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url);
        }

        @Override
        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }

    public static class PostRequestBuilder extends ANRequest.PostRequestBuilder<PostRequestBuilder> {
        public PostRequestBuilder(String url) {
            super(url);
        }

        protected PostRequestBuilder(String method, String url) {
            super(method, url);
        }

        @Override
        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }

    public static class PatchRequestBuilder extends PostRequestBuilder {
        public PatchRequestBuilder(String url) {
            super("PATCH", url);
        }
    }

    public static class DeleteRequestBuilder extends PostRequestBuilder {
        public DeleteRequestBuilder(String url) {
            super("DELETE", url);
        }
    }
}
