/*
 * Renders an entity typeahead suggestion as a ContentView row with a thumbnail, a title and a
 * subtitle. getBinder builds a per-unit binder whose prepare() reads the image URI, the thumbnail
 * padding, the decorated title from buildTitle and the subtitle from getDisplayText, and whose
 * bind() copies these plus fixed styles onto the view. The title formatter and a provider of the
 * bootstrap feature config come in through the constructor; getInstance keeps one definition per
 * Android context, in that context's property bag or else in a static field.
 */
package com.facebook.search.typeahead.rows;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.abtest.BootstrapFeatureConfig;
import com.facebook.search.abtest.BootstrapFeatureConfigMethodAutoProvider;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.util.EntityTitleFormatter;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class SearchTypeaheadEntityPartDefinition implements SinglePartDefinition<
    EntityTypeaheadUnit, ContentView> {
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      // Inflates through a ContextThemeWrapper so the suggestion layout resolves its attributes
      // against the Caspian theme, whatever theme the parent uses.
      return LayoutInflater.from(new ContextThemeWrapper(parent.getContext(),
          R.style.Theme_Facebook_Caspian))
          .inflate(R.layout.simple_search_typeahead_suggestion_instance, parent, false);
    }
  };

  @Inject
  public SearchTypeaheadEntityPartDefinition(
      Context context, EntityTitleFormatter titleFormatter, Provider<BootstrapFeatureConfig> featureConfigProviderArg) {
    this.context = context;
    this.titleFormatter = titleFormatter;
    this.featureConfigProvider = featureConfigProviderArg;
  }

  @Override
  public final boolean isNeeded(EntityTypeaheadUnit arg) {
    return true;
  }

  public final FeedRowType getRowType() {
    return rowType;
  }

  private static SearchTypeaheadEntityPartDefinition createInstance(InjectorLike injector) {
    return new SearchTypeaheadEntityPartDefinition(
        injector.getInstance(Context.class),
        EntityTitleFormatter.getInstance(injector),
        BootstrapFeatureConfigMethodAutoProvider.getProvider(injector));
        }

  final Context context;
  private final Provider<BootstrapFeatureConfig> featureConfigProvider;
  private final EntityTitleFormatter titleFormatter;

  @Override
  public final Binder<ContentView> getBinder(EntityTypeaheadUnit model) {
    return createBinder(model);
  }

  /**
   * prepare() computes all displayed values once, and bind() only applies them, so binding
   * does no resource or formatting work.
   */
  private Binder<ContentView> createBinder(final EntityTypeaheadUnit unit) {
    return new BaseBinder() {
      private String thumbnailUri;
      private int thumbnailPadding;
      private CharSequence titleText;
      private CharSequence subtitleText;

      @Override
      public void bind(View view) {
        // The cast assumes the view made by rowType is a ContentView; any other view throws
        // ClassCastException here.
        applyToView((ContentView) view);
      }

      @Override
      public void prepare(BinderContext binderContext) {
        // A missing image and Uri.EMPTY both map to a null thumbnail URI, so the view receives the
        // same value in either case.
        if (unit.getImageUri() == null || unit.getImageUri().equals(Uri.EMPTY)) {
          thumbnailUri = null;
        } else {
          thumbnailUri = unit.getImageUri().toString();
        }
        // getDimensionPixelSize converts the dimension to whole pixels, the form
        // setThumbnailPadding receives.
        this.thumbnailPadding = context.getResources().getDimensionPixelSize(
            R.dimen.caspian_typeahead_thumbnail_padding);
        this.titleText = buildTitle(unit);
        this.subtitleText = SearchTypeaheadEntityPartDefinition.getDisplayText(unit);
      }

      private void applyToView(ContentView view) {
        view.setThumbnailUri(thumbnailUri);
        view.setTitleText(titleText);
        view.setSubtitleText(subtitleText);
        view.setEnforceMaxLines(true);
        view.setThumbnailSize(ContentView.ThumbnailSize.MEDIUM);
        view.setTitleTextAppearance(R.style.SearchCaspianTitle);
        view.setSubtitleTextAppearance(R.style.SearchCaspianSubtitle);
        view.setThumbnailPadding(thumbnailPadding);
      }
    };
  }

  /**
   * Returns the plain name unless the unit is featured or cacheable; only then is a
   * SpannableStringBuilder made for the formatter to append to. Example: a featured, cacheable
   * unit with shouldFormatCacheableTitles true gets the verified badge and then the phonetic text;
   * with that flag false it gets only the badge.
   */
  final CharSequence buildTitle(final EntityTypeaheadUnit unit) {
    CharSequence titleText = unit.getName();

    if (unit.isFeatured() || unit.isCacheable()) {
      SpannableStringBuilder titleBuilder = new SpannableStringBuilder(titleText);
      if (unit.isFeatured()) {
        titleFormatter.addVerifiedBadge(titleBuilder);
      }
      // The && short-circuits, so the feature config provider is asked for a config only when the
      // unit is cacheable.
      if (unit.isCacheable() && featureConfigProvider.get().shouldFormatCacheableTitles()) {
        titleFormatter.addPhoneticText(titleBuilder);
      }
      return titleBuilder;
    }

    return titleText;
  }

  /**
   * Example: subtitle "" and description "Singer" gives "Singer"; subtitle "Band" wins over any
   * description; both null or empty gives null, so the view receives a null subtitle.
   */
  static CharSequence getDisplayText(final EntityTypeaheadUnit unit) {
    String result = getFirstNonEmptyText(unit);
    return result;
  }

  @Nullable
  private static String getFirstNonEmptyText(final EntityTypeaheadUnit unit) {
    return !Strings.isNullOrEmpty(unit.getSubtitle()) ?
        unit.getSubtitle() :
        (!Strings.isNullOrEmpty(unit.getDescription()) ?
            unit.getDescription() :
            null);
  }

  private static SearchTypeaheadEntityPartDefinition instance;

  // Lock and property bag key for the context scoped instance.
  private static volatile Object instanceKey;

  /**
   * Lazily creates the volatile key object under the class lock, enters scope 8, requires a
   * current context or throws ProvisioningException, then under the key's lock fetches or builds
   * the definition, keeping it in the property bag when the context has one and in the static
   * field otherwise.
   */
  public static SearchTypeaheadEntityPartDefinition getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (SearchTypeaheadEntityPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScopes = scopeSet.enterScope((byte) 8);
    SearchTypeaheadEntityPartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      synchronized (instanceKey) {
        if (propertyBag != null) {
          definition = (SearchTypeaheadEntityPartDefinition) propertyBag.getProperty(instanceKey);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(context, threadStack);
          try {
            // Builds from threadStack.getCurrentInjector(), the injector on the stack after
            // entering the context scope, so the Context, formatter and config provider all come
            // from it.
            definition = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceKey, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      // Restores the scopes saved on entry even when lookup or creation throws.
      scopeSet.exitScope(previousScopes);
    }
    return definition;
  }
}
