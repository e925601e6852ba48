/*
 * Hands a ProfileInfoTypeaheadFragment a fetcher and an adapter from the injector through its
 * injectDependencies method.
 */
package com.facebook.identitygrowth.typeahead.fragment;

import com.facebook.identitygrowth.protocol.ProfileInfoTypeaheadFetcher;
import com.facebook.inject.AbstractComponentProvider;

/**
 * Injects a ProfileInfoTypeaheadFragment.
 */
public final class ProfileInfoTypeaheadFragmentAutoProvider
    extends AbstractComponentProvider<ProfileInfoTypeaheadFragment> {
  @Override
  public void injectComponent(ProfileInfoTypeaheadFragment instance) {
    instance.injectDependencies(
        getInstance(ProfileInfoTypeaheadFetcher.class),
        getInstance(ProfileInfoTypeaheadAdapter.class));
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ProfileInfoTypeaheadFragmentAutoProvider;
  }
}
