package com.facebook.orca.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.widget.animatablelistview.AnimatingItemView;

/**
 * A suggestion banner, e.g. "notifications are off", that slides out when its button is pressed.
 * The layout that holds it puts its contents in an {@link AnimatingItemView} child, with the
 * button as {@code R.id.suggestion_button}.
 */
public class SlidingOutSuggestionView extends SlidingOutSuggestionViewBase {
  private View.OnClickListener buttonClickListener;

  public SlidingOutSuggestionView(Context context) {
    super(context);
  }

  public SlidingOutSuggestionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SlidingOutSuggestionView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) instanceof AnimatingItemView) {
        setContainer((AnimatingItemView) getChildAt(i));
        break;
      }
    }
    View button = findViewById(R.id.suggestion_button);
    if (button != null) {
      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (buttonClickListener != null) {
            buttonClickListener.onClick(view);
          }
        }
      });
    }
  }

  public void setOnButtonClickListener(View.OnClickListener listener) {
    this.buttonClickListener = listener;
  }

  /** The banner became visible: its contents are shown. */
  public void onShown() {
    show();
  }

  /** The banner is being hidden: its contents are hidden at once. */
  public void onHidden() {
    hide();
  }

  /** Slides the contents out of sight, then leaves them hidden. */
  public void slideOut() {
    animateOut();
  }
}
