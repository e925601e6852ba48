package com.facebook.widget.text.textwithentitiesview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.text.BetterTextView;

/**
 * The text view of cards whose text comes from the server (text with entities).
 */
public class TextWithEntitiesView extends BetterTextView {

  public TextWithEntitiesView(Context context) {
    super(context);
  }

  public TextWithEntitiesView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextWithEntitiesView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
