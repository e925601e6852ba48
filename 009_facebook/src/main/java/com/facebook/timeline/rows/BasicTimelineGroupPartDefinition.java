/*
 * Groups the standard parts of a timeline story into one fixed, ordered list of child part
 * definitions. The same list is returned for every story, since isNeeded accepts all of them. The
 * static get supplies one instance per Android context: it marks a scope on the thread's ScopeSet
 * and requires a current context. Then, under a lock, it looks for a stored instance in that
 * context's property bag, or in a static field when the context has no bag, and calls create only
 * if none exists. create takes each child part from the injector while the context scope is
 * entered.
 */
package com.facebook.timeline.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.sections.AttachmentsPartDefinition;
import com.facebook.feed.rows.sections.ContentTextPartDefinition;
import com.facebook.feed.rows.sections.SeeTranslationPartDefinition;
import com.facebook.feed.rows.sections.StoryPromotionPartDefinition;
import com.facebook.feed.rows.sections.header.ui.ExplanationSelectorPartDefinition;
import com.facebook.feed.rows.sections.header.HeaderSelectorPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.BlingBarSelectorPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.TopLevelFooterPartSelector;
import com.facebook.feedplugins.graphqlstory.location.LocationSelectorPartDefinition;
import com.facebook.feedplugins.multipoststory.rows.MultiPostStoryAddPostPartDefinition;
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
public class BasicTimelineGroupPartDefinition implements GroupPartDefinition<GraphQLStory> {

  /**
   * Holds the instance only when the context has no property bag, so all such contexts share it.
   */
  private static BasicTimelineGroupPartDefinition INSTANCE;
  /**
   * Used both as the monitor guarding lookup and creation and as the key under which each
   * context's bag stores the instance. It is created lazily with double-checked locking, which is
   * why it is volatile.
   */
  private static volatile Object INSTANCE_FIELD_LOCK;

  private final ImmutableList<PartDefinition<GraphQLStory>> partDefinitions;

  /**
   * Ignores the story: every story gets the same list.
   */
  public final ImmutableList getChildren(GraphQLStory i) {
      return getPartDefinitions();
  }

  @Override
  public final boolean isNeeded(GraphQLStory i) {
      return true;
  }

  private static BasicTimelineGroupPartDefinition create(InjectorLike injector) {
      return new BasicTimelineGroupPartDefinition(ExplanationSelectorPartDefinition.getInstance(injector), HeaderSelectorPartDefinition.getInstance(injector), ContentTextPartDefinition.getInstance(injector), SeeTranslationPartDefinition.getInstance(injector), AttachmentsPartDefinition.getInstance(injector), LocationSelectorPartDefinition.getInstance(injector), StoryPromotionPartDefinition.getInstance(injector), BlingBarSelectorPartDefinition.getInstance(injector), TopLevelFooterPartSelector.getInstance(injector), MultiPostStoryAddPostPartDefinition.getInstance(injector));
  }

  public static BasicTimelineGroupPartDefinition get(InjectorLike injector) {
      // The outer check skips the class lock once the lock object exists. The inner check stops
      // two threads from each creating one.
      if (INSTANCE_FIELD_LOCK == null) {
          synchronized (BasicTimelineGroupPartDefinition.class) {
              if (INSTANCE_FIELD_LOCK == null) {
                  INSTANCE_FIELD_LOCK = new Object();
              }
          }
      }
      ScopeSet $previouslyEnteredScopes = ScopeSet.get();
      // The previous state is saved so that the finally block can restore it even when
      // provisioning throws.
      byte $previousScopeState = $previouslyEnteredScopes.enterScope((byte) 8);
      BasicTimelineGroupPartDefinition basicTimelineGroupPartDefinition;
      try {
          Context context = injector.getInjector().getScopeAwareInjector().getContext();
          if (context == null) {
              // Context-scoped instances need a context to be stored against, so this fails before
              // any lookup.
              throw new ProvisioningException("Called context scoped provider outside of context scope");
          }
          ContextScope contextScope = injector.getInstance(ContextScope.class);
          PropertyBag contextScopedObjects = ContextScope.getPropertyBag(context);
          // Reading and storing happen in one synchronized block, so two threads cannot each build
          // an instance for the same context.
          synchronized (INSTANCE_FIELD_LOCK) {
              if (contextScopedObjects != null) {
                  basicTimelineGroupPartDefinition = (BasicTimelineGroupPartDefinition) contextScopedObjects.getProperty(INSTANCE_FIELD_LOCK);
              } else {
                  basicTimelineGroupPartDefinition = INSTANCE;
              }
              if (basicTimelineGroupPartDefinition == null) {
                  InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                  // The scope is entered so that the child parts fetched in create resolve against
                  // this context. exitScope in finally undoes it even if create throws.
                  contextScope.enterScope(context, injectorThreadStack);
                  try {
                      basicTimelineGroupPartDefinition = create(injectorThreadStack.getCurrentInjector());
                  } finally {
                      ContextScope.exitScope(injectorThreadStack);
                  }
                  if (contextScopedObjects != null) {
                      contextScopedObjects.setProperty(INSTANCE_FIELD_LOCK, basicTimelineGroupPartDefinition);
                  } else {
                      INSTANCE = basicTimelineGroupPartDefinition;
                  }
              }
          }
          return basicTimelineGroupPartDefinition;
      } finally {
          $previouslyEnteredScopes.exitScope($previousScopeState);
      }
  }

  @Inject
  public BasicTimelineGroupPartDefinition(
      ExplanationSelectorPartDefinition explanationSelectorPartDefinition,
      HeaderSelectorPartDefinition timelineHeaderSelectorPartDefinition,
      ContentTextPartDefinition contentTextLayoutPartDefinition,
      SeeTranslationPartDefinition seeTranslationPartDefinition,
      AttachmentsPartDefinition attachmentsPartDefinition,
      LocationSelectorPartDefinition locationSelectorPartDefinition,
      StoryPromotionPartDefinition storyPromotionPartDefinition,
      BlingBarSelectorPartDefinition blingBarSelectorPartDefinition,
      TopLevelFooterPartSelector topLevelFooterPartSelector,
      MultiPostStoryAddPostPartDefinition multiPostStoryAddPostPartDefinition) {
    // The list order sets the order of the rows. Story promotion goes last, after the footer and
    // add-post parts, even though it comes earlier among the constructor parameters.
    this.partDefinitions = ImmutableList.<PartDefinition<GraphQLStory>>builder()
      .add(explanationSelectorPartDefinition)
      .add(timelineHeaderSelectorPartDefinition)
      .add(contentTextLayoutPartDefinition)
      .add(seeTranslationPartDefinition)
      .add(attachmentsPartDefinition)
      .add(locationSelectorPartDefinition)
      .add(blingBarSelectorPartDefinition)
      .add(topLevelFooterPartSelector)
      .add(multiPostStoryAddPostPartDefinition)
      .add(storyPromotionPartDefinition)
      .build();
  }

  private ImmutableList<PartDefinition<GraphQLStory>> getPartDefinitions() {
    return partDefinitions;
  }
}
