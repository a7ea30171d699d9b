/*
 * One class implements many unrelated callback interfaces, and the selector given at construction
 * decides which behaviour runs in each method that switches on it. Its largest method turns
 * serialized key protos into AES-EAX, HMAC or AES-CMAC key objects after checking type URL,
 * version and sizes. The other methods delegate Realm instance creation, delete model classes
 * inside a Realm transaction and log transaction outcomes. They also route window insets, feature
 * check results and permission requests, and answer provider calls, including an API 34 hardware
 * bitmap probe. Methods with no switch behave the same for every selector, so each instance must
 * be built with the selector that its caller's interface method expects.
 */
package com.urbanairship.actions.tags;

import a2.c_2;

import a5.k_2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.concurrent.futures.m;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ch.qos.logback.classic.Logger;

import com.galvitia.cgp.data.model.db.tunnel.Interest;
import com.galvitia.cgp.data.model.db.tunnel.UserAccount;
import com.galvitia.cgp.utils.AppLogger;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.crypto.tink.internal.d_2;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.urbanairship.Provider;
import com.urbanairship.android.layout.ui.ModalActivity;
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity;
import com.urbanairship.push.NotificationsPermissionDelegate;

import d7.h_2;

import eb.e_2;
import eb.j_2;

import ia.g_2;

import ib.q0_2;
import ib.q1_2;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.internal.ObjectServerFacade;
import io.realm.internal.OsSharedRealm;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Iterator;
import java.util.List;

import ka.x_2;

import r6.z_2;

import u4.p_2;
import u4.q_2;
import u4.r_2;

import xa.b_2;

import y8.f_2;

public final class a_2 implements Provider, OnApplyWindowInsetsListener, NotificationsPermissionDelegate.PermissionRequestDelegate, d_2, FeatureManager.Callback, ObjectServerFacade.RealmCacheAccessor, ObjectServerFacade.RealmInstanceFactory, Realm.Transaction.OnSuccess, Realm.Transaction.OnError, Realm.Transaction, x_2, h_2, o8.h_2, q_2, f_2 {
    // Selects which wrapped behaviour this instance dispatches to.
    public final int a;

    /**
     * Any int is accepted; each switching method sends unknown values to its own default branch,
     * and those defaults differ from method to method.
     */
    public a_2(int selector) {
        this.a = selector;
    }

    /**
     * Calls one method on target by selector: 23 calls e(value), 24 calls d(value), 25 calls
     * b(value), 26 reaches a() through its empty label, and any other value calls c(). The default
     * is written first but is matched last.
     */
    @Override
    public final void a(p_2 target, r_2 value, boolean flag) {
        switch (this.a) {
            default: {
                target.c();
                return;
            }
            case 24: {
                target.d(value);
                return;
            }
            case 23: {
                target.e(value);
                return;
            }
            case 25: {
                target.b(value);
                return;
            }
            case 26: 
        }
        target.a();
    }

    /**
     * Returns Boolean true when the cursor holds at least one row, whatever the selector.
     */
    @Override
    public final Object apply(Object cursor) {
        return ((Cursor)cursor).getCount() > 0;
    }

