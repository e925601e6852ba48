/*
 * Exposes the page apps answer as a parcelable, visitable model with one boolean.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchPageAppsGraphQLInterfaces$FetchPageAppsQuery extends Parcelable, GraphQLVisitableModel {
  boolean getHasApps();
}
