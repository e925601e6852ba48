/*
 * Assembles a live-conversations story from four child parts, in this order: attachment header,
 * header, content and gap. getChildren returns the same fixed list whatever story it is given.
 * isNeeded consults only the keyword search config, so when live conversations are disabled the
 * whole group, and with it every child, is left out. getInstance builds at most one instance per
 * context and caches it in the context's property bag, or in a static field when the context has
 * no bag. The instance is created inside the context scope, so the child parts are resolved for
 * that same context.
 */
package com.facebook.search.liveconversations.rows.sections;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Group part definition for live conversations stories.
 */
@ContextScoped
public class LiveConversationsGroupPartDefinition implements GroupPartDefinition<GraphQLStory> {

  private final LiveConversationsAttachmentHeaderPartDefinition attachmentHeaderPartDefinition;
  private final LiveConversationsContentPartDefinition contentPartDefinition;
  private final LiveConversationsGapPartDefinition gapPartDefinition;
  private final LiveConversationsHeaderPartDefinition headerPartDefinition;
  private final KeywordSearchConfig searchConfig;

  @Inject
  public LiveConversationsGroupPartDefinition(
      KeywordSearchConfig searchConfig,
      LiveConversationsAttachmentHeaderPartDefinition attachmentHeaderPartDefinition,
      LiveConversationsHeaderPartDefinition headerPartDefinition,
      LiveConversationsContentPartDefinition contentPartDefinition,
      LiveConversationsGapPartDefinition gapPartDefinition) {
    this.searchConfig = searchConfig;
    this.attachmentHeaderPartDefinition = attachmentHeaderPartDefinition;
    this.headerPartDefinition = headerPartDefinition;
    this.contentPartDefinition = contentPartDefinition;
    this.gapPartDefinition = gapPartDefinition;
  }

  /**
   * The list order fixes the order of the children. Each call builds a new list, but it always
   * holds the same four injected instances.
   */
  private ImmutableList<PartDefinition<GraphQLStory>> getParts() {
    return ImmutableList.of(attachmentHeaderPartDefinition, headerPartDefinition,
        contentPartDefinition, gapPartDefinition);
  }

  @Override
  public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory model) {
    return getParts();
  }

  private boolean isEnabled() {
    return searchConfig.isLiveConversationsEnabled();
  }

  /**
   * The model is ignored, so every story gets the same answer while the config flag stays
   * unchanged.
   */
  @Override
  public final boolean isNeeded(GraphQLStory model) {
    return isEnabled();
  }

  /**
   * scopeKey is created once, lazily, and is volatile so other threads see the published object.
   * It serves both as the property-bag key and as the lock that guards the lookup and the static
   * instance.
   */
  private static volatile Object scopeKey;
  private static LiveConversationsGroupPartDefinition instance;

  private static LiveConversationsGroupPartDefinition createInstance(InjectorLike injector) {
    return new LiveConversationsGroupPartDefinition(
        KeywordSearchConfigMethodAutoProvider.getInstance(injector),
        LiveConversationsAttachmentHeaderPartDefinition.getInstance(injector),
        LiveConversationsHeaderPartDefinition.getInstance(injector),
        LiveConversationsContentPartDefinition.getInstance(injector),
        LiveConversationsGapPartDefinition.getInstance(injector));
  }

  public static LiveConversationsGroupPartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation: the unsynchronized test skips the lock once the key exists, and the
    // second test keeps two racing threads from creating different keys.
    if (scopeKey == null) {
      synchronized (LiveConversationsGroupPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }

    ScopeSet scopeSet = ScopeSet.get();
    // The size returned here is handed back in the finally block, so the scope set is restored
    // even if provisioning throws.
    final byte scopeSetSize = scopeSet.enterScope((byte) 8);
    LiveConversationsGroupPartDefinition definition;

    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();

      // A context-scoped object has nowhere to be cached without a current context, so
      // provisioning fails instead of building an unscoped instance.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);

      // Holding the shared key across both lookup and store stops two threads in the same context
      // from each creating and storing their own instance.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          definition = (LiveConversationsGroupPartDefinition) propertyBag.getProperty(scopeKey);
        } else {
          definition = instance;
        }

        if (definition == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // Entering the context scope lets the child parts' own getInstance calls find this
          // context. The finally block pops it again if construction fails.
          contextScope.enterScope(context, injectorThreadStack);

          try {
            definition = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }

          // The cache slot written here matches the one read above, so later calls for this
          // context find the same instance.
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(scopeSetSize);
    }

    return definition;
  }
}
