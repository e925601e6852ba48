/*
 * Returns a new EditLocationMethod on every get, because get simply delegates to create.
 */
package com.facebook.places.checkin.addlocation;

import com.facebook.inject.AbstractProvider;

public final class EditLocationMethodAutoProvider extends AbstractProvider<EditLocationMethod> {
  @Override
  public EditLocationMethod get() {
    return create();
  }

  public EditLocationMethod create() {
    return new EditLocationMethod();
  }
}
