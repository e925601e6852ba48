/*
 * Builds a PhotoPivotNavigator from the injector's Context and SecureContextHelper, plus a
 * ComponentName provider selected by the FragmentChromeActivity annotation.
 */
package com.facebook.graphsearch.pivots.photos;

import android.content.ComponentName;
import android.content.Context;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AbstractProvider;

public final class PhotoPivotNavigatorAutoProvider extends AbstractProvider<PhotoPivotNavigator> {
  public PhotoPivotNavigatorAutoProvider() {
  }

  @Override
  public PhotoPivotNavigator get() {
    // A provider is passed rather than a ComponentName, so the navigator resolves the component
    // each time it navigates.
    return new PhotoPivotNavigator(getInstance(Context.class), getProviderWithAnnotation(ComponentName.class, FragmentChromeActivity.class), getInstance(SecureContextHelper.class));
  }
}
