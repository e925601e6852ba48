/*
 * Runs the sticker step of photo editing. The constructor adds a hidden, full-size sticker picker
 * to the container. attach loads stickers, registers two event-bus subscribers and sets up the
 * overlay view, and detach undoes that. Tapping add posts a show-picker event that comes back
 * through the bus to a subscriber, which opens the picker. Picking a sticker posts a selection
 * event whose subscriber adds the sticker to the overlay and closes the picker. Every add, remove,
 * move, scale or rotate sets the edited flag that hasChanges reports. getEditingData reads the
 * data stored by attach, so attach must run first.
 */
package com.facebook.photos.editgallery;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.content.event.FbEvent;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.photos.creativeediting.model.CreativeEditingData;
import com.facebook.photos.creativeediting.stickers.events.StickerEventBus;
import com.facebook.photos.creativeediting.stickers.events.StickerEvents;
import com.facebook.photos.creativeediting.stickers.stickers.StickerPicker;
import com.facebook.photos.creativeediting.ui.EditableOverlayContainerView;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class StickerEditController implements EditFeatureController {
  /**
   * Callbacks from EditableOverlayContainerView
   */
  private final EditableOverlayContainerView.CallBack overlayCallBack =
      new EditableOverlayContainerView.CallBack() {
        @Override
        public void onAddClicked() {
          // The picker is opened through the bus rather than directly, so it only reacts while
          // ShowStickerPickerEventSubscriber is registered, which is between attach and detach.
          eventBusLazy.get().post(new StickerEvents.ShowStickerPickerEvent());
        }

        @Override
        public void onSelectedItemClicked() {
          // not applicable to sticker controller
        }

        @Override
        public void onItemRemoved() {
          // Nothing in this class clears the flag, so once set, hasChanges stays true for the
          // controller's lifetime.
          edited = true;
        }

        @Override
        public void onItemMoved(String id) {
          edited = true;
        }

        @Override
        public void onItemScaled(String id) {
          edited = true;
        }

        @Override
        public void onItemRotated(String id) {
          edited = true;
        }
      };

  private final StickerSelectedEventSubscriber stickerSelectedSubscriber =
      new StickerSelectedEventSubscriber();
  private final ShowStickerPickerEventSubscriber showPickerSubscriber =
      new ShowStickerPickerEventSubscriber();
  private final Uri photoUri;
  private final FrameLayout container;
  private final Context context;
  private final String overlayTag;
  private final Lazy<BitmapUtils> bitmapUtilsLazy;
  final Lazy<StickerEventBus> eventBusLazy;
  EditableOverlayContainerView overlayView;
  StickerPicker stickerPicker;
  private CreativeEditingData editingData;

  /**
   * Lets detach unregister, release and hide only after an attach, and only once per attach.
   */
  private boolean subscribed;
  boolean edited;

  @Inject
  public StickerEditController(
      @Assisted Uri uri,
      @Assisted FrameLayout container,
      @Assisted EditableOverlayContainerView overlayView,
      @Assisted String overlayTag,
      Context context,
      Lazy<StickerEventBus> eventBusLazy,
      Lazy<BitmapUtils> bitmapUtilsLazy) {

    this.photoUri = uri;
    this.container = container;
    this.bitmapUtilsLazy = bitmapUtilsLazy;
    this.overlayTag = overlayTag;
    this.context = context;
    this.eventBusLazy = eventBusLazy;
    this.overlayView = overlayView;
    this.stickerPicker = new StickerPicker(this.context);

    // Get the sticker picker ready
    stickerPicker.setVisibility(View.GONE);
    // The two -1 values are MATCH_PARENT, so the picker fills the container and is laid over
    // whatever was added before it.
    this.container.addView(stickerPicker, new FrameLayout.LayoutParams(-1, -1));
  }

  @Override
  public final void attach(CreativeEditingData editingData) {
    Preconditions.checkNotNull(editingData);
    this.editingData = editingData;
    stickerPicker.setup(overlayTag, "todo");
    stickerPicker.loadStickers();
    eventBusLazy.get().register(stickerSelectedSubscriber);
    eventBusLazy.get().register(showPickerSubscriber);

    // Default visible area from (0,0) to (1,1), used when the editing data carries none.
    RectF bounds = new RectF(0, 0, 1, 1);
    if (this.editingData != null && this.editingData.getVisibleArea() != null) {
      bounds = this.editingData.getVisibleArea();
    }

    // Set before the overlay is set up so that a later detach undoes the registrations made just
    // above.
    subscribed = true;
    setupOverlay(bounds);
    // A photo with no stickers yet opens straight into the picker. One that already has stickers
    // starts on the overlay so they can be moved.
    if (this.editingData == null || this.editingData.getStickerParams().isEmpty()) {
      stickerPicker.show();
    }
  }

  @Override
  public final void detach() {
    if (subscribed) {
      eventBusLazy.get().unregister(this.stickerSelectedSubscriber);
      eventBusLazy.get().unregister(showPickerSubscriber);
      stickerPicker.release();
      stickerPicker.setVisibility(View.GONE);
      overlayView.clearSelection();
      overlayView.hideOverlays();
      subscribed = false;
    }
  }

  @Override
  public final EditFeatureController.UriRequestType getUriRequestType() {
    return UriRequestType.SHOW_EDITTED_URI;
  }

  @Override
  public final void setKeyboardBounds(Rect bounds, int keyboardHeight) {
    // no need to use this for stickers
  }

  @Override
  public final boolean hasChanges() {
    return edited;
  }

  @Override
  public final CreativeEditingData getEditingData() {
    // Copies the data given to attach and replaces its overlay params with the overlay view's
    // current items, mapped to the original photo.
    return new CreativeEditingData.Builder(editingData)
        .setOverlayParams(overlayView.getParamsForOriginalPhoto()).build();
  }

  @Override
  public final boolean handleBackPressed() {
    // Back is consumed only to close an open picker. Otherwise it is passed on by returning false.
    if (stickerPicker.getVisibility() == View.VISIBLE) {
      stickerPicker.hide();
      return true;
    }
    return false;
  }

  private void setupOverlay(RectF visibleArea) {
    overlayView.setPlaceholder(R.drawable.ug_add_sticker, R.string.photo_sticker_holder_label,
        R.string.edit_sticker_title);
    overlayView.setCallBack(overlayCallBack);
    overlayView.setPhotoOrientation(getOrientation());
    overlayView.refresh();
    overlayView.setVisibleArea(visibleArea);
  }

  private int getOrientation() {
    int orientation = bitmapUtilsLazy.get().getRotationFromFile(photoUri.getPath());
    // Clamps negative rotations: -90 becomes 0, while 90 stays 90.
    return orientation > 0 ? orientation : 0;
  }

  private class ShowStickerPickerEventSubscriber
      extends StickerEvents.ShowStickerPickerEventSubscriber {
    private void showPicker() {
      stickerPicker.show();
    }

    @Override
    public final void onEvent(FbEvent event) {
      showPicker();
    }
  }

  private class StickerSelectedEventSubscriber
      extends StickerEvents.StickerSelectedEventSubscriber {

    private void handleSelection(StickerEvents.StickerSelectedEvent event) {
      // A selection event with no sticker is ignored. The picker stays open and edited is
      // unchanged.
      if (event.sticker != null) {
        overlayView.addSticker(event.sticker);
        edited = true;
        stickerPicker.hide();
      }
    }

    @Override
    public final void onEvent(FbEvent event) {
      // The cast assumes the bus hands this subscriber only StickerSelectedEvent. Any other event
      // type throws ClassCastException.
      handleSelection((StickerEvents.StickerSelectedEvent) event);
    }
  }
}
