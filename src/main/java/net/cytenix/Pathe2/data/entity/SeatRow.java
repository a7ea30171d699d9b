/*
 * One named row in a seat block, holding its seats as Gson reads them. getSeats returns the stored
 * list itself, and the setters let code assemble rows directly.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SeatRow {
    @SerializedName("name")
    private String _name;
    @SerializedName("seats")
    private ArrayList<Seat> _seats;

    public String getName() {
        return _name;
    }

    public ArrayList<Seat> getSeats() {
        return _seats;
    }

    public void setName(String s) {
        _name = s;
    }

    public void setSeats(ArrayList<Seat> arrayList) {
        _seats = arrayList;
    }
}
