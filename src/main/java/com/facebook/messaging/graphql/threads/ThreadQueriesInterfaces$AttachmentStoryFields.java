/*
 * Read-only shape of a story attachment in a message thread: title, url, description, source,
 * target, media, subattachments, action links, properties and a style list. Every getter is marked
 * @Nullable, so callers must check each value before use. Implementations can be put in a Parcel
 * and walked by a GraphQL visitor.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import java.util.List;
import javax.annotation.Nullable;

public interface ThreadQueriesInterfaces$AttachmentStoryFields extends Parcelable, GraphQLVisitableModel {
  /**
   * A null list and an empty list are different results; callers must handle both.
   */
  @Nullable
  ImmutableList<? extends ThreadQueriesInterfaces$AttachmentStoryFields$Subattachments> getSubattachments();

  /**
   * The target uses the shape that the story attachment target models implement.
   */
  @Nullable
  StoryAttachmentTargetInterfaces$StoryAttachmentTargetFragment getTarget();

  @Nullable
  String getTitle();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getDescription();

  @Nullable
  String getUrl();

  @Nullable
  ImmutableList<? extends ThreadQueriesInterfaces$AttachmentStoryFields$ActionLinks> getActionLinks();

  @Nullable
  ImmutableList<? extends ThreadQueriesInterfaces$AttachmentStoryFields$Properties> getProperties();

  @Nullable
  ThreadQueriesInterfaces$AttachmentStoryFields$Media getMedia();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getSource();

  /**
   * Returns a raw List with no element type, so callers must cast its elements.
   */
  @Nullable
  List getStyleList();
}
