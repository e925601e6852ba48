/*
 * Declares the search entity fragment model as both parcelable and visitable as a GraphQL model.
 */
package com.facebook.search.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface SearchEntityInterfaces$SearchEntityFragment extends Parcelable, GraphQLVisitableModel {
}
