package com.facebook.videoads.protocol;

/**
 * The parameters of {@link PduVideoAdFetchMethod}: none, the query asks for the viewer's own list
 * of video ads to download ahead.
 */
public class PduVideoAdFetchParams {
  public PduVideoAdFetchParams() {
  }
}
