package com.facebook.ratingsection.units;

/**
 * One place of the rating section that the viewer may rate: its page id and name, the prompt shown
 * on its card and the viewer's current rating of it (0 when not rated; the stars the viewer taps on
 * its card once tapped).
 */
public class RatingSectionUnitItem {
  private final String id;
  private final String name;
  private final String displayText;
  private int rating;

  public RatingSectionUnitItem(String id, String name, String displayText, int rating) {
    this.id = id;
    this.name = name;
    this.displayText = displayText;
    this.rating = rating;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getDisplayText() {
    return displayText;
  }

  public int getRating() {
    return rating;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }
}
