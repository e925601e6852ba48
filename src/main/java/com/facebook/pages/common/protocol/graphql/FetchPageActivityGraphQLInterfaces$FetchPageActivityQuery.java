/*
 * Top of the page activity query's answer as callers see it: its admin info, which may be null.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo getAdminInfo();
}
