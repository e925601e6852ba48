/*
 * Context-scoped part definition for see-all-for-year rows. It is always needed and uses a
 * PromptView row type. Each model goes to a new binder, which reads the events stream and
 * resources fields kept here. getInstance returns one instance per context, building it with
 * createInstance inside the context's scope on the first request.
 */
package com.facebook.timeline.feed.parts;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.feed.ui.PromptView;
import com.facebook.timeline.units.model.TimelineSectionData$SeeAllForYear;

import javax.inject.Inject;

/**
 * A part definition for TimelineSectionData$SeeAllForYear
 */
@ContextScoped
public class TimelineSeeAllForYearPartDefinition implements SinglePartDefinition<TimelineSectionData$SeeAllForYear, PromptView> {
  /**
   * Holds the instance for contexts that lack a property bag; all such contexts share it.
   */
  private static TimelineSeeAllForYearPartDefinition singletonInstance;
  /**
   * Key into each context's property bag and the monitor for lookup. It is created once via
   * double-checked locking and is volatile for the unlocked read.
   */
  private static volatile Object instanceKey;
  /**
   * A single row type shared by all instances.
   */
  public final static FeedRowType rowType = new TimelineSeeAllForYearPartDefinition$1();

  /**
   * Not private: the binder and its click listener read these fields directly.
   */
  final EventsStream eventsStream;
  final Resources resources;

  private static TimelineSeeAllForYearPartDefinition createInstance(InjectorLike injector) {
    return new TimelineSeeAllForYearPartDefinition(EventsStream.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  public final Binder getBinder(TimelineSectionData$SeeAllForYear model) {
    return createSeeAllForYearBinder(model);
  }

  @Override
  public final boolean isNeeded(TimelineSectionData$SeeAllForYear model) {
    // Always true, so every SeeAllForYear model gets a row; this part has no visibility rule.
    return true;
  }

  public static TimelineSeeAllForYearPartDefinition getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (TimelineSeeAllForYearPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    // Scope flag 8 is entered now, and the earlier flags are put back in finally even if
    // provisioning throws.
    ScopeSet set = ScopeSet.get();
    byte previousScopes = set.enterScope((byte) 8);
    TimelineSeeAllForYearPartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Fails fast when called outside a context scope.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope instance = injector.getInstance(ContextScope.class);
      // One instance per context, kept in the context's property bag when it has one.
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Example: two threads asking for the same context both wait on instanceKey. The first
      // builds and stores the instance, and the second then finds it in the bag.
      synchronized (instanceKey) {
        if (bag != null) {
          definition = (TimelineSeeAllForYearPartDefinition) bag.getProperty(instanceKey);
        } else {
          definition = singletonInstance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Construction runs inside the context scope pushed on the thread's injector stack,
          // which finally pops again.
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

  @Inject
  public TimelineSeeAllForYearPartDefinition(EventsStream eventsStream, Resources resources) {
this.eventsStream = eventsStream;
    this.resources = resources;
  }

  public final FeedRowType getRowType() {
    return rowType;
  }

  private Binder<PromptView> createSeeAllForYearBinder(TimelineSectionData$SeeAllForYear seeAllForYearModel) {
    // A new binder per model; the binder holds this definition so it can reach its resources and
    // events stream.
    return new TimelineSeeAllForYearPartDefinition$SeeAllForYearBinder(this, seeAllForYearModel);
  }
}
