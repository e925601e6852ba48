/*
 * Chooses one row layout for a feed story from five part groups. The first four are registered in
 * order and the basic group is registered as the fallback. One instance exists per Android
 * Context, cached in the context's PropertyBag under a private key, or in a static field when
 * there is no bag. getInstance throws ProvisioningException outside a context scope. getLazy
 * returns a wrapper that runs getInstance on its first get and keeps the result.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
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
import javax.inject.Provider;

/**
 * Picks the rows of a feed story by its kind: offline, edge, aggregated or shared, and otherwise
 * the basic group.
 */
@ContextScoped
public class GraphQLStorySelectorPartDefinition extends SelectorPartDefinition<GraphQLStory> {

  /**
   * Used only for contexts without a PropertyBag, which all share it.
   */
  private static GraphQLStorySelectorPartDefinition sharedInstance;
  /**
   * Created once. It is both the bag key and the lock for lookup and creation.
   */
  private static volatile Object scopeKey;

  /**
   * Must run while the context scope is entered. The edge and basic groups are context scoped too,
   * and their getInstance throws when no context is found.
   */
  private static GraphQLStorySelectorPartDefinition createInstance(InjectorLike injector) {
    return new GraphQLStorySelectorPartDefinition(
        OfflineStoryPartDefinition.getInstance(injector),
        EdgeStoryGroupPartDefinition.getInstance(injector),
        AggregatedStoryGroupPartDefinition.getInstance(injector),
        SharedStoryPartDefinition.getInstance(injector),
        BasicGroupPartDefinition.getInstance(injector));
  }

  /**
   * Returns the selector cached for the current context, building it under the key's lock on first
   * use.
   */
  public static GraphQLStorySelectorPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (GraphQLStorySelectorPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope state is restored in the finally block on every path.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Fails rather than create an instance that has no context to be cached in.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Holding the lock across read, create and store keeps one selector per context under
      // concurrent calls.
      synchronized (scopeKey) {
        GraphQLStorySelectorPartDefinition definition = propertyBag != null
            ? (GraphQLStorySelectorPartDefinition) propertyBag.getProperty(scopeKey)
            : sharedInstance;
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Balanced by exitScope in the finally block, so the thread stack is popped even when a
          // child part fails to build.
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

  /**
   * The wrapper captures the injector and the current scope now, and calls getInstance under that
   * scope on its first get. Later gets return the same object.
   */
  public static Lazy<GraphQLStorySelectorPartDefinition> getLazy(InjectorLike injector) {
    return new Lazy_GraphQLStorySelectorPartDefinition__com_facebook_feed_rows_sections_GraphQLStorySelectorPartDefinition__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Returns a provider wrapper bound to this injector.
   */
  public static Provider<GraphQLStorySelectorPartDefinition> getProvider(InjectorLike injector) {
    return new Provider_GraphQLStorySelectorPartDefinition__com_facebook_feed_rows_sections_GraphQLStorySelectorPartDefinition__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public GraphQLStorySelectorPartDefinition(
      OfflineStoryPartDefinition offlineStoryPartDefinition,
      EdgeStoryGroupPartDefinition edgeStoryGroupPartDefinition,
      AggregatedStoryGroupPartDefinition aggregatedStoryGroupPartDefinition,
      SharedStoryPartDefinition sharedStoryPartDefinition,
      BasicGroupPartDefinition basicGroupPartDefinition) {
    // The first needed part wins, in this order; the basic group draws every other story.
    addPart((PartDefinition) offlineStoryPartDefinition)
        .addPart((PartDefinition) edgeStoryGroupPartDefinition)
        .addPart((PartDefinition) aggregatedStoryGroupPartDefinition)
        .addPart((PartDefinition) sharedStoryPartDefinition)
        .addFallback((PartDefinition) basicGroupPartDefinition);
  }

  /**
   * Every story has a layout here: the basic group takes those no other part needs.
   */
  @Override
  public final boolean isNeeded(GraphQLStory story) {
    return true;
  }
}
