package net.cytenix.Pathe2.data.entity;

import g.c.e.x.c;

/**
 * The flags are independent, so one version can be 3D, IMAX and Dutch at once. All flags default
 * to false, and there are no setters.
 */
public class MovieVersion {

  @c("is3d")
  protected boolean _is3d;

  @c("isAtmos")
  protected boolean _isAtmos;

  @c("isDigital")
  protected boolean _isDigital;

  @c("isDutch")
  protected boolean _isDutch;

  @c("isHfr")
  protected boolean _isHfr;

  @c("isImax")
  protected boolean _isImax;

  @c("isOriginal")
  protected boolean _isOriginal;

  @c("name")
  protected String _name;

  @c("shortname")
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
