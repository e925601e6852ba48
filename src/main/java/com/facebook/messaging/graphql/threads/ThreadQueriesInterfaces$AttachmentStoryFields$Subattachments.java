/*
 * Read-only shape of one subattachment, which exposes only its media, possibly null.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ThreadQueriesInterfaces$AttachmentStoryFields$Subattachments extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ThreadQueriesInterfaces$AttachmentStoryFields$Media getMedia();
}
