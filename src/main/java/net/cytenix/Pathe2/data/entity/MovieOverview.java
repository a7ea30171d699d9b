package net.cytenix.Pathe2.data.entity;

/**
 * Has no state and serves only as the holder of MoviesType.
 */
public class MovieOverview {

  /**
   * Categories of movie lists from overview page
   */
  public enum MoviesType {
    NOW_PLAYING,
    COMING_SOON,
    KIDS,
    EVENTS
  }
}
