/*
 * Groups the rows of a story that shares another story under one context-scoped definition.
 * `getInstance` keeps one instance per Android context and builds it the first time that context
 * asks. The constructor takes eight child definitions and fixes them in one list. `getChildren`
 * returns that same list for every story, and `isNeeded` decides whether the group applies at all.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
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

/**
 * The rows of a story that shares another one: the sharer's header and text, then the shared
 * story attached under them, bling bar and footer.
 */
@ContextScoped
public class SharedStoryPartDefinition implements GroupPartDefinition<GraphQLStory> {

  /**
   * Fallback instance, used only when the context has no property bag to hold a per-context
   * instance.
   */
  private static SharedStoryPartDefinition sharedInstance;
  /**
   * Key under which each context's property bag stores its instance; it is also the lock for the
   * lookup and creation below. It is volatile so the double-checked creation in `getInstance`
   * publishes it to other threads.
   */
  private static volatile Object scopeKey;

  private final ImmutableList<PartDefinition<GraphQLStory>> parts;

  /**
   * Resolves each child through `getInstance` with the injector of the entered context scope, so
   * context-scoped children belong to the same context as this group.
   */
  private static SharedStoryPartDefinition createInstance(InjectorLike injector) {
    return new SharedStoryPartDefinition(
        HeaderSelectorPartDefinition.getInstance(injector),
        ContentTextPartDefinition.getInstance(injector),
        SeeTranslationPartDefinition.getInstance(injector),
        AttachmentsPartDefinition.getInstance(injector),
        LocationSelectorPartDefinition.getInstance(injector),
        FeedAttachedStoryPartDefinition.getInstance(injector),
        BlingBarSelectorPartDefinition.getInstance(injector),
        TopLevelFooterPartSelector.getInstance(injector));
  }

  /**
   * Throws `ProvisioningException` when no context is current. Otherwise it returns the instance
   * stored for the context, creating and storing it on the first call. The `scopeSet` scope is
   * entered before the lookup and restored in the `finally` block, even when creation throws.
   */
  public static SharedStoryPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (SharedStoryPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScopes = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Holding the key's lock across both lookup and store means two threads asking for the same
      // context cannot each build an instance.
      synchronized (scopeKey) {
        SharedStoryPartDefinition definition = propertyBag != null
            ? (SharedStoryPartDefinition) propertyBag.getProperty(scopeKey)
            : sharedInstance;
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // The context scope must be entered before `createInstance` so the children resolve
          // against this context. It is exited in the `finally` block, so a failing child does not
          // leave the thread stack inside the scope.
          contextScope.enterScope(context, threadStack);
          try {
            definition = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, definition);
          } else {
            sharedInstance = definition;
          }
        }
        return definition;
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
  }

  /**
   * The list order is the order in which `getChildren` hands out the children: header, text,
   * translation, attachments, location, attached story, bling bar, footer.
   */
  @Inject
  public SharedStoryPartDefinition(
      HeaderSelectorPartDefinition headerSelectorPartDefinition,
      ContentTextPartDefinition contentTextPartDefinition,
      SeeTranslationPartDefinition seeTranslationPartDefinition,
      AttachmentsPartDefinition attachmentsPartDefinition,
      LocationSelectorPartDefinition locationSelectorPartDefinition,
      FeedAttachedStoryPartDefinition feedAttachedStoryPartDefinition,
      BlingBarSelectorPartDefinition blingBarSelectorPartDefinition,
      TopLevelFooterPartSelector topLevelFooterPartSelector) {
    this.parts = ImmutableList.<PartDefinition<GraphQLStory>>builder()
        .add(headerSelectorPartDefinition)
        .add(contentTextPartDefinition)
        .add(seeTranslationPartDefinition)
        .add(attachmentsPartDefinition)
        .add(locationSelectorPartDefinition)
        .add(feedAttachedStoryPartDefinition)
        .add(blingBarSelectorPartDefinition)
        .add(topLevelFooterPartSelector)
        .build();
  }

  @Override
  public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory story) {
    return parts;
  }

  /**
   * Shared stories, unless the story is excluded from the shared layout.
   */
  @Override
  public final boolean isNeeded(GraphQLStory story) {
    return story.isSharedStory() && !story.isExcludedFromSharedLayout();
  }
}
