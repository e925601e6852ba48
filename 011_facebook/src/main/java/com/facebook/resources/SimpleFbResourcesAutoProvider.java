/*
 * Builds SimpleFbResources for the injector. It takes the Resources binding marked with
 * @BaseResources and the shared usage logger; provide() delegates to createInstance().
 */
package com.facebook.resources;

import android.content.res.Resources;

import com.facebook.inject.AbstractProvider;

public final class SimpleFbResourcesAutoProvider extends AbstractProvider<SimpleFbResources> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public SimpleFbResources createInstance() {
    return new SimpleFbResources(getInstanceWithAnnotation(Resources.class, BaseResources.class), getInstance(FbResourcesUsageLogger.class));
  }
}
