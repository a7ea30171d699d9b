/*
 * Gson-filled block of a seat map holding a category string, an id and its rows of seats. getRows
 * returns the stored list itself, so changes made through it alter this block. The setters allow a
 * block to be assembled by hand.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SeatBlock {
    @SerializedName("category")
    private String _category;
    @SerializedName("id")
    private int _id;
    @SerializedName("rows")
    private ArrayList<SeatRow> _rows;

    public String getCategory() {
        return _category;
    }

    public int getId() {
        return _id;
    }

    public ArrayList<SeatRow> getRows() {
        return _rows;
    }

    public void setCategory(String s) {
        _category = s;
    }

    public void setId(int i) {
        _id = i;
    }

    public void setRows(ArrayList<SeatRow> arrayList) {
        _rows = arrayList;
    }
}
