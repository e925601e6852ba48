package com.facebook.orca.platform;

import javax.annotation.Nullable;

/**
 * The link another app shares, and that app's id when known.
 */
public class LinkShareUploadMethod$Params {
  private final String link;
  @Nullable private final String appId;

  public LinkShareUploadMethod$Params(String link, @Nullable String appId) {
    this.link = link;
    this.appId = appId;
  }

  public String getLink() {
    return link;
  }

  @Nullable
  public String getAppId() {
    return appId;
  }
}
