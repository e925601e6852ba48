/*
 * Top-level profile inference result type, parcelable and visitable, with no accessors.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ProfileInfoTypeaheadInferenceGraphQLInterfaces$ProfileInfoTypeaheadInferenceQuery extends Parcelable, GraphQLVisitableModel {
}
