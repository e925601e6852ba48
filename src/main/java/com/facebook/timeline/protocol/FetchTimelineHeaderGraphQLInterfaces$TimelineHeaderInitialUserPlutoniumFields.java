/*
 * Getters for a user timeline header: cover carousel media set, context list items, posting
 * privacy scope, cover photo, name, the viewer's post, report and block permissions, and partial,
 * verified and work-user flags. It extends GraphQLPersistableNode as well as Parcelable and
 * GraphQLVisitableModel.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderInitialUserPlutoniumFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  /**
   * Every object-typed getter may return null, so callers must check each one.
   */
  @Nullable
  FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSetPageFields getTimelineCoverCarouselMediaset();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields getTimelineContextItems();

  @Nullable
  FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields getPostedItemPrivacyScope();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields getCoverPhoto();

  boolean getCanViewerPost();

  boolean getCanViewerReport();

  boolean getCanViewerBlock();

  @Nullable
  String getName();

  boolean getIsPartial();

  boolean getIsVerified();

  boolean getIsWorkUser();
}
