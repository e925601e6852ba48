/*
 * Builds view binders that style a story's footer buttons and background for a given footer level.
 * getBinder looks up one style definition for the level, builds a background binder and a button
 * binder from it, and composes the two. The background drawable follows the story's seen state
 * only when unseen-story fringing is enabled. getBinderFunction fixes a level so the same styling
 * can be applied to many stories. getInstance keeps one instance per context, created through
 * createInstance under a shared lock.
 */
package com.facebook.feedplugins.base.footer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.viewstate.SeenStateUtil;
import com.facebook.feed.viewstate.UnseenStoryFringingManager;
import com.facebook.feedplugins.base.footer.ui.Footer;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.google.common.base.Function;

import javax.inject.Inject;

@ContextScoped
public class DefaultFooterBackgroundStyler<V extends View & Footer> implements FooterBackgroundStyler<V> {
  private final Resources resources;
  private final FooterButtonStyler<V> buttonStyler;
  private final FooterBackgroundStyleResolver backgroundStyleResolver;
  private final SeenStateUtil seenStateUtil;

  private final UnseenStoryFringingManager fringingManager;

  @Inject
  public DefaultFooterBackgroundStyler(
      Resources resources,
      FooterButtonStyler buttonStyler,
      FooterBackgroundStyleResolver backgroundStyleResolver,
      SeenStateUtil seenStateUtil,
      UnseenStoryFringingManager fringingManager) {
    this.resources = resources;
    this.buttonStyler = buttonStyler;
    this.backgroundStyleResolver = backgroundStyleResolver;
    this.seenStateUtil = seenStateUtil;
    this.fringingManager = fringingManager;
  }

  /**
   * Creates a {@link Binder} for a footer with the given {@code level}, styling both the footer's
   * buttons and its background according to {@code level}.
   */
  @Override
  public final Binder<V> getBinder(GraphQLStory graphQLStory, FooterLevel level) {
    // The one definition feeds both binders, so the buttons and the background always follow the
    // same level.
    final FooterBackgroundStyleDefinition styleDef = backgroundStyleResolver.getStyleDefinition(level);
    // The drawable is picked here, when the binder is created, so a binder carries the background
    // of the story it was made for.
    Binder<V> bgStyleBinder = createBackgroundBinder(graphQLStory, styleDef);
    Binder<V> buttonStyleBinder = buttonStyler.createBinder(graphQLStory, styleDef);
    // The caller gets a single binder; the button binder is passed first and the background binder
    // second.
    return Binders.compose(buttonStyleBinder, bgStyleBinder);
  }

  /**
   * Resolves the background drawable once per call and wraps it with the definition in a
   * FooterBackgroundStylerBinder.
   */
  private Binder<V> createBackgroundBinder(GraphQLStory graphQLStory, FooterBackgroundStyleDefinition styleDef) {
    Drawable bg;
    // With fringing on, the drawable depends on the story's seen state and is registered with the
    // fringing manager against this story.
    if (fringingManager.isEnabled()) {
      GraphQLStorySeenState stateForSeen = seenStateUtil.getSeenState(graphQLStory);
      bg = styleDef.getBackground(resources, stateForSeen);
      fringingManager.registerDrawable(graphQLStory, bg);
    } else {
      // With fringing off, every story is drawn as SEEN_AND_READ, so no seen-state variant is
      // chosen.
      bg = styleDef.getBackground(resources, GraphQLStorySeenState.SEEN_AND_READ);
    }
    return new FooterBackgroundStylerBinder<V>(styleDef, bg);
  }

  @Override
  public final Function<GraphQLStory, Binder<V>> getBinderFunction(final FooterLevel level) {
    // Each apply builds a new binder, so the drawable lookup and any fringing registration happen
    // again for every story passed in.
    return new Function<GraphQLStory, Binder<V>>() {
      @Override
      public Binder<V> apply(GraphQLStory story) {
        return getBinder(story, level);
      }
    };
  }

  /**
   * Returns the instance for the current context, creating it on first use, and throws
   * ProvisioningException when no context is on the injector's thread stack.
   */
  public static DefaultFooterBackgroundStyler getInstance(final InjectorLike injector) {
    // Double-checked creation of the lock; the volatile field lets the unsynchronized check see a
    // lock that another thread has already published.
    if (lock == null) {
      synchronized (DefaultFooterBackgroundStyler.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The earlier scope byte is kept so the finally block restores it, even when provisioning
    // throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    DefaultFooterBackgroundStyler scopedInstance;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag contextScopeValueForContext = ContextScope.getPropertyBag(context);
      synchronized (lock) {
        // With a property bag, the instance is stored per context under the lock object as key.
        // Without one, the shared static instance is used.
        scopedInstance = contextScopeValueForContext != null ? (DefaultFooterBackgroundStyler) contextScopeValueForContext.getProperty(lock) : instance;
        if (scopedInstance == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Dependencies are created inside this context's scope, and the finally block leaves the
          // scope even if creation fails.
          contextScope.enterScope(context, threadStack);
          try {
            scopedInstance = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }

          if (contextScopeValueForContext != null) {
            contextScopeValueForContext.setProperty(lock, scopedInstance);
          } else {
            instance = scopedInstance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return scopedInstance;
  }

  /**
   * Resolves each constructor dependency through that dependency's own provider, using the
   * injector current inside the context scope.
   */
  private static DefaultFooterBackgroundStyler createInstance(final InjectorLike injector)
  {
    final Resources resources = ResourcesMethodAutoProvider.getInstance(injector);
    final FooterButtonStyler footerButtonStyler = FooterButtonStyler.getInstance(injector);
    final FooterBackgroundStyleResolver footerBackgroundStyleResolver = DefaultFooterBackgroundStyleResolver.getInstance(injector);
    final SeenStateUtil seenStateUtil = SeenStateUtil.getInstance(injector);
    final UnseenStoryFringingManager unseenStoryFringingManager = UnseenStoryFringingManager.getInstance(injector);
    return new DefaultFooterBackgroundStyler(resources, footerButtonStyler, footerBackgroundStyleResolver, seenStateUtil, unseenStoryFringingManager);
  }
  /**
   * Serves both as the monitor for instance lookup and as the property-bag key for the per-context
   * instance.
   */
  private static volatile Object lock;
  /**
   * Read and written only while holding lock, and only when the context has no property bag.
   */
  private static DefaultFooterBackgroundStyler instance = null;

}
