/*
 * Collects a shareable id, url and privacy through chained setters, then build makes the
 * LinksPreviewParams from whatever is set at that moment.
 */
package com.facebook.share.protocol;

/**
 * Builds the params of a links preview.
 */
public class LinksPreviewParams$Builder {
  private String shareableId;
  private String url;
  private String privacy;

  public LinksPreviewParams$Builder setShareableId(String shareableId) {
    this.shareableId = shareableId;
    return this;
  }

  public LinksPreviewParams$Builder setUrl(String url) {
    this.url = url;
    return this;
  }

  public LinksPreviewParams$Builder setPrivacy(String privacy) {
    this.privacy = privacy;
    return this;
  }

  /**
   * Unset fields stay null; the builder can keep being changed and built again.
   */
  public LinksPreviewParams build() {
    return new LinksPreviewParams(shareableId, url, privacy);
  }
}
