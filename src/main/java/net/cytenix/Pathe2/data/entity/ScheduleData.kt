/*
 * Parcelable pair of ids that getSchedule turns back into a Schedule.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable

// Holds only the ids needed to rebuild a Schedule
data class ScheduleData(
    protected var id: Int = 0,
    protected var movieId: Int = 0
): Parcelable {

    /**
     * Only id and movieId are set, and every other Schedule field takes its constructor default.
     */
    fun getSchedule(): Schedule {
        return Schedule(movieId = this.movieId, id = this.id)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(movieId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleData> {
        override fun createFromParcel(parcel: Parcel): ScheduleData {
            // Arguments are evaluated left to right, so the first int read becomes id, matching
            // the write order.
            return ScheduleData(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ScheduleData?> {
            return arrayOfNulls(size)
        }
    }
}
