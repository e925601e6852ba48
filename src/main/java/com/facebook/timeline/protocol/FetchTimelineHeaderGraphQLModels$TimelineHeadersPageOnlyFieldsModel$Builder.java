/*
 * Mutable holder for the TimelineHeadersPageOnlyFieldsModel constructor, carrying page details
 * such as categories, price range, hours, location, address, audience counts, phone, recent event
 * and admin info, plus what the viewer may do on the page.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineHeadersPageOnlyFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$Builder {
  /**
   * The two boolean fields default to false; every other field is a reference that defaults to
   * null.
   */
  public boolean canViewerPostPhotoToTimeline;
  /**
   * String lists are ImmutableList, so their contents are fixed once assigned.
   */
  @Nullable
  public ImmutableList<String> categoryNames;
  @Nullable
  public String priceRangeDescription;
  @Nullable
  public GraphQLPageSuperCategoryType superCategoryType;
  public boolean viewerActsAsProfile;
  @Nullable
  public ImmutableList<String> viewerProfilePermissions;
  @Nullable
  public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel> hours;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel location;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel address;
  /**
   * Likers, visits and talking-about counts each sit in their own nested model rather than as
   * plain ints.
   */
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel pageLikers;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel pageVisits;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel peopleTalkingAbout;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel phoneNumber;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel recentEvent;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel adminInfo;
}
