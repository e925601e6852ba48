package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ThreadQueriesInterfaces$AttachmentStoryFields$Properties extends Parcelable, GraphQLVisitableModel {
  @Nullable
  Object getKey();

  @Nullable
  String getValue();
}
