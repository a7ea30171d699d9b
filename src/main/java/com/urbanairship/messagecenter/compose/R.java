package com.urbanairship.messagecenter.compose;

public final class R {

  private R() {}

  public static final class drawable {

    private drawable() {}

    public static final int ua_ic_edit_24 = 2131231386;
    public static final int ua_ic_edit_off_24 = 2131231387;
    public static final int ua_ic_thumbnail_placeholder_36 = 2131231417;
  }
}
