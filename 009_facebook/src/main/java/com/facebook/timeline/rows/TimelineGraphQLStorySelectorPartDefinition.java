/*
 * Chooses how a timeline story is split into rows. It registers offline, edge, aggregated and
 * shared-story parts in that order and falls back to the basic timeline group. The static get
 * supplies one instance per Android context: it is stored in the context's property bag, or in a
 * static field when there is no bag. It is built under a lock with the context scope entered, so
 * that the child parts resolve against that context. getLazy wraps this lookup so that it can run
 * later.
 */
package com.facebook.timeline.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.feed.rows.sections.AggregatedStoryGroupPartDefinition;
import com.facebook.feed.rows.sections.EdgeStoryGroupPartDefinition;
import com.facebook.feed.rows.sections.offline.OfflineStoryPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class TimelineGraphQLStorySelectorPartDefinition extends SelectorPartDefinition<GraphQLStory> {

  /**
   * Used only when the context has no property bag.
   */
  private static TimelineGraphQLStorySelectorPartDefinition INSTANCE;
  /**
   * Serves as both the lock and the property-bag key. It is volatile because it is created lazily
   * with double-checked locking.
   */
  private static volatile Object INSTANCE_FIELD_LOCK;

  @Override
  public final boolean isNeeded(GraphQLStory i) {
      return true;
  }

  private static TimelineGraphQLStorySelectorPartDefinition create(InjectorLike $injector) {
      // BasicTimelineGroupPartDefinition.get is itself context scoped, so it relies on the context
      // scope that get enters before calling create.
      return new TimelineGraphQLStorySelectorPartDefinition(BasicTimelineGroupPartDefinition.get($injector), AggregatedStoryGroupPartDefinition.getInstance($injector), EdgeStoryGroupPartDefinition.getInstance($injector), TimelineSharedStoryPartDefinition.fromInjector($injector), OfflineStoryPartDefinition.getInstance($injector));
  }

  public static TimelineGraphQLStorySelectorPartDefinition get(InjectorLike injector) {
      if (INSTANCE_FIELD_LOCK == null) {
          synchronized (TimelineGraphQLStorySelectorPartDefinition.class) {
              if (INSTANCE_FIELD_LOCK == null) {
                  INSTANCE_FIELD_LOCK = new Object();
              }
          }
      }
      ScopeSet $previouslyEnteredScopes = ScopeSet.get();
      // Entered here and restored in finally, so the caller's scope state survives an exception.
      byte $previousScopeState = $previouslyEnteredScopes.enterScope((byte) 8);
      TimelineGraphQLStorySelectorPartDefinition timelineGraphQLStorySelectorPartDefinition;
      try {
          Context context = injector.getInjector().getScopeAwareInjector().getContext();
          if (context == null) {
              // Without a context there is nowhere to store the instance, so this fails at once.
              throw new ProvisioningException("Called context scoped provider outside of context scope");
          }
          ContextScope contextScope = injector.getInstance(ContextScope.class);
          PropertyBag contextScopedObjects = ContextScope.getPropertyBag(context);
          synchronized (INSTANCE_FIELD_LOCK) {
              if (contextScopedObjects != null) {
                  timelineGraphQLStorySelectorPartDefinition = (TimelineGraphQLStorySelectorPartDefinition) contextScopedObjects.getProperty(INSTANCE_FIELD_LOCK);
              } else {
                  timelineGraphQLStorySelectorPartDefinition = INSTANCE;
              }
              // Null means this context has no instance yet. Creating and storing it inside the
              // same lock keeps it to one per context.
              if (timelineGraphQLStorySelectorPartDefinition == null) {
                  InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                  contextScope.enterScope(context, injectorThreadStack);
                  try {
                      timelineGraphQLStorySelectorPartDefinition = create(injectorThreadStack.getCurrentInjector());
                  } finally {
                      ContextScope.exitScope(injectorThreadStack);
                  }
                  if (contextScopedObjects != null) {
                      contextScopedObjects.setProperty(INSTANCE_FIELD_LOCK, timelineGraphQLStorySelectorPartDefinition);
                  } else {
                      INSTANCE = timelineGraphQLStorySelectorPartDefinition;
                  }
              }
          }
          return timelineGraphQLStorySelectorPartDefinition;
      } finally {
          $previouslyEnteredScopes.exitScope($previousScopeState);
      }
  }

  /**
   * Returns a new deferred handle on each call; the actual get runs on that handle's first use.
   */
  public static Lazy<TimelineGraphQLStorySelectorPartDefinition> getLazy(InjectorLike injector) {
      return new Lazy_TimelineGraphQLStorySelectorPartDefinition__com_facebook_timeline_rows_TimelineGraphQLStorySelectorPartDefinition__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public TimelineGraphQLStorySelectorPartDefinition(
      BasicTimelineGroupPartDefinition basicTimelineGroupPartDefinition,
      AggregatedStoryGroupPartDefinition aggregatedStoryGroupPartDefinition,
      EdgeStoryGroupPartDefinition edgeStoryGroupPartDefinition,
      TimelineSharedStoryPartDefinition timelineSharedStoryPartDefinition,
      OfflineStoryPartDefinition offlineStoryPartDefinition) {
    // Parts are registered in this order, offline first, with the basic group as the fallback. The
    // raw casts let the differently typed parts be added to this story selector.
    addPart((PartDefinition) offlineStoryPartDefinition)
      .addPart((PartDefinition) edgeStoryGroupPartDefinition)
      .addPart((PartDefinition) aggregatedStoryGroupPartDefinition)
      .addPart(timelineSharedStoryPartDefinition)
      .addFallback(basicTimelineGroupPartDefinition);
  }
}
