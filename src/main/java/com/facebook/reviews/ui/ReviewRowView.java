/*
 * Inflates the review row layout into this vertical layout and caches each child that a setter
 * later touches, so every setter is a single call on one cached view. Content setters change text,
 * rating, images, selection and visibility. Each listener setter attaches a click handler to
 * exactly one child, and passing null leaves that child without a handler. All three constructors
 * run init, so the children are looked up before any setter can run.
 */
package com.facebook.reviews.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.drawablehierarchy.view.SimpleDrawableHierarchyView;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.ratingbar.BetterRatingBar;

import javax.annotation.Nullable;

/**
 * One review in a list: the writer's picture and name, the star rating and text, a secondary
 * action (the review's menu), and the like and comment counts with their icons. What each part
 * shows is set by ReviewRowViewBinder; what a tap on it does, by its listener.
 */
public class ReviewRowView extends CustomLinearLayout {

  /**
   * All view fields are assigned once in init and never reassigned.
   */
  private SimpleDrawableHierarchyView profilePictureView;
  private TextView creatorNameView;
  private BetterRatingBar ratingBar;
  private TextView reviewTextView;
  /**
   * Takes its own click listener, separate from the picture, name, menu and feedback views.
   */
  private View mainContentView;
  private ImageView secondaryActionView;
  /**
   * Changed only by setFeedbackVisible; the like and comment setters below do not touch its
   * visibility.
   */
  private View feedbackView;
  private ImageView likeIconView;
  private TextView likeTextView;
  private ImageView commentIconView;
  private TextView commentTextView;

  public ReviewRowView(Context context) {
    super(context);
    init();
  }

  public ReviewRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ReviewRowView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setOrientation(VERTICAL);
    // Must run before the lookups below, since they search the views this inflates.
    setContentView(R.layout.review_row_view);
    profilePictureView = getView(R.id.review_row_profile_picture);
    creatorNameView = getView(R.id.review_row_creator_name);
    ratingBar = getView(R.id.review_row_rating);
    reviewTextView = getView(R.id.review_row_text);
    mainContentView = getView(R.id.review_row_main_content);
    secondaryActionView = getView(R.id.review_row_secondary_action);
    feedbackView = getView(R.id.review_row_feedback);
    likeIconView = getView(R.id.review_row_like_icon);
    likeTextView = getView(R.id.review_row_like_text);
    commentIconView = getView(R.id.review_row_comment_icon);
    commentTextView = getView(R.id.review_row_comment_text);
  }

  public void setProfilePicture(@Nullable Uri uri) {
    profilePictureView.setImageURI(uri);
  }

  public void setCreatorName(@Nullable CharSequence name) {
    creatorNameView.setText(name);
  }

  public void setRating(int rating) {
    // The int goes to the rating bar unchanged; nothing here checks it against a star count.
    ratingBar.setRating(rating);
  }

  /**
   * A review without text hides the text view.
   */
  public void setReviewText(@Nullable CharSequence text) {
    // The text is set even when it is about to be hidden, so old text never lingers behind a GONE
    // view.
    reviewTextView.setText(text);
    // Null and an empty sequence both count as no text. For example, "" gives GONE and "Great"
    // gives VISIBLE.
    reviewTextView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
  }

  /**
   * Whether the like and comment line shows at all; rows of reviews without feedback hide it.
   */
  public void setFeedbackVisible(boolean visible) {
    feedbackView.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setLikeText(@Nullable CharSequence text) {
    likeTextView.setText(text);
  }

  public void setCommentText(@Nullable CharSequence text) {
    commentTextView.setText(text);
  }

  /**
   * The like icon shows as selected while the viewer likes the review.
   */
  public void setLiked(boolean liked) {
    likeIconView.setSelected(liked);
    // The label takes the same selected state as the icon, so the two always match.
    likeTextView.setSelected(liked);
  }

  public void setSecondaryActionVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden menu takes no space in the row.
    secondaryActionView.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setProfilePictureOnClickListener(@Nullable OnClickListener listener) {
    profilePictureView.setOnClickListener(listener);
  }

  public void setCreatorNameOnClickListener(@Nullable OnClickListener listener) {
    creatorNameView.setOnClickListener(listener);
  }

  public void setReviewMainContentOnClickListener(@Nullable OnClickListener listener) {
    mainContentView.setOnClickListener(listener);
  }

  public void setSecondaryActionViewOnClickListener(@Nullable OnClickListener listener) {
    secondaryActionView.setOnClickListener(listener);
  }

  /**
   * The like text and like icon take separate listeners. A caller wanting one action on both must
   * set both, and likewise for the comment pair.
   */
  public void setLikeTextOnClickListener(@Nullable OnClickListener listener) {
    likeTextView.setOnClickListener(listener);
  }

  public void setCommentTextOnClickListener(@Nullable OnClickListener listener) {
    commentTextView.setOnClickListener(listener);
  }

  public void setLikeIconOnClickListener(@Nullable OnClickListener listener) {
    likeIconView.setOnClickListener(listener);
  }

  public void setCommentIconOnClickListener(@Nullable OnClickListener listener) {
    commentIconView.setOnClickListener(listener);
  }
}
