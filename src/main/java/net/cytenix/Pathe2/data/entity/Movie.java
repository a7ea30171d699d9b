/*
 * Holds one movie decoded by Gson from API JSON and serves its fields through getters; the
 * @SerializedName keys, some with alternates, map onto the underscore fields. Movie$$Parcelable
 * reads and writes these same fields directly from the same package. Equality rests on the numeric
 * id alone. Release dates arrive as yyyy-MM-dd text and are parsed and reformatted on each call
 * using shared Dutch-locale formatters. getPosters reorders the poster list in place by sequence
 * number every time it is called.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;
public class Movie {

  /**
   * Parses release dates as they arrive from the API, for example "2019-05-01".
   */
  protected static SimpleDateFormat _apiDateFormat = new SimpleDateFormat("yyyy-MM-dd",
      new Locale("nl"));

  /**
   * With the Dutch locale, 1 May 2019 formats as "1 mei 2019".
   */
  private static SimpleDateFormat _outputDateFormat = new SimpleDateFormat("d MMMM yyyy",
      new Locale("nl"));

  /**
   * Same date without the year: "1 mei".
   */
  private static SimpleDateFormat _outputDateFormatShort = new SimpleDateFormat("d MMMM",
      new Locale("nl"));

  /**
   * API date-time values, as in "2019-05-01T20:30:00".
   */
  public static final DateTimeFormatter apiDateTimePattern = DateTimeFormatter.ofPattern(
      "yyyy-MM-dd'T'HH:mm:ss", new Locale("nl"));

  /**
   * The alternate key lets Gson fill the id from payloads that name it "movie_id".
   */
  @SerializedName(value = "id", alternate = {"movie_id"})
  protected int _id;

  @SerializedName(value = "imaxCountdown")
  protected int _imaxCountdown;

  @SerializedName(value = "pViol")
  protected int _pViolence;

  @SerializedName(value = "pLang")
  protected int _pLang;

  @SerializedName(value = "pSex")
  protected int _pSex;

  @SerializedName(value = "pDrugs")
  protected int _pDrugs;

  @SerializedName(value = "pFear")
  protected int _pFear;

  @SerializedName(value = "pDisc")
  protected int _pDisc;

  @SerializedName(value = "pAge")
  protected KijkwijzerRating _pAge;

  @SerializedName(value = "releaseDate", alternate = {"release_date"})
  protected String _releaseDate;

  @SerializedName(value = "originalName", alternate = {"original_name"})
  protected String _originalName;

  @SerializedName(value = "name")
  protected String _name;

  @SerializedName(value = "text")
  protected String _text;

  @SerializedName(value = "teaser")
  protected String _teaser;

  @SerializedName(value = "intro")
  protected String _intro;

  @SerializedName(value = "notification")
  protected String _notification;

  @SerializedName(value = "still")
  protected String _still;

  @SerializedName(value = "rating")
  protected float _rating;

  @SerializedName(value = "distributor")
  protected String _distributor;

  @SerializedName(value = "spokenLanguage")
  protected String _spokenLanguage;

  @SerializedName(value = "subtitleLanguage")
  protected String _subtitleLanguage;

  @SerializedName(value = "stickerUrl", alternate = {"sticker_thumb_template"})
  protected String _stickerUrl;

  @SerializedName(value = "thumb", alternate = {"media_thumb_template"})
  protected String _thumb;

  @SerializedName(value = "isRatable")
  protected boolean _isRatable;

  @SerializedName(value = "productionYear")
  protected int _productionYear;

  @SerializedName(value = "runTime")
  protected int _runTime;

  /**
   * These initializers give a Movie built by its no-argument constructor an UNKNOWN status and
   * non-null, empty lists. Movie$$Parcelable.read also starts from new Movie() but then overwrites
   * every one of these fields, leaving a list null when its parceled count was negative.
   */
  @SerializedName(value = "status")
  protected Status _status = Status.UNKNOWN;

  @SerializedName(value = "genres")
  protected List<MovieGenre> _genres = new ArrayList<>();

  @SerializedName(value = "trailers")
  protected List<Trailer> _trailers = new ArrayList<>();

  @SerializedName(value = "specials")
  protected List<Special> _specials = new ArrayList<>();

  @SerializedName(value = "posters")
  protected List<MovieImage> _posters = new ArrayList<>();

  @SerializedName(value = "versions")
  protected List<MovieVersion> _versions = new ArrayList<>();

  @SerializedName(value = "cast")
  protected List<CastMember> _cast = new ArrayList<>();

  @SerializedName(value = "stills")
  protected List<MovieImage> _stills = new ArrayList<>();

  @SerializedName(value = "url")
  protected String _url;

  /**
   * Two movies are equal when their ids match, whatever their other fields hold; the getClass
   * check keeps instances of different classes unequal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Movie movie = (Movie) o;

    return _id == movie._id;
  }

  /**
   * The id itself serves as the hash, consistent with equals.
   */
  @Override public int hashCode() {
    return _id;
  }

  public KijkwijzerRating getAge() {
    return _pAge;
  }

  public List<CastMember> getCast() {
    return _cast;
  }

  public int getDisc() {
    return _pDisc;
  }

  public int getDrugs() {
    return _pDrugs;
  }

  public int getFear() {
    return _pFear;
  }

  public List<MovieGenre> getGenres() {
    return _genres;
  }

  public int getId() {
    return _id;
  }

  public String getIntro() {
    return _intro;
  }

  public int getLang() {
    return _pLang;
  }

  public String getName() {
    return _name;
  }

  public String getNotification() {
    return _notification;
  }

  public List<MovieImage> getPosters() {
    // Sorts the stored list itself in ascending _seqNo order, so seqNo 3, 1, 2 becomes 1, 2, 3.
    // Collections.sort is stable, so posters with equal seqNo keep their relative order. Callers
    // receive the same list object, not a copy.
    Collections.sort(_posters, (o1, o2) -> {
      if (o1._seqNo < o2._seqNo) {
        return -1;
      } else if (o1._seqNo > o2._seqNo) {
        return 1;
      } else {
        return 0;
      }
    });
    return _posters;
  }

  public float getRating() {
    return _rating;
  }

  /**
   * Returns null when _releaseDate is null or does not parse as yyyy-MM-dd. The ParseException is
   * logged and not rethrown.
   */
  public Date getReleaseDate() {
    try {
      return _releaseDate == null ? null : _apiDateFormat.parse(_releaseDate);
    } catch (ParseException exception) {
      Timber.e(exception, "Error while parsing release date");
      return null;
    }
  }

  /**
   * Gives "" rather than null when the date is missing or unparsable; "2019-05-01" becomes "1 mei
   * 2019".
   */
  public String getReleaseDateFormatted() {
    Date date = getReleaseDate();

    return date == null ? "" : _outputDateFormat.format(date);
  }

  /**
   * Same empty-string rule; "2019-05-01" becomes "1 mei".
   */
  public String getReleaseDateShort() {
    Date date = getReleaseDate();

    return date == null ? "" : _outputDateFormatShort.format(date);
  }

  public int getRunTime() {
    return _runTime;
  }

  public int getSex() {
    return _pSex;
  }

  public List<Special> getSpecials() {
    return _specials;
  }

  public String getSpokenLanguage() {
    return _spokenLanguage;
  }

  public String getStickerUrl() {
    return _stickerUrl;
  }

  public String getStillImage() {
    return _still;
  }

  public List<MovieImage> getStills() {
    return _stills;
  }

  public String getSubtitleLanguage() {
    return _subtitleLanguage;
  }

  public String getTeaser() {
    return _teaser;
  }

  public String getText() {
    return _text;
  }

  public String getThumb() {
    return _thumb;
  }

  public List<Trailer> getTrailers() {
    return _trailers;
  }

  public String getUrl() {
    return _url;
  }

  public List<MovieVersion> getVersions() {
    return _versions;
  }

  public int getViolence() {
    return _pViolence;
  }

  /**
   * Gson maps API strings such as "comingsoon" onto these constants, while Movie$$Parcelable
   * stores the constant name and restores it with Enum.valueOf(Movie.Status.class, ...).
   */
  enum Status {
    @SerializedName(value = "nowplaying") NOW_PLAYING,
    @SerializedName(value = "comingsoon") COMING_SOON,
    @SerializedName(value = "archived") ARCHIVED,
    @SerializedName(value = "vod") VOD,
    @SerializedName(value = "UNKNOWN") UNKNOWN
  }
}
