package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * An image of attachment media: the address it loads from.
 */
public interface ThreadQueriesInterfaces$AttachmentStoryFields$Media$Image extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUri();
}
