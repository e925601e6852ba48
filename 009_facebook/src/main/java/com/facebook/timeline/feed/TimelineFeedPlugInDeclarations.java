/*
 * Declares the timeline row types that a ListItemRowController must support, and hands out one
 * instance per context through a hand-written context-scoped lookup. registerRowTypes adds nine
 * row types, each taken from a timeline part definition. fromInjector uses a lazily created key
 * object, sInjectionContext. It caches the instance in the context's property bag under that key
 * or, when the context has no bag, in the static sInstance, so repeated calls for the same context
 * return the same object.
 */
package com.facebook.timeline.feed;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.feed.parts.TimelineFullScreenSectionPartDefinition;
import com.facebook.timeline.feed.parts.TimelineFullScreenShimmeringSectionPartDefinition;
import com.facebook.timeline.feed.parts.TimelineInvisibleLoadingIndicatorPartDefinition;
import com.facebook.timeline.feed.parts.TimelineLoadingIndicatorPartDefinition;
import com.facebook.timeline.feed.parts.TimelineNoStoriesPartDefinition;
import com.facebook.timeline.feed.parts.TimelinePendingFriendRequestsPartDefinition;
import com.facebook.timeline.feed.parts.TimelinePublisherBarPartDefinition;
import com.facebook.timeline.feed.parts.TimelineScrubberPartDefinition;
import com.facebook.timeline.feed.parts.TimelineSeeAllForYearPartDefinition;

import javax.inject.Inject;

/**
 * All feed plug-ins specific to the timeline.
 */
@ContextScoped
public class TimelineFeedPlugInDeclarations implements FeedRowSupportDeclaration {
  /**
   * Instance shared by every caller whose context has no property bag; it is read and written only
   * while holding the lock on sInjectionContext.
   */
  private static TimelineFeedPlugInDeclarations sInstance;
  /**
   * Serves as both the property-bag key and the lock; volatile so the double-checked creation in
   * fromInjector publishes it safely to other threads.
   */
  private static volatile Object sInjectionContext;

  /**
   * Plain factory, because the constructor has no dependencies to resolve.
   */
  private static TimelineFeedPlugInDeclarations createInstance() {
    return new TimelineFeedPlugInDeclarations();
  }

  @Inject
  public TimelineFeedPlugInDeclarations() { }

  /**
   * Supported part types for the timeline feed.
   */
  @Override
  public final void registerRowTypes(ListItemRowController listItemRowController) {
    // Part for the scrubber
    listItemRowController.addRowType(TimelineScrubberPartDefinition.rowType);

    // Part to support the sections.
    listItemRowController.addRowType(TimelineFullScreenSectionPartDefinition.rowType);
    // Part for the shimmering of the sections
    listItemRowController.addRowType(TimelineFullScreenShimmeringSectionPartDefinition.rowType);

    // Part for pending friend requests.
    listItemRowController.addRowType(TimelinePendingFriendRequestsPartDefinition.ROW_TYPE);

    // Part for the See All for a year.
    listItemRowController.addRowType(TimelineSeeAllForYearPartDefinition.rowType);

    // Part for showing the loading indicator
    listItemRowController.addRowType(TimelineLoadingIndicatorPartDefinition.ROW_TYPE);

    // Part for showing the invisible loading indicator
    listItemRowController.addRowType(TimelineInvisibleLoadingIndicatorPartDefinition.rowType);

    // Part for showing the no stories indicator
    listItemRowController.addRowType(TimelineNoStoriesPartDefinition.ROW_TYPE);

    // The publisher bar
    listItemRowController.addRowType(TimelinePublisherBarPartDefinition.ROW_TYPE);
  }

  /**
   * Returns the cached or newly built instance for the injector's current context, and throws
   * ProvisioningException when there is no context.
   */
  public static TimelineFeedPlugInDeclarations fromInjector(InjectorLike injector) {
    // Double-checked creation ensures that only one key object ever exists; a second key would
    // hide instances already stored in property bags.
    if (sInjectionContext == null) {
      synchronized (TimelineFeedPlugInDeclarations.class) {
        if (sInjectionContext == null) {
          sInjectionContext = new Object();
        }
      }
    }
    ScopeSet contextScopeSet = ScopeSet.get();
    // Enters the scope numbered 8 and keeps the previous value, so the outer finally can restore
    // it even if the lookup throws.
    byte previousScope = contextScopeSet.enterScope((byte) 8);
    TimelineFeedPlugInDeclarations result;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Holding the lock across lookup, creation and store stops two threads from each building
      // and caching their own instance for the same bag.
      synchronized (sInjectionContext) {
        // One instance per context property bag, or a single shared one without a bag.
        TimelineFeedPlugInDeclarations timelineFeedPlugInDeclarations;
        if (propertyBag != null) {
          timelineFeedPlugInDeclarations =
              (TimelineFeedPlugInDeclarations) propertyBag.getProperty(sInjectionContext);
        } else {
          timelineFeedPlugInDeclarations = sInstance;
        }
        // Only the first request per bag, or per process without a bag, creates an instance; the
        // context scope is exited in finally, so the thread stack is unwound even if creation
        // throws.
        if (timelineFeedPlugInDeclarations == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(context, injectorThreadStack);
          try {
            injectorThreadStack.getCurrentInjector();
            timelineFeedPlugInDeclarations = createInstance();
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          // Stores the new instance in the same place that was searched above, so the next call
          // finds it.
          if (propertyBag != null) {
            propertyBag.setProperty(sInjectionContext, timelineFeedPlugInDeclarations);
          } else {
            sInstance = timelineFeedPlugInDeclarations;
          }
        }
        result = timelineFeedPlugInDeclarations;
      }
    } finally {
      contextScopeSet.exitScope(previousScope);
    }
    return result;
  }
}
