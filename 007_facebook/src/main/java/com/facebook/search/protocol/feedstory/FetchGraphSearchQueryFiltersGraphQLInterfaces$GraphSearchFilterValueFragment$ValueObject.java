/*
 * Object a filter value points to, with a nullable profile picture and a nullable description. The
 * fragment also requests its type name, which no getter here returns.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject$ProfilePicture getProfilePicture();

    @Nullable
    FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject$Description getDescription();
}
