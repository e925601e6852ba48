/*
 * Decides, for each message row, whether its detail section and static map are shown, hidden or
 * animating, based on which message is selected. setSelectedMessage records the selection and
 * starts a show animator, a hide animator or both. Each animator tick writes its fraction into a
 * shared AnimatingItemInfo and redraws the list's rows, and updateRow binds each row to the show
 * info, the hide info or none. When an animator ends or is cancelled, the showing message or the
 * hiding row is cleared. It also logs at most one map impression per selection, opens an external
 * map, and puts a zero-rating dialog in front of the map.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.maps.ExternalMapLauncher;
import com.facebook.maps.MapImage$VisibilityMode;
import com.facebook.maps.StaticMapLogger;
import com.facebook.messaging.model.messages.Message;
import com.facebook.widget.animatablelistview.AnimatingItemInfo;
import com.facebook.widget.listview.BetterListView;
import com.facebook.zero.ZeroFeatureVisibilityHelper;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.zero.ui.FbZeroDialogController;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Manages animation states and the static map view in message detail view.
 */
public class MessageDetailViewManager {
  // The list view we are rendering rows for
  BetterListView listView;

  private final Resources resources;
  private final StaticMapLogger staticMapLogger;
  private final ExternalMapLauncher externalMapLauncher;
  private final FbZeroDialogController zeroDialogController;
  private final ZeroFeatureVisibilityHelper zeroFeatureVisibilityHelper;

  // The message that has been selected. May or may not be on screen
  @Nullable private Message selectedMessage;
  // The message that is animating out (null if nothing is animating out)
  @Nullable private Message hidingMessage;
  // The message that is animating in (null if nothing is animating in)
  @Nullable private Message showingMessage;
  // The last row item that we saw while it was hiding (null if none have been seen)
  @Nullable private RowMessageItem hidingRowItem;

  // This tracks whether we've logged the view already. This helps prevent multiple impressions
  // when the view scrolls off/onto the screen.
  private boolean hasLoggedView;

  /**
   * Show runs from 0 to 1 and hide from 1 to 0, each over 300 ms. They are separate animators, so
   * one message can animate out while another animates in.
   */
  private final ValueAnimator showAnimator;
  private final ValueAnimator hideAnimator;
  /**
   * Every row bound to the showing or hiding message shares one of these, so a single offset
   * update moves all such rows. Rows that are not animating get null instead.
   */
  final AnimatingItemInfo showItemInfo;
  final AnimatingItemInfo hideItemInfo;

  private static MessageDetailViewManager create(InjectorLike injector) {
    return new MessageDetailViewManager(
        ResourcesMethodAutoProvider.getInstance(injector),
        StaticMapLogger.fromInjector(injector),
        ExternalMapLauncher.getInstance(injector),
        FbZeroDialogController.getInstance(injector),
        ZeroFeatureVisibilityHelper.getInstance(injector));
  }

  /**
   * Builds a new manager on each call and caches nothing, so selection state is shared only among
   * callers that hold the same instance.
   */
  public static MessageDetailViewManager getInstance(InjectorLike injector) {
      return create(injector);
  }

  @Inject
  public MessageDetailViewManager(
      Resources resources,
      StaticMapLogger staticMapLogger,
      ExternalMapLauncher externalMapLauncher,
      FbZeroDialogController zeroDialogController,
      ZeroFeatureVisibilityHelper zeroFeatureVisibilityHelper) {
    this.resources = resources;
    this.staticMapLogger = staticMapLogger;
    this.externalMapLauncher = externalMapLauncher;
    this.zeroDialogController = zeroDialogController;
    this.zeroFeatureVisibilityHelper = zeroFeatureVisibilityHelper;
    showAnimator = new ValueAnimator();
    hideAnimator = new ValueAnimator();
    showItemInfo = new AnimatingItemInfo();
    hideItemInfo = new AnimatingItemInfo();
    // Runs only after the animators and item infos exist, because the listeners it adds capture
    // them. listView is still null at this point, so early ticks only update offsets.
    initAnimators();
  }

