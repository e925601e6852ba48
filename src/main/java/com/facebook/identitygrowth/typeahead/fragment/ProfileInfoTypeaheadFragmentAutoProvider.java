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
        (ProfileInfoTypeaheadFetcher) getInstance(ProfileInfoTypeaheadFetcher.class),
        (ProfileInfoTypeaheadAdapter) getInstance(ProfileInfoTypeaheadAdapter.class));
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ProfileInfoTypeaheadFragmentAutoProvider;
  }
}
