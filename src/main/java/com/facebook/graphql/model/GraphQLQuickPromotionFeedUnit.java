package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import android.os.Parcel;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GraphQLQuickPromotionFeedUnit extends GeneratedGraphQLQuickPromotionFeedUnit {
  private boolean impressionLogged;

  public GraphQLQuickPromotionFeedUnit() {
    super();
  }

  public GraphQLQuickPromotionFeedUnit(Parcel parcel) {
    super(parcel);
  }

  /**
   * The promotion the unit shows: its first quick promotion item, whose id is the promotion's id;
   * null when the unit has none.
   */
  @JsonIgnore
  @Nullable
  public GraphQLQuickPromotionFeedUnitItem getPromotion() {
    ImmutableList<GraphQLQuickPromotionFeedUnitItem> items = getQuickPromotionItems();
    return items == null || items.isEmpty() ? null : items.get(0);
  }

  /**
   * What the unit shows of the promotion: its title text; null when the unit has none, and then
   * there is nothing to show.
   */
  @JsonIgnore
  @Nullable
  public GraphQLTextWithEntities getCreative() {
    return getTitle();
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
