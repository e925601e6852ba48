/*
 * Model type for a sponsored bookmark's context sentence; it joins Parcelable and
 * GraphQLVisitableModel and has no members.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark$ContextSentence extends Parcelable, GraphQLVisitableModel {
}
