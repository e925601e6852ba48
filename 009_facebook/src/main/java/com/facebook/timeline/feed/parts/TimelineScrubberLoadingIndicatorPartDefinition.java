/*
 * Decides whether a scrubber row shows an inline loading indicator and, when it does, builds the
 * binder for it. It does this by handing the label's loadingIndicatorData to the shared
 * TimelineLoadingIndicatorPartDefinition, and it reuses that definition's row type too. isNeeded
 * gates the part: a scrubber qualifies only if it is a section label that is loading and not full
 * screen. Instances are per context and come from getInstance, which builds one through
 * createInstance the first time a context asks.
 */
package com.facebook.timeline.feed.parts;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;
import com.facebook.timeline.units.model.TimelineSectionData$TimelineSectionLabel;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

import javax.inject.Inject;

/**
 * Renders the loading indicator in the scrubber, based on the scrubber model's isLoading()
 */
@ContextScoped
public class TimelineScrubberLoadingIndicatorPartDefinition implements SinglePartDefinition<TimelineSectionData$Scrubber, LoadingIndicatorView> {
  /**
   * Shared instance, used only when the context has no property bag.
   */
  private static TimelineScrubberLoadingIndicatorPartDefinition singletonInstance;
  /**
   * Serves as both the lock and the bag key for the per-context instance. It is created lazily
   * with double-checked locking, and volatile lets the unlocked null check see a fully published
   * object.
   */
  private static volatile Object instanceKey;
  private final TimelineLoadingIndicatorPartDefinition loadingIndicatorPartDefinition;

  private static TimelineScrubberLoadingIndicatorPartDefinition createInstance(InjectorLike injector) {
    return new TimelineScrubberLoadingIndicatorPartDefinition(TimelineLoadingIndicatorPartDefinition.getInstance(injector));
  }

  public final Binder getBinder(TimelineSectionData$Scrubber model) {
    return createLoadingIndicatorBinder(model);
  }

  @Override
  public final boolean isNeeded(TimelineSectionData$Scrubber model) {
    return isInlineLoading(model);
  }

  @Inject
  public TimelineScrubberLoadingIndicatorPartDefinition(TimelineLoadingIndicatorPartDefinition loadingIndicatorPartDefinition) {
this.loadingIndicatorPartDefinition = loadingIndicatorPartDefinition;
}

  /**
   * Example: a label with isLoading() true and fullScreen false gives true. The same label with
   * fullScreen true gives false, and so does any scrubber that is not a label.
   */
  private static boolean isInlineLoading(TimelineSectionData$Scrubber model) {
    return (model instanceof TimelineSectionData$TimelineSectionLabel) &&
        ((TimelineSectionData$TimelineSectionLabel)model).isLoading() &&
        !((TimelineSectionData$TimelineSectionLabel)model).fullScreen;
  }

  public static TimelineScrubberLoadingIndicatorPartDefinition getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (TimelineScrubberLoadingIndicatorPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    // Enters scope flag 8 for the whole lookup. The finally block below restores the previous
    // flags even when provisioning throws.
    ScopeSet set = ScopeSet.get();
    byte previousScopes = set.enterScope((byte) 8);
    TimelineScrubberLoadingIndicatorPartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // A context is required; outside any context scope this throws instead of building an
      // unscoped instance.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope instance = injector.getInstance(ContextScope.class);
      // One instance per context, kept in the context's property bag when it has one.
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation share one lock, so two threads asking for the same context cannot
      // build two instances.
      synchronized (instanceKey) {
        if (bag != null) {
          definition = (TimelineScrubberLoadingIndicatorPartDefinition) bag.getProperty(instanceKey);
        } else {
          definition = singletonInstance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Dependencies are resolved through the stack's current injector while the context's
          // scope is entered. exitScope in finally pops that scope even if construction fails.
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
   * Reuses the row type of the plain loading-indicator part rather than defining its own.
   */
  public final FeedRowType getRowType() {
    return TimelineLoadingIndicatorPartDefinition.ROW_TYPE;
  }

  /**
   * The model must be a section label, or the cast throws ClassCastException. isNeeded
   * is true only for labels.
   */
  private Binder<LoadingIndicatorView> createLoadingIndicatorBinder(TimelineSectionData$Scrubber model) {
    TimelineSectionData$TimelineSectionLabel label = (TimelineSectionData$TimelineSectionLabel) model;
    // Only the label's loadingIndicatorData reaches the delegate; no other field of the label is
    // read here.
    return loadingIndicatorPartDefinition.getBinder(label.loadingIndicatorData);
  }
}
