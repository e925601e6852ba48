/*
 * Supplies an Orchestrator by passing this provider, as the injector, to Orchestrator.getInstance.
 */
package com.facebook.imagepipeline.orchestrator;

import com.facebook.inject.AbstractProvider;

public final class OrchestratorAutoProvider extends AbstractProvider<Orchestrator> {
  @Override
  public Orchestrator get() {
    return Orchestrator.getInstance(this);
  }
}
