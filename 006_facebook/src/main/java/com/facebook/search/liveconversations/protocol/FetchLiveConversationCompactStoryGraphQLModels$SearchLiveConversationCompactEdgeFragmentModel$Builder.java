/*
 * Mutable holder whose edges and pageInfo the page model's builder constructor copies, turning
 * null edges into an empty list.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$Builder {
    @Nullable
    public ImmutableList<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel> edges;
    @Nullable
    public CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;
}
