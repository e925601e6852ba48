/*
 * Routes list-row view creation and binding to the factory registered for each
 * SuggestEditsListViewType. The constructor takes the set of factories, either injected or built
 * by getManager through the multibind provider, and indexes them by the type each one reports.
 * createView and bindView look up the factory for the requested type and delegate to it, so both
 * calls must pass the same type for a given row.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class SuggestEditsViewFactoriesManager {

  private Map<SuggestEditsListViewType, SuggestEditsViewFactory> factoriesByType;

  private static SuggestEditsViewFactoriesManager createManager(InjectorLike injector) {
    return new SuggestEditsViewFactoriesManager(
        STATICDI_MULTIBIND_PROVIDER$SuggestEditsViewFactory.createViewFactories(injector));
  }

  public static SuggestEditsViewFactoriesManager getManager(InjectorLike injector) {
    return createManager(injector);
  }

  @Inject
  public SuggestEditsViewFactoriesManager(Set<SuggestEditsViewFactory> viewFactories) {
    registerFactories(viewFactories);
  }

  public View createView(ViewGroup parent, SuggestEditsListViewType viewType) {
    SuggestEditsViewFactory viewFactory = factoriesByType.get(viewType);
    // An unregistered type fails fast with IllegalArgumentException rather than a
    // NullPointerException on the lookup result.
    if (viewFactory == null) {
      throw new IllegalArgumentException("No view factory defined for view type: " + viewType);
    }
    return viewFactory.createView(parent);
  }

  public void bindView(View view, Object viewModel, SuggestEditsListViewType viewType) {
    SuggestEditsViewFactory viewFactory = factoriesByType.get(viewType);
    if (viewFactory == null) {
      throw new IllegalArgumentException("No view factory defined for view type: " + viewType);
    }
    viewFactory.bindView(view, viewModel);
  }

  @SuppressWarnings("unchecked")
  private void registerFactories(Set<SuggestEditsViewFactory> viewFactories) {
    factoriesByType = Maps.newHashMap();
    for (SuggestEditsViewFactory viewFactory : viewFactories) {
      // If two factories report the same view type, put keeps only the one iterated last.
      factoriesByType.put(viewFactory.getViewType(), viewFactory);
    }
  }
}
