/*
 * Contract for permalink summary rows: the caller asks shouldShow with the event and optional
 * permalink fragment, then bind fills the row with the same data and analytics params.
 */
package com.facebook.events.permalink.summary;

import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment;
import com.facebook.events.model.Event;
import com.facebook.events.protocol.EventAnalyticsParams;

import javax.annotation.Nullable;

public interface EventPermalinkSummaryRow {
    void bind(Event event, @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment, EventAnalyticsParams eventAnalyticsParams);

    boolean shouldShow(Event event, @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment);
}
