/*
 * Mutable builder for the search-result node. Callers assign fields directly or through chained
 * setters, and build then hands this builder to the node's package-level constructor, which copies
 * each of the seven field references. Every field starts null, and any field left unset stays null
 * in the built node; nothing is validated.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

import javax.annotation.Nullable;

/**
 * Builder for {@code FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel} instances.
 */
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder {
    /**
     * The public fields may be set directly, bypassing the setters; build reads them either way.
     */
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public String pageUri;
    @Nullable
    public String iconUri;
    @Nullable
    public CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @Nullable
    public FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel groupIcon;

    /**
     * Each setter stores its argument as given, null included, and returns this builder so calls
     * can be chained.
     */
    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder setGraphqlObjectType(@Nullable GraphQLObjectType graphqlObjectType) {
        this.graphqlObjectType = graphqlObjectType;
        return this;
    }

    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder setId(@Nullable String id) {
        this.id = id;
        return this;
    }

    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder setName(@Nullable String name) {
        this.name = name;
        return this;
    }

    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder setPageUri(@Nullable String pageUri) {
        this.pageUri = pageUri;
        return this;
    }

    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder setIconUri(@Nullable String iconUri) {
        this.iconUri = iconUri;
        return this;
    }

    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder setProfilePicture(@Nullable CommonGraphQLModels$DefaultImageFieldsModel profilePicture) {
        this.profilePicture = profilePicture;
        return this;
    }

    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder setGroupIcon(@Nullable FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel groupIcon) {
        this.groupIcon = groupIcon;
        return this;
    }

    /**
     * Build may be called more than once, and each call makes a new node from the current fields.
     * Later changes to this builder do not reach nodes already built, but nested models such as
     * the profile picture are shared by reference.
     */
    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel build() {
        return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel(this, (byte) 0);
    }
}
