/*
 * Gson holder for a seat plan: the seat blocks plus an id, a screen offset and the seat height and
 * width. It has plain getters and setters, with no checks or derived values.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.util.ArrayList;

public class TransactionSeatPlan {

    /**
     * getBlocks returns this same list rather than a copy, so a caller that changes it changes the
     * plan. It is null when the JSON has no blocks key.
     */
    @SerializedName("blocks") protected ArrayList<SeatBlock> _blocks;
    @SerializedName("id") protected BigInteger _id;
    @SerializedName("screenOffset") protected int _screenOffset;
    @SerializedName("seatHeight") protected int _seatHeight;
    @SerializedName("seatWidth") protected int _seatWidth;

    public ArrayList<SeatBlock> getBlocks() {
        return _blocks;
    }

    public BigInteger getId() {
        return _id;
    }

    public int getScreenOffset() {
        return _screenOffset;
    }

    public int getSeatHeight() {
        return _seatHeight;
    }

    public int getSeatWidth() {
        return _seatWidth;
    }

    public void setBlocks(ArrayList<SeatBlock> blocks) {
        _blocks = blocks;
    }

    public void setId(BigInteger id) {
        _id = id;
    }

    public void setScreenOffset(int screenOffset) {
        _screenOffset = screenOffset;
    }

    public void setSeatHeight(int seatHeight) {
        _seatHeight = seatHeight;
    }

    public void setSeatWidth(int seatWidth) {
        _seatWidth = seatWidth;
    }
}
