/*
 * Builds the nine child parts of a plain story into one fixed list and accepts every story. One
 * instance exists per Android Context. It is kept in the context's PropertyBag under a private key
 * object, or in a static field when the context has no bag. getInstance must run inside a context
 * scope, or it throws ProvisioningException. The children are resolved while the scope for that
 * context is entered, so context-scoped children belong to the same context.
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
 * The rows of a plain feed story, the selector's fallback: explanation, header, text, translation,
 * attachments, location, bling bar, footer and the promotion row.
 */
@ContextScoped
public class BasicGroupPartDefinition implements GroupPartDefinition<GraphQLStory> {

  /**
   * Used only when the context has no PropertyBag, so every such context shares this one instance.
   */
  private static BasicGroupPartDefinition sharedInstance;
  /**
   * Created once. It serves both as the PropertyBag key and as the lock that serializes the lookup
   * and creation of the definition.
   */
  private static volatile Object scopeKey;

  private final ImmutableList<PartDefinition<GraphQLStory>> parts;

  /**
   * Receives the injector of the context scope entered in getInstance. The nested getInstance
   * calls therefore resolve against that scope.
   */
  private static BasicGroupPartDefinition createInstance(InjectorLike injector) {
    return new BasicGroupPartDefinition(
        ExplanationSelectorPartDefinition.getInstance(injector),
        HeaderSelectorPartDefinition.getInstance(injector),
        ContentTextPartDefinition.getInstance(injector),
        SeeTranslationPartDefinition.getInstance(injector),
        AttachmentsPartDefinition.getInstance(injector),
        LocationSelectorPartDefinition.getInstance(injector),
        BlingBarSelectorPartDefinition.getInstance(injector),
        TopLevelFooterPartSelector.getInstance(injector),
        StoryPromotionPartDefinition.getInstance(injector));
  }

  /**
   * Looks up the definition cached for the current context, and builds and caches it on first use.
   * Later calls for the same context return the same object.
   */
  public static BasicGroupPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (BasicGroupPartDefinition.class) {
        if (scopeKey == null) {
          // A plain identity object; only its identity matters, as a map key and a monitor.
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The returned state is restored in the finally block, so the entered scope is left even when
    // a step below throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Without a context there is nowhere to cache a context-scoped instance, so provisioning
      // fails here rather than creating an unscoped one.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Holding the key's lock across the read, the creation and the store means two threads
      // asking for the same context cannot both create an instance.
      synchronized (scopeKey) {
        BasicGroupPartDefinition definition = propertyBag != null
            ? (BasicGroupPartDefinition) propertyBag.getProperty(scopeKey)
            : sharedInstance;
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Paired with exitScope in the finally block, so the thread stack is popped even if
          // building a child part throws.
          contextScope.enterScope(context, threadStack);
          try {
            definition = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          // Stores the new instance where the read above looks for it: the bag when there is one,
          // otherwise the static field.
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
  public BasicGroupPartDefinition(
      ExplanationSelectorPartDefinition explanationSelectorPartDefinition,
      HeaderSelectorPartDefinition headerSelectorPartDefinition,
      ContentTextPartDefinition contentTextPartDefinition,
      SeeTranslationPartDefinition seeTranslationPartDefinition,
      AttachmentsPartDefinition attachmentsPartDefinition,
      LocationSelectorPartDefinition locationSelectorPartDefinition,
      BlingBarSelectorPartDefinition blingBarSelectorPartDefinition,
      TopLevelFooterPartSelector topLevelFooterPartSelector,
      StoryPromotionPartDefinition storyPromotionPartDefinition) {
    // ImmutableList keeps insertion order, so getChildren returns the parts in exactly this order,
    // explanation first and promotion last.
    this.parts = ImmutableList.<PartDefinition<GraphQLStory>>builder()
        .add(explanationSelectorPartDefinition)
        .add(headerSelectorPartDefinition)
        .add(contentTextPartDefinition)
        .add(seeTranslationPartDefinition)
        .add(attachmentsPartDefinition)
        .add(locationSelectorPartDefinition)
        .add(blingBarSelectorPartDefinition)
        .add(topLevelFooterPartSelector)
        .add(storyPromotionPartDefinition)
        .build();
  }

  @Override
  public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory story) {
    // The same list is returned for every story; the story argument is not read.
    return parts;
  }

  /**
   * Every story can be drawn this way.
   */
  @Override
  public final boolean isNeeded(GraphQLStory story) {
    return true;
  }
}