  public void setListView(BetterListView listView) {
    // A null list view is rejected with a NullPointerException. The animator listeners still check
    // for null because ticks can arrive before this is called.
    Preconditions.checkNotNull(listView);
    this.listView = listView;
  }

  /**
   * The checks run in the order showing, then hiding, then selected, and the order matters. After
   * switching from A to B, B is both showingMessage and selectedMessage, and testing showing first
   * gives B's row the animated info rather than the static fully shown state.
   */
  public void updateRow(RowMessageItem rowMessageItem) {
    Message message = rowMessageItem.getMessage();

    if (isSameMessageGroup(message, showingMessage)) {
      // Animation for showing
      rowMessageItem.setAnimatingItemInfo(showItemInfo);
      rowMessageItem.setShowDetails(true);
      rowMessageItem.setMapVisibility(View.VISIBLE, getVisibilityMode());
    } else if (isSameMessageGroup(message, hidingMessage)) {
      // Animation for hiding
      hidingRowItem = rowMessageItem;
      rowMessageItem.setAnimatingItemInfo(hideItemInfo);
      rowMessageItem.setShowDetails(false);
      // The map stays visible while the row animates out. It is set to GONE only in
      // clearHidingRow.
      rowMessageItem.setMapVisibility(View.VISIBLE, getVisibilityMode());
    } else if (isSameMessageGroup(message, selectedMessage)) {
      // Fully showing
      rowMessageItem.setAnimatingItemInfo(null);
      rowMessageItem.setShowDetails(true);
      rowMessageItem.setMapVisibility(View.VISIBLE, getVisibilityMode());
    } else {
      // Fully hidden
      rowMessageItem.setAnimatingItemInfo(null);
      rowMessageItem.setShowDetails(false);
      // Fully hidden rows go back to the button-guarded mode whether or not the feature is
      // restricted, so a map confirmed through the dialog is guarded again after its row is
      // deselected.
      rowMessageItem.setMapVisibility(View.GONE, MapImage$VisibilityMode.GUARDED_BY_BUTTON);
    }
  }

  public void setSelectedMessage(Message newMessage) {
    // A new selection allows one more impression to be logged.
    hasLoggedView = false;
    // There are three cases. With nothing selected, choosing A shows A. Choosing A again clears
    // the selection and hides A. Choosing B while A is selected hides A, shows B and selects B.
    if (selectedMessage == null) {
      // Nothing is currently being shown -> start showing
      selectedMessage = newMessage;
      startShowAnimation(newMessage);
    } else if (isSameMessageGroup(selectedMessage, newMessage)) {
      // Selecting it again -> start hiding
      selectedMessage = null;
      startHideAnimation(newMessage);
    } else {
      // Switching views -> start hiding and showing animations
      startHideAnimation(selectedMessage);
      startShowAnimation(newMessage);
      selectedMessage = newMessage;
    }
  }

  public void logRowViewed(RowMessageItem rowMessageItem) {
    logViewOnce(rowMessageItem.message);
  }

  public void openMap(RowMessageItem rowMessageItem, Context context) {
    // The click is logged even when the message has no coordinates, and in that case no map is
    // launched.
    staticMapLogger.logStaticMapClicked("message_detail_view");
    Message message = rowMessageItem.message;
    if (message.coordinates != null) {
      externalMapLauncher.launchMap(
          context,
          "message_detail_view",
          message.coordinates.latitude,
          message.coordinates.longitude);
    }
  }

  public void showMapZeroDialog(final RowMessageItem rowMessageItem, FragmentManager fragmentManager) {
    // The dialog is set up under the VIEW_MESSAGE_MAP key and then shown under the same key.
    // Confirming makes the map fully visible on this row only, and cancelling leaves the row as it
    // was.
    zeroDialogController.setupDialog(
        ZeroFeatureKey.VIEW_MESSAGE_MAP,
        resources.getString(R.string.zero_show_map_dialog_content),
        new ZeroDialogController.Listener() {
          @Override
          public void onCancel(Parcelable state) {}

          @Override
          public void onConfirm(Parcelable state) {
            rowMessageItem.setMapVisibility(View.VISIBLE, MapImage$VisibilityMode.VISIBLE);
          }
        });
    zeroDialogController.showDialog(ZeroFeatureKey.VIEW_MESSAGE_MAP, fragmentManager);
  }

