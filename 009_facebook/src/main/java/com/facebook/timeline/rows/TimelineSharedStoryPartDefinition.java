/*
 * Groups the row parts that render a shared story on a timeline. A story gets eight children, from
 * header to footer, only when it is shared and not excluded from the shared layout. The instance
 * is context scoped, so fromInjector keeps one per Android Context in that context's property bag,
 * or in a static field when there is no bag. It creates the instance under a lock with the context
 * scope entered. The child list is built once in the constructor and returned unchanged for every
 * story.
 */
package com.facebook.timeline.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.sections.AttachmentsPartDefinition;
import com.facebook.feed.rows.sections.ContentTextPartDefinition;
import com.facebook.feed.rows.sections.FeedAttachedStoryPartDefinition;
import com.facebook.feed.rows.sections.SeeTranslationPartDefinition;
import com.facebook.feed.rows.sections.header.HeaderSelectorPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.BlingBarSelectorPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.TopLevelFooterPartSelector;
import com.facebook.feedplugins.graphqlstory.location.LocationSelectorPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class TimelineSharedStoryPartDefinition implements GroupPartDefinition<GraphQLStory> {
  // Instance used when the context has no property bag.
  private static TimelineSharedStoryPartDefinition sDefaultInstance;
  // Key in the context's property bag, also used as lock.
  private static volatile Object sScopeKey;
  /**
   * Immutable and shared by every story; getChildren hands out this same list, so its order is the
   * order of the child parts.
   */
  private final ImmutableList<PartDefinition<GraphQLStory>> parts;

  public static TimelineSharedStoryPartDefinition fromInjector(InjectorLike injector) {
    // Double-checked lazy creation of the lock key; volatile ensures other threads see the
    // finished object before they synchronize on it.
    if (sScopeKey == null) {
      synchronized (TimelineSharedStoryPartDefinition.class) {
        if (sScopeKey == null) {
          sScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope value is saved so the finally block can restore it even when provisioning
    // throws.
    byte prevScope = scopeSet.enterScope((byte) 8);
    TimelineSharedStoryPartDefinition definition;
    try {
      Context context = injector.getInjector().getContext();
      // The cache is keyed by the Context, so without one there is nowhere to look up or store the
      // instance.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // One lock covers both the lookup and the store, so two threads asking for the same context
      // cannot each create an instance.
      synchronized (sScopeKey) {
        if (bag != null) {
          definition = (TimelineSharedStoryPartDefinition) bag.getProperty(sScopeKey);
        } else {
          definition = sDefaultInstance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Child parts are created with this context's scope entered, so their own scoped lookups
          // resolve against it; exitScope runs in finally so a failed creation does not leave the
          // scope entered.
          contextScope.enterScope(context, stack);
          try {
            definition = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          // Storing the result means later calls for the same context, or for any bag-less
          // context, reuse this instance.
          if (bag != null) {
            bag.setProperty(sScopeKey, definition);
          } else {
            sDefaultInstance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(prevScope);
    }
    return definition;
  }

  /**
   * Each getInstance call resolves one child from the injector that is current inside the context
   * scope.
   */
  private static TimelineSharedStoryPartDefinition createInstance(InjectorLike injector) {
    return new TimelineSharedStoryPartDefinition(
        (HeaderSelectorPartDefinition.getInstance(injector)),
        (ContentTextPartDefinition.getInstance(injector)),
        (SeeTranslationPartDefinition.getInstance(injector)),
        (AttachmentsPartDefinition.getInstance(injector)),
        (LocationSelectorPartDefinition.getInstance(injector)),
        (FeedAttachedStoryPartDefinition.getInstance(injector)),
        (BlingBarSelectorPartDefinition.getInstance(injector)),
        (TopLevelFooterPartSelector.getInstance(injector)));
  }

  @Inject
  public TimelineSharedStoryPartDefinition(
      HeaderSelectorPartDefinition timelineHeaderSelectorPartDefinition,
      ContentTextPartDefinition contentTextPartDefinition,
      SeeTranslationPartDefinition seeTranslationPartDefinition,
      AttachmentsPartDefinition attachmentsPartDefinition,
      LocationSelectorPartDefinition locationSelectorPartDefinition,
      FeedAttachedStoryPartDefinition attachedStoryPartDefinition,
      BlingBarSelectorPartDefinition blingBarSelectorPartDefinition,
      TopLevelFooterPartSelector topLevelFooterPartSelector) {
    this.parts = ImmutableList.<PartDefinition<GraphQLStory>>builder()
        .add(timelineHeaderSelectorPartDefinition)
        .add(contentTextPartDefinition)
        .add(seeTranslationPartDefinition)
        .add(attachmentsPartDefinition)
        .add(locationSelectorPartDefinition)
        .add(attachedStoryPartDefinition)
        .add(blingBarSelectorPartDefinition)
        .add(topLevelFooterPartSelector)
        .build();
  }

  @Override
  public final boolean isNeeded(GraphQLStory story) {
    // Both conditions must hold: a shared story with isExcludedFromSharedLayout true gives false,
    // and so does any story that is not shared.
    if ((story.isSharedStory()) && (!story.isExcludedFromSharedLayout())) {
      return true;
    }
    return false;
  }

  @Override
  public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory story) {
    // The story is ignored, so every story that passes isNeeded gets the same eight parts.
    return parts;
  }
}
