package com.facebook.ratingsection.units;

import com.facebook.graphql.model.GraphQLPrivacyOption;

/**
 * What one rating card shows: the item to rate and the audience its review is posted to.
 */
public class RatingSectionUnit {
  private final RatingSectionUnitItem item;
  private final GraphQLPrivacyOption privacyOption;

  public RatingSectionUnit(RatingSectionUnitItem item, GraphQLPrivacyOption privacyOption) {
    this.item = item;
    this.privacyOption = privacyOption;
  }

  public RatingSectionUnitItem getItem() {
    return item;
  }

  public GraphQLPrivacyOption getPrivacyOption() {
    return privacyOption;
  }
}
