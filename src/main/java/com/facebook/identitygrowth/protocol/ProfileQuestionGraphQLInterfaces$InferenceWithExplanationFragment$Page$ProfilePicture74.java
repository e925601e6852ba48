/*
 * Second picture type of an inferred page; it declares no getters, so nothing can be read through
 * this interface.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment$Page$ProfilePicture74 extends Parcelable, GraphQLVisitableModel {
}
