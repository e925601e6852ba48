/*
 * Top-level current city prediction result type, parcelable and visitable, declaring no accessors.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ProfileInfoTypeaheadInferenceGraphQLInterfaces$ProfileInfoCurrentCityPredictionQuery extends Parcelable, GraphQLVisitableModel {
}
