/*
 * Holds one movie version's format flags and names and makes it Parcelable. writeToParcel writes
 * seven booleans as 0/1 ints, then two nullable strings, and Creator.createFromParcel reads them
 * back in that same order.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable
import json.JsonKey

data class MovieVersion(
	@field:JsonKey("isImax") var isImax: Boolean = false,
	@field:JsonKey("is3d") var _is3d: Boolean = false,
	var isOriginal: Boolean = false,
	var isDutch: Boolean = false,
	var isHfr: Boolean = false,
	var isDigital: Boolean = false,
	var isAtmos: Boolean = false,
	var name: String? = null,
	@field:JsonKey("shortname") var shortName: String? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MovieVersion> = Creator()
	}

	class Creator : Parcelable.Creator<MovieVersion> {
		override fun createFromParcel(parcel: Parcel): MovieVersion {
			// Reads are positional, so each value lands in the constructor parameter at its write
			// index; any nonzero int becomes true, and swapping two lines silently swaps flags.
			return MovieVersion(
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<MovieVersion?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	// Field order must match Creator.createFromParcel
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(if (isImax) 1 else 0)
		out.writeInt(if (_is3d) 1 else 0)
		out.writeInt(if (isOriginal) 1 else 0)
		out.writeInt(if (isDutch) 1 else 0)
		out.writeInt(if (isHfr) 1 else 0)
		out.writeInt(if (isDigital) 1 else 0)
		out.writeInt(if (isAtmos) 1 else 0)
		out.writeString(name)
		out.writeString(shortName)
	}
}
