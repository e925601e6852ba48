/*
 * Binds an EntityTypeaheadUnit's image, name and subtitle onto a ContentView in one of two
 * layouts. bind fills the thumbnail, the title and a subtitle chosen from the unit's subtitle or
 * description, then sets thumbnail size, text styles and padding. bindWithMeta instead puts the
 * description in the subtitle slot and the unit's subtitle in the meta text. Both share bindTitle,
 * which decorates the name through EntityTitleFormatter. A single instance is built lazily through
 * getInstance from the application injector.
 */
package com.facebook.search.suggestions.viewbinder;

import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.abtest.BootstrapFeatureConfig;
import com.facebook.search.abtest.BootstrapFeatureConfigMethodAutoProvider;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.util.EntityTitleFormatter;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Responsible for binding view model to a view.
 */
@Singleton
public class EntitySuggestionViewBinder {
  /**
   * Written once under the class lock by getInstance and read without it; volatile makes the
   * unlocked null check see a fully built binder.
   */
  private static volatile EntitySuggestionViewBinder instance;

  private final Resources resources;
  private final EntityTitleFormatter titleFormatter;
  /**
   * Held as a Provider, so the feature config is fetched on every bindTitle call rather than once
   * at construction.
   */
  private final Provider<BootstrapFeatureConfig> bootstrapConfigProvider;

  private static EntitySuggestionViewBinder createInstance(InjectorLike injector) {
    return new EntitySuggestionViewBinder(
        ResourcesMethodAutoProvider.getInstance(injector),
        EntityTitleFormatter.getInstance(injector),
        BootstrapFeatureConfigMethodAutoProvider.getProvider(injector));
  }

  /**
   * Double-checked lazy creation that returns null while no instance exists and injector is null.
   * The singleton scope state is entered before creation and restored in reverse order in the
   * finally blocks, even if createInstance throws.
   */
  public static EntitySuggestionViewBinder getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (EntitySuggestionViewBinder.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public EntitySuggestionViewBinder(
      Resources resources,
      EntityTitleFormatter titleFormatter,
      Provider<BootstrapFeatureConfig> bootstrapConfigProvider) {
    this.resources = resources;
    this.titleFormatter = titleFormatter;
    this.bootstrapConfigProvider = bootstrapConfigProvider;
  }

  public final void bind(ContentView view, EntityTypeaheadUnit unit) {
    // A null or Uri.EMPTY image clears the thumbnail instead of loading it.
    if (unit.getImageUri() != null && !unit.getImageUri().equals(Uri.EMPTY)) {
      view.setThumbnailUri(unit.getImageUri());
    } else {
      view.setThumbnailUri((String) null);
    }

    bindTitle(view, unit);
    bindSubtitle(view, unit);
    view.setEnforceMaxLines(true);
    view.setThumbnailSize(ContentView.ThumbnailSize.MEDIUM);
    view.setTitleTextAppearance(R.style.SearchCaspianTitle);
    view.setSubtitleTextAppearance(R.style.SearchCaspianSubtitle);
    view.setThumbnailPadding(
        resources.getDimensionPixelSize(R.dimen.caspian_typeahead_thumbnail_padding));
  }

  public final void bindWithMeta(ContentView view, EntityTypeaheadUnit unit) {
    // Unlike bind, the URI is passed on as is, without the null or empty check.
    view.setThumbnailUri(unit.getImageUri());
    bindTitle(view, unit);
    bindAltSubtitle(view, unit);
    view.setMetaText(unit.getSubtitle());
  }

  private void bindTitle(ContentView view, EntityTypeaheadUnit unit) {
    String name = unit.getName();
    // Only featured or cacheable units get a SpannableStringBuilder; other names are set as plain
    // text.
    if (unit.isFeatured() || unit.isCacheable()) {
      SpannableStringBuilder spannableName = new SpannableStringBuilder(name);
      if (unit.isFeatured()) {
        titleFormatter.addVerifiedBadge(spannableName);
      }

      // Phonetic text needs both a cacheable unit and the config flag. A featured, cacheable unit
      // with the flag on gets the badge first, then the phonetic text.
      if (unit.isCacheable() && bootstrapConfigProvider.get().isPhoneticTitleEnabled()) {
        titleFormatter.addPhoneticText(spannableName);
      }
      view.setTitleText(spannableName);
    } else {
      view.setTitleText(name);
    }
  }

  private static void bindSubtitle(ContentView view, EntityTypeaheadUnit unit) {
    view.setSubtitleText(getSubtitle(unit));
  }

  private static void bindAltSubtitle(ContentView view, EntityTypeaheadUnit unit) {
    view.setSubtitleText(unit.getDescription());
  }

  @Nullable
  private static String getSubtitle(EntityTypeaheadUnit unit) {
    // Prefers the subtitle, falls back to the description, and returns null when both are null or
    // empty; for example, subtitle "" and description "Cafe" yields "Cafe".
    return !Strings.isNullOrEmpty(unit.getSubtitle()) ? unit.getSubtitle()
        : !Strings.isNullOrEmpty(unit.getDescription()) ? unit.getDescription() : null;
  }
}