    /**
     * Turns a serialized key into a key object; the serialization holds the type URL in b, the
     * proto bytes in d, the output prefix type in f and an Integer in g. Selector 8 parses an HMAC
     * key, 6 an AES-CMAC key, and any other value an AES-EAX key. Every branch first checks the
     * type URL and throws IllegalArgumentException outside its try, so that error is never
     * wrapped. Each branch then parses the proto and accepts only version 0.
     */
    @Override
    public final b_2 b(com.google.crypto.tink.internal.r_2 serialization) throws GeneralSecurityException {
        switch (this.a) {
            default: {
                if (!((String)serialization.b).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    ib.r_2 protoKey = ib.r_2.B((ByteString)serialization.d, ExtensionRegistryLite.getEmptyRegistry());
                    if (protoKey.z() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Starts as variant e, which the prefix switch below keeps only for ordinal 3.
                    ya.f_2 variant = ya.f_2.e;
                    int keySize = protoKey.x().size();
                    // AES takes a 16, 24 or 32 byte key; a 20-byte key, for example, throws
                    // InvalidAlgorithmParameterException, which is a GeneralSecurityException
                    // subtype.
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
                    }
                    int ivSize = protoKey.y().w();
                    // Only 12 or 16 byte IVs pass; the size is read from the proto's params, not
                    // from the key bytes.
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize));
                    }
                    q1_2 outputPrefixType = (q1_2)serialization.f;
                    // Ordinal 4 sets d and falls through into case 3's break, so ordinals 2 and 4
                    // both give d and 3 keeps e. Ordinal 1 gives c and, as the last case, simply
                    // ends the switch. Ordinal 0 or any higher ordinal throws.
                    switch (outputPrefixType.ordinal()) {
                        default: {
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                        }
                        case 4: {
                            variant = ya.f_2.d;
                        }
                        case 3: {
                            break;
                        }
                        case 2: {
                            variant = ya.f_2.d;
                            break;
                        }
                        case 1: {
                            variant = ya.f_2.c;
                        }
                    }
                    ya.g_2 parameters = new ya.g_2(keySize, ivSize, 16, variant);
                    // The builder's b and c are cleared first, then set to the wrapped key bytes
                    // and the serialization's Integer before j() builds the key.
                    z_2 keyBuilder = new z_2(15, false);
                    keyBuilder.b = null;
                    keyBuilder.c = null;
                    keyBuilder.d = parameters;
                    byte[] keyBytes = protoKey.x().f();
                    keyBuilder.b = new g_2(kb.a_2.a(keyBytes), 8);
                    keyBuilder.c = (Integer)serialization.g;
                    return keyBuilder.j();
                }
                catch (InvalidProtocolBufferException exception) {
                    // Only proto parse failures are rewrapped in this branch; the size checks
                    // above throw GeneralSecurityException types that pass straight out.
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            }
            case 8: {
                if (!((String)serialization.b).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    q0_2 protoKey = q0_2.C((ByteString)serialization.d, ExtensionRegistryLite.getEmptyRegistry());
                    if (protoKey.A() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    k_2 parametersBuilder = new k_2();
                    parametersBuilder.a = null;
                    parametersBuilder.b = null;
                    parametersBuilder.c = null;
                    parametersBuilder.d = eb.c_2.o;
                    // The HMAC key length comes from the key bytes themselves; the remaining
                    // parameter fields come from the proto's params and the output prefix type.
                    parametersBuilder.a = protoKey.y().size();
                    parametersBuilder.b = protoKey.z().y();
                    parametersBuilder.c = eb.k_2.a(protoKey.z().x());
                    parametersBuilder.d = eb.k_2.b((q1_2)serialization.f);
                    j_2 parameters = parametersBuilder.m();
                    c_2 keyBuilder = new c_2(16, false);
                    keyBuilder.c = null;
                    keyBuilder.d = null;
                    keyBuilder.b = parameters;
                    byte[] keyBytes = protoKey.y().f();
                    keyBuilder.c = new g_2(kb.a_2.a(keyBytes), 8);
                    keyBuilder.d = (Integer)serialization.g;
                    return keyBuilder.l();
                }
                catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
                    // Unlike the AES-EAX branch, an IllegalArgumentException raised during parsing
                    // or by the builders is also turned into a GeneralSecurityException here.
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
            }
            // Selector 6 leaves the switch and runs the AES-CMAC parsing below; no other selector
            // reaches it, because the branches above always return or throw.
            case 6: 
        }
        if (!((String)serialization.b).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            ib.b_2 protoKey = ib.b_2.B((ByteString)serialization.d, ExtensionRegistryLite.getEmptyRegistry());
            if (protoKey.z() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            c_2 parametersBuilder = new c_2(15, false);
            parametersBuilder.b = null;
            parametersBuilder.c = null;
            parametersBuilder.d = eb.c_2.f;
            parametersBuilder.G(protoKey.x().size());
            int tagSize = protoKey.y().w();
            // Tag sizes from 10 to 16 inclusive pass; 9 or 17 throws a GeneralSecurityException,
            // which the catch below does not intercept.
            if (tagSize < 10 || 16 < tagSize) {
                throw new GeneralSecurityException(io.realm.a_2.i(tagSize, "Invalid tag size for AesCmacParameters: "));
            }
            parametersBuilder.c = tagSize;
            parametersBuilder.d = e_2.a((q1_2)serialization.f);
            eb.d_2 parameters = parametersBuilder.k();
            c_2 keyBuilder = new c_2(14, false);
            keyBuilder.c = null;
            keyBuilder.d = null;
            keyBuilder.b = parameters;
            byte[] keyBytes = protoKey.x().f();
            keyBuilder.c = new g_2(kb.a_2.a(keyBytes), 8);
            keyBuilder.d = (Integer)serialization.g;
            return keyBuilder.j();
        }
        catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    /**
     * The reported exception is ignored for every selector.
     */
    @Override
    public final void c(Exception exception) {
    }

    /**
     * Both Realm factory hooks delegate directly to Realm, whatever the selector.
     */
    @Override
    public final Realm createInstance(OsSharedRealm osSharedRealm) {
        return Realm.createInstance(osSharedRealm);
    }

    @Override
    public final Realm createRealmOrGetFromCache(RealmConfiguration configuration, OsSharedRealm.VersionID versionId) {
        return Realm.c(configuration, versionId);
    }

    // Deletes every model class except UserAccount and Interest.
    @Override
    public final void execute(Realm realm) {
        List keptClasses = pd.a_2.P(new Class[]{UserAccount.class, Interest.class});
        Iterator iterator = realm.getConfiguration().getRealmObjectClasses().iterator();
        while (iterator.hasNext()) {
            Class modelClass = (Class)iterator.next();
            if (bd.q_2.A0(keptClasses, modelClass)) continue;
            // realm.delete(Class) needs a write transaction, which Realm supplies when it runs
            // this execute callback. Only classes listed in the configuration's schema are
            // visited, so no other class is touched.
            realm.delete(modelClass);
        }
    }

    /**
     * Selectors 0 and 1 return ModifyTagsAction.d() and e(); any other value runs the gainmap
     * probe below and returns its Boolean.
     */
    @Override
    public final Object get() {
        switch (this.a) {
            case 0: {
                return ModifyTagsAction.d();
            }
            case 1: {
                return ModifyTagsAction.e();
            }
            default: 
        }
        // On API 34, a failed hardware copy of a bitmap means the gainmap decode workaround is needed.
        boolean needsWorkaround = false;
        // The probe runs only on API 34; every other SDK level returns false without allocating
        // anything.
        if (Build.VERSION.SDK_INT == 34) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            // Copying a 1x1 ALPHA_8 bitmap to the HARDWARE config returns null when that copy is
            // not supported. The source bitmap is recycled at once, since only the outcome of the
            // copy is needed.
            Bitmap hardwareBitmap = bitmap.copy(Bitmap.Config.HARDWARE, false);
            bitmap.recycle();
            needsWorkaround = hardwareBitmap == null;
            // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
            }
            // A successful hardware copy is also recycled, so the probe does not keep that
            // bitmap's memory.
            if (hardwareBitmap != null) {
                hardwareBitmap.recycle();
            }
        }
        return needsWorkaround;
    }

    /**
     * Selector 2 uses ModalActivity's inset handling; every other value uses FullscreenActivity's.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.a) {
            default: {
                return FullscreenActivity.J(view, insets);
            }
            case 2: 
        }
        return ModalActivity.J(view, insets);
    }

    /**
     * Routes the feature check result to InstrumentManager: selector 9 calls b, 10 calls a through
     * its empty label, and any other value calls c.
     */
    @Override
    public final void onCompleted(boolean enabled) {
        switch (this.a) {
            default: {
                InstrumentManager.c(enabled);
                return;
            }
            case 9: {
                InstrumentManager.b(enabled);
                return;
            }
            case 10: 
        }
        InstrumentManager.a(enabled);
    }

    /**
     * Selector 15 logs a saveUserGoodiesList failure and any other value a saveFavoriteCinemaList
     * failure, both with the error's message behind the RealmDataSource prefix.
     */
    @Override
    public final void onError(Throwable error) {
        switch (this.a) {
            default: {
                String message = m.p("saveFavoriteCinemaList  ", error.getMessage(), "message");
                Logger logger = AppLogger.logger;
                // With no logger set, the error is dropped rather than causing a
                // NullPointerException.
                if (logger == null) return;
                logger.error("RealmDataSource : ".concat(message));
                return;
            }
            case 15: {
                String message = m.p("saveUserGoodiesList saveUserGoodiesList ", error.getMessage(), "message");
                Logger logger = AppLogger.logger;
                if (logger == null) return;
                logger.error("RealmDataSource : ".concat(message));
                return;
            }
        }
    }

    /**
     * Mirrors onError but keys on selector 14 instead of 15: 14 logs saveUserGoodiesList success
     * at debug level, and any other value logs saveFavoriteCinemaList success.
     */
    @Override
    public final void onSuccess() {
        switch (this.a) {
            default: {
                Logger logger = AppLogger.logger;
                if (logger == null) return;
                logger.debug("RealmDataSource : saveFavoriteCinemaList Transaction r\u00e9ussie");
                return;
            }
            case 14: {
                Logger logger = AppLogger.logger;
                if (logger == null) return;
                logger.debug("RealmDataSource : saveUserGoodiesList Transaction r\u00e9ussie");
                return;
            }
        }
    }

    /**
     * Forwards the permission request unchanged to NotificationsPermissionDelegate.a for every
     * selector.
     */
    @Override
    public final void requestPermissions(Context context, String permission, v2.a_2 callback) {
        NotificationsPermissionDelegate.a(context, permission, callback);
    }
}
