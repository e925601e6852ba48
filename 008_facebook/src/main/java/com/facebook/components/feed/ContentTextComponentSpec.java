/*
 * Builds a layout holding one text component for a story. createLayout gets a
 * DefaultFeedUnitRenderer from a Provider on each call, asks it for the story text, and styles it
 * with a size and colour taken from resources. getInstance creates the singleton once, using the
 * injector's Context and the renderer provider, with the same double-checked locking and scope
 * handling as the other specs.
 */
package com.facebook.components.feed;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.R;
import com.facebook.components.ComponentLayout;
import com.facebook.components.LayoutContext;
import com.facebook.components.widget.TextComponent;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Lays out the content text of a story as a single text component.
 */
@Singleton
public class ContentTextComponentSpec {

  private static volatile ContentTextComponentSpec instance;

  private static ContentTextComponentSpec createInstance(InjectorLike injector) {
    return new ContentTextComponentSpec(
        (Context) injector.getInstance(Context.class),
        DefaultFeedUnitRenderer.getProvider(injector)
    );
  }

  /**
   * Returns null if no injector is given before creation; otherwise the first call creates the
   * instance under the class lock.
   */
  public static ContentTextComponentSpec getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ContentTextComponentSpec.class) {
        if (instance == null && injector != null) {
          final ScopeSet scope = ScopeSet.get();
          final byte previousScopeSetOwnedByInjector = scope.getScope();
          try {
            InjectorThreadStack threadStack =
                ((SingletonScope)injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scope.exitScope(previousScopeSetOwnedByInjector);
          }
        }
      }
    }

    return instance;
  }

  /**
   * Held as a Provider, so a renderer is obtained only when a layout is built.
   */
  private final Provider<DefaultFeedUnitRenderer> feedUnitRendererProvider;

  @Inject
  public ContentTextComponentSpec(
      Context context,
      Provider<DefaultFeedUnitRenderer> feedUnitRendererProvider) {
    this.feedUnitRendererProvider = feedUnitRendererProvider;
  }

  protected final ComponentLayout createLayout(
      LayoutContext context,
      GraphQLStory story) {
    final Resources resources = context.getResources();
    // The renderer is fetched from the provider on every call, not cached.
    final CharSequence str = feedUnitRendererProvider.get().getStoryText(story, true);

    // getDimensionPixelSize turns the dimension into a whole number of pixels for textSizePx.
    return context.newLayout(TextComponent.create()
            .text(str)
            .textSizePx(resources.getDimensionPixelSize(R.dimen.content_text_size))
            .textColor(resources.getColor(R.color.feed_text_body_color))
            .build()
    ).build();
  }
}
