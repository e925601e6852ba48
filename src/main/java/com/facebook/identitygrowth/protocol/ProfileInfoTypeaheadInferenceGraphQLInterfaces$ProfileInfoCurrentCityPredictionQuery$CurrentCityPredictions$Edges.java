/*
 * One predicted-city edge, exposing its typeahead result page through two nullable getters. Like
 * the other result models it is parcelable and visitable.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfileInfoTypeaheadInferenceGraphQLInterfaces$ProfileInfoCurrentCityPredictionQuery$CurrentCityPredictions$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage getTypeaheadResultPage();

  @Nullable
  ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage getNode();
}
