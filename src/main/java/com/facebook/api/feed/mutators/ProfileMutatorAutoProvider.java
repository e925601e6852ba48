/*
 * Gives the injector a new ProfileMutator on each get; it needs no dependencies.
 */
package com.facebook.api.feed.mutators;

import com.facebook.inject.AbstractProvider;

public final class ProfileMutatorAutoProvider
    extends AbstractProvider<ProfileMutator> {

  @Override
  public ProfileMutator get() {
    return new ProfileMutator();
  }
}
