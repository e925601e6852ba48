package com.facebook.fbui.widget.header;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nullable;

/**
 * The header row of a list section: the section's title in the small header text style.
 */
public class SectionHeaderView extends FbTextView {

  public SectionHeaderView(Context context) {
    this(context, null);
  }

  public SectionHeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SectionHeaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setTextAppearance(context, R.style.TextAppearance_FBUi_Meta);
  }

  public void setTitleText(@Nullable CharSequence title) {
    setText(title);
  }
}
