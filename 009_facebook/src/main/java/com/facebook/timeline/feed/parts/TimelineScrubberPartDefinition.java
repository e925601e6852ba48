/*
 * Supplies the scrubber row: a row type that creates ScrubberView, plus a fresh binder for each
 * model. The constructor loads a color drawable, the section-header drawable and the see-more
 * string from resources once. It also keeps the two experiment controllers and the events stream;
 * the binder and its click listener read all of these fields directly. isNeeded hides the row only
 * for a label that is both loading and marked hideWhenLoading. getInstance keeps one instance per
 * context.
 */
package com.facebook.timeline.feed.parts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.R;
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
import com.facebook.timeline.abtest.TimelineInfiniteScrollExperimentController;
import com.facebook.timeline.abtest.TimelineNavigationExperimentController;
import com.facebook.timeline.feed.ui.ScrubberView;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;
import com.facebook.timeline.units.model.TimelineSectionData$TimelineSectionLabel;

import javax.inject.Inject;

/**
 * Renders the timeline scrubber.
 */
@ContextScoped
public class TimelineScrubberPartDefinition implements SinglePartDefinition<TimelineSectionData$Scrubber, ScrubberView> {
  /**
   * Fallback instance for contexts without a property bag, shared by all such contexts.
   */
  private static TimelineScrubberPartDefinition singletonInstance;
  /**
   * Acts as the property-bag key and as the lock for lookup and creation. It is made once with
   * double-checked locking.
   */
  private static volatile Object instanceKey;
  /**
   * One row type object for every instance, built when the class loads.
   */
  public static final FeedRowType rowType = new TimelineScrubberPartDefinition$1();

  /**
   * The binder and its click listener read these fields directly, so making them private would
   * break those classes.
   */
  final TimelineInfiniteScrollExperimentController infiniteScrollExperimentController;
  final TimelineNavigationExperimentController navigationExperimentController;
  final EventsStream eventsStream;
  final Drawable backgroundDrawable;
  final Drawable sectionHeaderDrawable;
  final String seeMoreText;

  /**
   * Resolves the four dependencies from the injector it is given. getInstance passes in the
   * current injector while the context's scope is entered.
   */
  private static TimelineScrubberPartDefinition createInstance(InjectorLike injector) {
    return new TimelineScrubberPartDefinition(ResourcesMethodAutoProvider.getInstance(injector),
        TimelineInfiniteScrollExperimentController.getInstance(injector),
        TimelineNavigationExperimentController.getInstance(injector),
        EventsStream.getInstance(injector));
  }

  public final Binder getBinder(TimelineSectionData$Scrubber model) {
    return createScrubberBinder(model);
  }

  @Override
  public final boolean isNeeded(TimelineSectionData$Scrubber oModel) {
    return isVisible(oModel);
  }

  public static TimelineScrubberPartDefinition getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (TimelineScrubberPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    // Scope flag 8 is entered for the lookup. The finally block below restores the previous flags,
    // also on failure.
    ScopeSet set = ScopeSet.get();
    byte previousScopes = set.enterScope((byte) 8);
    TimelineScrubberPartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Without a context there is nowhere to keep a per-context instance, so this throws
      // ProvisioningException.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope instance = injector.getInstance(ContextScope.class);
      // One instance per context, kept in the context's property bag when it has one.
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Example: the first call for a context with a bag finds nothing, builds an instance and
      // stores it under instanceKey. The next call for that context returns the stored one. When
      // there is no bag, singletonInstance plays that role for every such context.
      synchronized (instanceKey) {
        if (bag != null) {
          definition = (TimelineScrubberPartDefinition) bag.getProperty(instanceKey);
        } else {
          definition = singletonInstance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Construction runs with the context's scope pushed on the injector thread stack. The
          // scope is always popped in finally, even if a dependency fails.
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
  public TimelineScrubberPartDefinition(
      Resources resources,
      final TimelineInfiniteScrollExperimentController infiniteScrollExperimentController,
      final TimelineNavigationExperimentController navigationExperimentController,
      final EventsStream eventsStream) {
    this.infiniteScrollExperimentController = infiniteScrollExperimentController;
    this.navigationExperimentController = navigationExperimentController;
    this.eventsStream = eventsStream;
    // One ColorDrawable and one header drawable are made here and handed to every binder. All
    // scrubber views prepared from this instance therefore receive the same drawable objects.
    this.backgroundDrawable = new ColorDrawable(resources.getColor(R.color.feed_list_item_bg_color));
    this.sectionHeaderDrawable = resources.getDrawable(R.drawable.timeline_section_header);
    this.seeMoreText = resources.getString(R.string.timeline_see_more);
  }

  public final FeedRowType getRowType() {
    return rowType;
  }

  private Binder<ScrubberView> createScrubberBinder(TimelineSectionData$Scrubber scrubber) {
    return new TimelineScrubberPartDefinition$TimelineScrubberBinder(this, scrubber);
  }

  /**
   * Example: a label with hideWhenLoading true and isLoading() true gives false. If either is
   * false, or the scrubber is not a label, the row is visible.
   */
  private static boolean isVisible(TimelineSectionData$Scrubber scrubber) {
    return !((scrubber instanceof TimelineSectionData$TimelineSectionLabel) &&
        ((TimelineSectionData$TimelineSectionLabel) scrubber).hideWhenLoading &&
        ((TimelineSectionData$TimelineSectionLabel) scrubber).isLoading());
  }
}
