/*
 * Builds a ProfileInfoTypeaheadAdapter for the dependency injector from the injected Context.
 */
package com.facebook.identitygrowth.typeahead.fragment;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class ProfileInfoTypeaheadAdapterAutoProvider
    extends AbstractProvider<ProfileInfoTypeaheadAdapter> {
  @Override
  public ProfileInfoTypeaheadAdapter get() {
    return new ProfileInfoTypeaheadAdapter(getInstance(Context.class));
  }
}
