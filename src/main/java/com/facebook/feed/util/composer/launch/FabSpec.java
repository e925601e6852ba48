package com.facebook.feed.util.composer.launch;

/**
 * One fab of the sprout: its look (fill colour, glyph, label) and what a tap on it runs. The
 * analytics name tells the logged events which fab was picked.
 */
public class FabSpec {
  private final int fillColor;
  private final int glyphId;
  private final String description;
  private final String analyticsName;
  private final Runnable action;

  public FabSpec(int fillColor, int glyphId, String description, String analyticsName, Runnable action) {
    this.fillColor = fillColor;
    this.glyphId = glyphId;
    this.description = description;
    this.analyticsName = analyticsName;
    this.action = action;
  }

  public final int getFillColor() {
    return fillColor;
  }

  public final int getGlyphId() {
    return glyphId;
  }

  public final String getDescription() {
    return description;
  }

  public final String getAnalyticsName() {
    return analyticsName;
  }

  public final Runnable getAction() {
    return action;
  }
}
