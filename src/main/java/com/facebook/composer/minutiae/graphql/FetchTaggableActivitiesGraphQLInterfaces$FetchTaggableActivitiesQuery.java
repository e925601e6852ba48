/*
 * The answer to the taggable activities query is a list of activities, which may be null. The
 * answer can be written to a Parcel and visited as a GraphQL model.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchTaggableActivitiesGraphQLInterfaces$FetchTaggableActivitiesQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity> getTaggableActivities();
}
