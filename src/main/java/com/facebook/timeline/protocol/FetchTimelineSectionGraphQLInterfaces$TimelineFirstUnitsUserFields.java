/*
 * Read-only view of a user's first timeline units: the sections connection and the first section
 * as a GraphQLTimelineSectionsConnection, either of which may be null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields getTimelineSectionsFields();

  @Nullable
  GraphQLTimelineSectionsConnection getFirstSection();
}
