package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import android.os.Parcel;

public class GraphQLQuickPromotionFeedUnit extends GeneratedGraphQLQuickPromotionFeedUnit {
  private boolean impressionLogged;

  public GraphQLQuickPromotionFeedUnit() {
    super();
  }

  public GraphQLQuickPromotionFeedUnit(Parcel parcel) {
    super(parcel);
  }

  /**
   * Whether this unit's impression has been logged; client state, not parcelled or serialized.
   */
  @JsonIgnore
  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  @JsonIgnore
  public void markImpressionLogged() {
    impressionLogged = true;
  }
}
