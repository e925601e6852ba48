package com.facebook.graphql.model;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

/**
 * The ad side of a feed unit, read from its sponsored data: whether it is an ad, the token its
 * impression, feedback and click events carry, and what its menu offers.
 */
public class SponsoredImpression extends Impression {
  /** The impression of a unit that is no ad. */
  public static final SponsoredImpression NONE = new SponsoredImpression(null);

  private final GraphQLSponsoredData sponsoredData;
  private boolean markedUseful;

  private SponsoredImpression(GraphQLSponsoredData sponsoredData) {
    this.sponsoredData = sponsoredData;
  }

  /**
   * The impression for the data; NONE when there is no data.
   */
  public static SponsoredImpression create(GraphQLSponsoredData sponsoredData) {
    return sponsoredData == null ? NONE : new SponsoredImpression(sponsoredData);
  }

  public boolean isSponsored() {
    return sponsoredData != null;
  }

  /**
   * An ad impression can only be logged with the token the server gave it.
   */
  public boolean isValid() {
    return sponsoredData != null && !Strings.isNullOrEmpty(sponsoredData.getClientToken());
  }

  /**
   * Only an ad with its token is tracked.
   */
  @Override
  public boolean isTrackable() {
    return isValid();
  }

  public boolean hasAdPreferences() {
    return sponsoredData != null && sponsoredData.getShowAdPreferences();
  }

  /**
   * Ads picked from the viewer's activity elsewhere carry the ad choices icon.
   */
  public boolean showsAdChoicesIcon() {
    return sponsoredData != null && sponsoredData.getUsesRemarketing();
  }

  public String getFeedbackToken() {
    return sponsoredData == null ? null : sponsoredData.getClientToken();
  }

  public boolean isMarkedUseful() {
    return markedUseful;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("sponsored", isSponsored())
        .add("token", getFeedbackToken())
        .toString();
  }
}
