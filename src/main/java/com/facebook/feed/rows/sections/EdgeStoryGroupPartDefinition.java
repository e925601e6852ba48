/*
 * Builds the five child parts of an edge story: explanation, header, the held story's rows, bling
 * bar and footer. It accepts only edge stories that are not shares. One instance exists per
 * Android Context, cached in the context's PropertyBag under a private key, or in a static field
 * when there is no bag. getInstance throws ProvisioningException outside a context scope. It
 * builds the children with the context scope entered, so context-scoped children resolve for that
 * context.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.sections.header.HeaderSelectorPartDefinition;
import com.facebook.feed.rows.sections.header.ui.ExplanationSelectorPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.BlingBarSelectorPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.TopLevelFooterPartSelector;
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
 * The rows of an edge story, a story about another story (a friend commented on or liked a
 * post): the edge's header and the story it is about, attached below, with that story's footer.
 */
@ContextScoped
public class EdgeStoryGroupPartDefinition implements GroupPartDefinition<GraphQLStory> {

  /**
   * Used only for contexts without a PropertyBag, which all share it.
   */
  private static EdgeStoryGroupPartDefinition sharedInstance;
  /**
   * Created once. It is both the bag key and the lock guarding lookup and creation.
   */
  private static volatile Object scopeKey;

  private final ImmutableList<PartDefinition<GraphQLStory>> parts;

  /**
   * Called only with the injector of the entered context scope, so the child getInstance calls see
   * that scope.
   */
  private static EdgeStoryGroupPartDefinition createInstance(InjectorLike injector) {
    return new EdgeStoryGroupPartDefinition(
        ExplanationSelectorPartDefinition.getInstance(injector),
        HeaderSelectorPartDefinition.getInstance(injector),
        FeedAttachedStoryPartDefinition.getInstance(injector),
        BlingBarSelectorPartDefinition.getInstance(injector),
        TopLevelFooterPartSelector.getInstance(injector));
  }

  /**
   * Returns the instance cached for the current context, creating and storing it under the key's
   * lock on first use.
   */
  public static EdgeStoryGroupPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (EdgeStoryGroupPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope state is restored in the finally block, whether or not lookup succeeds.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // A context-scoped instance needs a context to be cached in; without one this fails instead
      // of creating an unscoped object.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Read, create and store happen under one lock, so concurrent calls for one context get the
      // same instance.
      synchronized (scopeKey) {
        EdgeStoryGroupPartDefinition definition = propertyBag != null
            ? (EdgeStoryGroupPartDefinition) propertyBag.getProperty(scopeKey)
            : sharedInstance;
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // exitScope in the finally block pops the thread stack even when creation throws.
          contextScope.enterScope(context, threadStack);
          try {
            definition = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          // Stored where the read above looks: the bag if present, else the static field.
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

  @Inject
  public EdgeStoryGroupPartDefinition(
      ExplanationSelectorPartDefinition explanationSelectorPartDefinition,
      HeaderSelectorPartDefinition headerSelectorPartDefinition,
      FeedAttachedStoryPartDefinition feedAttachedStoryPartDefinition,
      BlingBarSelectorPartDefinition blingBarSelectorPartDefinition,
      TopLevelFooterPartSelector topLevelFooterPartSelector) {
    // There is no text or attachment part of its own; the story the edge is about is drawn by the
    // attached-story group, between the header and the bling bar.
    this.parts = ImmutableList.<PartDefinition<GraphQLStory>>builder()
        .add(explanationSelectorPartDefinition)
        .add(headerSelectorPartDefinition)
        .add(feedAttachedStoryPartDefinition)
        .add(blingBarSelectorPartDefinition)
        .add(topLevelFooterPartSelector)
        .build();
  }

  @Override
  public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory story) {
    // The same list is returned for every story.
    return parts;
  }

  /**
   * Stories about another story that are not shares of it (those take the shared layout).
   */
  @Override
  public final boolean isNeeded(GraphQLStory story) {
    // For example, a story where isEdgeStory and isSharedStory are both true returns false here
    // and is left to the selector's later parts.
    return story.isEdgeStory() && !story.isSharedStory();
  }
}
