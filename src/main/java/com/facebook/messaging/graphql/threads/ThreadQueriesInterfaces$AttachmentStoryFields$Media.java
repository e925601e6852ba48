package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The media of a story attachment in a message: its image.
 */
public interface ThreadQueriesInterfaces$AttachmentStoryFields$Media extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ThreadQueriesInterfaces$AttachmentStoryFields$Media$Image getImage();
}
