/*
 * Builds the bar's views once, at construction, and wires each button to the listener; after that
 * the class only changes text, selection and visibility. The click handlers read the listener and
 * feedback fields at click time, so setListener and setFeedback can be called in any order, and
 * called again later. setFeedback is the only place where the like state and the count text are
 * refreshed.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.photos.consumptiongallery.Feedback;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The UFI bar of a snowflake's header: a divider above a row with the like button, the like and
 * comment counts (tapping them opens the feedback), and the tag, share and menu buttons. The
 * buttons go to a {@link SnowflakeUfi$SnowflakeUfiListener}; tag, share and menu can be turned
 * off one by one.
 */
public class SnowflakeUfi extends CustomLinearLayout {

  private View headerDivider;
  private TextView likeButton;
  private TextView feedbackView;
  private TextView tagButton;
  private TextView shareButton;
  private TextView menuButton;

  /**
   * The last value given to setFeedback; while it is null, clicks on the like button and on the
   * count text are ignored.
   */
  @Nullable private Feedback feedback;
  @Nullable private SnowflakeUfi$SnowflakeUfiListener listener;

  public SnowflakeUfi(Context context) {
    super(context);
    init();
  }

  public SnowflakeUfi(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Both constructors call this, so every instance has all six views before any setter runs.
   */
  private void init() {
    setOrientation(VERTICAL);
    Context context = getContext();

    headerDivider = new View(context);
    // Translucent black, drawn as a one-pixel line across the full width.
    headerDivider.setBackgroundColor(0x1F000000);
    addView(headerDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

    LinearLayout row = new LinearLayout(context);
    row.setOrientation(HORIZONTAL);
    addView(row, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    // Children are added left to right: like, counts, tag, share, menu.
    likeButton = addButton(row, R.string.like_button_description);
    feedbackView = new TextView(context);
    feedbackView.setVisibility(View.GONE);
    // Width 0 with weight 1 gives the counts all the width the buttons leave, which pushes the
    // tag, share and menu buttons to the right end.
    row.addView(feedbackView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    tagButton = addButton(row, R.string.composer_hint_tag_people);
    shareButton = addButton(row, R.string.view_photo_share);
    menuButton = addButton(row, R.string.compose_more_description);

    likeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null && feedback != null) {
          // Asks for the opposite of the current state; the button's selected look changes only
          // when setFeedback is called again with the updated feedback.
          listener.onLikeToggled(feedback, !feedback.isLiked());
        }
      }
    });
    feedbackView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null && feedback != null) {
          // The tapped count view is passed as the anchor.
          listener.onFeedbackClicked(feedback, view);
        }
      }
    });
    tagButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onTagClicked();
        }
      }
    });
    shareButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onShareClicked();
        }
      }
    });
    menuButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onMenuClicked();
        }
      }
    });
  }

  private TextView addButton(LinearLayout row, int textResId) {
    TextView button = new TextView(getContext());
    button.setText(textResId);
    row.addView(button, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return button;
  }

  public void setListener(@Nullable SnowflakeUfi$SnowflakeUfiListener listener) {
    this.listener = listener;
  }

  /** Shows the feedback's like state and counts; null clears them. */
  public void setFeedback(@Nullable Feedback feedback) {
    this.feedback = feedback;
    likeButton.setSelected(feedback != null && feedback.isLiked());
    StringBuilder text = new StringBuilder();
    if (feedback != null) {
      Resources resources = getResources();
      // For 3 likes and 2 comments, the text is the likes phrase, a middle dot, then the comments
      // phrase; for 0 likes and 2 comments, only the comments phrase is shown, with no dot.
      if (feedback.getLikeCount() > 0) {
        text.append(resources.getQuantityString(
            R.plurals.photo_num_likes, feedback.getLikeCount(), feedback.getLikeCount()));
      }
      if (feedback.getCommentCount() > 0) {
        if (text.length() > 0) {
          text.append(" \u00b7 ");
        }
        text.append(resources.getQuantityString(
            R.plurals.photo_num_comments, feedback.getCommentCount(), feedback.getCommentCount()));
      }
    }
    feedbackView.setText(text);
    // Empty text means there is no feedback or both counts are zero, and then the view is removed
    // from the row.
    feedbackView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
  }

  public void showHeaderDivider() {
    headerDivider.setVisibility(View.VISIBLE);
  }

  public void hideHeaderDivider() {
    headerDivider.setVisibility(View.GONE);
  }

  /**
   * GONE takes the button out of the layout, and the weighted counts view widens into its space.
   */
  public void setTagButtonEnabled(boolean enabled) {
    tagButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  public void setShareButtonEnabled(boolean enabled) {
    shareButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  public void setMenuButtonEnabled(boolean enabled) {
    menuButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }
}
