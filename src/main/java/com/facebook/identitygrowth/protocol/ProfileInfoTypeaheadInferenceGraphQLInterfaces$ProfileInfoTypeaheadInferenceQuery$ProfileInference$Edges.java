/*
 * One profile inference edge, whose nullable typeahead result page is its only declared accessor,
 * parcelable and visitable.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfileInfoTypeaheadInferenceGraphQLInterfaces$ProfileInfoTypeaheadInferenceQuery$ProfileInference$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage getTypeaheadResultPage();
}
