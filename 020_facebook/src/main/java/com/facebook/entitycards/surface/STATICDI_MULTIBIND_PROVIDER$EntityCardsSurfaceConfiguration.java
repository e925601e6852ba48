/*
 * Supplies the set of entity card surface configurations to the injection framework. get()
 * delegates to getConfigurations(), which builds a new set from the held injector on every call by
 * adding the instance that each of the two configuration classes returns for that injector.
 */
package com.facebook.entitycards.surface;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.timeline.pivottoast.TimelinePivotToastEntityCardsSurfaceConfiguration;
import com.facebook.ufiservices.flyout.entitycards.LikersEntityCardsSurfaceConfiguration;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$EntityCardsSurfaceConfiguration implements Provider<Set<EntityCardsSurfaceConfiguration>> {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$EntityCardsSurfaceConfiguration(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Set<EntityCardsSurfaceConfiguration> get() {
    return getConfigurations();
  }

  public Set<EntityCardsSurfaceConfiguration> getConfigurations() {
    return createConfigurations(injector);
  }

  /**
   * Static, so code that holds only an injector can build the same set without creating a
   * provider.
   */
  public static Set<EntityCardsSurfaceConfiguration> createConfigurations(InjectorLike injector) {
    MultiBinderSet configs = new MultiBinderSet(2);
    configs.add(LikersEntityCardsSurfaceConfiguration.getInstance(injector));
    configs.add(TimelinePivotToastEntityCardsSurfaceConfiguration.getInstance(injector));
    return configs;
  }
}
