/*
 * Read-only view of an event permalink. It extends the common event fragment with three nullable
 * accessors: the parent group, a social context typed only as Object, and the decline stories.
 * Callers must check each result for null before use.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventDeclineStories;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$FetchEventPermalinkFragment extends Parcelable, GraphQLVisitableModel, EventsGraphQLInterfaces$EventCommonFragment {
  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$ParentGroup getParentGroup();

  @Nullable
  Object getSocialContext();

  @Nullable
  EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventDeclineStories getEventDeclineStories();
}
