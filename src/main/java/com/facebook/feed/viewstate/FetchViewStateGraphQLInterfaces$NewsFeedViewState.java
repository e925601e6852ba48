/*
 * Joins Parcelable and GraphQLVisitableModel into one type, declaring no members of its own.
 */
package com.facebook.feed.viewstate;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchViewStateGraphQLInterfaces$NewsFeedViewState extends Parcelable, GraphQLVisitableModel {
}
