/*
 * Runs paged GraphQL entity searches, with at most one request in flight per filter type, and
 * delivers converted results through a listener. fetchResults marks the type pending, builds the
 * request in fetchEntities and hands the future to the task manager with a SimpleSearchLoader$1
 * callback. That callback uses modelConverter and errorReporter and clears the pending mark when
 * the fetch ends. cancelAll stops every task and forgets all pending types.
 */
package com.facebook.search.suggestions.simplesearch;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.model.converter.EntitySuggestionGraphQLModelConverter;
import com.facebook.search.protocol.FetchSimpleSearchEntitiesGraphQL;
import com.facebook.search.protocol.FetchSimpleSearchEntitiesGraphQL$FetchSimpleSearchEntitiesQueryString;
import com.facebook.search.protocol.FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel;
import com.facebook.search.results.fragment.pps.FilterType;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SimpleSearchLoader {
    /**
     * Filter types with a fetch in flight; shared with the callback, which removes its type on
     * success, failure or cancellation.
     */
    final Set<FilterType> pendingFilterTypes;
    final EntitySuggestionGraphQLModelConverter modelConverter;
    final GraphSearchErrorReporter errorReporter;
    private final GraphQLQueryExecutor queryExecutor;
    private final Resources resources;
    private final TasksManager<String> tasksManager;

    private static SimpleSearchLoader createInstance(InjectorLike injectorLike) {
        return new SimpleSearchLoader(GraphQLQueryExecutor.getInstance(injectorLike), ResourcesMethodAutoProvider.getInstance(injectorLike), EntitySuggestionGraphQLModelConverter.getInstance(injectorLike), TasksManager.getInstance(injectorLike), GraphSearchErrorReporter.getInstance(injectorLike));
    }

    @Inject
    public SimpleSearchLoader(GraphQLQueryExecutor graphQLQueryExecutor, Resources resources, EntitySuggestionGraphQLModelConverter entitySuggestionGraphQLModelConverter, TasksManager tasksManager, GraphSearchErrorReporter graphSearchErrorReporter) {
        this.queryExecutor = graphQLQueryExecutor;
        this.resources = resources;
        this.modelConverter = entitySuggestionGraphQLModelConverter;
        this.tasksManager = tasksManager;
        this.errorReporter = graphSearchErrorReporter;
        this.pendingFilterTypes = Sets.newHashSet();
    }

    public final void fetchResults(String query, FilterType filterType, @Nullable String afterCursor, SimpleSearchLoader$OnResultsFetchedListener onResultsFetchedListener) {
        // A null query throws IllegalStateException before anything is marked pending.
        Preconditions.checkState(query != null);
        // Only one fetch per filter type may be in flight at a time.
        if (!this.pendingFilterTypes.contains(filterType)) {
            this.pendingFilterTypes.add(filterType);
            // Tasks are keyed per filter type by appending the type's string form to a fixed
            // prefix, so fetches for different types get separate keys.
            this.tasksManager.startTask("simple_search_loader_key" + filterType, fetchEntities(query, afterCursor, filterType), new SimpleSearchLoader$1(this, filterType, onResultsFetchedListener));
        }
    }

    public final void cancelAll() {
        // Tasks are cancelled before the set is cleared; after this, a fetch for any filter type
        // can start again, and a cancelled callback's own removal finds nothing left to remove.
        this.tasksManager.cancelAll();
        this.pendingFilterTypes.clear();
    }

    private ListenableFuture<GraphQLResult<FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel>> fetchEntities(String query, @Nullable String afterCursor, FilterType filterType) {
        // Requests ten results per page; a null afterCursor asks for the first page, and the
        // thumbnail size from resources is sent in pixels as a decimal string.
        return this.queryExecutor.execute(GraphQLRequest.create(FetchSimpleSearchEntitiesGraphQL.newQuery()).setCachePolicy(GraphQLCachePolicy.FULLY_CACHED).setParams(new FetchSimpleSearchEntitiesGraphQL$FetchSimpleSearchEntitiesQueryString().setParam("query", query).setParam("count", "10").setParam("after", afterCursor).setParam("type", filterType.toString()).setParam("profile_picture_size", "" + this.resources.getDimensionPixelSize(R.dimen.fbui_content_view_tw3l_thumbnail_width_height)).getParamSet()));
    }

    /**
     * Builds a new loader on each call, so pending state is not shared between instances.
     */
    public static SimpleSearchLoader getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
