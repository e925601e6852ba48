/*
 * Decides whether a search result unit gets a title row with a see-more button, and supplies that
 * row's view type and binder. isNeeded admits a unit only when its display style is photos and it
 * carries a see-more query function. The binder pairs the title binder, which uses the events
 * stream and resources held here, with a top-position background binder that adds 2 units of top
 * padding. getInstance keeps one instance per context, cached in the context's property bag under
 * a lazily created static key, or in a static field when the context has no bag.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsBaseUnit;
import com.google.common.base.Optional;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsTitleSeeMorePartDefinition implements SinglePartDefinition<SearchResultsBaseUnit, ContentViewWithButton> {
  /**
   * Every unit of this part shares this row type; each view it creates starts in the
   * centered-title style.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public final View createView(ViewGroup viewGroup) {
      ContentViewWithButton titleSeeMoreView = new ContentViewWithButton(viewGroup.getContext());
      titleSeeMoreView.setStyle(ContentViewWithButton.Style.CENTER_ALIGNED_TITLE);
      return titleSeeMoreView;
    }
  };

  private static final PaddingStyle titlePadding = PaddingStyle.Builder.create()
      .setTopPadding(2f)
      .build();

  /**
   * Fallback cache for contexts with no property bag, so all of those contexts share one instance.
   */
  private static SearchResultsTitleSeeMorePartDefinition unscopedInstance;
  /**
   * Created once, lazily, under the class lock in getInstance; volatile lets other threads see the
   * published key before they synchronize on it.
   */
  private static volatile Object scopeKey;

  private final BackgroundStyler backgroundStyler;
  /**
   * Package-private so the title binder can post click events and load strings through its
   * definition.
   */
  final EventsStream eventsStream;
  final Resources resources;

  @Inject
  public SearchResultsTitleSeeMorePartDefinition(
      BackgroundStyler backgroundStyler,
      EventsStream eventsStream,
      Resources resources) {
    this.backgroundStyler = backgroundStyler;
    this.eventsStream = eventsStream;
    this.resources = resources;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  public final Binder<ContentViewWithButton> getBinder(SearchResultsBaseUnit object) {
    return createTitleBinder(object);
  }

  @Override
  public final boolean isNeeded(SearchResultsBaseUnit object) {
    return shouldShowSeeMore(object);
  }

  /**
   * Optional equality needs a present PHOTOS value, so an absent style or any other style gives
   * false. Example: style PHOTOS with no see-more query function also gives false, and no row is
   * made.
   */
  private static boolean shouldShowSeeMore(SearchResultsBaseUnit object) {
    return object.getDisplayStyle().equals(Optional.of(
        GraphQLGraphSearchResultsDisplayStyle.PHOTOS)) &&
        object.getSeeMoreQueryFunction().isPresent();
  }

  private Binder<ContentViewWithButton> createTitleBinder(final SearchResultsBaseUnit object) {
    // Binders.cast adapts the position binder's type so it can be composed with the title binder
    // over the same view.
    return Binders.compose(
        new SearchResultsTitleSeeMorePartDefinition$TitleSeeMoreBinder(this, object),
        Binders.cast(backgroundStyler.getPositionBinder(BackgroundStyler.Position.TOP, titlePadding)));
  }

  // Returns the instance bound to the current context, creating it on first use.
  public static SearchResultsTitleSeeMorePartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (SearchResultsTitleSeeMorePartDefinition.class) {
        if (scopeKey == null) {

          scopeKey = new Object();
        }
      }
    }
    SearchResultsTitleSeeMorePartDefinition retValue;

    ScopeSet scopeSet = ScopeSet.get();
    // The value returned by enterScope is handed back to exitScope in the outer finally, so the
    // scope set is restored even when provisioning throws.
    byte scopeTypes = scopeSet.enterScope((byte) 8);
    try {
      Context scopeAwareContext = injector.getInjector().getContext();
      if (scopeAwareContext == null) {
        throw new ProvisioningException(
            "Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(scopeAwareContext);

      // Lookup and creation run under the shared key's lock, so two threads in the same context
      // cannot both create an instance.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          retValue = (SearchResultsTitleSeeMorePartDefinition) propertyBag.getProperty(scopeKey);
        } else {
          retValue = unscopedInstance;
        }

        if (retValue == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();

          // Creation happens inside the entered context scope, so createInstance resolves its
          // dependencies from that scope's current injector; the inner finally always leaves the
          // scope.
          contextScope.enterScope(scopeAwareContext, injectorThreadStack);

          try {
            retValue = createInstance(injectorThreadStack.getCurrentInjector());

          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }

          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, retValue);
          } else {
            unscopedInstance = retValue;
          }
        }
      }
    } finally {
      scopeSet.exitScope(scopeTypes);
    }

    return retValue;
  }

  private static SearchResultsTitleSeeMorePartDefinition createInstance(InjectorLike injector) {

    return new SearchResultsTitleSeeMorePartDefinition(
        DefaultBackgroundStyler.getInstance(injector),
        EventsStream.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }
}
