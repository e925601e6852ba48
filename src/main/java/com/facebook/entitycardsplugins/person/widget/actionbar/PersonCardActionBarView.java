package com.facebook.entitycardsplugins.person.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.timeline.widget.actionbar.PersonActionBar;

/**
 * The action bar of a person card: the person's action bar items (friending, following,
 * messaging, ...) under the card's header.
 */
public class PersonCardActionBarView extends PersonActionBar {
  public PersonCardActionBarView(Context context) {
    super(context);
  }

  public PersonCardActionBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
