/*
 * Parcelable model that accepts a GraphQL visitor and exposes a story attachment and an id, either
 * of which may be null.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ThreadQueriesInterfaces$XMA extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ThreadQueriesInterfaces$AttachmentStoryFields getStoryAttachment();

  @Nullable
  String getId();
}
