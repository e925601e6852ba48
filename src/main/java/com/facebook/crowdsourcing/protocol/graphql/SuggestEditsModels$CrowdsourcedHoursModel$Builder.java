/*
 * Carries a place's opening hours: an hours type plus one list per weekday, each list holding that
 * day's models whose builders hold a start and an end as longs.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.graphql.enums.GraphQLPlaceHoursType;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CrowdsourcedHoursModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedHoursModel$Builder {
  /**
   * Stays null unless the caller sets it, like every list below; a null day list is allowed by the
   * annotations.
   */
  @Nullable
  public GraphQLPlaceHoursType hoursType;
  /**
   * The per-day lists run Monday to Sunday; each day's value is a list, so one day can hold
   * several ranges.
   */
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$MonModel> mon;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$TueModel> tue;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$WedModel> wed;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$ThuModel> thu;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$FriModel> fri;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$SatModel> sat;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$SunModel> sun;
}
