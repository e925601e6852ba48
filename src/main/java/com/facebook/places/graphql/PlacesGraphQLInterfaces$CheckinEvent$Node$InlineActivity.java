/*
 * GraphQL model of an inline activity: parcelable, visitable, and exposing an event object, an
 * icon and a taggable activity, each of which may be null.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinEvent$Node$InlineActivity extends Parcelable, GraphQLVisitableModel {
  @Nullable
  MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields getEventObject();

  /**
   * The icon type is the nested interface in this package; the other two types come from the
   * minutiae defaults models.
   */
  @Nullable
  PlacesGraphQLInterfaces$CheckinEvent$Node$InlineActivity$TaggableActivityIcon getTaggableActivityIcon();

  @Nullable
  MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity getTaggableActivity();
}
