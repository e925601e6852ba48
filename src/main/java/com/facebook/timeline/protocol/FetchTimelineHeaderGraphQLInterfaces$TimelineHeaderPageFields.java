/*
 * Getters for a page's timeline header: name, structured name, profile picture, posting privacy
 * scope, profile photo, cover photo, the viewer's post, report and block permissions, and partial,
 * verified and work-user flags. Unlike the user header contracts, its object getters end in
 * Fields.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderPageFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  /**
   * Each object-typed getter may return null, while the boolean ones always return a value.
   */
  @Nullable
  String getName();

  boolean getIsPartial();

  boolean getIsVerified();

  boolean getIsWorkUser();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName getStructuredNameFields();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getProfilePictureFields();

  @Nullable
  FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields getPostedItemPrivacyScopeFields();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields getProfilePhotoFields();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields getCoverPhotoFields();

  boolean getCanViewerPost();

  boolean getCanViewerReport();

  boolean getCanViewerBlock();
}