  public void reset() {
    // Clears only the impression flag; the selection and any running animations are untouched.
    hasLoggedView = false;
  }

  private MapImage$VisibilityMode getVisibilityMode() {
    // When the feature is restricted under zero rating, the map stays behind a button until the
    // dialog is confirmed; otherwise the map shows directly.
    return zeroFeatureVisibilityHelper.isFeatureRestricted(ZeroFeatureKey.VIEW_MESSAGE_MAP) ?
        MapImage$VisibilityMode.GUARDED_BY_BUTTON :
        MapImage$VisibilityMode.VISIBLE;
  }

  private void logViewOnce(Message message) {
    // Rows of the message being hidden neither count as an impression nor use up the flag.
    if (!hasLoggedView && !isSameMessageGroup(message, hidingMessage)) {
      hasLoggedView = true;
      staticMapLogger.logStaticMapImpression("message_detail_view");
    }
  }

  private void initAnimators() {
    showAnimator.setFloatValues(0f, 1f);
    showAnimator.setDuration(300L);
    showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animator) {
        // Each tick pushes the current fraction into the shared info and then invalidates the
        // rows.
        showItemInfo.setAnimationOffset((Float) animator.getAnimatedValue());
        // listView may not be set yet, so ticks that arrive before setListView only move the
        // offset.
        if (listView != null) {
          listView.invalidateRows();
        }
      }
    });
    showAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationRepeat(Animator animation) {}

      @Override
      public void onAnimationStart(Animator animation) {}

      // Cancel and end both clear the showing message, so it does not stay set after an
      // interrupted animation.
      @Override
      public void onAnimationCancel(Animator animation) {
        clearShowingMessage();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        clearShowingMessage();
      }
    });

    hideAnimator.setFloatValues(1f, 0f);
    hideAnimator.setDuration(300L);
    hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animator) {
        hideItemInfo.setAnimationOffset((Float) animator.getAnimatedValue());
        if (listView != null) {
          listView.invalidateRows();
        }
      }
    });
    hideAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationRepeat(Animator animation) {}

      @Override
      public void onAnimationStart(Animator animation) {}

      // Cancel and end both collapse the hiding row and clear the hiding message, so a hide that
      // is cut short leaves no row half-tracked.
      @Override
      public void onAnimationCancel(Animator animation) {
        clearHidingRow();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        clearHidingRow();
      }
    });
  }

  /**
   * Matches by message id first and falls back to the offline threading id.
   */
  private boolean isSameMessageGroup(Message a, Message b) {
    // A null on either side is never a match.
    if (a == null || b == null) {
      return false;
    }

    // For example, ids "m1" and "m1" match at once. If either id is null, or both ids are set but
    // differ, the answer comes from the offline threading ids when both have one, and is false
    // otherwise.
    if (a.id != null && b.id != null && Objects.equal(a.id, b.id)) {
      return true;
    } else if (a.offlineThreadingId != null && b.offlineThreadingId != null) {
     return Objects.equal(a.offlineThreadingId, b.offlineThreadingId);
    } else {
      return false;
    }
  }

  private void startShowAnimation(Message message) {
    // The message is recorded before start so that updateRow sees it when the first tick redraws
    // the rows.
    this.showingMessage = message;
    showAnimator.start();
  }

  private void startHideAnimation(Message message) {
    this.hidingMessage = message;
    hideAnimator.start();
  }

  @VisibleForTesting
  void clearShowingMessage() {
    showingMessage = null;
  }

  /**
   * Called from the hide animator's end and cancel callbacks. It returns the last hiding row's map
   * to GONE, behind a button.
   */
  @VisibleForTesting
  void clearHidingRow() {
    if (hidingRowItem != null) {
      hidingRowItem.setMapVisibility(View.GONE, MapImage$VisibilityMode.GUARDED_BY_BUTTON);
    }
    hidingRowItem = null;
    hidingMessage = null;
  }
}
