package net.cytenix.Pathe2.data.entity;

import g.c.e.x.c;

/**
 * Read-only holder. _seqNo is 0 and the strings are null until filled.
 */
public class MovieImage {
  @c("caption")
  protected String _caption;
  @c("filename")
  protected String _filename;
  @c("seqno")
  protected int _seqNo;

  public String getCaption() {
    return _caption;
  }

  public String getFilename() {
    return _filename;
  }

  public int getSeqNo() {
    return _seqNo;
  }
}
