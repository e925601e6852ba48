/*
 * The count of likers on a feedback, as a parcelable model that a GraphQL visitor can walk.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields$Likers extends Parcelable, GraphQLVisitableModel {
  int getCount();
}
