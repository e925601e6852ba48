/*
 * Getters for one byline: an icon and a text with entities. Both use the convertible model types
 * and both may be null, so rendering code must handle either one being absent.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleIconFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineUserBylineFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleIconFields getIcon();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields getText();
}
