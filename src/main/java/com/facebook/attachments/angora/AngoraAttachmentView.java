/*
 * Builds its children in code: a horizontal row of a fixed-size square image and a text column
 * that takes the remaining width. The title is capped at two lines and the context line at one,
 * both ellipsized at the end. The setters fill these views and hide the image, or the context
 * line, when there is nothing to show.
 */
package com.facebook.attachments.angora;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * An attachment in the Angora style: the image at the side, then the title and, under it, the
 * context line (the link's source).
 */
public class AngoraAttachmentView extends CustomLinearLayout implements AttachmentHasSideImage {
  private GenericDraweeView sideImageView;
  private TextView titleView;
  private TextView contextTextView;

  public AngoraAttachmentView(Context context) {
    super(context);
    init(context);
  }

  public AngoraAttachmentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Both constructors call this, so a view inflated from XML and one made in code get the same
   * children.
   */
  private void init(Context context) {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // The padding goes only to the left and right of the text column, spacing the text from the
    // image and the right edge.
    int padding = getResources().getDimensionPixelSize(R.dimen.angora_attachment_padding);
    int imageSize = getResources().getDimensionPixelSize(R.dimen.angora_attachment_side_image_size);

    sideImageView = new GenericDraweeView(context);
    // Square, imageSize by imageSize, whatever the image's own proportions.
    addView(sideImageView, new LinearLayout.LayoutParams(imageSize, imageSize));

    LinearLayout textColumn = new LinearLayout(context);
    textColumn.setOrientation(VERTICAL);
    textColumn.setPadding(padding, 0, padding, 0);
    titleView = new TextView(context);
    titleView.setMaxLines(2);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    textColumn.addView(titleView);
    contextTextView = new TextView(context);
    contextTextView.setMaxLines(1);
    contextTextView.setEllipsize(TextUtils.TruncateAt.END);
    textColumn.addView(contextTextView);
    // A width of 0 with weight 1 gives the column all the width left after the image, so long
    // titles wrap or ellipsize instead of pushing the row wider.
    addView(
        textColumn,
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
  }

  /**
   * The controller of the side image; null shows none.
   */
  @Override
  public void setSideImageController(@Nullable DraweeController controller) {
    sideImageView.setController(controller);
    // With the image GONE, the weighted text column takes the whole row.
    sideImageView.setVisibility(controller == null ? GONE : VISIBLE);
  }

  public void setTitle(@Nullable CharSequence title) {
    titleView.setText(title);
  }

  /**
   * An empty context line is hidden.
   */
  public void setContextText(@Nullable CharSequence contextText) {
    contextTextView.setText(contextText);
    // TextUtils.isEmpty counts both null and zero-length text as empty, so either one hides the
    // line and the centered column holds only the title.
    contextTextView.setVisibility(TextUtils.isEmpty(contextText) ? GONE : VISIBLE);
  }
}
