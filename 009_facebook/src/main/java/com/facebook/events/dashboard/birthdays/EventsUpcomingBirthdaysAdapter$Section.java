/*
 * Holds one titled group of birthday rows for the adapter. The copy constructor builds a new list
 * holding the same birthday entries, so appending to the copy leaves the source section's list
 * unchanged.
 */
package com.facebook.events.dashboard.birthdays;

import com.facebook.events.graphql.EventsGraphQLModels$EventUserWithBirthdayFragmentModel;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nonnull;

public class EventsUpcomingBirthdaysAdapter$Section {
    protected final String title;
    protected final List<EventsGraphQLModels$EventUserWithBirthdayFragmentModel> birthdays;

    protected EventsUpcomingBirthdaysAdapter$Section(@Nonnull String title) {
        this.title = title;
        this.birthdays = Lists.newArrayList();
    }

    protected EventsUpcomingBirthdaysAdapter$Section(EventsUpcomingBirthdaysAdapter$Section section) {
        this.title = section.title;
        this.birthdays = Lists.newArrayList(section.birthdays);
    }
}
