/*
 * Read side of one attribution entry that pairs a user id with an app-scoped id; either may be
 * null.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface AppAttributionQueriesInterfaces$AttachmentAttribution$AttributionAppScopedIds extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUserId();

  @Nullable
  String getAppScopedId();
}
