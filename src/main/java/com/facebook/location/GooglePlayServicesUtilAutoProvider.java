/*
 * Builds a new util around the injector's Context on each get().
 */
package com.facebook.location;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class GooglePlayServicesUtilAutoProvider extends AbstractProvider<GooglePlayServicesUtil> {
  @Override
  public GooglePlayServicesUtil get() {
    return new GooglePlayServicesUtil(getInstance(Context.class));
  }
}
