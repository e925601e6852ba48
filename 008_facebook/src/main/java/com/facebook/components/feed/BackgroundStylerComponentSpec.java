/*
 * Builds the layout for a background-styled row. From position and style index it computes padding
 * into a Rect, then picks a background drawable for the same position and indices. It returns a
 * container whose first child draws that drawable and whose second child is the wrapped input
 * inset by the padding. The default padding and background resolvers come in through the same
 * lazy, double-checked singleton getInstance used elsewhere.
 */
package com.facebook.components.feed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.components.ComponentInput;
import com.facebook.components.ComponentLayout;
import com.facebook.components.LayoutContext;
import com.facebook.components.widget.BackgroundComponent;
import com.facebook.feed.rows.styling.BackgroundResourceResolver;
import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.feed.rows.styling.BackgroundStyles;
import com.facebook.feed.rows.styling.DefaultBackgroundResourceResolver;
import com.facebook.feed.rows.styling.DefaultPaddingStyleResolver;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.rows.styling.PaddingStyleResolver;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BackgroundStylerComponentSpec {

  private static volatile BackgroundStylerComponentSpec instance;

  private static BackgroundStylerComponentSpec createInstance(InjectorLike injector) {
    return new BackgroundStylerComponentSpec(
        DefaultPaddingStyleResolver.getInstance(injector),
        DefaultBackgroundResourceResolver.getInstance(injector)
    );
  }

  /**
   * Null injector before creation yields null; creation runs once under the class lock, with
   * scopes restored even if construction throws.
   */
  public static BackgroundStylerComponentSpec getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (BackgroundStylerComponentSpec.class) {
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

  private final PaddingStyleResolver paddingStyleResolver;
  private final BackgroundResourceResolver backgroundResourceResolver;

  @Inject
  public BackgroundStylerComponentSpec(
      PaddingStyleResolver paddingStyleResolver,
      BackgroundResourceResolver backgroundResourceResolver) {
    this.paddingStyleResolver = paddingStyleResolver;
    this.backgroundResourceResolver = backgroundResourceResolver;
  }

  /**
   * Each edge index given to paddingPx is paired with the matching side of the computed rect, from
   * 0 for left to 3 for bottom.
   */
  protected final ComponentLayout createLayout(
      LayoutContext context,
      ComponentInput<?> input,
      PaddingStyle paddingStyle,
      Position position,
      int styleIndex,
      int secondaryIndex,
      int tertiaryIndex) {
    // A fresh rect per call, filled by calculatePadding and then also passed to
    // getBackgroundDrawable.
    final Rect rect = new Rect();
    BackgroundStyles.calculatePadding(position,
        styleIndex,
        paddingStyleResolver,
        paddingStyle,
        context.getAndroidContext(),
        rect);
    // The drawable is chosen with the same padding just computed, plus the secondary and tertiary
    // indices.
    final Drawable bg = BackgroundStyles.getBackgroundDrawable(position,
        styleIndex,
        secondaryIndex,
        tertiaryIndex,
        backgroundResourceResolver,
        context.getAndroidContext(),
        rect,
        paddingStyle,
        paddingStyleResolver);

    // The background fills the container; the wrapped input is inset by the computed padding.
    return context.newContainer().child(
        context.newLayout(
            BackgroundComponent.create()
                .drawable(bg)
                .build()
        ).build()
    )
    .child(
        context.newLayout(input)
            .paddingPx(0,rect.left)
            .paddingPx(1,rect.top)
            .paddingPx(2,rect.right)
            .paddingPx(3,rect.bottom)
            .build()
    )
    .build();
  }
}
