/*
 * Measures how long the user was away after an outbound story click. While at least one registered
 * fragment class is resumed, a subscriber on the feed event bus records each click and its clock
 * time. The next onFragmentResumed passes that event and the elapsed milliseconds to every
 * listener, then clears it. Each public fragment call does nothing unless the gatekeeper tri-state
 * is true. One instance is kept per context property bag, or in a static field when no bag exists.
 */
package com.facebook.feed.tooltip;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.feed.annotations.IsOutboundReturnDetectorEnabled;
import com.facebook.feed.module.TriState_IsOutboundReturnDetectorEnabledGatekeeperAutoProvider;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Optional;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;

/**
 * Detects when the user comes back to a registered fragment after an outbound
 * click and informs the <code>OutboundReturnListener</code>s, passing the time
 * elapsed since the click.
 */

@ContextScoped
public class FeedOutboundReturnDetector {
  private static FeedOutboundReturnDetector instance;
  // Key of the instance in the context's property bag, also used as its lock
  private static volatile Object scopeKey;

  /**
   * Creates the lock key once with double-checked locking; volatile makes the published key
   * visible to other threads. The detector is then looked up or created under that key. Throws
   * ProvisioningException when the current injector has no context, and restores the scope set in
   * finally either way.
   */
  public static FeedOutboundReturnDetector getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (FeedOutboundReturnDetector.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte oldScopes = scopeSet.enterScope((byte) 8);
    FeedOutboundReturnDetector detector;
    try {
      Context context = injector.getInjectorThreadStack().getCurrentInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag = injector.getInstance(ContextScope.class).getPropertyBag(context);
      synchronized (scopeKey) {
        // Without a property bag, the static instance serves as the shared fallback.
        if (propertyBag != null) {
          detector = (FeedOutboundReturnDetector) propertyBag.getProperty(scopeKey);
        } else {
          detector = instance;
        }
        if (detector == null) {
          detector = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, detector);
          } else {
            instance = detector;
          }
        }
      }
    } finally {
      scopeSet.exitScope(oldScopes);
    }
    return detector;
  }

  private static FeedOutboundReturnDetector createInstance(InjectorLike injector) {
    return new FeedOutboundReturnDetector(
      FeedEventBus.getInstance(injector),
      RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
      TriState_IsOutboundReturnDetectorEnabledGatekeeperAutoProvider.isOutboundReturnDetectorEnabled(injector));
  }

  private final Set<Class<? extends Fragment>> fragmentClasses;
  private final Set<FeedOutboundReturnDetector$OutboundReturnListener> listeners;

  final MonotonicClock clock;
  /**
   * Monotonic time of the latest click, or -1 before any click; it is read only while
   * pendingOutboundEvent is present.
   */
  long outboundClickTime;
  /**
   * Latest unreported click, written by the subscriber and cleared on each enabled resume.
   */
  Optional<StoryEvents.OutboundClickedEvent> pendingOutboundEvent;

  private final FeedEventBus eventBus;
  private final FeedOutboundReturnDetector$OutboundClickedEventSubscriber clickedEventSubscriber;
  private final TriState enabled;

  @Inject
  public FeedOutboundReturnDetector(
      FeedEventBus eventBus,
      MonotonicClock clock,
      @IsOutboundReturnDetectorEnabled TriState enabled) {
    this.eventBus = eventBus;
    this.clock = clock;
    this.fragmentClasses = Sets.newHashSet();
    this.listeners = Sets.newHashSet();
    this.outboundClickTime = -1;
    this.pendingOutboundEvent = Optional.absent();
    this.clickedEventSubscriber = new FeedOutboundReturnDetector$OutboundClickedEventSubscriber(this);
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    // An unset tri-state counts as disabled.
    return this.enabled.asBoolean(false);
  }

  public void onFragmentResumed(Class<? extends Fragment> instance) {
    if (!isEnabled()) {
      return;
    }

    registerFragment(instance);
    // Example: a click stamped at 10,000 ms and a resume at 13,500 ms gives listeners 3,500.
    if (pendingOutboundEvent.isPresent()) {
      // We've come back!
      final long timeSinceOutboundClickInMs = clock.now() - this.outboundClickTime;
      notifyListeners(pendingOutboundEvent.get(), timeSinceOutboundClickInMs);
    }
    // Cleared even when nothing was pending, so a reported click is not reported again on the next
    // resume.
    pendingOutboundEvent = Optional.absent();
  }

  public void onFragmentPaused(Class<? extends Fragment> instance) {
    if (!isEnabled()) {
      return;
    }

    // When the last registered class pauses, the bus subscription is dropped, so clicks made then
    // are not recorded.
    unregisterFragment(instance);
  }

  public void addListener(FeedOutboundReturnDetector$OutboundReturnListener listener) {
    listeners.add(listener);
  }

  public void removeListener(FeedOutboundReturnDetector$OutboundReturnListener listener) {
    listeners.remove(listener);
  }

  private void notifyListeners(
      final StoryEvents.OutboundClickedEvent event,
      final long clickTimeMs) {
    // Listeners live in a HashSet, so the order of notification is unspecified.
    for (FeedOutboundReturnDetector$OutboundReturnListener listener : listeners) {
      listener.onOutboundReturn(event, clickTimeMs);
    }
  }

  private void registerFragment(Class<? extends Fragment> instance) {
    // Subscribes only when the set goes from empty to non-empty; resuming a class that is already
    // in the set adds nothing.
    if (fragmentClasses.isEmpty()) {
      eventBus.register(clickedEventSubscriber);
    }
    fragmentClasses.add(instance);
  }

  private void unregisterFragment(Class<? extends Fragment> instance) {
    fragmentClasses.remove(instance);
    if (fragmentClasses.isEmpty()) {
      eventBus.unregister(clickedEventSubscriber);
    }
  }
}
