/*
 * Type for the edit history part of the result: parcelable and visitable as a GraphQL model.
 */
package com.facebook.ui.edithistory.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchEditHistoryGraphQLInterfaces$FetchEditHistoryQuery$EditHistory extends Parcelable, GraphQLVisitableModel {
}
