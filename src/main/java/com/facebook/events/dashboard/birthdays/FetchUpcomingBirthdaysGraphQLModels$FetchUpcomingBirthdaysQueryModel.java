/*
 * Holds the parsed answer to the upcoming-birthdays query: Jackson fills the package-private
 * fields from "upcoming_birthdays", "nodes" and "page_info". The public getters hide every missing
 * level, so callers get an empty list, a null cursor or false, and never a null part of the
 * response.
 */
package com.facebook.events.dashboard.birthdays;

import com.facebook.events.graphql.EventsGraphQLModels$EventUserWithBirthdayFragmentModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The answer of FetchUpcomingBirthdaysQuery (the viewer): one page of friends with upcoming
 * birthdays, in birthday order, and where the next page starts.
 */
public final class FetchUpcomingBirthdaysGraphQLModels$FetchUpcomingBirthdaysQueryModel {
  @JsonProperty("upcoming_birthdays")
  @Nullable
  UpcomingBirthdays upcomingBirthdays;

  @Nonnull
  public final ImmutableList<EventsGraphQLModels$EventUserWithBirthdayFragmentModel> getBirthdays() {
    // Both a missing "upcoming_birthdays" and a missing "nodes" give an empty list, so callers
    // need no null check.
    return upcomingBirthdays == null || upcomingBirthdays.nodes == null
        ? ImmutableList.<EventsGraphQLModels$EventUserWithBirthdayFragmentModel>of()
        : upcomingBirthdays.nodes;
  }

  @Nullable
  public final String getEndCursor() {
    return upcomingBirthdays == null || upcomingBirthdays.pageInfo == null
        ? null
        : upcomingBirthdays.pageInfo.endCursor;
  }

  public final boolean hasNextPage() {
    // Any missing level gives false, the same answer as an explicit has_next_page of false.
    return upcomingBirthdays != null && upcomingBirthdays.pageInfo != null
        && upcomingBirthdays.pageInfo.hasNextPage;
  }

  static final class UpcomingBirthdays {
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<EventsGraphQLModels$EventUserWithBirthdayFragmentModel> nodes;
    @JsonProperty("page_info")
    @Nullable
    PageInfo pageInfo;
  }

  static final class PageInfo {
    @JsonProperty("end_cursor")
    @Nullable
    String endCursor;
    /**
     * A primitive, so a response without "has_next_page" leaves it false.
     */
    @JsonProperty("has_next_page")
    boolean hasNextPage;
  }
}
