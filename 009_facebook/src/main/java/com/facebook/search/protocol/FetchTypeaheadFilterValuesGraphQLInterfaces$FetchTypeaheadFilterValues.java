/*
 * Declares a parcelable, consistent visitable model exposing a filter-values connection and a
 * GraphQL object type, both annotated as possibly null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface FetchTypeaheadFilterValuesGraphQLInterfaces$FetchTypeaheadFilterValues extends Parcelable, GraphQLVisitableConsistentModel {
    @Nullable
    FetchTypeaheadFilterValuesGraphQLInterfaces$FetchTypeaheadFilterValues$FilterValues getFilterValues();

    @Nullable
    GraphQLObjectType getGraphQLObjectType();
}
