/*
 * Rewrites cached recent-search lists so that one given search sits at the front, any older copy
 * of it is dropped, and the list is cut to a limit. The constructor wraps that rewrite in a
 * RecursiveModelTransformer bound to the RecentSearchesModel class, and visit hands a cached root
 * model to that transformer. getCacheIds names the recent-search tag, the same tag
 * RecentSearchCacheMutator clears by. isSameRecentSearch decides which existing entry counts as
 * the same search, both when placing the new entry and when copying the rest.
 */
package com.facebook.search.suggestions.nullstate.mutator;

import com.facebook.graphql.executor.cache.IsConsistencyVisitorUpdateEnabled;
import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.inject.Assisted;
import com.facebook.search.model.RecentSearchTypeaheadUnit;
import com.facebook.search.model.converter.RecentSearchSuggestionGraphQLModelConverter;
import com.facebook.search.protocol.FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel;
import com.facebook.search.protocol.FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel;
import com.facebook.search.protocol.FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$Builder;
import com.facebook.search.protocol.FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel;
import com.facebook.search.protocol.FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Visitor that adds an input RecentSearchTypeaheadUnit to a cached list of
 * recent searches
 */
public class AddRecentSearchCacheVisitor implements CacheVisitor {
  /**
   * Built once per visitor, with the input search, limit and converter captured by the transform,
   * so every visit applies the same insertion.
   */
  private final RecursiveModelTransformer<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel> transformer;

  @Inject
  public AddRecentSearchCacheVisitor(@Assisted final RecentSearchTypeaheadUnit input,
                                     @Assisted final Integer limit,
                                     final RecentSearchSuggestionGraphQLModelConverter converter,
                                     @IsConsistencyVisitorUpdateEnabled Boolean isUpdateEnabled) {

    // The transform closes over input, limit and converter, while isUpdateEnabled is handed
    // straight to the transformer.
    transformer = new RecursiveModelTransformer<>(
        FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel.class,
        new RecursiveModelTransformer.Transform
            <FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel>() {
          @Override
          public Object apply(Object recentSearches) {
            return insertRecentSearch(
                (FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel) recentSearches);
          }

          @Nullable
          private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel
          insertRecentSearch(
              @Nullable FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel
                  model) {
            // The existing edges are walked twice below: once to find a matching entry and once to
            // copy the others behind the new one.
            ImmutableList<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel> edges = model.getEdges();

            // The input is converted to an edge once, so the same edge object is both compared and
            // inserted.
            FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel edge = converter.toEdgesModel(input);

            ImmutableList.Builder<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel> edgeBuilder = new ImmutableList.Builder<>();
            // insertedItems counts every edge put in the builder, including the new one, and the
            // second pass compares it against limit.
            int insertedItems = 0;
            boolean shouldTryToInsertRecentSearch = true;
            // Insert at front of list
            for (FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel recentSearchEdge : edges) {
              // Check if edge exists already in the list
              if (isSameRecentSearch(recentSearchEdge, edge)) {
                // A match puts the new edge, not the old one, into the builder, so the entry takes
                // the input's data; the new edge is added once for each matching edge found.
                edgeBuilder.add(edge);
                ++insertedItems;
                shouldTryToInsertRecentSearch = false;
              }
            }

            // With no match the new edge still goes in first, so in both branches the new edge
            // leads the rebuilt list.
            if (shouldTryToInsertRecentSearch) {
              edgeBuilder.add(edge);
              ++insertedItems;
            }

            // Example with cached [A, B, C], input B and limit 3: the first pass adds B and sets
            // the count to 1, and this pass skips B and adds A and C, giving [B, A, C]; a new
            // input D gives [D, A, B], and C is dropped once the count reaches 3.
            for (FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel recentSearchEdge : edges) {
              // Stop once the limit of recent searches is reached.
              if (insertedItems == limit) {
                break;
              }

              // The old copy of the input is skipped because the new edge already stands in for
              // it.
              if (!isSameRecentSearch(recentSearchEdge, edge)) {
                edgeBuilder.add(recentSearchEdge);
                ++insertedItems;
              }
            }

            // Copies every other field of the cached model and replaces only the edge list.
            return FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$Builder
                .fromModel(model)
                .setEdges(edgeBuilder.build()).build();
          }
        }, isUpdateEnabled);
  }

  @Override
  public final <T> T visit(T rootModel) {
    // Delegates the whole rewrite to the transformer built in the constructor.
    return transformer.transform(rootModel);
  }

  @Override
  public final Set<String> getCacheIds() {
    // Returns a fresh set on each call, holding only the recent-search tag.
    return Sets.newHashSet(RecentSearchCacheMutator.RECENT_SEARCH_CACHE_TAG);
  }

  static boolean isSameRecentSearch(
      FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel
          a,
      FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel
          b) {

    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel
        nodeA = a.getNode();
    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel
        nodeB = b.getNode();

    // Ids decide when both are non-empty, otherwise names do; for example ids "12" and "12" match
    // whatever the names, but "12" against an empty id falls back to comparing names.
    if (nodeA.getId().length() > 0 && nodeB.getId().length() > 0) {
      return Objects.equal(nodeA.getId(), nodeB.getId());
    }
    // Objects.equal treats two null names as equal and a null name against a non-null one as
    // different.
    return Objects.equal(nodeA.getName(), nodeB.getName());
  }
}
