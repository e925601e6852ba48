package com.facebook.entitycardsplugins.person.widget.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.R;

/**
 * The foot of a person card: the way to the person's full profile.
 */
public class PersonCardFooterView extends TextView {
  public PersonCardFooterView(Context context) {
    this(context, null);
  }

  public PersonCardFooterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    setText(R.string.person_card_view_profile);
  }
}
