/*
 * Joins Parcelable and GraphQLVisitableModel into one model type that declares no methods of its
 * own.
 */
package com.facebook.composer.lifeevent.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchLifeEventComposerDataGraphQLInterfaces$FBLifeEventSuggestionsQuery$LifeEventTypeSuggestions extends Parcelable, GraphQLVisitableModel {
}
