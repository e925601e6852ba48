/*
 * Decides which message row shows its detail area and fades details in and out as the user toggles
 * rows. toggleDetailMessage updates detailMessage and the two animating-message fields, then
 * starts the matching 300 ms animators. On each animation frame the update listeners write the
 * offset into a shared AnimatingItemInfo and call messageListHelper.resetView, and
 * updateItemAnimation then reads the three message fields to configure each row. Animation end or
 * cancel clears the animating message. The same rows drive map launches and a map impression log
 * entry, which is written at most once until the flag is reset.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.iorg.common.zero.constants.ZeroFeatureKey;
import com.facebook.maps.ExternalMapLauncher;
import com.facebook.maps.StaticMapLogger;
import com.facebook.messaging.model.messages.Message;
import com.facebook.orca.threadview.messagelist.MessageListHelper;
import com.facebook.widget.animatablelistview.AnimatingItemInfo;
import com.facebook.zero.FbZeroFeatureVisibilityHelper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class MessageDetailViewManager {
  private final StaticMapLogger staticMapLogger;
  private final ExternalMapLauncher externalMapLauncher;
  private final FbZeroFeatureVisibilityHelper zeroFeatureVisibilityHelper;
  /**
   * Set through setMessageListHelper; it must be set before any animator runs, since both update
   * listeners call resetView on it with no null check.
   */
  MessageListHelper messageListHelper;

  // Tracks a message that we're currently fading out
  private @Nullable Message animatingOutMessage;
  // Tracks a message that we're currently fading in
  private @Nullable Message animatingInMessage;
  // Tracks a message that is being viewed in detail
  @VisibleForTesting
  @Nullable Message detailMessage;

  // Animate message details in to view
  private final ValueAnimator fadeInAnimator;
  // Animate message details out of view
  private final ValueAnimator fadeOutAnimator;
  // Animation state of the fade in
  final AnimatingItemInfo fadeInItemInfo;
  // Animation state of the fade out
  final AnimatingItemInfo fadeOutItemInfo;

  // Tracks whether we've logged a view of this message already
  private boolean hasLoggedView;

  private static MessageDetailViewManager createInstance(InjectorLike injector) {
    return new MessageDetailViewManager(
        (StaticMapLogger) StaticMapLogger.getInstance(injector),
        (ExternalMapLauncher) ExternalMapLauncher.getInstance(injector),
        (FbZeroFeatureVisibilityHelper) FbZeroFeatureVisibilityHelper.getInstance(injector));
  }

  public static MessageDetailViewManager getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public MessageDetailViewManager(
      StaticMapLogger staticMapLogger,
      ExternalMapLauncher externalMapLauncher,
      FbZeroFeatureVisibilityHelper zeroFeatureVisibilityHelper) {

    this.staticMapLogger = staticMapLogger;
    this.externalMapLauncher = externalMapLauncher;
    this.zeroFeatureVisibilityHelper = zeroFeatureVisibilityHelper;

    fadeInAnimator = new ValueAnimator();
    fadeOutAnimator = new ValueAnimator();
    fadeInItemInfo = new AnimatingItemInfo();
    fadeOutItemInfo = new AnimatingItemInfo();
    setupAnimators();
  }

  public final void setMessageListHelper(MessageListHelper messageListHelper) {
    this.messageListHelper = messageListHelper;
  }

  /**
   * Checks are ordered: fading in, then fading out, then steady detail. During a switch, the old
   * row matches animatingOutMessage and the new row matches animatingInMessage, so each gets its
   * own animation state. Only rows matching none of the three fields pass 8 instead of 0.
   */
  public final void updateItemAnimation(RowMessageItem item) {
    Message message = item.getMessage();

    if (isSameMessage(message, animatingInMessage)) {
      item.setAnimatingItemInfo(fadeInItemInfo);
      item.setDetailsShown(true);
      item.setDetailsVisibility(0, getMapVisibility(item));
    } else if (isSameMessage(message, animatingOutMessage)) {
      item.setAnimatingItemInfo(fadeOutItemInfo);
      item.setDetailsShown(false);
      item.setDetailsVisibility(0, getMapVisibility(item));
    } else if (isSameMessage(message, detailMessage)) {
      item.setAnimatingItemInfo((AnimatingItemInfo) null);
      item.setDetailsShown(true);
      item.setDetailsVisibility(0, getMapVisibility(item));
    } else {
      item.setAnimatingItemInfo((AnimatingItemInfo) null);
      item.setDetailsShown(false);
      item.setDetailsVisibility(8, getMapVisibility(item));
    }
  }

  public final void toggleDetailMessage(Message message) {
    // A new toggle allows one more impression to be logged.
    hasLoggedView = false;

    if (detailMessage == null) {
      // No detail message yet: fade the new one in
      detailMessage = message;
      startFadeIn(message);
    } else if (isSameMessage(detailMessage, message)) {
      // Clicking same message causes fade-out
      detailMessage = null;
      startFadeOut(message);
    } else {
      // Clicking another message fades the old one out and the new one in
      startFadeOut(detailMessage);
      startFadeIn(message);
      detailMessage = message;
    }
  }

  public final void logMessageDetailView(RowMessageItem item, Uri tappedUri) {
    logDetailView(item.message, tappedUri);
  }

  public final void launchMapForMessage(RowMessageItem item, Context context) {
    // The launch is logged even when the message has no coordinates, and the map opens only when
    // coordinates exist.
    staticMapLogger.logExternalMapLaunch("message_detail_view");

    Message message = item.message;
    if (message.coordinates != null) {
      externalMapLauncher.launchMap(context, "message_detail_view",
          message.coordinates.latitude, message.coordinates.longitude, null, null);
    }
  }

  /**
   * Static and independent of the manager's state; it forces the map off for this row.
   */
  public static void clearMapState(RowMessageItem rowMessageItem) {
    rowMessageItem.setDetailsVisibility(0, TriState.NO);
  }

  public final void resetLoggedFlag() {
    hasLoggedView = false;
  }

  private TriState getMapVisibility(RowMessageItem item) {
    // A row's own map setting wins; only UNSET falls back to the VIEW_MESSAGE_MAP zero-feature
    // flag. For example, UNSET with the flag enabled gives TriState.valueOf(true).
    return (item.getShowMap() == TriState.UNSET) ? TriState.valueOf(
        zeroFeatureVisibilityHelper.isFeatureEnabled(ZeroFeatureKey.VIEW_MESSAGE_MAP))
        : item.getShowMap();
  }

  private void logDetailView(Message message, Uri tappedUri) {
    if (hasLoggedView) {
      return;
    }

    // Skip the message that is fading out
    if (isSameMessage(message, animatingOutMessage)) {
      // Returning here leaves hasLoggedView false, so a later call for the detail message can
      // still log.
      return;
    }

    hasLoggedView = true;
    staticMapLogger.logMapImpression("message_detail_view", tappedUri);
  }

  private void setupAnimators() {
    // Both animators run for 300 ms in opposite directions. End and cancel both clear the
    // animating message, so rows fall back to the steady state on the next updateItemAnimation.
    fadeInAnimator.setFloatValues(new float[] {0.0f, 1.0f});
    fadeInAnimator.setDuration(300L);
    fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animator) {
        fadeInItemInfo.setAnimationOffset((Float) animator.getAnimatedValue());
        messageListHelper.resetView();
      }
    });
    fadeInAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        clearFadeInMessage();
      }

      @Override
      public void onAnimationCancel(Animator animator) {
        clearFadeInMessage();
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }
    });

    fadeOutAnimator.setFloatValues(new float[] {1.0f, 0.0f});
    fadeOutAnimator.setDuration(300L);
    fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animator) {
        fadeOutItemInfo.setAnimationOffset((Float) animator.getAnimatedValue());
        messageListHelper.resetView();
      }
    });
    fadeOutAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        clearFadeOutMessage();
      }

      @Override
      public void onAnimationCancel(Animator animator) {
        clearFadeOutMessage();
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }
    });
  }

  @VisibleForTesting
  private static boolean isSameMessage(Message message, Message messageToCompare) {
    boolean same = false;
    if (message != null && messageToCompare != null) {
      if (message.id != null && messageToCompare.id != null &&
          Objects.equal(message.id, messageToCompare.id)) {
        same = true;
      } else if (message.clientMessageId != null && messageToCompare.clientMessageId != null) {
        same = Objects.equal(message.clientMessageId, messageToCompare.clientMessageId);
      }
    }

    return same;
  }

  private void startFadeIn(Message message) {
    // The message is recorded before start, so the first frame's resetView already finds the row
    // to animate.
    animatingInMessage = message;
    fadeInAnimator.start();
  }

  private void startFadeOut(Message message) {
    animatingOutMessage = message;
    fadeOutAnimator.start();
  }

  /**
   * Package-visible so tests can end an animation without running the animator.
   */
  @VisibleForTesting
  final void clearFadeInMessage() {
    animatingInMessage = null;
  }

  @VisibleForTesting
  final void clearFadeOutMessage() {
    animatingOutMessage = null;
  }
}
