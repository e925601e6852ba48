/*
 * Provides a concrete FbResources that the injector can build from the @BaseResources-annotated
 * Resources and the usage logger.
 */
package com.facebook.resources;

import android.content.res.Resources;

import javax.inject.Inject;

public class SimpleFbResources extends FbResources {
  @Inject
  public SimpleFbResources(@BaseResources Resources baseResources, FbResourcesUsageLogger usageLogger) {
    super(baseResources, usageLogger);
  }
}
