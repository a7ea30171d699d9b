/*
 * Holds the format flags and names of one movie version, filled by Gson from the JSON keys in its
 * annotations and read through getters only. With the implicit no-argument constructor, a key
 * missing from the JSON leaves its flag false or its name null.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class MovieVersion {

  @SerializedName("is3d")
  protected boolean _is3d;

  @SerializedName("isAtmos")
  protected boolean _isAtmos;

  @SerializedName("isDigital")
  protected boolean _isDigital;

  @SerializedName("isDutch")
  protected boolean _isDutch;

  @SerializedName("isHfr")
  protected boolean _isHfr;

  @SerializedName("isImax")
  protected boolean _isImax;

  @SerializedName("isOriginal")
  protected boolean _isOriginal;

  @SerializedName("name")
  protected String _name;

  /**
   * The JSON key is all lower case, unlike the camel-case field name.
   */
  @SerializedName("shortname")
  protected String _shortName;

  public String getName() {
    return _name;
  }

  public String getShortName() {
    return _shortName;
  }

  public boolean is3d() {
    return _is3d;
  }

  public boolean isAtmos() {
    return _isAtmos;
  }

  public boolean isDigital() {
    return _isDigital;
  }

  public boolean isDutch() {
    return _isDutch;
  }

  public boolean isHfr() {
    return _isHfr;
  }

  public boolean isImax() {
    return _isImax;
  }

  public boolean isOriginal() {
    return _isOriginal;
  }
}
