/*
 * Collects every setting of a ComposerConfiguration in mutable, package-visible fields, then
 * passes itself to the ComposerConfiguration constructor in build(). A builder can start empty,
 * with the content fields set to empty text, empty lists, null tags and an unset attachment style.
 * It can also start as a field-by-field copy of an existing configuration, so a caller can change
 * a few settings of a preset and build again. Each setter stores one value and returns the same
 * builder for chaining. The with..., enable... and lock... methods can only set their flag to
 * true. ComposerConfigurationFactory uses both starting points.
 */
package com.facebook.ipc.composer.intent;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.FacebookProfile;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

public class ComposerConfiguration$Builder {
  @Nullable
  String initialTitle;
  @Nullable
  String composerHint;
  String publishButtonText;
  String legacyApiStoryId;
  String storyId;
  String cacheId;
  ComposerSourceType sourceType;
  ComposerType composerType;
  ReactionTriggerInputTriggerData.Surface reactionSurface;
  boolean hideKeyboardIfReachedMinimumHeight;
  boolean suppressProfilePicture;
  boolean disableMentions;
  boolean disableAttachToAlbum;
  boolean disableModifyingAttachments;
  boolean suppressAttachmentUpload;
  GraphQLStory attachedStory;
  boolean isFireAndForget;
  String externalRefName;
  boolean disableLocationTagging;
  boolean useOptimisticPosting;
  GraphQLTextWithEntities initialText;
  /**
   * Stays 0 unless setInitialRating or the copy constructor sets it.
   */
  int initialRating;
  ImmutableList<String> editPhotoUris;
  int additionalEditPhotoCount;
  MinutiaeObject minutiaeObjectTag;
  ImmutableList<FacebookProfile> withTag;
  FacebookPlace placeTag;
  boolean isEditTagEnabled;
  boolean isEditPrivacyEnabled;
  GraphQLStoryAttachmentStyle attachmentStyle;
  boolean moveCursorToFront;
  ProductItemAttachment productItemAttachment;
  String currencyCode;
  boolean isThrowbackPost;
  boolean isPublishModeEditable;
  @Nullable
  ComposerTargetData initialTargetData;
  boolean isTargetDataLocked;
  @Nullable
  GraphQLPrivacyOption initialPrivacyOption;
  /**
   * Initialized at its declaration, so the no-argument constructor keeps it empty and the copy
   * constructor overwrites it; setDefaultOptions leaves it alone.
   */
  ImmutableList<ComposerAttachment> initialAttachments = ImmutableList.of();

