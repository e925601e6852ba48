/*
 * Wraps a base Resources object so that text lookups are reported to FbResourcesUsageLogger before
 * being answered. The wrapper starts from the base object's assets, display metrics and
 * configuration. Each overridden getter logs the resource id, widened to long, and then delegates
 * to the superclass.
 */
package com.facebook.resources;

import android.content.res.Resources;

public abstract class FbResources extends Resources {
  private final Resources baseResources;
  private final FbResourcesUsageLogger usageLogger;
 
  public FbResources(Resources baseResources, FbResourcesUsageLogger usageLogger) {
    super(baseResources.getAssets(), baseResources.getDisplayMetrics(), baseResources.getConfiguration());
    this.baseResources = baseResources;
    this.usageLogger = usageLogger;
  }
 
  /**
   * Needed after the base object's configuration changes, because the wrapper holds its own copy
   * taken at construction.
   */
  public void refreshConfiguration() {
    this.updateConfiguration(this.baseResources.getConfiguration(), this.baseResources.getDisplayMetrics());
  }
 
  protected void logUsage(long resId) {
    this.usageLogger.logStringUsage(resId);
  }
 
  @Override
  public CharSequence getQuantityText(int id, int quantity) {
    this.logUsage((long)id);
    return super.getQuantityText(id, quantity);
  }
 
  @Override
  public CharSequence getText(int id) {
    this.logUsage((long)id);
    return super.getText(id);
  }
 
  @Override
  public CharSequence getText(int id, CharSequence def) {
    this.logUsage((long)id);
    return super.getText(id, def);
  }
 
  @Override
  public CharSequence[] getTextArray(int id) {
    this.logUsage((long)id);
    return super.getTextArray(id);
  }
}
