/*
 * Top-level part for a scrubber model. It is always needed and chooses among four child parts, all
 * built once in its constructor. createInstance gets each child from that child's own
 * context-scoped getInstance, using the injector that getInstance supplies while this context's
 * scope is entered. getInstance caches one root per context. getLazy returns a Lazy built from the
 * injector without calling getInstance itself.
 */
package com.facebook.timeline.feed.parts;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;

import javax.inject.Inject;

/**
 * Renders the scrubber.
 *
 * Delegates to SelectorPartDefinition which selects, in order, one of:
 * the full screen shimmering section, the full screen section, the scrubber's loading
 * indicator, and otherwise TimelineScrubberPartDefinition.
 */
@ContextScoped
public class TimelineScrubberRootPartDefinition extends SelectorPartDefinition<TimelineSectionData$Scrubber> {
  /**
   * Used in place of the bag when the context has no property bag.
   */
  private static TimelineScrubberRootPartDefinition singletonInstance;
  /**
   * Lazily created lock and bag key; volatile so the unlocked null check is reliable.
   */
  private static volatile Object instanceKey;

  private static TimelineScrubberRootPartDefinition createInstance(InjectorLike injector) {
    return new TimelineScrubberRootPartDefinition(TimelineScrubberPartDefinition.getInstance(injector),
        TimelineScrubberLoadingIndicatorPartDefinition.getInstance(injector),
        TimelineFullScreenSectionPartDefinition.getInstance(injector),
        TimelineFullScreenShimmeringSectionPartDefinition.getInstance(injector));
  }

  @Override
  public final boolean isNeeded(TimelineSectionData$Scrubber model) {
    // Always true: the root never drops a scrubber row itself and leaves the choice to its
    // children.
    return true;
  }

  @Inject
  public TimelineScrubberRootPartDefinition(
      TimelineScrubberPartDefinition scrubberPartDefinition,
      TimelineScrubberLoadingIndicatorPartDefinition loadingIndicatorPartDefinition,
      TimelineFullScreenSectionPartDefinition fullScreenSectionPartDefinition,
      TimelineFullScreenShimmeringSectionPartDefinition fullScreenShimmeringSectionPartDefinition) {
    // Reordering these calls changes which child wins. For example, a loading, non-full-screen
    // label reaches the loading indicator only if neither full-screen part takes it first.
    // TimelineScrubberPartDefinition is reached only when none of the three added parts does.
    addPart(fullScreenShimmeringSectionPartDefinition).addPart(fullScreenSectionPartDefinition).addPart(loadingIndicatorPartDefinition).addFallback(scrubberPartDefinition);
  }

  public static TimelineScrubberRootPartDefinition getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (TimelineScrubberRootPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    // The previous scope flags are kept and restored in finally, whatever happens during the
    // lookup.
    ScopeSet set = ScopeSet.get();
    byte previousScopes = set.enterScope((byte) 8);
    TimelineScrubberRootPartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope instance = injector.getInstance(ContextScope.class);
      // One instance per context, kept in the context's property bag when it has one.
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // One lock covers both the lookup and the store, so a context cannot end up with two roots.
      // Building a root also builds its four children through their own getInstance calls while
      // this lock is held.
      synchronized (instanceKey) {
        if (bag != null) {
          definition = (TimelineScrubberRootPartDefinition) bag.getProperty(instanceKey);
        } else {
          definition = singletonInstance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // The root and its children are created inside the context scope, which is left again in
          // finally.
          instance.enterScope(context, stack);
          try {
            definition = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(instanceKey, definition);
          } else {
            singletonInstance = definition;
          }
        }
      }
    } finally {
      set.exitScope(previousScopes);
    }
    return definition;
  }

/**
 * Returns a Lazy bound to the injector; this call does not look up or build the root.
 */
public static Lazy<TimelineScrubberRootPartDefinition> getLazy(InjectorLike injector) {
        return new Lazy_TimelineScrubberRootPartDefinition__com_facebook_timeline_feed_parts_TimelineScrubberRootPartDefinition__INJECTED_BY_TemplateInjector(injector);
    }
}
