package com.facebook.reaction.attachment.handler;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.inject.FbInjector;
import com.facebook.reaction.analytics.ReactionAnalytics;
import com.facebook.reaction.analytics.ReactionAnalyticsLogger;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.attachment.ReactionAttachmentListener;
import com.facebook.reaction.fragment.ReactionDialogFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Shows the attachments of one style of a reaction unit in the unit's container: one view per
 * attachment, whose taps become intents that go to the listener (photos open the gallery).
 */
public abstract class ReactionAttachmentHandler {

  protected final SecureContextHelper secureContextHelper;

  private ReactionAttachmentListener listener;
  private ViewGroup container;
  @Nullable private ReactionDialogFragment fragment;
  private String storyId;
  private GraphQLReactionUnitType unitType;
  private String sessionId;
  private ReactionTriggerInputTriggerData.Surface surface;
  @Nullable private ReactionAnalyticsLogger analyticsLogger;

  protected ReactionAttachmentHandler(SecureContextHelper secureContextHelper) {
    this.secureContextHelper = secureContextHelper;
  }

  /**
   * Takes the unit's container, the listener its taps go to and the dialog hosting it; called
   * before any bind.
   */
  public void setup(
      @Nonnull ReactionAttachmentListener listener,
      @Nonnull ViewGroup container,
      @Nullable ReactionDialogFragment fragment,
      @Nonnull String sessionId,
      @Nonnull ReactionTriggerInputTriggerData.Surface surface) {
    this.listener = listener;
    this.container = container;
    this.fragment = fragment;
    this.sessionId = sessionId;
    this.surface = surface;
  }

  /**
   * Adds a view for each attachment that has one. False when no attachment gave a view, so the
   * unit can try its next style.
   */
  public boolean bindAttachments(
      @Nonnull String storyId,
      @Nonnull GraphQLReactionUnitType unitType,
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments attachments) {
    this.storyId = storyId;
    this.unitType = unitType;
    boolean bound = false;
    for (FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges edge :
        attachments.getEdges()) {
      final FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment =
          edge == null ? null : edge.getNode();
      if (attachment == null) {
        continue;
      }
      View view = createView(attachment);
      if (view == null) {
        continue;
      }
      if (isClickable()) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ReactionAttachmentIntent intent = createIntent(attachment, v);
            if (intent != null) {
              handleIntentClick(intent, v);
            }
          }
        });
      }
      addToContainer(view);
      bound = true;
    }
    return bound;
  }

  /**
   * The view of one attachment, or null when it can't be shown.
   */
  @Nullable
  protected abstract View createView(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment);

  /**
   * What a tap on the view (or a view inside it) opens, or null for nothing.
   */
  @Nullable
  protected abstract ReactionAttachmentIntent createIntent(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment,
      View view);

  protected void addToContainer(View view) {
    container.addView(view);
  }

  protected boolean isClickable() {
    return true;
  }

  /**
   * Photos open in the gallery; other taps go to the listener with the unit they came from.
   */
  protected void handleIntentClick(@Nonnull ReactionAttachmentIntent intent, View view) {
    if (intent.interactionType == ReactionAnalytics.UnitInteractionType.PHOTO_TAP) {
      openGallery(intent, view);
    } else if (listener != null) {
      listener.handleAttachmentIntent(storyId, unitType, intent);
    }
  }

  /**
   * Whether the handler shows one photo only.
   */
  public boolean isSinglePhoto() {
    return false;
  }

  protected void openGallery(@Nonnull ReactionAttachmentIntent intent, View view) {
    if (intent.intent != null) {
      secureContextHelper.startFacebookActivity(intent.intent, getContext());
    }
  }

  /**
   * What the unit's footer opens for the bound attachments; null when the handler has nothing
   * more to show, and the footer is hidden.
   */
  @Nullable
  public ReactionAttachmentIntent getFooterIntent(String trackingCode, @Nullable String title) {
    return null;
  }

  /**
   * Inflates the layout against the container, not attached to it.
   */
  protected View inflate(int layoutResId) {
    return inflate(layoutResId, container);
  }

  /**
   * Inflates the layout against the given parent, not attached to it.
   */
  protected View inflate(int layoutResId, ViewGroup parent) {
    return LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
  }

  /**
   * The time (in seconds since the epoch) as "5 minutes ago" and the like.
   */
  /** The user scrolled past the first attachment of this unit. */
  protected void onUnitScrolled(String unitId, GraphQLReactionUnitType unitType) {
    getAnalyticsLogger().logUnitScrolled(sessionId, surface, unitId, unitType);
  }

  /** More attachments of this unit arrived: how many came and how many are shown now. */
  protected void logAttachmentsLoaded(
      String unitId,
      GraphQLReactionUnitType unitType,
      ReactionAnalytics.AttachmentLoadAction action,
      int loadedCount,
      int shownCount) {
    getAnalyticsLogger().logAttachmentsLoaded(
        sessionId, surface, unitId, unitType, action, loadedCount, shownCount);
  }

  /** A fetch of more attachments failed; it is reported as a failed request of the session. */
  protected void handleError(Throwable throwable) {
    getAnalyticsLogger().logRequestFailure(sessionId, surface, throwable);
  }

  private ReactionAnalyticsLogger getAnalyticsLogger() {
    if (analyticsLogger == null) {
      analyticsLogger = ReactionAnalyticsLogger.getInstance(FbInjector.get(getContext()));
    }
    return analyticsLogger;
  }

  protected String formatTimestamp(long timeSeconds) {
    return DateUtils.getRelativeTimeSpanString(
        timeSeconds * 1000, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
  }

  protected Context getContext() {
    return container.getContext();
  }

  protected ViewGroup getContainer() {
    return container;
  }

  @Nullable
  protected ReactionDialogFragment getFragment() {
    return fragment;
  }

  protected String getStoryId() {
    return storyId;
  }
}
