/*
 * Picks the header part for a timeline story. It registers page-admin, flat likable, likable and
 * flat plain headers in that order, with a text-layout header as the fallback. The two flat
 * headers are wrapped through FlatPartRenderer together with the feed environment controller, so
 * they can be added as single parts. The static get supplies one instance per Android context: it
 * is cached in the context's property bag, or in a static field when there is none, and created
 * under a lock with the context scope entered.
 */
package com.facebook.timeline.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.FeedEnvironmentController;
import com.facebook.feed.rows.core.parts.FlatPartRenderer;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.feed.rows.sections.header.FlatHeaderPartDefinition;
import com.facebook.feed.rows.sections.header.FlatLikableHeaderPartDefinition;
import com.facebook.feed.rows.sections.header.HeaderWithTextLayoutPartDefinition;
import com.facebook.feed.rows.sections.header.LikableHeaderPartDefinition;
import com.facebook.feed.rows.sections.header.PageAdminHeaderPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class TimelineHeaderSelectorPartDefinition extends SelectorPartDefinition<GraphQLStory> {

  /**
   * Holds the instance only for contexts without a property bag, shared across all of them.
   */
  private static TimelineHeaderSelectorPartDefinition INSTANCE;
  /**
   * Both the lock and the property-bag key. It is created lazily with double-checked locking,
   * hence volatile.
   */
  private static volatile Object INSTANCE_FIELD_LOCK;

  @Override
  public final boolean isNeeded(GraphQLStory i) {
      // Every story is accepted; the selector's registered parts and fallback decide which header
      // applies.
      return true;
  }

  private static TimelineHeaderSelectorPartDefinition create(InjectorLike injector) {
      // The feed environment controller comes from a getInstance call without the injector, unlike
      // the header parts.
      return new TimelineHeaderSelectorPartDefinition((HeaderWithTextLayoutPartDefinition) HeaderWithTextLayoutPartDefinition.getInstance(injector), (LikableHeaderPartDefinition) LikableHeaderPartDefinition.getInstance(injector), (PageAdminHeaderPartDefinition) PageAdminHeaderPartDefinition.getInstance(injector), (FlatHeaderPartDefinition) FlatHeaderPartDefinition.getInstance(injector), (FlatLikableHeaderPartDefinition) FlatLikableHeaderPartDefinition.getInstance(injector), (FeedEnvironmentController) FeedEnvironmentController.getInstance());
  }

  public static TimelineHeaderSelectorPartDefinition get(InjectorLike injector) {
      if (INSTANCE_FIELD_LOCK == null) {
          synchronized (TimelineHeaderSelectorPartDefinition.class) {
              if (INSTANCE_FIELD_LOCK == null) {
                  INSTANCE_FIELD_LOCK = new Object();
              }
          }
      }
      ScopeSet $previouslyEnteredScopes = ScopeSet.get();
      // The saved state is restored in finally, so the caller's scopes are unchanged even if
      // creation fails.
      byte $previousScopeState = $previouslyEnteredScopes.enterScope((byte) 8);
      TimelineHeaderSelectorPartDefinition timelineHeaderSelectorPartDefinition;
      try {
          Context context = injector.getInjector().getScopeAwareInjector().getContext();
          if (context == null) {
              // A context-scoped part cannot be cached without a context, so the lookup stops
              // here.
              throw new ProvisioningException("Called context scoped provider outside of context scope");
          }
          ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
          PropertyBag contextScopedObjects = ContextScope.getPropertyBag(context);
          synchronized (INSTANCE_FIELD_LOCK) {
              if (contextScopedObjects != null) {
                  timelineHeaderSelectorPartDefinition = (TimelineHeaderSelectorPartDefinition) contextScopedObjects.getProperty(INSTANCE_FIELD_LOCK);
              } else {
                  timelineHeaderSelectorPartDefinition = INSTANCE;
              }
              // Null means this context has no instance yet. Building and storing it under the
              // same lock keeps it to one per context.
              if (timelineHeaderSelectorPartDefinition == null) {
                  InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                  // Entering the scope makes the header parts created in create resolve against
                  // this context. The finally block exits it even if create throws.
                  contextScope.enterScope(context, injectorThreadStack);
                  try {
                      timelineHeaderSelectorPartDefinition = create(injectorThreadStack.getCurrentInjector());
                  } finally {
                      ContextScope.exitScope(injectorThreadStack);
                  }
                  if (contextScopedObjects != null) {
                      contextScopedObjects.setProperty(INSTANCE_FIELD_LOCK, timelineHeaderSelectorPartDefinition);
                  } else {
                      INSTANCE = timelineHeaderSelectorPartDefinition;
                  }
              }
          }
          return timelineHeaderSelectorPartDefinition;
      } finally {
          $previouslyEnteredScopes.exitScope($previousScopeState);
      }
  }

  @Inject
  public TimelineHeaderSelectorPartDefinition(
      HeaderWithTextLayoutPartDefinition headerWithTextLayoutPartDefinition,
      LikableHeaderPartDefinition likableHeaderPartDefinition,
      PageAdminHeaderPartDefinition pageAdminHeaderPartDefinition,
      FlatHeaderPartDefinition flatHeaderPartDefinition,
      FlatLikableHeaderPartDefinition flatLikableHeaderPartDefinition,
      FeedEnvironmentController feedEnvironmentController) {
    // Both flat headers share the same controller instance, while the likable, page-admin and
    // text-layout parts are added directly.
    addPart((PartDefinition) pageAdminHeaderPartDefinition)
        .addPart(FlatPartRenderer.asSinglePart(flatLikableHeaderPartDefinition, feedEnvironmentController))
        .addPart((PartDefinition) likableHeaderPartDefinition)
        .addPart(FlatPartRenderer.asSinglePart(flatHeaderPartDefinition, feedEnvironmentController))
        .addFallback((PartDefinition) headerWithTextLayoutPartDefinition);
  }
}
