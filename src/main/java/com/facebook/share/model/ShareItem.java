package com.facebook.share.model;

import javax.annotation.Nullable;

/**
 * A link or page prepared for sharing in a message: its name, title, description, picture, the
 * url it opens, where it came from and the call to action shown with it.
 */
public class ShareItem {
  @Nullable public final String id;
  @Nullable public final String name;
  @Nullable public final String mediaTitle;
  @Nullable public final String description;
  @Nullable public final String imageUrl;
  @Nullable public final String url;
  @Nullable public final String source;
  @Nullable public final CallToAction callToAction;

  public ShareItem(
      @Nullable String id,
      @Nullable String name,
      @Nullable String mediaTitle,
      @Nullable String description,
      @Nullable String imageUrl,
      @Nullable String url,
      @Nullable String source,
      @Nullable CallToAction callToAction) {
    this.id = id;
    this.name = name;
    this.mediaTitle = mediaTitle;
    this.description = description;
    this.imageUrl = imageUrl;
    this.url = url;
    this.source = source;
    this.callToAction = callToAction;
  }

  @Nullable
  public String getId() {
    return id;
  }

  /** The title shown for the share: its name, or the media's title when it has no name. */
  @Nullable
  public String getTitle() {
    return name != null ? name : mediaTitle;
  }

  /** The button shown with a share, e.g. "Install now". */
  public static class CallToAction {
    private final String text;

    public CallToAction(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }
  }
}
