/*
 * Builds a substory page entirely in code: a vertical column with a horizontal attachment row
 * above a bling bar. The row holds a fixed-size side image, a weighted text column (title,
 * subtitle, and a sponsored label hidden by default) and an empty action-button container. Binders
 * fill the page through the setters, which also hide the parts that have nothing to show, and
 * reach the bling bar and attachment row through the getters. The action-button container has no
 * field, so other code can reach it only by its id.
 */
package com.facebook.feed.rows.sections.attachments.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.feedplugins.graphqlstory.footer.ui.ConstantHeightBlingBarView;

import javax.annotation.Nullable;

/**
 * One page of a substory pager: the substory's attachment (image at the side, title, subtitle,
 * the sponsored label and a place for its action button) over the substory's bling bar.
 */
public class GenericSubStoryItemView extends LinearLayout {
  private final LinearLayout attachmentView;
  private final GenericDraweeView sideImageView;
  private final TextView titleView;
  private final TextView subtitleView;
  private final TextView sponsoredView;
  private final ConstantHeightBlingBarView blingBar;

  public GenericSubStoryItemView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    // One padding value surrounds the attachment row on all sides and indents the text column and
    // bling bar horizontally, so their content lines up.
    int padding = getResources().getDimensionPixelSize(R.dimen.substory_item_padding);
    int imageSize = getResources().getDimensionPixelSize(R.dimen.substory_side_image_size);

    attachmentView = new LinearLayout(context);
    attachmentView.setId(R.id.substory_attachment);
    attachmentView.setOrientation(HORIZONTAL);
    attachmentView.setGravity(Gravity.CENTER_VERTICAL);
    attachmentView.setPadding(padding, padding, padding, padding);

    sideImageView = new GenericDraweeView(context);
    sideImageView.setId(R.id.substory_attachment_image);
    attachmentView.addView(sideImageView, new LayoutParams(imageSize, imageSize));

    LinearLayout textColumn = new LinearLayout(context);
    textColumn.setOrientation(VERTICAL);
    textColumn.setPadding(padding, 0, padding, 0);
    // The title wraps to at most two lines, and the subtitle and sponsored label to one each;
    // longer text ends in an ellipsis (see newTextView).
    titleView = newTextView(context, R.id.substory_attachment_title, 2);
    subtitleView = newTextView(context, R.id.substory_attachment_subtitle, 1);
    // The sponsored label has no id and starts hidden; only setDisplaySponsoredText shows it.
    sponsoredView = newTextView(context, View.NO_ID, 1);
    sponsoredView.setText(R.string.feed_sponsored);
    sponsoredView.setVisibility(GONE);
    textColumn.addView(titleView);
    textColumn.addView(subtitleView);
    textColumn.addView(sponsoredView);
    // Width 0 with weight 1 gives the text column whatever width the image and action button
    // leave, so a long title ellipsizes instead of pushing the button out of the row.
    attachmentView.addView(textColumn, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

    // Left empty here; code that adds the action button must look it up by this id.
    FrameLayout actionButtonContainer = new FrameLayout(context);
    actionButtonContainer.setId(R.id.substory_action_button_container);
    attachmentView.addView(actionButtonContainer,
        new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    addView(attachmentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    blingBar = new ConstantHeightBlingBarView(context);
    blingBar.setId(R.id.substory_item_bling_bar);
    blingBar.setPadding(padding, 0, padding, 0);
    // Added after the attachment row, so it sits below it; views a subclass adds later, such as
    // SubStoryItemView's footer, go under the bling bar.
    addView(blingBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  private static TextView newTextView(Context context, int id, int maxLines) {
    TextView textView = new TextView(context);
    textView.setId(id);
    textView.setMaxLines(maxLines);
    textView.setEllipsize(TextUtils.TruncateAt.END);
    return textView;
  }

  public ConstantHeightBlingBarView getBlingBar() {
    return blingBar;
  }

  /** The attachment row: image, texts and action button. */
  public View getAttachmentView() {
    return attachmentView;
  }

  /** The controller of the side image; null shows none. */
  public void setSideImageController(@Nullable DraweeController controller) {
    sideImageView.setController(controller);
    sideImageView.setVisibility(controller == null ? GONE : VISIBLE);
  }

  public void setAttachmentTitleText(@Nullable CharSequence title) {
    // Unlike the subtitle, the title view stays visible when the text is null or empty.
    titleView.setText(title);
  }

  public void setAttachmentSubtitleText(@Nullable CharSequence subtitle) {
    subtitleView.setText(subtitle);
    // A null or empty subtitle hides the view, so no blank line follows the title.
    subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
  }

  public void setDisplaySponsoredText(boolean displaySponsored) {
    sponsoredView.setVisibility(displaySponsored ? VISIBLE : GONE);
  }
}
