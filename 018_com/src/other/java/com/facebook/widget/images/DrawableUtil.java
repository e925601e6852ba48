package com.facebook.widget.images;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.imagepipeline.common.CloseableGIFImage;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.facebook.widget.gif.CloseableGifDrawable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper methods for working with Drawables.
 */
@Deprecated
@Singleton
public class DrawableUtil {
  private final Resources resources;

  @Inject
  public DrawableUtil(Resources resources) {
    this.resources = resources;
  }

  /**
   * @param drawable a drawable that is, or wraps, an animated bitmap drawable
   * @return the animated bitmap drawable, or null if there is none
   */
  public static BitmapAnimationDrawable getBitmapAnimationDrawable(Drawable drawable) {
    // Accepts the animated drawable itself or an ANIMATED CloseableBitmapDrawable wrapping one;
    // anything else, including null, gives null.
    if (drawable instanceof BitmapAnimationDrawable) {
      return (BitmapAnimationDrawable) drawable;
    } else if (drawable instanceof CloseableBitmapDrawable) {
      CloseableBitmapDrawable scaledDrawable = (CloseableBitmapDrawable) drawable;
      if (scaledDrawable.getBitmapType().equals(CloseableBitmapDrawable$BitmapType.ANIMATED)) {
        return (BitmapAnimationDrawable) scaledDrawable.getCurrent();
      }
    }
    return null;
  }

  /**
   * Get the padding of a Drawable resource (resource must exist).
   * 
   * @param drawableId
   * @return padding
   */
  public Rect getPaddingForResource(int drawableId) {
    // An unknown id makes getDrawable throw Resources.NotFoundException.
    return getPadding(resources.getDrawable(drawableId));
  }

  /**
   * Get the padding of a Drawable. An empty Rect is returned if getPadding throws a
   * NullPointerException.
   * 
   * @param drawable
   * @return padding
   */
  public Rect getPadding(Drawable drawable) {
    Rect padding = new Rect(0, 0, 0, 0);
    try {
      // A null drawable throws here and is caught, leaving the zero Rect.
      drawable.getPadding(padding);
    } catch (NullPointerException e) {
    }
    return padding;
  }

  /**
   * Set the bounds of a Drawable based on its intrinsic size.
   * 
   * @param drawable
   * @return drawable input, or null if null was passed in.
   */
  @Nullable
  public Drawable setBoundsToIntrinsicSize(@Nullable Drawable drawable) {
    if (drawable == null) {
      return null;
    }
    Rect padding = getPadding(drawable);
    // For example, an intrinsic size of 40x30 with 2 px padding on every side gives bounds
    // 0,0,44,34.
    int width = drawable.getIntrinsicWidth() + padding.left + padding.right;
    int height = drawable.getIntrinsicHeight() + padding.top + padding.bottom;
    drawable.setBounds(0, 0, width, height);
    return drawable;
  }

  /**
   * Converts the closeable reference to a drawable and closes the reference.
   * @param cr
   * @return the drawable, or null if the conversion failed
   */
  public Drawable createDrawable(CloseableReference<CloseableImage> cr) {
    // Any exception gives null. The finally block closes the reference in every case, including
    // failure.
    try {
      CloseableImage closeableImage = cr.get();
      if (closeableImage instanceof CloseableGIFImage) {
        return CloseableGifDrawable.create(((CloseableGIFImage) closeableImage).getUnderlyingReference());
      }
      return new CloseableBitmapDrawable(resources, cr);
    } catch (Exception e) {
      return null;
    } finally {
      cr.close();
    }
  }

  // IMPLEMENTATION DETAILS BELOW HERE //// IMPLEMENTATION DETAILS BELOW HERE //////

  private static DrawableUtil instance;

  public static DrawableUtil getInstance(@Nullable InjectorLike injector) {
    synchronized (DrawableUtil.class) {
      // A null injector before the first creation returns null. Once created, the injector
      // argument is ignored.
      if (instance == null && injector != null) {
        ScopeSet set = ScopeSet.get();
        // Nested finally blocks exit the scopes in reverse order of entry, even if creation
        // throws.
        byte previousScope = set.enterSingletonScope();
        try {
          SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createFromInjector(injector.getInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          set.exitScope(previousScope);
        }
      }
      return instance;
    }
  }

  private static DrawableUtil createFromInjector(InjectorLike injector) {
    return new DrawableUtil((Resources) ResourcesMethodAutoProvider.getInstance(injector.getInjector()));
  }
}
