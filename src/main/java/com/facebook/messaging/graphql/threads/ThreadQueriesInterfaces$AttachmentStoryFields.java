package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import java.util.List;
import javax.annotation.Nullable;

public interface ThreadQueriesInterfaces$AttachmentStoryFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends ThreadQueriesInterfaces$AttachmentStoryFields$Subattachments> getSubattachments();

  @Nullable
  Object getTarget();

  @Nullable
  String getTitle();

  @Nullable
  Object getDescription();

  @Nullable
  String getUrl();

  @Nullable
  ThreadQueriesInterfaces$AttachmentStoryFields$ActionLinks getActionLinks();

  @Nullable
  ThreadQueriesInterfaces$AttachmentStoryFields$Properties getProperties();

  @Nullable
  Object getMedia();

  @Nullable
  Object getSource();

  @Nullable
  List getStyleList();
}
