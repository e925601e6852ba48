/*
 * The taggable objects query answer: parcelable and visitable, with no getters of its own.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchTaggableObjectGraphQLInterfaces$FetchTaggableObjectsQuery extends Parcelable, GraphQLVisitableModel {
}
