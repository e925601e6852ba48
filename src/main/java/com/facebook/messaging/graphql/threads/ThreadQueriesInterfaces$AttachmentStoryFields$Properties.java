/*
 * Read-only shape of a key-value property on a story attachment; either part may be null.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ThreadQueriesInterfaces$AttachmentStoryFields$Properties extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getKey();

  @Nullable
  String getValue();
}
