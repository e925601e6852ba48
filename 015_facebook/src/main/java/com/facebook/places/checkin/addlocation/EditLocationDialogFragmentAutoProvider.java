/*
 * Injection hook that gives the fragment an EditLocationRunner from the container through
 * injectRunner; any two instances of this provider compare equal.
 */
package com.facebook.places.checkin.addlocation;

import com.facebook.inject.AbstractComponentProvider;

public final class EditLocationDialogFragmentAutoProvider extends
    AbstractComponentProvider<EditLocationDialogFragment> {
  @Override
  public void injectComponent(EditLocationDialogFragment dialog) {
    dialog.injectRunner(getInstance(EditLocationRunner.class));
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof EditLocationDialogFragmentAutoProvider);
  }
}
