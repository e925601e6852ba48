/*
 * GraphQL model of a taggable activity icon: parcelable, visitable by GraphQL visitors, and
 * exposing only a large image that may be null.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinEvent$Node$InlineActivity$TaggableActivityIcon extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageLarge();
}
