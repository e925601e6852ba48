/*
 * Runs the text-on-photo step of editing and switches between two view states. In ENTERING_TEXT, a
 * full-screen entry layout with a blurred copy of the photo is shown above the keyboard. In
 * MOVING_TEXT it is hidden, and the existing text items are dragged, scaled or rotated on the
 * overlay view. When the keyboard hides, commitText renders the typed text to a PNG through the
 * file manager and adds it to the overlay. Tapping a text item removes it and reopens the entry
 * layout filled with its text, colour and id, so committing adds it back. The entry layout is
 * shown only once both attach and setKeyboardBounds have run, in either order. Overlay callbacks
 * update the edited flag and the logging params.
 */
package com.facebook.photos.editgallery;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.bitmaps.BitmapDecodeException;
import com.facebook.bitmaps.BitmapOutOfMemoryException;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.photos.creativeediting.analytics.TextOnPhotosLoggingParams;
import com.facebook.photos.creativeediting.interfaces.PhotoOverlayItem;
import com.facebook.photos.creativeediting.model.CreativeEditingData;
import com.facebook.photos.creativeediting.model.TextParams;
import com.facebook.photos.creativeediting.ui.EditableOverlayContainerView;
import com.facebook.photos.creativeediting.ui.KeyboardAwareEditText;
import com.facebook.photos.creativeediting.ui.PhotoTextEditorEntryLayout;
import com.facebook.photos.creativeediting.utilities.CreativeEditingFileManager;
import com.facebook.photos.creativeediting.utilities.SpringAlphaAnimator;
import com.google.common.base.Strings;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TextEditController implements EditFeatureController {
  /**
   * View State
   */
  private enum ViewState {
    ENTERING_TEXT,  // state right after a photo is opened or user tapped on the photo to add text
    MOVING_TEXT // state after a user finishes entering text but still within text-on-photos mode
  }

  /**
   * Callbacks from KeyboardAwareEditText
   */
  private final KeyboardAwareEditText.KeyboardEventCallBack keyboardCallBack =
      new KeyboardAwareEditText.KeyboardEventCallBack() {
        @Override
        public void onKeyboardHidden() {
          // Keyboard is hidden, time to hide text editor
          commitText();

          // Runs after commitText, so it sees the overlay including any text just added. The flag
          // is cleared only when no items remain.
          if (overlayView.getParamsForOriginalPhoto().isEmpty()) {
            loggingParams.hasText = false;
          }
        }
        @Override
        public void onKeyboardHeightChanged(int height) {
          scheduleAnimation(height);
        }
      };

  /**
   * Callbacks from EditableOverlayContainerView
   */
  private final EditableOverlayContainerView.CallBack overlayCallBack =
      new EditableOverlayContainerView.CallBack() {
        @Override
        public void onAddClicked() {
          startEntering();
        }

        @Override
        public void onSelectedItemClicked() {
          PhotoOverlayItem overlayItem = overlayView.getSelectedItem();
          // Only text items reopen the editor. Any other selected item is left in place.
          if (overlayItem instanceof TextParams) {
            // The item is taken off the overlay before editing. If the user then clears the text,
            // commitText returns early and the item is not added back.
            overlayView.removeSelectedItem();
            TextParams textParams = (TextParams) overlayItem;
            if (textParams != null) {
              // Update state of text entry layout
              entryLayout.setText(textParams.getText());
              entryLayout.setTextColor(textParams.getTextColor());
              // Keep the identifier of the edited text
              String id = textParams.getId();
              // Keeping the id lets commitText pass it to addText, so the re-added text carries
              // the same identifier.
              if (id != null) {
                entryLayout.setTextId(id);
                loggingParams.onTextEdited(id);
              }
              startEntering();
            }
          }
        }

        @Override
        public void onItemRemoved() {
          loggingParams.onItemRemoved();
          edited = true;
        }

        @Override
        public void onItemMoved(String id) {
          loggingParams.onItemMoved(id);
          edited = true;
        }

        @Override
        public void onItemScaled(String id) {
          loggingParams.onItemScaled(id);
          edited = true;
        }

        @Override
        public void onItemRotated(String id) {
          loggingParams.onItemRotated(id);
          edited = true;
        }
      };

  private final FrameLayout container;
  private final Context context;

  final SpringAlphaAnimator alphaAnimator;

  private final CreativeEditingFileManager fileManager;
  private final String fileName;
  private final Lazy<BitmapUtils> bitmapUtilsLazy;

  PhotoTextEditorEntryLayout entryLayout;
  EditableOverlayContainerView overlayView;

  TextOnPhotosLoggingParams loggingParams = new TextOnPhotosLoggingParams();
  private Uri photoUri;
  boolean edited;
  /**
   * Together with keyboardBounds, this gates refreshEntryLayout. Once detach clears it, later
   * keyboard bounds no longer show the entry layout.
   */
  private boolean attached;

  /**
   * Stays null until the first setKeyboardBounds call, and no entry layout is shown before then.
   */
  @Nullable
  private Rect keyboardBounds;
  /**
   * The last height given by setKeyboardBounds. scheduleAnimation offsets the entry layout by the
   * difference from this value.
   */
  private int keyboardHeight;
  private ViewState viewState;
  private CreativeEditingData editingData;
  /**
   * Width and height are used only to size the blurred background decode.
   */
  private final int width;
  private final int height;

  @Override
  public final void attach(CreativeEditingData editingData) {
    this.editingData = editingData;

    RectF bounds = new RectF(0, 0, 1, 1);
    if (this.editingData != null && this.editingData.getVisibleArea() != null) {
      bounds = this.editingData.getVisibleArea();
    }

    // The state chosen here is applied by refreshEntryLayout at the end of attach, if keyboard
    // bounds are already known.
    if (this.editingData != null && !(this.editingData.getTextParams().isEmpty())) {
      // Existing text. Let user move the old text on the photo and not edit the text.
      viewState = ViewState.MOVING_TEXT;
    } else {
      viewState = ViewState.ENTERING_TEXT;
    }
    setupOverlay(bounds);

    loadBlurredBackground();

    attached = true;
    // Reset on each attach, so hasChanges covers only edits made since the most recent attach.
    edited = false;
    refreshEntryLayout();
  }

  @Override
  public final void detach() {
    overlayView.clearSelection();
    overlayView.hideOverlays();
    attached = false;
  }

  @Override
  public final EditFeatureController.UriRequestType getUriRequestType() {
    return UriRequestType.SHOW_EDITTED_URI;
  }

  @Override
  public final void setKeyboardBounds(Rect bounds, int keyboardHeight) {
    // Whichever of this call and attach comes second is the one that actually shows the entry
    // layout.
    keyboardBounds = bounds;
    this.keyboardHeight = keyboardHeight;
    refreshEntryLayout();
  }

  @Override
  public final boolean hasChanges() {
    return edited;
  }

  @Override
  public final boolean handleBackPressed() {
    // text controller doesn't need to consume back press
    return false;
  }

  @Override
  public final CreativeEditingData getEditingData() {
    return new CreativeEditingData.Builder(editingData)
        .setOverlayParams(overlayView.getParamsForOriginalPhoto()).build();
  }

  @Inject
  public TextEditController(
      @Assisted Uri uri,
      @Assisted FrameLayout container,
      @Assisted EditableOverlayContainerView overlayView,
      @Assisted String fileName,
      @Assisted Integer width,
      @Assisted Integer height,
      Context context,
      Lazy<BitmapUtils> bitmapUtilsLazy,
      CreativeEditingFileManager fileManager,
      SpringAlphaAnimator alphaAnimator) {

    this.photoUri = uri;
    this.container = container;
    this.context = context;
    this.bitmapUtilsLazy = bitmapUtilsLazy;
    this.width = width;
    this.height = height;
    this.fileName = fileName;
    this.fileManager = fileManager;
    this.alphaAnimator = alphaAnimator;

    this.entryLayout = new PhotoTextEditorEntryLayout(context);
    this.entryLayout.hide();
    this.container.addView(entryLayout, new FrameLayout.LayoutParams(-1, -1));
    this.entryLayout.setCallBack(keyboardCallBack);

    this.overlayView = overlayView;
  }

  private void setupOverlay(RectF visibleArea) {
    overlayView.setPlaceholder(R.drawable.ug_add_text, R.string.photo_text_holder_label,
        R.string.edit_text_fragment_title);
    overlayView.setVisibleArea(visibleArea);
    overlayView.setCallBack(overlayCallBack);
    overlayView.setPhotoOrientation(getOrientation());
    overlayView.refresh();
  }

  private void refreshEntryLayout() {
    if (keyboardBounds != null && attached) {
      // Text layout uses the keyboard bounds
      if (viewState == ViewState.ENTERING_TEXT) {
        startEntering();
      } else {
        // Moving text: keep the entry layout hidden
        entryLayout.hide();
      }
    }
  }

  /**
   * For keyboard animation textview is moved up and down based on keyboard state
   */
  private void scheduleAnimation(int keyboardHeight) {
    alphaAnimator.cancel();
    // The parameter shadows the field. For example, with 600 stored and 0 reported the offset is
    // 600, and with 600 reported it is 0.
    entryLayout.setVerticalOffset(this.keyboardHeight - keyboardHeight);
    entryLayout.requestLayout();
    // Any pending fade is cancelled first. After 200 ms the layout fades to alpha 1 if the
    // reported height is positive, and to 0 if it is not.
    entryLayout.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            alphaAnimator.animateTo(entryLayout, (keyboardHeight > 0)? 1 : 0);
          }
        },
        200);
  }

  private void loadBlurredBackground() {
    try {
      // Load bitmap size of width/8, height/8
      Bitmap bitmap =
          bitmapUtilsLazy.get().decodeBitmap(photoUri.getPath(), width / 8, height / 8);
      // Blur the bitmap and overlay in the layout
      Bitmap bitmapTemp = bitmapUtilsLazy.get().blurBitmap(bitmap, getOrientation(), true);
      entryLayout.setBlurredBitmap(bitmapTemp);
    } catch (BitmapOutOfMemoryException e) {
    } catch (BitmapDecodeException e) {
    }
  }

  private int getOrientation() {
    // A negative orientation is treated as 0
    int orientation = bitmapUtilsLazy.get().getRotationFromFile(photoUri.getPath());
    return orientation > 0 ? orientation : 0;
  }

  final void commitText() {
    Uri photoUri = null;
    File file = null;
    // The state is set before the empty check, so even an empty entry ends in MOVING_TEXT.
    viewState = ViewState.MOVING_TEXT;
    try {
      // Every time user finishes entering text, a png file is created
      if (Strings.isNullOrEmpty(entryLayout.getText())) {
        // Returning still runs the finally block, so the entry layout is hidden and faded even
        // when there is nothing to save.
        return;
      }
      // Editing is finished before the layout is saved, so the PNG is rendered from the final text
      // state.
      entryLayout.finishEditing();
      file = fileManager.createFile(fileName, ".png");
      entryLayout.saveToFile(file);
      photoUri = Uri.fromFile(file);
      overlayView.addText(photoUri, entryLayout.getText(), entryLayout.getTextWidth(),
          entryLayout.getTextHeight(), entryLayout.getTextColor(), entryLayout.getTextId());
      loggingParams.onTextAdded();
      edited = true;
      // The colour is logged as changed only if it was changed and ended on a colour other than
      // white.
      if (entryLayout.isTextColorChanged() && entryLayout.getTextColor() != Color.WHITE) {
        loggingParams.textColorChanged = true;
      }
    } catch (IOException e) {
      // Any file created here is deleted, including one left partially written by saveToFile.
      if (file != null) {
        fileManager.deleteFile(Uri.fromFile(file));
      }
    } finally {
      // Hide the textview when keyboard slides down
      scheduleAnimation(0);
      entryLayout.hide();
      container.invalidate();
    }
  }

  final void startEntering() {
    // Transition to entering state
    entryLayout.setAlpha(0f);
    // Moves the entry layout above its siblings in the container, such as the overlay view if that
    // shares the same parent.
    entryLayout.bringToFront();
    entryLayout.show();
    viewState = ViewState.ENTERING_TEXT;
  }
}
