package com.facebook.search.util;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Format entity title values.
 */
@Singleton
public class EntityTitleFormatter {

  /**
   * The span covers exactly this placeholder's characters, so its length sets the span width;
   * changing the text moves where the badge is drawn.
   */
  private static final CharSequence BADGE_TEXT = "[badge]";
  private static final CharSequence PHONETIC_TEXT = "[phonetic]";

  private final Resources resources;
  private final Drawable verifiedBadge;

  @Inject
  public EntityTitleFormatter(
      Resources resources) {
    this.resources = resources;
    this.verifiedBadge = this.resources.getDrawable(R.drawable.verified_badge_s);
    // ImageSpan draws the drawable within its bounds, and a fresh drawable has empty bounds, so
    // without this the badge would take no space.
    this.verifiedBadge.setBounds(
        0,
        0,
        verifiedBadge.getIntrinsicWidth(),
        verifiedBadge.getIntrinsicHeight());
  }

  private static volatile EntityTitleFormatter INSTANCE;

  /**
   * Double-checked locking on a volatile field builds the instance once. With a null injector and
   * no instance yet, this returns null.
   */
  public static EntityTitleFormatter getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (EntityTitleFormatter.class) {
        if (INSTANCE == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // Saved scope state is restored in finally, so a failing createInstance still leaves
            // the thread's scope as it was.
            byte wasScopeAware = scopeSet.getScope();
            try {
              InjectorThreadStack injectorThreadStack =
                  injector.getInstance(SingletonScope.class).enterScope();
              try {
                INSTANCE = createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(wasScopeAware);
            }
          }
        }
      }
    }

    return INSTANCE;
  }

  private static EntityTitleFormatter createInstance(InjectorLike injector) {
    return new EntityTitleFormatter(
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  /**
   * Add the image to the plain text, using the built-in "[badge]" text
   * to reserve an appropriately spaced area for the image.
   *
   * @param title - builder containing plain text representation of a title
   * @return "*title* [badge]"
   */
  public final SpannableStringBuilder addVerifiedBadge(SpannableStringBuilder title) {
    // Mutates and returns the same builder. Example: "Ann" becomes "Ann [badge]" (11 chars), and
    // the image span covers offsets 4 to 11; the space is left unspanned.
    title.append(" ").append(EntityTitleFormatter.BADGE_TEXT);
    title.setSpan(
        new ImageSpan(verifiedBadge, ImageSpan.ALIGN_BASELINE),
        title.length() - BADGE_TEXT.length(),
        title.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    return title;
  }

  /**
   * Append bold phonetic marker text after the title.
   *
   * @param title - string builder containing plain text representation of a title
   * @return "*title* [phonetic]" with the marker styled bold
   */
  public static SpannableStringBuilder addPhoneticText(SpannableStringBuilder title) {
    // Static because only a style span is needed. Example: "Ann" becomes "Ann [phonetic]" (14
    // chars), with the bold span over 4 to 14.
    title.append(" ").append(EntityTitleFormatter.PHONETIC_TEXT);
    title.setSpan(
        new StyleSpan(Typeface.BOLD),
        title.length() - PHONETIC_TEXT.length(),
        title.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    return title;
  }
}
