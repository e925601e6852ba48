package com.facebook.feedplugins.graphqlstory.footer.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * The bling bar of a story (its like, comment and share counts) at one fixed height, so rows
 * with and without counts line up, as the pages of a substory pager must.
 */
public class ConstantHeightBlingBarView extends LinearLayout {
  private final int barHeight;
  private final TextView likesView;
  private final TextView commentsView;
  private final TextView sharesView;

  public ConstantHeightBlingBarView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    barHeight = getResources().getDimensionPixelSize(R.dimen.feed_bling_bar_height);
    likesView = addCountView(context);
    commentsView = addCountView(context);
    sharesView = addCountView(context);
  }

  private TextView addCountView(Context context) {
    TextView view = new TextView(context);
    view.setVisibility(GONE);
    addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    return view;
  }

  /** Shows each count that is above 0 as its sentence ("3 likes"); a null sentence hides it. */
  public void setCountTexts(
      @Nullable CharSequence likes, @Nullable CharSequence comments, @Nullable CharSequence shares) {
    setCountText(likesView, likes);
    setCountText(commentsView, comments);
    setCountText(sharesView, shares);
  }

  private static void setCountText(TextView view, @Nullable CharSequence text) {
    view.setText(text);
    view.setVisibility(text == null ? GONE : VISIBLE);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
  }
}
