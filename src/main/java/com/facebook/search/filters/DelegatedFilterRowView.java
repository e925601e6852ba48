package com.facebook.search.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * One row of the delegated filter list: the filter's name, its chosen value (or a hint while none
 * is chosen) and a remove button shown only while a value is chosen.
 */
public class DelegatedFilterRowView extends LinearLayout {
  private final TextView filterTextView;
  private final TextView filterValueView;
  private final ImageView removeButton;
  @Nullable private DelegatedFilterRowView$OnRemoveFilterValueClickedListener listener;

  public DelegatedFilterRowView(Context context) {
    this(context, null);
  }

  public DelegatedFilterRowView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    filterTextView = new TextView(context);
    filterValueView = new TextView(context);
    texts.addView(filterTextView);
    texts.addView(filterValueView);
    addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    removeButton = new ImageView(context);
    removeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    removeButton.setVisibility(GONE);
    removeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onRemoveClicked();
        }
      }
    });
    addView(removeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void setFilterText(@Nullable CharSequence text) {
    filterTextView.setText(text);
  }

  /** A null value clears the row: the hint shows and the remove button hides. */
  public void setFilterValue(@Nullable CharSequence value) {
    filterValueView.setText(value);
    removeButton.setVisibility(value == null ? GONE : VISIBLE);
  }

  public void setFilterValueHint(@Nullable CharSequence hint) {
    filterValueView.setHint(hint);
  }

  public void setOnRemoveFilterValueClickedListener(
      @Nullable DelegatedFilterRowView$OnRemoveFilterValueClickedListener listener) {
    this.listener = listener;
  }
}
