package com.facebook.feed.ui.attachments;

/**
 * What bounds an uncropped photo in a feed story: the room it may take, the padding and side
 * margins around it, and the photo's own size in pixels.
 */
public class NoCropLayoutRestrictions {
  public int maxWidth;
  public int maxHeight;
  public int paddingLeft;
  public int paddingTop;
  public int paddingRight;
  public int paddingBottom;
  public int sideMargin;
  public int mediaWidth;
  public int mediaHeight;
}
