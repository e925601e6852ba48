/*
 * Sets the viewability-logging flag on an organic impression from a Boolean provider that is
 * consulted on every applyTo, not once at construction. One shared instance serves all callers:
 * getInstance builds it on the first call while holding the class lock, and getLazy defers even
 * that until its get() is first asked.
 */
package com.facebook.feed.logging;

import com.facebook.feed.annotations.IsVpvLoggingForAllUnitsEnabled;
import com.facebook.feed.module.Boolean_IsVpvLoggingForAllUnitsEnabledGatekeeperAutoProvider;
import com.facebook.graphql.model.OrganicImpression;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Decides whether the viewability of stories that are no ads is logged: only while viewport
 * logging is on for all units, not just for ads.
 */
@Singleton
public class OrganicViewabilityGating {
  /**
   * Set once under the class lock in getInstance and then reused; the injector passed to any later
   * call is ignored.
   */
  private static OrganicViewabilityGating instance;

  private final Provider<Boolean> isVpvLoggingForAllUnitsEnabled;

  @Inject
  public OrganicViewabilityGating(
      @IsVpvLoggingForAllUnitsEnabled Provider<Boolean> isVpvLoggingForAllUnitsEnabled) {
    this.isVpvLoggingForAllUnitsEnabled = isVpvLoggingForAllUnitsEnabled;
  }

  public static OrganicViewabilityGating getInstance(InjectorLike injector) {
    synchronized (OrganicViewabilityGating.class) {
      if (instance == null) {
        instance = new OrganicViewabilityGating(
            Boolean_IsVpvLoggingForAllUnitsEnabledGatekeeperAutoProvider.createProvider(injector));
      }
      return instance;
    }
  }

  public static Lazy<OrganicViewabilityGating> getLazy(final InjectorLike injector) {
    return new Lazy<OrganicViewabilityGating>() {
      @Override
      public OrganicViewabilityGating get() {
        return getInstance(injector);
      }
    };
  }

  /**
   * A null impression is skipped without reading the provider at all.
   */
  public void applyTo(@Nullable OrganicImpression organicImpression) {
    if (organicImpression != null) {
      Boolean enabled = isVpvLoggingForAllUnitsEnabled.get();
      // A null from the provider counts as disabled, so no null is unboxed: null gives false and
      // TRUE gives true.
      organicImpression.setViewabilityLoggingEnabled(enabled != null && enabled);
    }
  }
}
