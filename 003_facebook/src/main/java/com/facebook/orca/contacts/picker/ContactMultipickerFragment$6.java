/*
 * Global focus listener that forwards only the newly focused view to the fragment through
 * access$600; the previously focused view is not passed on.
 */
package com.facebook.orca.contacts.picker;

import android.view.View;
import android.view.ViewTreeObserver;

class ContactMultipickerFragment$6 implements ViewTreeObserver.OnGlobalFocusChangeListener {
  final ContactMultipickerFragment fragment;

  ContactMultipickerFragment$6(ContactMultipickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalFocusChanged(View oldFocus, View newFocus) {
    ContactMultipickerFragment.access$600(fragment, newFocus);
  }
}
