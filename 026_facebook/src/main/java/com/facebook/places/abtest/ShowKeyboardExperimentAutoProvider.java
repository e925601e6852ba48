/*
 * Injection provider that constructs a new ShowKeyboardExperiment on every provide call.
 */
package com.facebook.places.abtest;

import com.facebook.inject.AbstractProvider;

public final class ShowKeyboardExperimentAutoProvider extends AbstractProvider<ShowKeyboardExperiment> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public ShowKeyboardExperiment createInstance() {
    return new ShowKeyboardExperiment();
  }
}
