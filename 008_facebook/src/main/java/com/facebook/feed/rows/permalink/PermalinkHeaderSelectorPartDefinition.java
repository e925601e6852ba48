/*
 * Picks the header part for a permalink story from three candidates, added in this order: the page
 * admin header, the flat header adapted to a single part, and the header with text layout as the
 * default. The choice among them is made by the SelectorPartDefinition base class from that
 * registration. isNeeded always returns true, so the selector is never skipped. getInstance builds
 * at most one instance per Android context.
 */
package com.facebook.feed.rows.permalink;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.FeedEnvironmentController;
import com.facebook.feed.rows.core.parts.FlatPartRenderer;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.feed.rows.sections.header.FlatHeaderPartDefinition;
import com.facebook.feed.rows.sections.header.HeaderWithTextLayoutPartDefinition;
import com.facebook.feed.rows.sections.header.PageAdminHeaderPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

/**
 * Chooses which header part renders a permalink story.
 */
@ContextScoped
public class PermalinkHeaderSelectorPartDefinition extends SelectorPartDefinition<GraphQLStory> {
  private static PermalinkHeaderSelectorPartDefinition INSTANCE;
  /**
   * Created lazily, then used both as the property-bag key and as the lock for lookup and
   * creation; volatile so the double-checked creation below publishes it to other threads.
   */
  private static volatile Object INSTANCE_KEY;

  @Inject
  public PermalinkHeaderSelectorPartDefinition(
      HeaderWithTextLayoutPartDefinition headerWithTextLayoutPartDefinition,
      FlatHeaderPartDefinition flatHeaderPartDefinition,
      PageAdminHeaderPartDefinition pageAdminHeaderPartDefinition,
      FeedEnvironmentController feedEnvironmentController) {
    // Registration order is kept by the chained calls; the flat header is wrapped with the
    // environment controller so it can stand in a list of single parts.
    addPart(pageAdminHeaderPartDefinition)
        .addPart(FlatPartRenderer.asSinglePart(
                flatHeaderPartDefinition,
                feedEnvironmentController
        ))
        .addDefaultPart(headerWithTextLayoutPartDefinition);
  }

  @Override
  public final boolean isNeeded(GraphQLStory story) {
    // The header row is always wanted; only which child renders varies.
    return true;
  }

  /**
   * Resolves every dependency from the injector passed in, which getInstance supplies while the
   * context scope is entered; FeedEnvironmentController is fetched without an injector.
   */
  private static PermalinkHeaderSelectorPartDefinition createInstance(InjectorLike injector) {
    return new PermalinkHeaderSelectorPartDefinition(
        HeaderWithTextLayoutPartDefinition.getInstance(injector),
        FlatHeaderPartDefinition.getInstance(injector),
        PageAdminHeaderPartDefinition.getInstance(injector),
        FeedEnvironmentController.getInstance());
  }

  // One instance per context, kept in the context's property bag; the static field
  // holds the instance for contexts that have no bag.
  public static PermalinkHeaderSelectorPartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation of the key: the unsynchronized test avoids locking on every call,
    // and the second test stops two threads that both saw null from each making a key.
    if (INSTANCE_KEY == null) {
      synchronized (PermalinkHeaderSelectorPartDefinition.class) {
        if (INSTANCE_KEY == null) {
          INSTANCE_KEY = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters scope 8 and keeps the previous scope so the finally block can restore it even if
    // provisioning throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    PermalinkHeaderSelectorPartDefinition instance;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      // A context-scoped instance needs a context to attach to, so a call with none fails at once.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Holding the key's lock across the lookup and the creation keeps two threads from each
      // building an instance for the same bag.
      synchronized (INSTANCE_KEY) {
        if (bag != null) {
          instance = (PermalinkHeaderSelectorPartDefinition) bag.getProperty(INSTANCE_KEY);
        } else {
          instance = INSTANCE;
        }
        if (instance == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope so context-scoped dependencies bind to this
          // same context; exitScope in finally undoes it even if createInstance throws.
          contextScope.enterScope(context, stack);
          try {
            instance = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          // The new instance goes back where it was looked up, so the next call for this context
          // finds it.
          if (bag != null) {
            bag.setProperty(INSTANCE_KEY, instance);
          } else {
            INSTANCE = instance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return instance;
  }

}
