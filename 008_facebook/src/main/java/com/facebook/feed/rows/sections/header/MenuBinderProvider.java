/*
 * Builds the options-menu binder for story headers and keeps one instance per context.
 * createBinder hands MenuBinderFactory the story, a menu resolver that finds menu helpers through
 * MenuHelperProvider, and a callback that holds the story and FeedStoryUtil. isPublished tells
 * published stories apart from ones still posting or failed. getInstance stores the instance in
 * the context's property bag under a shared key object, or in a static field when the context has
 * no bag.
 */
package com.facebook.feed.rows.sections.header;

import android.content.Context;
import android.view.View;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.DualBinder;
import com.facebook.feed.rows.sections.header.ui.CanShowHeaderOptionsMenu;
import com.facebook.feed.rows.sections.header.ui.MenuBinderFactory;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class MenuBinderProvider {

  /**
   * Instance shared by every context that has no property bag.
   */
  private static MenuBinderProvider cachedInstance;
  /**
   * Property-bag key and lock for getInstance, made once on first use; volatile so unlocked reads
   * see it.
   */
  private static volatile Object instanceKey;

  private final MenuHelperProvider menuHelperProvider;
  private final FeedStoryUtil feedStoryUtil;
  private final MenuBinderFactory binderFactory;

  @Inject
  public MenuBinderProvider(MenuHelperProvider menuHelperProvider,
      FeedStoryUtil feedStoryUtil,
      MenuBinderFactory binderFactory) {
    this.menuHelperProvider = menuHelperProvider;
    this.feedStoryUtil = feedStoryUtil;
    this.binderFactory = binderFactory;
  }

  /**
   * Creates the menu binder for the given story.
   */
  public final <V extends View & CanShowHeaderOptionsMenu> DualBinder<V, CanShowHeaderOptionsMenu>
  createBinder(GraphQLStory rootStory) {
    // Each call builds a new binder with its own resolver and config callback; the second argument
    // is always null here.
    return binderFactory.create(
        rootStory,
        null,
        new MenuBinderProvider$MenuResolver(menuHelperProvider, (byte) 0),
        new MenuBinderProvider$MenuConfigCallback(rootStory, feedStoryUtil, (byte) 0));
  }

  /**
   * True for every state except POSTING and FAILED; a null state also gives true, since it equals
   * neither.
   */
  static boolean isPublished(GraphQLStory story) {
    return story.getOptimisticPublishState() != GraphQLFeedOptimisticPublishState.POSTING &&
        story.getOptimisticPublishState() != GraphQLFeedOptimisticPublishState.FAILED;
  }

  private static MenuBinderProvider createInstance(InjectorLike injectorLike) {
    // Collaborators come from the given injector, which getInstance sets to the current context's
    // injector.
    return new MenuBinderProvider((MenuHelperProvider) MenuHelperProvider.getInstance(injectorLike), (FeedStoryUtil) FeedStoryUtil.getInstance(injectorLike), (MenuBinderFactory) MenuBinderFactory.getInstance(injectorLike));
  }

  /**
   * Returns the instance held for the current context, creating it on first use.
   */
  public static MenuBinderProvider getInstance(InjectorLike injectorLike) {
    // Double-checked: the outer test avoids the class lock once the key exists, and the inner test
    // keeps a racing thread from replacing it.
    if (instanceKey == null) {
      synchronized (MenuBinderProvider.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Previous scopes are saved so the finally block can restore them on success or failure.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    MenuBinderProvider provider;
    try {
      Context context = injectorLike.getInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // One lock per class guards the lookup and the creation, so concurrent calls in one context
      // share a single instance.
      synchronized (instanceKey) {
        if (propertyBag != null) {
          provider = (MenuBinderProvider) propertyBag.getProperty(instanceKey);
        } else {
          provider = cachedInstance;
        }
        if (provider == null) {
          InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
          // Entered only around creation and always left in the finally block, so a failure in
          // createInstance does not leave the scope entered.
          contextScope.enterScope(context, threadStack);
          try {
            provider = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceKey, provider);
          } else {
            cachedInstance = provider;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return provider;
  }
}
