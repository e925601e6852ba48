/*
 * Three public fields that any caller can set. Each may be null, and nothing here checks or copies
 * them.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.enums.GraphQLObjectType;
import javax.annotation.Nullable;

/**
 * Field holder that ValueObjectModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$Builder {
    /**
     * Object references default to null, so each field of an untouched builder stays null.
     */
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel profilePicture;
    @Nullable
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel description;
}
