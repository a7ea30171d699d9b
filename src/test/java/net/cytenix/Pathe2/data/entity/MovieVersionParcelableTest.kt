/*
 * Builds a MovieVersion from JSON with Gson, wraps it with Parceler, writes it to a Parcel and
 * reads it back, checking that both fields survive.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner

/**
 * A movie version wrapped for an intent or bundle, written to a parcel and read back.
 */
@RunWith(RobolectricTestRunner::class)
class MovieVersionParcelableTest {

    @Test
    fun aWrappedMovieVersionIsReadBackFromAParcel() {
        val version = Gson().fromJson("""{"name":"3D","is3d":true}""", MovieVersion::class.java)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(Parcels.wrap(version), 0)
        // Rewinds the parcel; reading from where writing stopped would find no data.
        parcel.setDataPosition(0)

        // The test class loader lets the parcel find the wrapper's class.
        val back = Parcels.unwrap<MovieVersion>(parcel.readParcelable<Parcelable>(javaClass.classLoader))
        assertEquals("3D", back.name)
        assertEquals(true, back.is3d)
    }
}
