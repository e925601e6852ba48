/*
 * Keeps one per-Context view of the timeline navigation experiment, combining its config with the
 * infinite-scroll experiment's answer for a timeline. updateForContext must run first for a
 * timeline: it caches whether infinite scroll is active, whether the config enables navigation for
 * this viewer, and whether an exposure still needs logging. isEnabled and isShimmeringEnabled2
 * then read that cached state, and isEnabled logs the exposure at most once per update.
 * getInstance stores one controller per Context in that Context's property bag, or in a static
 * fallback when the bag is null.
 */
package com.facebook.timeline.abtest;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.ipc.TimelineContext;

import javax.inject.Inject;

/**
 * Class to facilitate accessing the TimelineNavigationExperiment within the scope of this
 * particular Context.
 */
@ContextScoped
public class TimelineNavigationExperimentController {
  private final QuickExperimentController quickExperimentController;
  private final TimelineNavigationExperiment navigationExperiment;
  private final TimelineInfiniteScrollExperimentController infiniteScrollController;

  /**
   * Cached by updateForContext; both stay false until it is first called.
   */
  private boolean enabledForContext;
  private boolean infiniteScrollActive;

  /**
   * Set when the experiment exposure still has to be registered; it is registered on the next
   * call to isEnabled() while infinite scroll is active.
   */
  private boolean pendingRegistration;

  @Inject
  public TimelineNavigationExperimentController(
      QuickExperimentController quickExperimentController,
      TimelineNavigationExperiment navigationExperiment,
      TimelineInfiniteScrollExperimentController infiniteScrollController) {
    this.quickExperimentController = quickExperimentController;
    this.navigationExperiment = navigationExperiment;
    this.infiniteScrollController = infiniteScrollController;
  }

  /**
   * While infinite scroll is inactive this returns false and leaves any pending exposure unlogged;
   * once it is active, the first call logs the exposure and clears the flag so later calls only
   * return the cached enablement.
   */
  public final boolean isEnabled() {
    if (infiniteScrollActive) {
      if (pendingRegistration) {
        quickExperimentController.logExposure(navigationExperiment);
        pendingRegistration = false;
      }

      return enabledForContext;
    }

    return false;
  }

  /**
   * Fetches the config from the framework on each call instead of caching it, and only when both
   * cached flags are true; it never logs an exposure.
   */
  public final boolean isShimmeringEnabled2() {
    if (infiniteScrollActive && enabledForContext) {
      TimelineNavigationExperiment$Config config =
          quickExperimentController.getConfig(navigationExperiment);
      return config.isShimmeringEnabled();
    }
    return false;
  }

  /**
   * Recomputes all three cached flags for a new timeline, replacing any exposure still pending
   * from the previous one.
   */
  public final void updateForContext(TimelineContext context, GraphQLFriendshipStatus friendship) {
    infiniteScrollActive = infiniteScrollController.isEnabled(context);

    TimelineNavigationExperiment$Config config =
        quickExperimentController.getConfig(navigationExperiment);

    // Exposure logging follows shouldEnable, computed by a different rule than enabledForContext
    // below; for example with SELF_AND_FRIENDS and friendship ARE_FRIENDS, an exposure is queued
    // whatever isEnabledForFriends returns.
    pendingRegistration = shouldEnable(context, friendship, config);

    // True when the config is on for everyone, or the viewer is on their own timeline and self
    // profiles are covered, or friendship is ARE_FRIENDS and friends are covered.
    enabledForContext =
        config.isEnabledForAll()
        || (context.isViewerSelf() && config.isEnabledForSelfProfile())
        || (friendship == GraphQLFriendshipStatus.ARE_FRIENDS && config.isEnabledForFriends());
  }

  /**
   * SELF needs the viewer's own timeline, SELF_AND_FRIENDS also accepts friendship ARE_FRIENDS,
   * and every other constant returns true.
   */
  private static boolean shouldEnable(
      TimelineContext context,
      GraphQLFriendshipStatus friendship,
      TimelineNavigationExperiment$Config config) {
    switch (config) {
      case SELF:
        return context.isViewerSelf();
      case SELF_AND_FRIENDS:
        return context.isViewerSelf() || (friendship == GraphQLFriendshipStatus.ARE_FRIENDS);
      default:
        return true;
    }
  }
  
  /**
   * Created once under the class lock, then used both as the monitor for lookup and creation and
   * as the property-bag key under which each Context's controller is stored.
   */
  private static volatile Object scopeLock;
  
  /**
   * Shared by every Context whose property bag is null; the first such Context's controller serves
   * all later ones.
   */
  private static TimelineNavigationExperimentController fallbackInstance;

  public static TimelineNavigationExperimentController getInstance(InjectorLike injector) {
    TimelineNavigationExperimentController controller = null;
    if (scopeLock == null) {
      synchronized (TimelineNavigationExperimentController.class) {
        if (scopeLock == null) {
          scopeLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context scopeAwareContext = injector.getInjector().getScopeAwareInjector().getContext();
      // Context-scoped lookup needs a current Context; without one this throws
      // ProvisioningException, and the outer finally still restores the previous scope.
      if (scopeAwareContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(scopeAwareContext);
      // Holding scopeLock across both lookup and creation means two threads asking for the same
      // Context get one controller, not two.
      synchronized (scopeLock) {
        controller = (TimelineNavigationExperimentController)(bag != null ?
            bag.getProperty(scopeLock) : fallbackInstance);
        if (controller == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // The context scope is entered around construction so dependencies resolve for this
          // Context, and it is exited in the finally even when creation throws.
          scope.enterScope(scopeAwareContext, stack);
          try {
            controller = createController(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(scopeLock, controller);
          } else {
            fallbackInstance = controller;
          }
        }
      }
      return controller;
    } finally {
      scopeSet.exitScope(previousScope);
    }
  }

  public static Lazy<TimelineNavigationExperimentController> getLazy(InjectorLike injector) {
    return new Lazy_TimelineNavigationExperimentController__com_facebook_timeline_abtest_TimelineNavigationExperimentController__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Each dependency comes from its own getInstance on the injector that is current inside the
   * entered context scope.
   */
  private static TimelineNavigationExperimentController createController(InjectorLike injector) {
    return new TimelineNavigationExperimentController(
        QuickExperimentControllerImpl.getInstance(injector),
        TimelineNavigationExperiment.getInstance(injector),
        TimelineInfiniteScrollExperimentController.getInstance(injector));
  }
}
