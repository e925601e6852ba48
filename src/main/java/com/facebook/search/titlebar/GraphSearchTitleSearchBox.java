/*
 * Builds a horizontal row in code: the search text field, which takes all the spare width, and an
 * image clear button that starts hidden. A text watcher shows the button while the field has text
 * and hides it when the field is empty. A click empties the field and then calls the optional
 * listener.
 */
package com.facebook.search.titlebar;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.facebook.ui.search.SearchEditText;

import javax.annotation.Nullable;

/**
 * The search box of the search title bar: the text box the query is typed in, and a clear button
 * that shows while there is text. Clearing empties the box and tells the listener.
 */
public class GraphSearchTitleSearchBox extends LinearLayout {

  /** Told when the clear button empties the box. */
  public interface OnClearClickedListener {
    void onClearClicked();
  }

  private final SearchEditText searchEditText;
  private final ImageButton clearButton;
  /**
   * When this is null, clearing only empties the field.
   */
  @Nullable private OnClearClickedListener onClearClickedListener;

  public GraphSearchTitleSearchBox(Context context) {
    this(context, null);
  }

  public GraphSearchTitleSearchBox(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);

    searchEditText = new SearchEditText(context);
    // A width of 0 with weight 1 gives the field all the width the clear button leaves.
    addView(searchEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

    clearButton = new ImageButton(context);
    clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    // A background color of 0 is transparent, so only the icon is drawn.
    clearButton.setBackgroundColor(0);
    // Hidden at first because the field starts empty; afterTextChanged shows it once text is
    // typed.
    clearButton.setVisibility(View.GONE);
    clearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Emptying the field fires afterTextChanged, which hides the button before the listener is
        // called.
        searchEditText.setText("");
        if (onClearClickedListener != null) {
          onClearClickedListener.onClearClicked();
        }
      }
    });
    addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Text that is null or of length zero hides the button; any other text shows it.
        clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
      }
    });
  }

  public SearchEditText getSearchEditText() {
    return searchEditText;
  }

  public void setOnClearClickedListener(@Nullable OnClearClickedListener listener) {
    this.onClearClickedListener = listener;
  }
}
