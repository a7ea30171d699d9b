/*
 * Holds one movie image's caption, filename and sequence number, mapped by Gson from the JSON keys
 * caption, filename and seqno, with getters only.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class MovieImage {
  @SerializedName("caption")
  protected String _caption;
  @SerializedName("filename")
  protected String _filename;
  @SerializedName("seqno")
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
