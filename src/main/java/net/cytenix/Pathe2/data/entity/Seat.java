/*
 * One seat in a seat map: its id, name, grid position, and raw state and type values as Gson reads
 * them. The int state and string type are stored unchanged and only turned into SeatState and
 * SeatType when the getters run. As a result, unexpected values never fail parsing and simply fall
 * back to defaults. Setters let code build or change a seat directly.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class Seat {
    @SerializedName("id")
    private int _id;
    @SerializedName("name")
    private String _name;
    @SerializedName("state")
    private int _state;
    @SerializedName("type")
    private String _type;
    @SerializedName("x")
    private int _x;
    @SerializedName("y")
    private int _y;

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    /**
     * Converts on every call from the stored int, so a seat given an unlisted code through
     * setState reads back as AVAILABLE.
     */
    public SeatState getState() {
        return SeatState.fromInt(_state);
    }

    public SeatType getType() {
        return SeatType.fromString(_type);
    }

    public int getX() {
        return _x;
    }

    public int getY() {
        return _y;
    }

    public void setId(int i) {
        _id = i;
    }

    public void setName(String s) {
        _name = s;
    }

    public void setState(int i) {
        _state = i;
    }

    public void setType(String s) {
        _type = s;
    }

    public void setX(int i) {
        _x = i;
    }

    public void setY(int i) {
        _y = i;
    }

    public enum SeatState {
        RESERVED(1),
        RESERVED_FOR_USER(2),
        UNAVAILABLE(3),
        AVAILABLE(0);

        private final int _seatState;

        SeatState(int seatState) {
            _seatState = seatState;
        }

        /**
         * Searches the constants in declaration order. Any code not listed, such as 7, maps to
         * AVAILABLE rather than failing.
         */
        public static SeatState fromInt(int seatState) {
            for (SeatState state : SeatState.values()) {
                if (state.getSeatState() == seatState) {
                    return state;
                }
            }

            return AVAILABLE;
        }

        public int getSeatState() {
            return _seatState;
        }
    }

    public enum SeatType {
        WHEELCHAIR("WC"),
        SOFA_LEFT_SEAT("LSL"),
        SOFA_RIGHT_SEAT("LSR"),
        /**
         * NORMAL carries the empty string, so an empty type value also matches NORMAL inside the
         * loop.
         */
        NORMAL("");

        private final String _seatType;

        SeatType(String seatType) {
            _seatType = seatType;
        }

        /**
         * Both null and any unlisted code such as "XX" give NORMAL. Matching uses exact equals, so
         * "wc" does not become WHEELCHAIR.
         */
        public static SeatType fromString(String seatType) {
            if (seatType == null) {
                return SeatType.NORMAL;
            }

            for (SeatType state : SeatType.values()) {
                if (state.getSeatType().equals(seatType)) {
                    return state;
                }
            }

            return SeatType.NORMAL;
        }

        public String getSeatType() {
            return _seatType;
        }
    }
}
