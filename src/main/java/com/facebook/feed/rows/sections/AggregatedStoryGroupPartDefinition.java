/*
 * Turns an aggregated story into its rows: the story's header and text parts first, then the part
 * definitions the substories helper builds for that story. The group is needed only when the
 * helper says the substories should be drawn. One instance is kept per Android context, stored in
 * the context's property bag under a lazily made key, or in a static field when the context has no
 * bag.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.sections.header.HeaderSelectorPartDefinition;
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
 * The rows of an aggregated story (several substories under one): the story's header and text,
 * then each substory drawn by the substory section (its header, text and attachments, a footer,
 * a see-more footer at the end).
 */
@ContextScoped
public class AggregatedStoryGroupPartDefinition implements GroupPartDefinition<GraphQLStory> {

  /**
   * Held in place of a per-context instance when the context has no property bag.
   */
  private static AggregatedStoryGroupPartDefinition sharedInstance;
  /**
   * Key of this instance in a context's property bag; volatile so the double-checked creation in
   * getInstance publishes it to other threads.
   */
  private static volatile Object scopeKey;

  private final ImmutableList<PartDefinition<GraphQLStory>> headParts;
  private final SubStoriesSectionHelper subStoriesSectionHelper;

  private static AggregatedStoryGroupPartDefinition createInstance(InjectorLike injector) {
    return new AggregatedStoryGroupPartDefinition(
        HeaderSelectorPartDefinition.getInstance(injector),
        ContentTextPartDefinition.getInstance(injector),
        AttachmentsPartDefinition.getInstance(injector),
        injector.getOnDemandAssistedProviderForStaticDi(SubStoriesSectionHelperProvider.class));
  }

  public static AggregatedStoryGroupPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (AggregatedStoryGroupPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Marks the context scope as entered for this lookup; the finally block restores the previous
    // scopes even when provisioning throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // A context-scoped instance needs a context to belong to, so a lookup outside one fails.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Locking on the key makes lookup and creation one step, so two threads on the same context
      // cannot each create an instance.
      synchronized (scopeKey) {
        AggregatedStoryGroupPartDefinition definition = propertyBag != null
            ? (AggregatedStoryGroupPartDefinition) propertyBag.getProperty(scopeKey)
            : sharedInstance;
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // The instance's dependencies are made with the context's scope entered, and the scope
          // is left again even if creation fails.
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

  @Inject
  public AggregatedStoryGroupPartDefinition(
      HeaderSelectorPartDefinition headerSelectorPartDefinition,
      ContentTextPartDefinition contentTextPartDefinition,
      AttachmentsPartDefinition attachmentsPartDefinition,
      SubStoriesSectionHelperProvider subStoriesSectionHelperProvider) {
    // The aggregated story itself shows only header and text; attachments appear only inside each
    // substory.
    this.headParts = ImmutableList.<PartDefinition<GraphQLStory>>builder()
        .add(headerSelectorPartDefinition)
        .add(contentTextPartDefinition)
        .build();
    // Each substory shows its own header, text and attachments.
    this.subStoriesSectionHelper = subStoriesSectionHelperProvider.get(
        ImmutableList.<PartDefinition<GraphQLStory>>of(
            headerSelectorPartDefinition, contentTextPartDefinition, attachmentsPartDefinition));
  }

  @Override
  public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory story) {
    // Built anew on each call, since the substory parts depend on the story.
    return ImmutableList.<PartDefinition<GraphQLStory>>builder()
        .addAll(headParts)
        .addAll(subStoriesSectionHelper.buildSubStoryPartDefinitions(story))
        .build();
  }

  /**
   * A story whose substories are drawn in the feed (not left to the substories pager).
   */
  @Override
  public final boolean isNeeded(GraphQLStory story) {
    return SubStoriesSectionHelper.shouldRenderSubStories(story);
  }
}
