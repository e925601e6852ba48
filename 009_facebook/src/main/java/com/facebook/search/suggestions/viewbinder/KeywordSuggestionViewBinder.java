/*
 * Binds a keyword suggestion to a ContentView with the keyword icon and a title in which the parts
 * matching the current search box text are set in the regular style and the rest in bold.
 * highlightQuery reads the live text from GraphSearchTitleSearchBoxSupplier, asks
 * KeywordSuggestionHighlightingUtil for the matched ranges and turns them into
 * TextAppearanceSpans. One binder exists per Android context: getInstance caches it in that
 * context's PropertyBag, or in a static field when the context has none.
 */
package com.facebook.search.suggestions.viewbinder;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.model.KeywordTypeaheadUnit;
import com.facebook.search.searchbox.GraphSearchTitleSearchBoxSupplier;
import com.facebook.search.util.keyword.HighlightRange;
import com.facebook.search.util.keyword.KeywordSuggestionHighlightingUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

@ContextScoped
public class KeywordSuggestionViewBinder {
  // Used when the current context has no property bag.
  private static KeywordSuggestionViewBinder fallbackInstance;
  // Key under which the instance is stored in the context's property bag.
  private static volatile Object instanceKey;

  private final Context context;
  private final Resources resources;
  private final GraphSearchTitleSearchBoxSupplier searchBoxSupplier;

  private static KeywordSuggestionViewBinder createInstance(InjectorLike injector) {
    return new KeywordSuggestionViewBinder(
        injector.getInstance(Context.class),
        ResourcesMethodAutoProvider.getInstance(injector),
        GraphSearchTitleSearchBoxSupplier.getInstance(injector));
  }

  @Inject
  public KeywordSuggestionViewBinder(
      Context context,
      Resources resources,
      GraphSearchTitleSearchBoxSupplier searchBoxSupplier) {
    this.context = context;
    this.resources = resources;
    this.searchBoxSupplier = searchBoxSupplier;
  }

  /**
   * Lazily makes the shared key object with double-checked locking, then looks up or creates the
   * binder while holding that key's lock, so two threads in one context cannot both create one.
   * Throws ProvisioningException when the injector has no context; the entered scope is restored
   * in finally on every path.
   */
  public static KeywordSuggestionViewBinder getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (KeywordSuggestionViewBinder.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    KeywordSuggestionViewBinder binder;
    try {
      Context scopeContext = injector.getInjector().getContext();
      if (scopeContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(scopeContext);
      synchronized (instanceKey) {
        if (propertyBag != null) {
          binder = (KeywordSuggestionViewBinder) propertyBag.getProperty(instanceKey);
        } else {
          binder = fallbackInstance;
        }
        // A new binder is created with the injector that is current inside this context's scope.
        // It is then stored where the lookup found nothing: the property bag, or the fallback
        // field.
        if (binder == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(scopeContext, threadStack);
          try {
            binder = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceKey, binder);
          } else {
            fallbackInstance = binder;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return binder;
  }

  public final void bind(ContentView contentView, KeywordTypeaheadUnit unit) {
    contentView.setThumbnailSize(ContentView.ThumbnailSize.SMALL);
    contentView.setThumbnailResource(R.drawable.graph_search_keyword_icon);
    contentView.setThumbnailPadding(
        resources.getDimensionPixelSize(R.dimen.caspian_typeahead_keyword_thumbnail_padding));
    contentView.setTitleTextAppearance(R.style.SearchCaspianTitle);
    contentView.setTitleText(highlightQuery(unit.getQueryName()));
  }

  private CharSequence highlightQuery(String query) {
    // Falls back to an empty string when the search box has no edit text.
    String currentQuery = searchBoxSupplier.getSearchBox().getSearchEditText() != null
        ? searchBoxSupplier
              .getSearchBox()
              .getSearchEditText()
              .getText()
              .toString()
        : "";

    SpannableString spannedKeyword = new SpannableString(query);
    List<HighlightRange> highlightRanges =
        KeywordSuggestionHighlightingUtil.findHighlightRanges(query, currentQuery);

    // Orders the ranges by start, so spans are laid down left to right and the counter only moves
    // forward.
    Collections.sort(highlightRanges, new Comparator<HighlightRange>() {
      @Override
      public int compare(HighlightRange o1, HighlightRange o2) {
        return o1.start - o2.start;
      }
    });

    // For highlighted text, we would like to bold the remaining unmatched query,
    // and leave the matched query in regular look.
    int appliedLengthCounter = 0;
    // appliedLengthCounter marks the end of the text already styled. Example, query "pizza hut"
    // with one range at start 6, length 3: bold 0 to 6, counter 6, regular 6 to 9, counter 9, then
    // the final bold covers 9 to 9.
    for (HighlightRange range : highlightRanges) {
      // Bold the unmatched text before this range.
      if (range.start != 0) {
        spannedKeyword.setSpan(
            createBoldSpan(),
            appliedLengthCounter,
            range.start,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Equivalent to setting the counter to range.start.
        appliedLengthCounter += range.start - appliedLengthCounter;
      }

      spannedKeyword.setSpan(
          createRegularSpan(),
          range.start,
          range.start + range.length,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

      appliedLengthCounter += range.length;
    }

    // Apply the rest as bold.
    spannedKeyword.setSpan(
        createBoldSpan(),
        appliedLengthCounter,
        query.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    return spannedKeyword;
  }

  /**
   * A fresh span is made per call, because setting the same span object again on a Spannable moves
   * it instead of adding a second one.
   */
  private TextAppearanceSpan createBoldSpan() {
    return new TextAppearanceSpan(context, R.style.SearchCaspianTitle_Bold);
  }

  private TextAppearanceSpan createRegularSpan() {
    return new TextAppearanceSpan(context, R.style.SearchCaspianTitle);
  }
}
