/*
 * Picture attached to an inferred page, read only through its nullable URI string.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment$Page$ProfilePicture50 extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUri();
}
