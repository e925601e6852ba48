/*
 * Builds the bottom strip of a feed attachment: a profile image with a play button overlay, a text
 * container holding the title and context text, an action button container, and a stub for a star
 * rating bar. Both constructors inflate the layout and look up the children, so callers can fill
 * them through the getters right away. The rating bar is not looked up here; callers hand it in
 * through setRatingBar. After each measure pass, onMeasure reads how many lines the title took and
 * may cap the context text to one line or hide the rating bar. hideViews returns everything to a
 * hidden, two-line default.
 */
package com.facebook.feed.ui.attachments.angora;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.feed.ui.attachments.angora.actionbutton.AngoraActionButtonContainer;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.images.UrlImage;

/**
 * Generic bottom section of Angora story attachments.
 */
public class AngoraAttachmentBottomView extends CustomRelativeLayout {

  private UrlImage profileImage;
  private View profileImagePlayButton;
  private LinearLayout attachmentTextContainer;
  private TextView attachmentTitleText;
  private TextView attachmentContextText;
  private AngoraActionButtonContainer actionButtonContainer;
  /**
   * Only the stub lives in this layout, and the inflated bar is never found from it here.
   */
  private ViewStub ratingBarStub;
  /**
   * Null until setRatingBar is called, so onMeasure checks for null before using it.
   */
  public RatingBar ratingBar;
  /**
   * Set by enableSingleLineContext and cleared only by hideViews; onMeasure reads it.
   */
  private boolean singleLineContext = false;

  public AngoraAttachmentBottomView(Context context) {
    super(context);

    initViews();
  }

  public AngoraAttachmentBottomView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initViews();
  }

  /**
   * Called by both constructors, so every field below is filled before any getter is used.
   */
  private void initViews() {
    // Must run first, since each getView call below searches the children of this inflated layout.
    setContentView(R.layout.feed_angora_generic_attachment_bottom_view);

    profileImage = getView(R.id.attachment_profile_image);
    profileImagePlayButton = getView(R.id.attachment_profile_picture_play_button);
    attachmentTextContainer = getView(R.id.attachment_text_container);
    attachmentTitleText = getView(R.id.attachment_title_text);
    attachmentContextText = getView(R.id.attachment_context_text);
    actionButtonContainer = getView(R.id.attachment_action_button_container);
    ratingBarStub = getView(R.id.attachment_target_star_rating_stub);


    // Tags the two text views so analytics can tell taps on the title from taps on the social
    // context.
    TrackingNodes.setTrackingNode(attachmentTitleText, TrackingNodes.TrackingNode.TITLE);
    TrackingNodes.setTrackingNode(attachmentContextText, TrackingNodes.TrackingNode.SOCIAL_CONTEXT);

    configurePlaceholder();
  }

  private void configurePlaceholder() {
    // Drops the placeholder drawable so only the placeholder background color is shown in its
    // place.
    profileImage.setPlaceHolderDrawable(null);
    profileImage.setPlaceholderBackgroundResourceId(
      R.color.feed_story_photo_placeholder_color);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Title line counts are only known after this pass, so both checks below must follow it.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (singleLineContext) {
      // If we're supposed to be single line for attachment context and the title has more than one line,
      // set the attachment context TextView to be single line.
      if (attachmentTitleText.getLineCount() > 1) {
        // For example, a title that wraps to two lines limits the context to one; hideViews puts
        // the limit back to two.
        attachmentContextText.setMaxLines(1);
      }
    }
    
    // hide the rating bar when the title wraps onto multiple lines, then measure again
    if (ratingBar != null && ratingBar.getVisibility() == VISIBLE
      && attachmentTitleText != null && attachmentTitleText.getVisibility() == VISIBLE) {
      if (attachmentTitleText.getLineCount() > 1) {
        // Once the bar is GONE this check fails on later measures, so at most one extra pass is
        // made per bind.
        ratingBar.setVisibility(GONE);
        // Measures again so the reported size no longer counts the space the hidden rating bar
        // took.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    }
  }

  /**
   * Hides every child and then this view itself, and resets the single-line state for the next
   * bind.
   */
  public void hideViews() {
    profileImage.setVisibility(View.GONE);
    profileImagePlayButton.setVisibility(View.GONE);
    attachmentTextContainer.setVisibility(View.GONE);
    attachmentTitleText.setVisibility(View.GONE);
    attachmentContextText.setVisibility(View.GONE);
    ratingBarStub.setVisibility(View.GONE);
    // Restore the default of two lines for the context text.
    attachmentContextText.setMaxLines(2);
    singleLineContext = false;
    setVisibility(View.GONE);
  }

  /**
   * Sometimes we want the context text in the bottom of attachments
   * to be single line instead of two. 
   */
  public void enableSingleLineContext() {
    // Takes effect on the next measure pass, and only when the title wraps past one line.
    singleLineContext = true;
  }

  public UrlImage getProfileImage() {
    return profileImage;
  }

  public View getProfileImagePlayButton() {
    return profileImagePlayButton;
  }

  public LinearLayout getAttachmentTextContainer() {
    return attachmentTextContainer;
  }

  public TextView getAttachmentTitleText() {
    return attachmentTitleText;
  }

  public TextView getAttachmentContextText() {
    return attachmentContextText;
  }

  public AngoraActionButtonContainer getActionButtonContainer() {
    return actionButtonContainer;
  }

  public ViewStub getRatingBarStub() {
    return ratingBarStub;
  }

  public RatingBar getRatingBar() {
    return ratingBar;
  }

  /**
   * A bar set here may be hidden by onMeasure whenever the title wraps.
   */
  public void setRatingBar(RatingBar v) {
    this.ratingBar = v;
  }
}
