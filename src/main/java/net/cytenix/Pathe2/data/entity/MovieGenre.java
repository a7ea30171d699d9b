/*
 * Holds a genre's id and name, mapped by Gson from the JSON keys id and name, with plain getters
 * and setters.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class MovieGenre {
  @SerializedName("id") protected int _id;
  @SerializedName("name") protected String _name;

  public int getId() {
    return _id;
  }

  public String getName() {
    return _name;
  }


  public void setId(int id) {
    _id = id;
  }

  public void setName(String name) {
    _name = name;
  }
}
