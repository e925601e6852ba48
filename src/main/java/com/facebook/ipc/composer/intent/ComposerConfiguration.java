package com.facebook.ipc.composer.intent;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.FacebookProfile;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * How a composer opens: its type and source, what it starts with (text, title, photos, tags,
 * place, attached story) and which of its features are turned off. Made by
 * {@link ComposerConfiguration$Builder}; {@link #toBuilder()} gives a builder to change a copy.
 */
@Immutable
public class ComposerConfiguration {
  @Nullable public final String initialTitle;
  @Nullable public final String composerHint;
  public final String publishButtonText;
  public final String legacyApiStoryID;
  public final String storyId;
  public final String cacheId;
  public final ComposerSourceType sourceType;
  public final ComposerType composerType;
  public final ReactionTriggerInputTriggerData.Surface reactionSurface;
  public final boolean hideKeyboardIfReachedMinimumHeight;
  public final boolean suppressProfilePicture;
  public final boolean disableMentions;
  public final boolean disableAttachToAlbum;
  public final boolean disableModifyingAttachments;
  public final boolean suppressAttachmentUpload;
  @Nullable public final GraphQLStory attachedStory;
  public final boolean isFireAndForget;
  public final String externalRefName;
  public final boolean disableLocationTagging;
  public final boolean useOptimisticPosting;
  public final GraphQLTextWithEntities initialText;
  public final int initialRating;
  public final ImmutableList<String> editPhotoUris;
  public final int nAdditionalEditPhotos;
  @Nullable public final MinutiaeObject minutiaeObjectTag;
  public final ImmutableList<FacebookProfile> withTag;
  @Nullable public final FacebookPlace placeTag;
  public final boolean isEditTagEnabled;
  public final boolean isEditPrivacyEnabled;
  public final GraphQLStoryAttachmentStyle attachmentStyle;
  public final boolean moveCursorToFront;
  public final ProductItemAttachment productItemAttachment;
  public final String currencyCode;
  public final boolean isThrowbackPost;
  /** Whether an edit of the post may change its publish mode; false unless set. */
  public final boolean isPublishModeEditable;
  /** Where the post goes when the composer opens (a user, a page, ...); null for the viewer. */
  @Nullable public final ComposerTargetData initialTargetData;
  /** Whether the user may not change the target the composer opened with. */
  public final boolean isTargetDataLocked;
  /** The audience the composer opens with; null for the composer's default. */
  @Nullable public final GraphQLPrivacyOption initialPrivacyOption;
  /** The photos and videos the composer opens with (picked before it opened); empty for none. */
  public final ImmutableList<ComposerAttachment> initialAttachments;

  ComposerConfiguration(ComposerConfiguration$Builder builder, byte unused) {
    this.initialTitle = builder.initialTitle;
    this.composerHint = builder.composerHint;
    this.publishButtonText = builder.publishButtonText;
    this.legacyApiStoryID = builder.legacyApiStoryId;
    this.storyId = builder.storyId;
    this.cacheId = builder.cacheId;
    this.sourceType = builder.sourceType;
    this.composerType = builder.composerType;
    this.reactionSurface = builder.reactionSurface;
    this.hideKeyboardIfReachedMinimumHeight = builder.hideKeyboardIfReachedMinimumHeight;
    this.suppressProfilePicture = builder.suppressProfilePicture;
    this.disableMentions = builder.disableMentions;
    this.disableAttachToAlbum = builder.disableAttachToAlbum;
    this.disableModifyingAttachments = builder.disableModifyingAttachments;
    this.suppressAttachmentUpload = builder.suppressAttachmentUpload;
    this.attachedStory = builder.attachedStory;
    this.isFireAndForget = builder.isFireAndForget;
    this.externalRefName = builder.externalRefName;
    this.disableLocationTagging = builder.disableLocationTagging;
    this.useOptimisticPosting = builder.useOptimisticPosting;
    this.initialText = builder.initialText;
    this.initialRating = builder.initialRating;
    this.editPhotoUris = builder.editPhotoUris;
    this.nAdditionalEditPhotos = builder.additionalEditPhotoCount;
    this.minutiaeObjectTag = builder.minutiaeObjectTag;
    this.withTag = builder.withTag;
    this.placeTag = builder.placeTag;
    this.isEditTagEnabled = builder.isEditTagEnabled;
    this.isEditPrivacyEnabled = builder.isEditPrivacyEnabled;
    this.attachmentStyle = builder.attachmentStyle;
    this.moveCursorToFront = builder.moveCursorToFront;
    this.productItemAttachment = builder.productItemAttachment;
    this.currencyCode = builder.currencyCode;
    this.isThrowbackPost = builder.isThrowbackPost;
    this.isPublishModeEditable = builder.isPublishModeEditable;
    this.initialTargetData = builder.initialTargetData;
    this.isTargetDataLocked = builder.isTargetDataLocked;
    this.initialPrivacyOption = builder.initialPrivacyOption;
    this.initialAttachments = builder.initialAttachments;
  }

  public final ImmutableList<ComposerAttachment> getInitialAttachments() {
    return initialAttachments;
  }

  public final ComposerType getComposerType() {
    return composerType;
  }

  public final boolean isPublishModeEditable() {
    return isPublishModeEditable;
  }

  /**
   * A builder holding every value of this configuration.
   */
  public final ComposerConfiguration$Builder toBuilder() {
    return new ComposerConfiguration$Builder(this);
  }
}
