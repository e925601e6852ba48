/*
 * Starts the eligible menu-button tooltip triggers when the first registered fragment class
 * resumes, and stops them when the last one pauses. The set of resumed fragment classes is the
 * on/off signal. Triggers come from an injected set, and the ones found eligible at start are kept
 * in activeTriggers so that stop deactivates the same ones. All calls are ignored unless the
 * gatekeeper tri-state is true. One instance is kept per context property bag, with a static
 * fallback when no bag exists.
 */
package com.facebook.feed.tooltip;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.TriState;
import com.facebook.feed.annotations.IsMenuButtonTooltipTriggerManagerEnabled;
import com.facebook.feed.module.TriState_IsMenuButtonTooltipTriggerManagerEnabledGatekeeperAutoProvider;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;

/**
 * Aggregates the menu button tooltip triggers and propagates the start and
 * stop messages to them as the registered fragments resume and pause.
 */
@ContextScoped
public class MenuButtonTooltipTriggerManager {
  private static MenuButtonTooltipTriggerManager instance;
  // Key of the instance in the context's property bag, also used as its lock
  private static volatile Object scopeKey;
  /**
   * When this set goes from empty to non-empty, the triggers start; when it goes from non-empty to
   * empty, they stop.
   */
  private final Set<Class<? extends Fragment>> fragmentClasses;
  private final Set<MenuButtonTooltipTrigger> triggers;
  /**
   * Triggers activated in the current start round, cleared on stop.
   */
  private final Set<MenuButtonTooltipTrigger> activeTriggers;
  private final TriState enabled;

  private static MenuButtonTooltipTriggerManager createInstance(InjectorLike injector) {
    return new MenuButtonTooltipTriggerManager(
      STATICDI_MULTIBIND_PROVIDER$MenuButtonTooltipTrigger.getSet(injector),
      TriState_IsMenuButtonTooltipTriggerManagerEnabledGatekeeperAutoProvider.isMenuButtonTooltipTriggerManagerEnabled(injector));
  }

  /**
   * Same context-scoped lookup as FeedOutboundReturnDetector.getInstance: a lazily created lock
   * key, the property-bag entry or the static fallback, and a ProvisioningException when there is
   * no context.
   */
  public static MenuButtonTooltipTriggerManager getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (MenuButtonTooltipTriggerManager.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte oldScopes = scopeSet.enterScope((byte) 8);
    MenuButtonTooltipTriggerManager manager;
    try {
      Context context = injector.getInjectorThreadStack().getCurrentInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag = injector.getInstance(ContextScope.class).getPropertyBag(context);
      synchronized (scopeKey) {
        if (propertyBag != null) {
          manager = (MenuButtonTooltipTriggerManager) propertyBag.getProperty(scopeKey);
        } else {
          manager = instance;
        }
        if (manager == null) {
          manager = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, manager);
          } else {
            instance = manager;
          }
        }
      }
    } finally {
      scopeSet.exitScope(oldScopes);
    }
    return manager;
  }

  @Inject
  public MenuButtonTooltipTriggerManager(
      Set<MenuButtonTooltipTrigger> triggers,
      @IsMenuButtonTooltipTriggerManagerEnabled TriState enabled) {
    this.triggers = triggers;
    this.enabled = enabled;
    this.fragmentClasses = Sets.newHashSet();
    this.activeTriggers = Sets.newHashSet();
  }

  public boolean isEnabled() {
    return this.enabled.asBoolean(false);
  }

  public void onFragmentResumed(Class<? extends Fragment> fragmentClass) {
    if (!isEnabled()) {
      return;
    }

    // Example: resuming A then B starts the triggers once. Pausing A leaves B, so nothing stops.
    // Pausing B stops them.
    if (fragmentClasses.isEmpty()) {
      startTriggers();
    }
    fragmentClasses.add(fragmentClass);
  }

  public void onFragmentPaused(Class<? extends Fragment> fragmentClass) {
    if (!isEnabled()) {
      return;
    }

    // Pausing a class while the set is already empty still calls stopTriggers, which then finds
    // activeTriggers empty and does nothing.
    fragmentClasses.remove(fragmentClass);
    if (fragmentClasses.isEmpty()) {
      stopTriggers();
    }
  }

  private void startTriggers() {
    // Start each enabled trigger and remember it for stopping later
    for (MenuButtonTooltipTrigger trigger : triggers) {
      // Eligibility is checked only here, at start time.
      if (trigger.isTooltipEligible()) {
        trigger.activate();
        activeTriggers.add(trigger);
      }
    }
  }

  /**
   * Stops exactly the triggers that were started, even if a trigger's isTooltipEligible result has
   * changed since. Clearing lets the next start round begin empty.
   */
  private void stopTriggers() {
    for (MenuButtonTooltipTrigger trigger : activeTriggers) {
      trigger.deactivate();
    }
    activeTriggers.clear();
  }
}
