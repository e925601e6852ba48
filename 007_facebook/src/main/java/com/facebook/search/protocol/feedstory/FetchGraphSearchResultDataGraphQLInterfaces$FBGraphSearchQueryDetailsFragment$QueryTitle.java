/*
 * Title of a search query, holding only its nullable text as chosen by the details fragment.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQueryDetailsFragment$QueryTitle extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
