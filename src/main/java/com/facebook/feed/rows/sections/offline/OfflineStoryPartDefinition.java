/*
 * Groups the header, content text, attachments and location parts for a story that carries an
 * offline post config. The children are built once, in a fixed order, and returned for every
 * story; whether each child draws a row depends on its own isNeeded. getInstance keeps one
 * instance per context in the context's property bag, or in a shared field when the context has no
 * bag. It creates the instance under the scopeKey lock, with the context scope entered.
 */
package com.facebook.feed.rows.sections.offline;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.sections.AttachmentsPartDefinition;
import com.facebook.feed.rows.sections.ContentTextPartDefinition;
import com.facebook.feed.rows.sections.header.HeaderSelectorPartDefinition;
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
 * The rows of a story the user posted while offline, waiting to be sent: its header, text and
 * attachments; no feedback rows until the post reaches the server.
 */
@ContextScoped
public class OfflineStoryPartDefinition implements GroupPartDefinition<GraphQLStory> {

  /**
   * This instance is used for every context that has no property bag.
   */
  private static OfflineStoryPartDefinition sharedInstance;
  /**
   * The key under the context's property bag, and the lock that guards lookup and creation.
   */
  private static volatile Object scopeKey;

  private final ImmutableList<PartDefinition<GraphQLStory>> parts;

  /**
   * The four children are fetched through the injector passed in, which getInstance takes from the
   * entered context scope, so context-scoped children are tied to the same context.
   */
  private static OfflineStoryPartDefinition createInstance(InjectorLike injector) {
    return new OfflineStoryPartDefinition(
        HeaderSelectorPartDefinition.getInstance(injector),
        ContentTextPartDefinition.getInstance(injector),
        AttachmentsPartDefinition.getInstance(injector),
        LocationSelectorPartDefinition.getInstance(injector));
  }

  public static OfflineStoryPartDefinition getInstance(InjectorLike injector) {
    // The key is made once, with a check before and after locking; volatile makes it visible
    // across threads.
    if (scopeKey == null) {
      synchronized (OfflineStoryPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Scope 8 is entered for the lookup, and the previous state is restored in the finally block
    // even when the lookup throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Outside a context scope there is no bag to hold a per-context instance, so the call fails
      // at once.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      synchronized (scopeKey) {
        OfflineStoryPartDefinition definition = propertyBag != null
            ? (OfflineStoryPartDefinition) propertyBag.getProperty(scopeKey)
            : sharedInstance;
        // Because the check and the store happen under the same lock, each bag, or the shared
        // field, ends up with a single instance.
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // The scope is entered before creation so that the children resolve in this context, and
          // the finally block exits it even when a child fails to provision.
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
  public OfflineStoryPartDefinition(
      HeaderSelectorPartDefinition headerSelectorPartDefinition,
      ContentTextPartDefinition contentTextPartDefinition,
      AttachmentsPartDefinition attachmentsPartDefinition,
      LocationSelectorPartDefinition locationSelectorPartDefinition) {
    // The order of this list is the order of the rows: header first, location last.
    this.parts = ImmutableList.<PartDefinition<GraphQLStory>>builder()
        .add(headerSelectorPartDefinition)
        .add(contentTextPartDefinition)
        .add(attachmentsPartDefinition)
        .add(locationSelectorPartDefinition)
        .build();
  }

  @Override
  public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory story) {
    return parts;
  }

  /**
   * A story that carries the config of an offline post.
   */
  @Override
  public final boolean isNeeded(GraphQLStory story) {
    // Stories without an offline post config get no rows from this group.
    return story.getOfflinePostConfig() != null;
  }
}
