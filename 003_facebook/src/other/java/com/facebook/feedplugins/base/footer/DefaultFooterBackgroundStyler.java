/*
 * Turns a story and a footer level into a binder that styles a footer view: bindStory looks up the
 * level's definition in the injected resolver, then composes the button styler's binder with a
 * background binder built here. When unseen-story fringing is enabled, the background drawable
 * comes from the definition for the story's seen state, and otherwise for SEEN_AND_READ; when
 * enabled, the fringing manager also receives that same drawable. createBinderFunction wraps
 * bindStory so it can be applied to stories as a function. getInstance lazily builds one shared
 * styler inside the injector's singleton scope.
 */
package com.facebook.feedplugins.base.footer;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.viewstate.SeenStateUtil;
import com.facebook.feed.viewstate.UnseenStoryFringingManager;
import com.facebook.feedplugins.base.FooterBackgroundStyleResolverMethodAutoProvider;
import com.facebook.feedplugins.base.footer.ui.Footer;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Styles the background and the buttons of a feed item footer according to its
 * {@link FooterLevel}.
 */
@Singleton
public class DefaultFooterBackgroundStyler<V extends View & Footer> implements
    FooterBackgroundStyler<V> {

  /**
   * Raw type because the one static instance serves every V; volatile for the unlocked check in
   * getInstance.
   */
  private static volatile DefaultFooterBackgroundStyler instance;

  private final Resources resources;
  private final FooterButtonStyler<V> buttonStyler;
  private final FooterBackgroundStyleResolver backgroundStyleResolver;
  private final SeenStateUtil seenStateUtil;
  private final UnseenStoryFringingManager fringingManager;

  /**
   * The casts adapt the injector lookups to the constructor's parameter types; the resolver comes
   * from FooterBackgroundStyleResolverMethodAutoProvider rather than from a concrete resolver
   * class.
   */
  private static DefaultFooterBackgroundStyler createInstance(InjectorLike injector) {
    return new DefaultFooterBackgroundStyler<>(
        (Resources) ResourcesMethodAutoProvider.getInstance(injector),
        (FooterButtonStyler) FooterButtonStyler.getInstance(injector),
        (FooterBackgroundStyleResolver) FooterBackgroundStyleResolverMethodAutoProvider.getInstance(injector),
        (SeenStateUtil) SeenStateUtil.getInstance(injector),
        (UnseenStoryFringingManager) UnseenStoryFringingManager.getInstance(injector));
  }

  /**
   * Double-checked lazy creation as in the resolvers: with a null injector and no instance yet, it
   * returns null and caches nothing.
   */
  public static DefaultFooterBackgroundStyler getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (DefaultFooterBackgroundStyler.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousState = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = createInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousState);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public DefaultFooterBackgroundStyler(
      Resources resources,
      FooterButtonStyler buttonStyler,
      FooterBackgroundStyleResolver backgroundStyleResolver,
      SeenStateUtil seenStateUtil,
      UnseenStoryFringingManager unseenStoryFringingManager) {
    this.resources = resources;
    this.buttonStyler = buttonStyler;
    this.backgroundStyleResolver = backgroundStyleResolver;
    this.seenStateUtil = seenStateUtil;
    fringingManager = unseenStoryFringingManager;
  }

  /**
   * Provides a {@link Binder} to style a {@link FooterLevel}. Will bind the supplied
   * {@link GraphQLStory} to the {@link View} and the button views.
   */
  @Override
  public final Binder<V> bindStory(GraphQLStory story, FooterLevel level) {
    // createBinder calls getBackground on this definition, so the level needs an entry in
    // whichever resolver was injected.
    FooterBackgroundStyleDefinition definition =
        backgroundStyleResolver.getStyleDefinition(level);

    // The button binder is passed to Binders.compose before the background binder, and both are
    // built now from the same definition.
    return Binders.compose(
        buttonStyler.createBinder(story, definition),
        createBinder(story, definition));
  }

  /** Makes a {@link FooterBackgroundStylerBinder} for the specified story and definition. */
  private Binder<V> createBinder(
      GraphQLStory story,
      FooterBackgroundStyleDefinition definition) {
    // The seen state is looked up only while fringing is enabled; otherwise the story is treated
    // as SEEN_AND_READ and seenStateUtil is not called.
    GraphQLStorySeenState storySeenState = fringingManager.isEnabled()
        ? seenStateUtil.getSeenState(story)
        : GraphQLStorySeenState.SEEN_AND_READ;
    Drawable background = definition.getBackground(resources, storySeenState);
    // The fringing manager receives the same drawable object that the binder will hold; the
    // enabled flag is read a second time here rather than reused from the check above.
    if (fringingManager.isEnabled()) {
      fringingManager.applyFringe(story, background);
    }
    return new FooterBackgroundStylerBinder<V>(definition, background);
  }

  /**
   * Returns a {@link com.google.common.base.Function} which can be used to
   * bind a {@link GraphQLStory} with an {@link Footer} and returns the {@link Binder} for chained
   * binding.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Function<GraphQLStory, Binder<V>> createBinderFunction(final FooterLevel level) {
    // Captures level only; each apply call runs bindStory again, which resolves the definition and
    // builds a new background binder for that story.
    return new Function<GraphQLStory, Binder<V>>() {
      @Override
      public Binder<V> apply(GraphQLStory story){
        return (Binder<V>) bindStory(story, level);
      }
    };
  }
}
