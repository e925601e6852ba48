/*
 * The comment count of a feedback, as a parcelable model that a GraphQL visitor can walk.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields$Comments extends Parcelable, GraphQLVisitableModel {
  int getCount();
}
