/*
 * Defines the live plays section of a sports search result as a single feed part. It supplies the
 * row type and builds a text view for each play fact. It always applies a bottom background binder
 * and adds the live plays binder only when the gatekeeper value allows it. One instance is kept
 * per context, holding the events stream and UI handler that its binders use to publish plays and
 * run delayed tasks.
 */
package com.facebook.search.results.rows.sections.sports;

import android.content.Context;
import android.os.Handler;

import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.Handler_ForUiThreadMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.TriState;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLSportsDataMatchDataFact;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.abtest.TriState_IsSportsLivePlaysEnabledGatekeeperAutoProvider;
import com.facebook.search.abtest.gk.IsSportsLivePlaysEnabled;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;
import com.facebook.search.results.rows.sections.common.AnimatingLinearLayout;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class SportsLivePlaysPartDefinition implements SinglePartDefinition<SearchResultsSportsUnit, AnimatingLinearLayout> {
  private final BackgroundStyler backgroundStyler;
  /**
   * Binders post new-play events here from their delayed tasks.
   */
  final EventsStream eventsStream;
  /**
   * This handler runs the delayed play tasks; binders pass themselves as the token so they can
   * cancel only their own tasks.
   */
  final Handler uiHandler;
  private final Provider<TriState> isEnabledProvider;

  public static FeedRowType rowType = new SportsLivePlaysPartDefinition$1();

  private static SportsLivePlaysPartDefinition create(InjectorLike injector) {
    return new SportsLivePlaysPartDefinition(
        DefaultBackgroundStyler.getInstance(injector),
        EventsStream.getInstance(injector),
        Handler_ForUiThreadMethodAutoProvider.getInstance(injector),
        TriState_IsSportsLivePlaysEnabledGatekeeperAutoProvider.getProvider(injector));
  }

  /**
   * Each call creates a new binder, so every bound row keeps its own lastIndex and pending tasks.
   */
  public final Binder getBinder(SearchResultsSportsUnit model) {
    return createBinder(model);
  }

  @Override
  public final boolean isNeeded(SearchResultsSportsUnit model) {
    // This always returns true, so the section is kept for every sports unit even when live plays
    // are off and only the background binder applies.
    return true;
  }

  private static SportsLivePlaysPartDefinition instance;
  /**
   * The lock is created lazily and serves both as the lock for instance lookup and as the key
   * under which the instance is stored in a context's property bag.
   */
  private static volatile Object instanceLock;

  public static SportsLivePlaysPartDefinition getInstance(InjectorLike injector) {
    // This is double-checked creation: volatile makes the lock visible to every thread once one
    // thread has set it.
    if (instanceLock == null) {
      synchronized (SportsLivePlaysPartDefinition.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      final Context context = injector.getInjector().getInjectorThreadStack().getContext();
      // A context-scoped lookup needs a context on the injector thread stack; without one the call
      // fails instead of returning a shared instance.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      SportsLivePlaysPartDefinition definition;
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      // Instances are cached per context in its property bag, or statically when there is none
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      synchronized (instanceLock) {
        if (propertyBag != null) {
          definition = (SportsLivePlaysPartDefinition) propertyBag.getProperty(instanceLock);
        } else {
          definition = instance;
        }
        if (definition == null) {
          final InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // Dependencies are resolved inside this context's scope, and the finally block leaves
          // that scope even if creation throws.
          contextScope.enterScope(context, injectorThreadStack);
          try {
            definition = create(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceLock, definition);
          } else {
            instance = definition;
          }
        }
      }
      return definition;
    } finally {
      // The previous scope is restored on every path, including the exception thrown above.
      scopeSet.exitScope(previousScope);
    }
  }

  @Inject
  public SportsLivePlaysPartDefinition(
      BackgroundStyler backgroundStyler,
      EventsStream eventsStream,
      @ForUiThread Handler uiHandler,
      @IsSportsLivePlaysEnabled Provider<TriState> isEnabledProvider) {
    this.backgroundStyler = backgroundStyler;
    this.uiHandler = uiHandler;
    this.eventsStream = eventsStream;
    this.isEnabledProvider = isEnabledProvider;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  static BetterTextView createFactView(Context context, GraphQLSportsDataMatchDataFact fact) {
    BetterTextView factView = new BetterTextView(context);
    factView.setText(fact.getFactMessage().getText());
    return factView;
  }

  private Binder<AnimatingLinearLayout> createBinder(SearchResultsSportsUnit unit) {
    Binder<AnimatingLinearLayout> innerBinder = new SportsLivePlaysPartDefinition$2(this, unit);
    Binder<AnimatingLinearLayout> outerBinder =
        Binders.cast(backgroundStyler.getBackgroundBinder(
            null,
            BackgroundStyler.Position.BOTTOM,
            PaddingStyle.SECTION_PADDING));
    // Live plays are only bound when the gatekeeper is on
    TriState enabled = isEnabledProvider.get();
    // asBoolean(false) treats an unset value as off, so only an explicit yes composes the live
    // plays binder after the background binder.
    if (enabled.asBoolean(false)) {
      outerBinder = Binders.compose(outerBinder, innerBinder);
    }
    return outerBinder;
  }
}