  /**
   * Fields not set here keep Java's defaults: null for references (titles, ids, source and
   * composer types, target data, privacy option), false for every flag, and 0 for the rating and
   * the extra photo count.
   */
  public ComposerConfiguration$Builder() {
    // An empty text object rather than null, which keeps the same non-null rule that
    // setInitialText enforces.
    this.initialText = GraphQLHelper.createTextWithEntities("");
    this.editPhotoUris = ImmutableList.of();
    this.minutiaeObjectTag = null;
    this.withTag = ImmutableList.of();
    this.placeTag = null;
    this.isEditTagEnabled = false;
    this.isEditPrivacyEnabled = false;
    this.attachmentStyle = GraphQLStoryAttachmentStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  /**
   * Copies each field of config by reference, lists included; the setters below assign new values
   * instead of changing the copied ones, so nothing done here reaches config. A null config throws
   * NullPointerException.
   */
  public ComposerConfiguration$Builder(ComposerConfiguration config) {
    this.initialTitle = config.initialTitle;
    this.composerHint = config.composerHint;
    this.publishButtonText = config.publishButtonText;
    this.legacyApiStoryId = config.legacyApiStoryID;
    this.storyId = config.storyId;
    this.cacheId = config.cacheId;
    this.sourceType = config.sourceType;
    this.composerType = config.composerType;
    this.reactionSurface = config.reactionSurface;
    this.hideKeyboardIfReachedMinimumHeight = config.hideKeyboardIfReachedMinimumHeight;
    this.suppressProfilePicture = config.suppressProfilePicture;
    this.disableMentions = config.disableMentions;
    this.disableAttachToAlbum = config.disableAttachToAlbum;
    this.disableModifyingAttachments = config.disableModifyingAttachments;
    this.suppressAttachmentUpload = config.suppressAttachmentUpload;
    this.attachedStory = config.attachedStory;
    this.isFireAndForget = config.isFireAndForget;
    this.externalRefName = config.externalRefName;
    this.disableLocationTagging = config.disableLocationTagging;
    this.useOptimisticPosting = config.useOptimisticPosting;
    this.initialText = config.initialText;
    this.initialRating = config.initialRating;
    this.editPhotoUris = config.editPhotoUris;
    this.additionalEditPhotoCount = config.nAdditionalEditPhotos;
    this.minutiaeObjectTag = config.minutiaeObjectTag;
    this.withTag = config.withTag;
    this.placeTag = config.placeTag;
    this.isEditTagEnabled = config.isEditTagEnabled;
    this.isEditPrivacyEnabled = config.isEditPrivacyEnabled;
    this.attachmentStyle = config.attachmentStyle;
    this.moveCursorToFront = config.moveCursorToFront;
    this.productItemAttachment = config.productItemAttachment;
    this.currencyCode = config.currencyCode;
    this.isThrowbackPost = config.isThrowbackPost;
    this.isPublishModeEditable = config.isPublishModeEditable;
    this.initialTargetData = config.initialTargetData;
    this.isTargetDataLocked = config.isTargetDataLocked;
    this.initialPrivacyOption = config.initialPrivacyOption;
    this.initialAttachments = config.initialAttachments;
  }

  public final ComposerConfiguration$Builder setInitialTitle(String title) {
    this.initialTitle = title;
    return this;
  }

  public final ComposerConfiguration$Builder setComposerHint(String hint) {
    this.composerHint = hint;
    return this;
  }

  public final ComposerConfiguration$Builder setPublishButtonText(String buttonText) {
    this.publishButtonText = buttonText;
    return this;
  }

  /**
   * Nothing turns this flag back off; a builder copied from a configuration that had it set keeps
   * it set.
   */
  public final ComposerConfiguration$Builder enableSuppressProfilePicture() {
    this.suppressProfilePicture = true;
    return this;
  }

  /**
   * No null check here; createEditConfiguration applies checkNotNull before calling it.
   */
  public final ComposerConfiguration$Builder setLegacyApiStoryId(String storyId) {
    this.legacyApiStoryId = storyId;
    return this;
  }

  public final ComposerConfiguration$Builder setStoryId(String storyId) {
    this.storyId = storyId;
    return this;
  }

  public final ComposerConfiguration$Builder setCacheId(String cacheId) {
    this.cacheId = cacheId;
    return this;
  }

  public final ComposerConfiguration$Builder setComposerType(ComposerType composerType) {
    this.composerType = composerType;
    return this;
  }

  public final ComposerConfiguration$Builder setSourceType(ComposerSourceType sourceType) {
    this.sourceType = sourceType;
    return this;
  }

  public final ComposerConfiguration$Builder setReactionSurface(
      ReactionTriggerInputTriggerData.Surface surface) {
    this.reactionSurface = surface;
    return this;
  }

  public final ComposerConfiguration$Builder withDisableAttachToAlbum() {
    this.disableAttachToAlbum = true;
    return this;
  }

  public final ComposerConfiguration$Builder setAttachedStory(
      @Nullable GraphQLStory attachedStory) {
    this.attachedStory = attachedStory;
    return this;
  }

  public final ComposerConfiguration$Builder withFireAndForget() {
    this.isFireAndForget = true;
    return this;
  }

  public final ComposerConfiguration$Builder setExternalRefName(String externalRefName) {
    this.externalRefName = externalRefName;
    return this;
  }

  public final ComposerConfiguration$Builder setUseOptimisticPosting(boolean useOptimisticPosting) {
    this.useOptimisticPosting = useOptimisticPosting;
    return this;
  }

  /**
   * Both checks throw NullPointerException before the assignment, so a rejected call leaves the
   * previous text in place: a null object or a null getText() is refused.
   */
  public final ComposerConfiguration$Builder setInitialText(GraphQLTextWithEntities initialText) {
    Preconditions.checkNotNull(initialText);
    Preconditions.checkNotNull(initialText.getText());
    this.initialText = initialText;
    return this;
  }

  /**
   * copyOf takes a snapshot, so later changes to the caller's list do not reach the builder;
   * Guava's copyOf throws NullPointerException for a null list or a null element.
   */
  public final ComposerConfiguration$Builder setEditPhotoUris(List<String> photoUris) {
    this.editPhotoUris = ImmutableList.copyOf(photoUris);
    return this;
  }

  /**
   * Stored as given; no range check is made.
   */
  public final ComposerConfiguration$Builder setAdditionalEditPhotoCount(int i) {
    this.additionalEditPhotoCount = i;
    return this;
  }

  /**
   * Passing null clears the tag, the same state as a new builder.
   */
  public final ComposerConfiguration$Builder setMinutiaeObjectTag(MinutiaeObject minutiaeObject) {
    this.minutiaeObjectTag = minutiaeObject;
    return this;
  }

  /**
   * Copied like setEditPhotoUris, with the same null rules.
   */
  public final ComposerConfiguration$Builder setWithTag(List<FacebookProfile> withTag) {
    this.withTag = ImmutableList.copyOf(withTag);
    return this;
  }

  public final ComposerConfiguration$Builder setPlaceTag(FacebookPlace placeTag) {
    this.placeTag = placeTag;
    return this;
  }

  /**
   * Inverts its argument: disableEditTag(false) turns tag editing on, which is how
   * createEditConfiguration uses it, and disableEditTag(true) turns it off.
   */
  public final ComposerConfiguration$Builder disableEditTag(boolean disableEditTag) {
    this.isEditTagEnabled = !disableEditTag;
    return this;
  }

  public final ComposerConfiguration$Builder setAttachmentStyle(
      GraphQLStoryAttachmentStyle attachmentStyle) {
    this.attachmentStyle = attachmentStyle;
    return this;
  }

  public final ComposerConfiguration$Builder withMoveCursorToFront() {
    this.moveCursorToFront = true;
    return this;
  }

  /**
   * Unlike the with... methods, this takes a boolean and can clear the flag as well as set it.
   */
  public final ComposerConfiguration$Builder setThrowbackPost(boolean isThrowbackPost) {
    this.isThrowbackPost = isThrowbackPost;
    return this;
  }

  /**
   * Whether editing this post may change its publish mode (publish now, schedule, draft).
   */
  public final ComposerConfiguration$Builder setIsPublishModeEditable(
      boolean isPublishModeEditable) {
    this.isPublishModeEditable = isPublishModeEditable;
    return this;
  }

  /**
   * The composer's content starts empty, as with a new builder: no text, photos, minutiae, people
   * or place, no tag or privacy editing, no attachment style.
   */
  public final ComposerConfiguration$Builder setDefaultOptions() {
    // These assignments match the no-argument constructor line for line, so a changed default
    // needs changing in both places. Titles, ids, source and composer types, the other flags,
    // target data, privacy option and initialAttachments keep their current values.
    this.initialText = GraphQLHelper.createTextWithEntities("");
    this.editPhotoUris = ImmutableList.of();
    this.minutiaeObjectTag = null;
    this.withTag = ImmutableList.of();
    this.placeTag = null;
    this.isEditTagEnabled = false;
    this.isEditPrivacyEnabled = false;
    this.attachmentStyle = GraphQLStoryAttachmentStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    return this;
  }

  /** The star rating a review composer opens with. */
  public final ComposerConfiguration$Builder setInitialRating(int initialRating) {
    this.initialRating = initialRating;
    return this;
  }

  /**
   * null clears any target copied from another configuration.
   */
  public final ComposerConfiguration$Builder setInitialTargetData(
      @Nullable ComposerTargetData initialTargetData) {
    this.initialTargetData = initialTargetData;
    return this;
  }

  /** Keeps the user from changing the target the composer opens with. */
  public final ComposerConfiguration$Builder lockTargetData() {
    this.isTargetDataLocked = true;
    return this;
  }

  public final ComposerConfiguration$Builder setInitialPrivacyOption(
      @Nullable GraphQLPrivacyOption initialPrivacyOption) {
    this.initialPrivacyOption = initialPrivacyOption;
    return this;
  }

  /**
   * Stores the given list itself rather than a copy, since the parameter type is already
   * immutable; setEditPhotoUris and setWithTag copy instead.
   */
  public final ComposerConfiguration$Builder setInitialAttachments(
      ImmutableList<ComposerAttachment> initialAttachments) {
    this.initialAttachments = initialAttachments;
    return this;
  }

  /**
   * Passes this builder to the ComposerConfiguration constructor, which takes the settings from
   * its fields; the constant byte carries no setting.
   */
  public final ComposerConfiguration build() {
    return new ComposerConfiguration(this, (byte) 0);
  }
}
