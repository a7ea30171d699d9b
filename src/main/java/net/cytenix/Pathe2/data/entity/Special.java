/*
 * Holds a screening special that Gson fills from the JSON keys code, id and name. getCode turns
 * the raw code string into a Code enum on every call rather than storing it.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class Special {
  public enum Code {
    SneakPreview("sneak"),
    VoorPremiere("vp"),
    IMAX("imax"),
    PublieksPremiere("publiekspremiere"),
    LaatsteKans("laatstekans"),
    DolbyAtmos("dolbyatmos"),
    FourK("4k"),
    PAC("pac"),
    LadiesNight("ladiesnight"),
    UnlimitedNight("Unlimited-Night"),
    FilmMarathon("filmmarathon"),
    Filmfeestje("Filmfeestje"),
    Opera("opera"),
    KleuterBios("kleuterbios"),
    KidsDay("kidsday"),
    Theater("theater"),
    Ballet("ballet"),
    GayNight("gaynight"),
    FiftyPlus("50plusbios"),
    Music("music"),
    Sport("sport"),
    Art("art"),
    Gaming("gaming"),
    Docs("docs"),
    LadiesNightDeluxe("Ladies Night De Luxe"),
    Encore("encore"),
    Bollywood("bollywood"),
    Unknown("unknown");

    private final String _code;

    Code(String code) {
      _code = code;
    }

    /**
     * A linear, exact and case-sensitive match over all constants, so "IMAX" would not match
     * "imax". Any code that matches nothing, null included, yields Unknown.
     */
    public static Code fromString(String code) {
      for (Code value : Code.values()) {
        if (value.getCode().equals(code)) {
          return value;
        }
      }

      return Unknown;
    }

    public String getCode() {
      return _code;
    }
  }

  /**
   * Protected so the Parcelable wrapper in this package can read and set these fields directly.
   */
  @SerializedName("code")
  protected String _code;

  @SerializedName("id")
  protected int _id;

  @SerializedName("name")
  protected String _name;

  public Code getCode() {
    return Code.fromString(_code);
  }

  public int getId() {
    return _id;
  }

  public String getName() {
    return _name;
  }
}
