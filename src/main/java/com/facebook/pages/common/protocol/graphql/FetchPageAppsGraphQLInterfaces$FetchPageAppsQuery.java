package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPageAppsGraphQLInterfaces$FetchPageAppsQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  Object getHasApps();
}
