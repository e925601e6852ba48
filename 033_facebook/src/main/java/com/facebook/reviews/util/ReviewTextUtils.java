/*
 * Formats ratings as one-decimal text for the injected locale and builds a Spannable that shows a
 * per-rating pill image in place of a placeholder token. buildRatingSpannable gets its image
 * through getRatingDrawable, which maps the rating to a drawable resource, adds a bottom inset and
 * sizes the result to its natural size. Only ratings 1 to 5 have images; any other value throws.
 * getInstance lazily builds one shared instance from the application injector.
 */
package com.facebook.reviews.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.locale.LocaleMethodAutoProvider;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.widget.images.DrawableUtil;

import java.text.NumberFormat;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReviewTextUtils {
  private final Resources resources;
  private final Locale locale;
  private final DrawableUtil drawableUtil;

  @Inject
  public ReviewTextUtils(Locale locale, Resources resources, DrawableUtil drawableUtil) {
    this.locale = locale;
    this.resources = resources;
    this.drawableUtil = drawableUtil;
  }

  /**
   * Always gives exactly one fraction digit, so 4 becomes "4.0" in a US locale and "4,0" in a
   * German one. A new formatter is built on each call, so calls share no formatter state.
   */
  public String formatRating(double rating) {
    NumberFormat formatter = NumberFormat.getInstance(locale);
    formatter.setMinimumFractionDigits(1);
    formatter.setMaximumFractionDigits(1);
    return formatter.format(rating);
  }

  /**
   * The text is the token "[rating_icon]", fully covered by an ImageSpan, so it renders as the
   * pill image; copying the text yields the token. verticalAlignment is handed straight to
   * ImageSpan.
   */
  public Spannable buildRatingSpannable(int rating, int bottomInsets, int verticalAlignment) {
    Drawable drawable = getRatingDrawable(rating, bottomInsets);
    ImageSpan iconSpan = new ImageSpan(drawable, verticalAlignment);
    String tokenName = "[rating_icon]";
    return new StyledStringBuilder(resources)
        .pushSpan(iconSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        .append(tokenName)
        .popSpan()
        .build();
  }

  /**
   * Returns the pill drawable for the rating, with the given bottom inset applied.
   */
  private Drawable getRatingDrawable(int rating, int bottomInset) {
    Drawable pill = resources.getDrawable(getRatingPillResId(rating));
    // The inset adds empty space under the pill, so a bottomInset of 4 makes the drawable 4 pixels
    // taller and lifts the pill above the span's alignment line.
    InsetDrawable inset = new InsetDrawable(pill, 0, 0, 0, bottomInset);
    // ImageSpan draws at the drawable's bounds, which is why the bounds are set to the inset
    // drawable's natural size.
    return drawableUtil.setBoundsToIntrinsicSize(inset);
  }

  private int getRatingPillResId(int rating) {
    final int resId;
    // Values 1 to 5 each map to their own pill; anything else, including 0, ends in the
    // IllegalArgumentException.
    switch(rating) {
      case 1:
        resId = R.drawable.rating_pill_1;
        break;
      case 2:
        resId = R.drawable.rating_pill_2;
        break;
      case 3:
        resId = R.drawable.rating_pill_3;
        break;
      case 4:
        resId = R.drawable.rating_pill_4;
        break;
      case 5:
        resId = R.drawable.rating_pill_5;
        break;
      default:
        throw new IllegalArgumentException("No image for rating " + rating);
    }
    return resId;
  }

  private static ReviewTextUtils createInstance(InjectorLike injector) {
    return new ReviewTextUtils(
        LocaleMethodAutoProvider.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        DrawableUtil.getInstance(injector));
  }

  /**
   * Uses the same lazy creation as the other singletons: it returns null while no instance exists
   * and input is null.
   */
  public static ReviewTextUtils getInstance(@Nullable InjectorLike input) {
    synchronized (ReviewTextUtils.class) {
      if (instance == null && input != null) {
        // Create the singleton inside the singleton scope and restore the previous scope state.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope scope = input.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(input.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  private static ReviewTextUtils instance = null;

}
