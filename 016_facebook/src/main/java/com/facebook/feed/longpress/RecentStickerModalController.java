package com.facebook.feed.longpress;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.support.v4.view.GestureDetectorCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.feed.ui.NewsFeedListView;

/**
 * Modal Controller that fields touch events and forwards them to the modal.
 * "Modal" refers to a popup view that can be invoked by a long press on
 * an element of the feed and shows recently used stickers.
 */
public class RecentStickerModalController {
  private ViewGroup modalContainer;
  private Context context;
  private RecentStickerModalController$TabSwipeController tabSwipeController;
  RecentStickerModal modal;
  private NewsFeedListView feedListView;
  private FeedUnitCollection feedUnitCollection;
  LongPressGestureListener longPressGestureListener;
  private GestureDetectorCompat gestureDetector;
  private RecentStickerModal.HideListener hideListener;

  public RecentStickerModalController(Context context,
                                      RecentStickerModalController$TabSwipeController tabSwipeController,
                                      NewsFeedListView feedListView,
                                      FeedUnitCollection feedUnitCollection) {
    this.context = context;
    this.tabSwipeController = tabSwipeController;
    this.feedListView = feedListView;
    this.feedUnitCollection = feedUnitCollection;
    this.longPressGestureListener = new LongPressGestureListener(new LongPressGestureListener$LongPressListener() {
      @Override
      public void onLongPress(MotionEvent event) {
        // The modal must exist before its stickers can be loaded and hit-tested.
        ensureModalCreated();
        // load stickers before inspecting them.
        modal.ensureStickersLoaded();
        // if a sticker is there, pop up the modal.
        if (modal.hasStickerAt(event)) {
          showModal(event);
        }
      else {
          // Reset the long press provider so it can detect another long press event.
          longPressGestureListener.setLongPressed(false);
        }
      }
    });
    this.gestureDetector = new GestureDetectorCompat(context, longPressGestureListener);
    this.hideListener = new RecentStickerModal.HideListener() {
      @Override
      public void onHide() {
        removeModalView();
      }
    };
  }


  /**
   * After release, further touch events must not arrive, because forwardTouchEvent would call a
   * null gesture detector.
   */
  public void release() {
    if (modal != null) {
      modal.reset();
    }
    // Drop all references held by the controller.
    this.modal = null;
    this.context = null;
    this.tabSwipeController = null;
    this.feedListView = null;
    this.feedUnitCollection = null;
    this.longPressGestureListener = null;
    this.gestureDetector = null;
    this.hideListener = null;
  }


  public void forwardTouchEvent(MotionEvent event) {
    gestureDetector.onTouchEvent(event);
  }

  /**
   * Handles a touch event and forwards it to the gesture detector.
   * @param event MotionEvent to forward.
   * @return true if a long press is in progress. false otherwise.
   */
  public boolean handleTouch(MotionEvent event) {
    forwardTouchEvent(event); // forward the event for the gesture listener to detect
    // The flag is read after forwarding, so a long press detected by this very event counts.
    final boolean longPressed = isLongPressed();
    // An UP ends the long press: the modal is hidden and the flag cleared. The value returned is
    // the one read before clearing, so the caller still consumes this UP.
    if (longPressed && event.getAction() == MotionEvent.ACTION_UP) {
      dismissModal();
      longPressGestureListener.setLongPressed(false);
    }
    return longPressed;
  }

  public boolean handleModalTouch(MotionEvent event) {
    // Requires the modal to exist, which happens on the first long press.
    modal.onTouchEvent(event);
    // if the event was an UP, the user has "selected" the item (possibly NONE).
    if (event.getAction() == MotionEvent.ACTION_UP) {
      dismissModal();
      longPressGestureListener.setLongPressed(false);
    }
    // Always consumes the event while the modal is handling touches.
    return true;
  }

  public boolean isLongPressed() {
    return longPressGestureListener.isLongPressed();
  }

  final void showModal(final MotionEvent event) {
    // Assumes the modal already exists, as it does on the long-press path.
    modal.loadStickers();
    tabSwipeController.disableTabSwipe();
    ensureModalCreated();
    // send the modal a reference to the source stuff it needs to find stickers.
    modal.setSource(feedListView, feedUnitCollection);
    modal.setHideListener(hideListener);
    addModalView();
    modal.positionCirclesForEvent(event);
    modal.show();
  }

  /** Dismisses the modal */
  private void dismissModal() {
    // Removing the view from the window happens later, through the hide listener, not here.
    modal.hide();
    tabSwipeController.enableTabSwipe();
  }

  // Add the modal container directly to the activity's window.
  private void addModalView() {
    // These are the values of MATCH_PARENT for width and height, TYPE_PHONE, FLAG_NOT_FOCUSABLE
    // and PixelFormat.TRANSLUCENT.
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
    ((Activity) this.context).getWindowManager().addView(modalContainer, params);
    modalContainer.setVisibility(View.VISIBLE);
  }

  // Remove the modal container from the activity's window.
  final void removeModalView() {
    // We want to remove the modal container view from the window.
    ((Activity) this.context).getWindowManager().removeView(modalContainer);
  }

  final void ensureModalCreated() {
    // The container and the modal are created together, once, and reused on later calls.
    if (modal == null) {
      LayoutInflater inflater = LayoutInflater.from(context);
      modalContainer = new FrameLayout(context);
      // Inflated with no parent and then added to the FrameLayout just below.
      modal = (RecentStickerModal) inflater.inflate(R.layout.recent_sticker_modal_layout, null);
      modalContainer.addView(modal);
      // Pass source to modal.
      modal.setSource(feedListView, feedUnitCollection);
    }
  }
}
