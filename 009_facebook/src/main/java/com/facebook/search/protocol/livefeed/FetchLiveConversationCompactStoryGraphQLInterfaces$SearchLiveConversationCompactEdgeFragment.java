/*
 * Describes the result of the compact story search as a non-null list of edges plus nullable
 * paging info built from the shared default page-info fields.
 */
package com.facebook.search.protocol.livefeed;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchLiveConversationCompactStoryGraphQLInterfaces$SearchLiveConversationCompactEdgeFragment extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchLiveConversationCompactStoryGraphQLInterfaces$SearchLiveConversationCompactEdgeFragment$Edges> getEdges();

    /**
     * Page info may be null, so callers must check it before reading paging state.
     */
    @Nullable
    CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo();
}
