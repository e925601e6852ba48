/*
 * Builds a horizontal row, centred both ways, holding an indeterminate spinner followed by a
 * centred message text. All constructors lead to the three-argument one, which creates both
 * children, so every setter can use them. showProgress toggles the spinner; the other methods only
 * change the message.
 */
package com.facebook.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The empty view of a list: a message, with a spinner beside it while the list loads.
 */
public class EmptyListViewItem extends CustomLinearLayout {

  private final ProgressBar progressBar;
  private final TextView messageView;

  public EmptyListViewItem(Context context) {
    this(context, null);
  }

  public EmptyListViewItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyListViewItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);
    // The spinner starts GONE, so until showProgress(true) the message sits alone in the centre.
    progressBar.setVisibility(View.GONE);
    addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    messageView = new TextView(context);
    // The id lets code outside this class find the message with findViewById.
    messageView.setId(R.id.empty_list_view_message);
    messageView.setGravity(Gravity.CENTER);
    addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void showProgress(boolean show) {
    // GONE rather than INVISIBLE frees the spinner's space, so the message recentres when it
    // hides.
    progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public void setMessage(@Nullable CharSequence message) {
    messageView.setText(message);
  }

  public void setMessage(int resId) {
    messageView.setText(resId);
  }

  public void setTextColor(int color) {
    messageView.setTextColor(color);
  }
}
