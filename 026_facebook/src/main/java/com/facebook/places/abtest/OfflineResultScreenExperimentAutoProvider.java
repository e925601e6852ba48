/*
 * Injection provider that constructs a new OfflineResultScreenExperiment, which has no
 * dependencies, on every provide call.
 */
package com.facebook.places.abtest;

import com.facebook.inject.AbstractProvider;

public final class OfflineResultScreenExperimentAutoProvider extends AbstractProvider<OfflineResultScreenExperiment> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public OfflineResultScreenExperiment createInstance() {
    return new OfflineResultScreenExperiment();
  }
}
