/*
 * Supplies the permalink rendering of a story that aggregates substories. It holds a fixed list of
 * ten child part definitions, and isNeeded admits only stories that are not substories themselves
 * and report more than zero substories. getInstance keeps one instance per context: it stores the
 * instance in the context's property bag when one exists, or else in a static field. Lookup and
 * creation run under a shared lock and inside the injector's context scope.
 */
package com.facebook.feed.rows.permalink;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.sections.AttachmentsPartDefinition;
import com.facebook.feed.rows.sections.FeedAttachedStoryPartDefinition;
import com.facebook.feedplugins.base.footer.StoryEmptyFooterPartDefinition;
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

/**
 * This group part definition renders the aggregated substories for the permalink view. Requires
 * a {@link GraphQLStory} that has at least one aggregated substory.
 */
@ContextScoped
public class PermalinkAggregatedStoryGroupPartDefinition
    implements GroupPartDefinition<GraphQLStory> {

  private static PermalinkAggregatedStoryGroupPartDefinition instance;
  /**
   * Lazily created lock object that also serves as the key for this class's instance in a
   * context's property bag; volatile so the double-checked creation in getInstance is visible to
   * all threads.
   */
  private static volatile Object scopeLock;
  private final ImmutableList<PartDefinition<GraphQLStory>> parts;

  /**
   * Resolves each child part through its own getInstance with the injector current inside the
   * context scope.
   */
  private static PermalinkAggregatedStoryGroupPartDefinition createInstance(InjectorLike injector) {
    return new PermalinkAggregatedStoryGroupPartDefinition(
      PermalinkTextHeaderSelectorPartDefinition.getInstance(injector),
      PermalinkTextPartDefinition.getInstance(injector),
      AttachmentsPartDefinition.getInstance(injector),
      LocationSelectorPartDefinition.getInstance(injector),
      FeedAttachedStoryPartDefinition.getInstance(injector),
      PermalinkSubStoriesSection.getInstance(injector),
      PermalinkFooterPartDefinition.getInstance(injector),
      LikesDescriptionPartDefinition.getInstance(injector),
      SeenByPartDefinition.getInstance(injector),
      StoryEmptyFooterPartDefinition.getInstance(injector));
  }

  @Override
  public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(
    GraphQLStory feature) {
      return parts;
  }

  @Override
  public final boolean isNeeded(GraphQLStory feature) {
    return hasAggregatedSubstories(feature);
  }

  @Inject
  public PermalinkAggregatedStoryGroupPartDefinition(
      PermalinkTextHeaderSelectorPartDefinition permalinkTextHeaderSelectorPartDefinition,
      PermalinkTextPartDefinition permalinkTextPartDefinition,
      AttachmentsPartDefinition attachmentsPartDefinition,
      LocationSelectorPartDefinition locationSelectorPartDefinition,
      FeedAttachedStoryPartDefinition attachedStoryExtraSpacePartDefinition,
      PermalinkSubStoriesSection permalinkSubStoriesSection,
      PermalinkFooterPartDefinition permalinkFooterPartDefinition,
      LikesDescriptionPartDefinition likesDescriptionPartDefinition,
      SeenByPartDefinition seenByPartDefinition,
      StoryEmptyFooterPartDefinition storyEmptyFooterPartDefinition) {

    // Children are returned in this order: header, text, attachments, location, attached story,
    // substories, footer, likes, seen-by and empty footer.
    this.parts = ImmutableList.<PartDefinition<GraphQLStory>>builder()
        .add(permalinkTextHeaderSelectorPartDefinition)
        .add(permalinkTextPartDefinition)
        .add(attachmentsPartDefinition)
        .add(locationSelectorPartDefinition)
        .add(attachedStoryExtraSpacePartDefinition)
        .add(permalinkSubStoriesSection)
        .add(permalinkFooterPartDefinition)
        .add(likesDescriptionPartDefinition)
        .add(seenByPartDefinition)
        .add(storyEmptyFooterPartDefinition)
        .build();
  }

  public static PermalinkAggregatedStoryGroupPartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation of the lock: the class monitor is taken only while scopeLock is
    // still null.
    if (scopeLock == null) {
      synchronized (PermalinkAggregatedStoryGroupPartDefinition.class) {
        if (scopeLock == null) {
          scopeLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    final byte scopeSetId = scopeSet.enterScope((byte) 8);
    try {
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      Context appContext = contextScope.getContext();
      // A context-scoped instance cannot be resolved without a current context, so the call fails
      // instead of creating an unscoped instance.
      if (appContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag contextScopeExtra = ContextScope.getPropertyBag(appContext);
      synchronized (scopeLock) {
        // The instance is cached per context in its property bag, keyed by scopeLock; with no
        // property bag, the static field is used instead.
        PermalinkAggregatedStoryGroupPartDefinition retVal = (PermalinkAggregatedStoryGroupPartDefinition)
            ((contextScopeExtra != null) ?
              contextScopeExtra.getProperty(scopeLock) :
              instance);
        if (retVal == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // The instance is created inside the context scope, which is exited in a finally block
          // even if creation throws.
          contextScope.enterScope(appContext, injectorThreadStack);
          try {
            InjectorLike injector2 = injectorThreadStack.getCurrentInjector();
            retVal = createInstance(injector2);
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextScopeExtra != null) {
            contextScopeExtra.setProperty(scopeLock, retVal);
          } else {
            instance = retVal;
          }
        }
        return retVal;
      }
    } finally {
      // Leaves the scope set even when provisioning fails, restoring the id returned by
      // enterScope.
      scopeSet.exitScope(scopeSetId);
    }
  }

  private static boolean hasAggregatedSubstories(GraphQLStory feature) {
    return !feature.isSubstory() && feature.getSubstoryTotalCount() > 0;
  }
}
