/*
 * Read-only shape of an action link on a story attachment: a url and a title, either of which may
 * be null.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ThreadQueriesInterfaces$AttachmentStoryFields$ActionLinks extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUrl();

  @Nullable
  String getTitle();
}
