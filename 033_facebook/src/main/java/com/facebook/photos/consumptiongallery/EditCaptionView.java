/*
 * A sliding caption editor. showCaption stores the caption and slides the box up into view; the
 * update button saves the edited text and reports it; both buttons close through cancelEdit.
 * Closing with unsaved edits first asks for confirmation. hideCaptionBox slides the box down,
 * hides the keyboard and tells the listener. The shared animator listener reads the open flag at
 * the end of each slide to decide whether to fill the text field or hide the view.
 */
package com.facebook.photos.consumptiongallery;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.photos.galleryutil.GlobalOnLayoutHelper;
import com.facebook.photos.galleryutil.PhotosKeyboard;
import com.facebook.ui.animations.ViewAnimator;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.facebook.ui.animations.ViewHelperViewAnimatorFactory;
import com.facebook.widget.CustomFrameLayout;

public class EditCaptionView extends CustomFrameLayout {
  private boolean open;
  /**
   * Last caption shown or saved. cancelEdit compares the text field to it to detect unsaved edits.
   */
  String caption;
  EditCaptionView$EditCaptionViewListener listener;
  LinearLayout captionBox;
  EditText captionText;
  private Button updateButton;
  private Button clearButton;
  ViewAnimator animator;
  private EditCaptionView$CaptionBoxAnimatorListener animatorListener;

  public EditCaptionView(Context context) {
    this(context, null);
  }

  public EditCaptionView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setContentView(R.layout.edit_caption_view);
    captionBox = (LinearLayout) findViewById(R.id.caption_box);
    captionText = (EditText) findViewById(R.id.caption_text);
    updateButton = (Button) findViewById(R.id.update_button);
    clearButton = (Button) findViewById(R.id.clear_button);
    animator = ((ViewAnimatorFactory) ViewHelperViewAnimatorFactory.getInstance(getInjector()))
        .create(captionBox);
    // Each slide takes 200 ms.
    animator.setDuration(200L);
    animatorListener = new EditCaptionView$CaptionBoxAnimatorListener(this);

    updateButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The caption is saved before cancelEdit runs, so the text now matches it and the box
        // closes without a dialog.
        caption = captionText.getText().toString();
        listener.onCaptionUpdated(caption);
        cancelEdit();
      }
    });
    clearButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        cancelEdit();
      }
    });
    // Once laid out, move the caption box below the view by its own height.
    GlobalOnLayoutHelper.runWhenLaidOut(captionBox, new Runnable() {
      public void run() {
        animator.translationY(captionBox.getHeight());
        animator.setDuration(200L);
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // prevent clicking on things behind this caption box.
    return isOpen();
  }

  public boolean isOpen() {
    return open;
  }

  public void showCaption(String caption) {
    this.caption = caption;
    setVisibility(VISIBLE);
    animator.setListener(animatorListener);
    // open is set right after the slide starts, so when the slide ends the listener sees true and
    // copies caption into the text field.
    animator.translationY(0);
    open = true;
  }

  public void cancelEdit() {
    if (!captionText.getText().toString().equals(this.caption)) {
      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
      dialogBuilder.setTitle(R.string.edit_caption_cancel_dialog_title);
      dialogBuilder.setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_alert));
      dialogBuilder.setMessage(R.string.edit_caption_cancel_dialog_text);
      dialogBuilder.setPositiveButton(R.string.edit_caption_cancel_dialog_yes, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int button) {
          hideCaptionBox();
        }
      });
      // Choosing no or dismissing the dialog leaves the box open with the edits kept.
      dialogBuilder.setNegativeButton(R.string.edit_caption_cancel_dialog_no, null);
      dialogBuilder.setCancelable(true);
      Dialog dialog = (Dialog) dialogBuilder.create();
      dialog.show();
    }
    else {
      hideCaptionBox();
    }
  }

  final void hideCaptionBox() {
    animator.setListener(animatorListener);
    // Slides the box down by its own height, back to the offset set after the first layout.
    animator.translationY(captionBox.getHeight());
    PhotosKeyboard.hideKeyboard(getContext(), captionText);
    open = false;
    if (listener != null) {
      listener.onClose();
    }
  }

  public void setListener(EditCaptionView$EditCaptionViewListener listener) {
    this.listener = listener;
  }
}
