/*
 * Type of the page_insights_summary part of the page activity admin info: parcelable and
 * visitable, with no getters.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$PageInsightsSummary extends Parcelable, GraphQLVisitableModel {
}
