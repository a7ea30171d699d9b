/*
 * Runs one of several small actions picked by the int given at construction, and serves as a Realm
 * schema function, a Graph request creator and a feature-manager callback at once. In apply, kinds
 * 0 to 13 each write one default or copied value into a dynamic Realm object. In onCompleted,
 * kinds 18 to 28 each pass the boolean to one static handler. Any other kind falls to the default
 * branch of whichever method is called.
 */
package com.galvitia.cgp;

import com.galvitia.cgp.ui.activity.MainActivity;
import com.galvitia.cgp.utils.MapConstants;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.maps.model.LatLng;

import callback.ValueCallback;

import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;

import java.util.Date;

import org.json.JSONObject;

public final class ActionCallback implements RealmObjectSchema.Function, ValueCallback, FacebookSdk.GraphRequestCreator, FeatureManager.Callback {
    /**
     * Set once in the constructor. It picks the branch in both apply and onCompleted, and the two
     * methods read their own ranges of values.
     */
    public final int kind;

    public ActionCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public void onValueReceived(final Object result) {
        ((Boolean) result).booleanValue();
        final String tag = MainActivity.TAG;
    }

    @Override
    public void apply(final DynamicRealmObject obj) {
        // Each case touches exactly one field, so a separate instance is needed per field. Any
        // kind outside 0 to 13, including negatives, sets hasLoyalty to false.
        switch (kind) {
            case 0:
                // The null check guards getInt, which cannot return a null column as an int. A
                // null becomes 0, and a stored 1250 is copied as 1250.
                obj.set("singlePriceAmount", obj.isNull("singleTtcAmount") ? 0 : obj.getInt("singleTtcAmount"));
                break;
            case 1:
                obj.set("priceVat", obj.getInt("ttcAmount"));
                break;
            case 2:
                obj.getString("refVista");
                final String _maxWest = obj.getString("refAlex");
                final LatLng defaultLatLng = MapConstants.DEFAULT_LAT_LNG;
                // Copies refAlex into refFavorite and stores a null refAlex as an empty string, so
                // the target never holds null.
                obj.setString("refFavorite", _maxWest != null ? _maxWest : "");
                break;
            case 3:
                obj.set("cities", new RealmList<>());
                break;
            case 4:
                obj.set("newsletters", new RealmList<>());
                break;
            case 5:
                obj.set("sendNewsletter", false);
                break;
            case 6:
                // Stamps the time at which apply runs, so every object migrated in the same pass
                // gets a nearly identical date.
                obj.set("expirationDate", new Date());
                break;
            case 7:
                obj.set("registered", true);
                break;
            case 8:
                obj.set("preferredLanguage", true);
                break;
            case 9:
                obj.set("favoriteCinema", true);
                break;
            case 10:
                obj.set("emailVerified", true);
                break;
            case 11:
                obj.set("isFirstLogin", false);
                break;
            case 12:
                obj.set("cardType", "");
                break;
            case 13:
                obj.set("currentCardNumber", "");
                break;
            default:
                obj.set("hasLoyalty", false);
                break;
        }
    }

    @Override
    public GraphRequest createPostRequest(final AccessToken token, final String path, final JSONObject params, final GraphRequest.Callback callback) {
        // Passes all four arguments straight to a static helper without consulting kind.
        return FacebookSdk.b(token, path, params, callback);
    }

    @Override
    public void onCompleted(final boolean valid) {
        // Any kind outside 18 to 28, including the 0 to 13 used by apply, reaches the default
        // branch.
        switch (kind) {
            case 18:
                FacebookSdk.g(valid);
                break;
            case 19:
                FacebookSdk.f(valid);
                break;
            case 20:
                FacebookSdk.a(valid);
                break;
            case 21:
                FacebookSdk.c(valid);
                break;
            case 22:
                FacebookSdk.h(valid);
                break;
            case 23:
                AppEventsManager$start$1.j(valid);
                break;
            case 24:
                AppEventsManager$start$1.k(valid);
                break;
            case 25:
                AppEventsManager$start$1.i(valid);
                break;
            case 26:
                AppEventsManager$start$1.o(valid);
                break;
            case 27:
                AppEventsManager$start$1.c(valid);
                break;
            case 28:
                AppEventsManager$start$1.e(valid);
                break;
            default:
                AppEventsManager$start$1.a(valid);
                break;
        }
    }
}
