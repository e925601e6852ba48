/*
 * Turns trending-entity GraphQL edges into TrendingEntitySuggestion values. convert passes each
 * edge to toSuggestion, which checks in a fixed order for a name, id, image URI, related article
 * title and query function. It throws GraphSearchException at the first one that is missing.
 * convert reports that exception through the shared error reporter and drops the edge, so the
 * result can be shorter than the input. getInstance lazily creates one shared converter through
 * the injector inside the singleton scope.
 */
package com.facebook.search.model.converter;

import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.TrendingEntitySuggestion;
import com.facebook.search.model.TrendingEntitySuggestion$Builder;
import com.facebook.search.model.TypeaheadSuggestion;
import com.facebook.search.protocol.FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel;
import com.facebook.search.protocol.FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrendingEntitySuggestionGraphQLModelConverter {
    /**
     * volatile makes the double-checked locking in getInstance work, so other threads see a fully
     * built converter without taking the lock.
     */
    private static volatile TrendingEntitySuggestionGraphQLModelConverter instance;
    private final GraphSearchErrorReporter errorReporter;

    private static TrendingEntitySuggestionGraphQLModelConverter createInstance(InjectorLike injectorLike) {
        return new TrendingEntitySuggestionGraphQLModelConverter(GraphSearchErrorReporter.getInstance(injectorLike));
    }

    /**
     * With a null injector and no instance yet, nothing is created and null is returned.
     */
    public static TrendingEntitySuggestionGraphQLModelConverter getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (TrendingEntitySuggestionGraphQLModelConverter.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The current scope is saved first so the outer finally can restore it even
                    // when creation throws.
                    byte previousScopes = scopeSet.getScope();
                    try {
                        // Dependencies are created inside the singleton scope. The inner finally
                        // leaves that scope before the outer finally restores the saved scopes,
                        // undoing the steps in reverse order.
                        InjectorThreadStack enterScope = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            instance = createInstance(injectorLike.getInjector());
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public TrendingEntitySuggestionGraphQLModelConverter(GraphSearchErrorReporter graphSearchErrorReporter) {
        this.errorReporter = graphSearchErrorReporter;
    }

    private static TrendingEntitySuggestion toSuggestion(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel edgesModel) {
        // A null edge or node throws NullPointerException, not GraphSearchException, so convert
        // does not catch it and the whole conversion fails.
        Preconditions.checkNotNull(edgesModel);
        FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel nodeModel = (FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel) Preconditions.checkNotNull(edgesModel.getNode());
        // Checks run in this order and only the first failure is thrown, so an edge missing both
        // name and id is reported only for the name.
        if (Strings.isNullOrEmpty(nodeModel.getName())) {
            throw new GraphSearchException(GraphSearchError.BAD_TRENDING_TOPIC, "Got trending entity suggestion without name!");
        } else if (Strings.isNullOrEmpty(nodeModel.getId())) {
            throw new GraphSearchException(GraphSearchError.BAD_TRENDING_TOPIC, "Got trending entity suggestion without id!");
        } else if (nodeModel.getImage() == null || Strings.isNullOrEmpty(nodeModel.getImage().getUri())) {
            throw new GraphSearchException(GraphSearchError.BAD_TRENDING_TOPIC, "Got trending entity suggestion without image uri!");
        } else if (Strings.isNullOrEmpty(nodeModel.getRelatedArticleTitle())) {
            throw new GraphSearchException(GraphSearchError.BAD_TRENDING_TOPIC, "Got trending entity suggestion without related article title!");
        } else if (edgesModel.getSearchQuery() == null || Strings.isNullOrEmpty(edgesModel.getSearchQuery().getQueryFunction())) {
            throw new GraphSearchException(GraphSearchError.BAD_TRENDING_TOPIC, "Got trending entity suggestion without query function!");
        } else {
            // The name fills both name and text. The image string is parsed here, which is safe
            // because it was checked above. Object type, tracking info and category are copied
            // without checks.
            return new TrendingEntitySuggestion$Builder().setId(nodeModel.getId()).setName(nodeModel.getName()).setObjectType(nodeModel.getObjectType()).setText(nodeModel.getName()).setQueryFunction(edgesModel.getSearchQuery().getQueryFunction()).setImageUri(Uri.parse(nodeModel.getImage().getUri())).setRelatedArticleTitle(nodeModel.getRelatedArticleTitle()).setTrackingInfo(edgesModel.getTrackingInfo()).setCategory(edgesModel.getCategory()).build();
        }
    }

    /**
     * The input list must be non-null. Output keeps input order minus the rejected edges, and an
     * empty input gives an empty list.
     */
    public final ImmutableList<TypeaheadSuggestion> convert(ImmutableList<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel> immutableList) {
        ImmutableList.Builder<TypeaheadSuggestion> builder = ImmutableList.builder();
        Iterator<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel> it = immutableList.iterator();
        while (it.hasNext()) {
            FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel edgesModel = it.next();
            try {
                builder.add(toSuggestion(edgesModel));
            } catch (GraphSearchException e) {
                // The bad edge is reported and skipped, and the loop moves on to the next edge.
                this.errorReporter.report(e);
            }
        }
        return builder.build();
    }
}
