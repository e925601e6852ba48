package com.facebook.search.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Builder for {@code FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel} instances.
 */
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$Builder {
    /**
     * Starts null. Nothing checks it before build().
     */
    @Nullable
    public ImmutableList<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel> edges;

    /**
     * Creates a builder holding the fields of {@code model}.
     * <p>
     * Calling {@link #build()} immediately after this method will return an equivalent instance
     * of {@code model}. Changes to the returned builder will not be reflected in {@code model}.
     */
    public static FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$Builder fromModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel model) {
        FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$Builder builder = new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$Builder();
        // The model's list reference is shared, not copied. The list is immutable, so setEdges on
        // this builder swaps the reference and leaves the model unchanged.
        builder.edges = model.edges;
        return builder;
    }

    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$Builder setEdges(@Nullable ImmutableList<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel> edges) {
        this.edges = edges;
        return this;
    }

    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel build() {
        // A null edge list here still gives a model with an empty list, because the model
        // constructor turns null into ImmutableList.of().
        return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel(this, (byte) 0);
    }
}
