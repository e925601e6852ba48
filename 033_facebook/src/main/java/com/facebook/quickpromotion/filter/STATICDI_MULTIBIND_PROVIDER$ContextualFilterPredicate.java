/*
 * Supplies the set of contextual filter predicates as a javax.inject Provider. It assembles the
 * same fixed list of 28 predicates each time get is called. Some entries come from a predicate's
 * static getInstance, which for the predicate classes shown caches one instance per class. The
 * rest are requested from the injector by class.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$ContextualFilterPredicate implements Provider<Set<ContextualFilterPredicate>> {
  /**
   * Resolves the predicates on each get; nothing is built when the provider is created.
   */
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$ContextualFilterPredicate(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Set<ContextualFilterPredicate> get() {
    // Delegates so that provider lookups and direct calls build the set the same way.
    return getPredicates();
  }

  /**
   * Builds a new set on every call from each predicate's getInstance, or from the injector for the
   * predicates that have none.
   */
  public Set<ContextualFilterPredicate> getPredicates() {
    return createPredicates(injector);
  }

  /**
   * Static, so the full list can be built from an injector without creating a provider object.
   */
  public static Set<ContextualFilterPredicate> createPredicates(final InjectorLike injector) {
    // The capacity of 28 equals the number of add calls below; adding or removing a predicate
    // changes that count.
    MultiBinderSet set = new MultiBinderSet(28);
    set.add(UnknownContextualFilterPredicate.getInstance(injector));
    set.add(injector.getInstance(BatteryLowContextualFilterPredicate.class));
    set.add(WifiConnectedContextualFilterPredicate.getInstance(injector));
    set.add(injector.getInstance(ApplicationInstallSpaceFilterPredicate.class));
    set.add(MessengerInstalledContextualFilterPredicate.getInstance(injector));
    set.add(NetworkConnectivityFilterPredicate.getInstance(injector));
    set.add(TimeOfDayAfterFilterPredicate.getInstance(injector));
    set.add(TimeOfDayBeforeFilterPredicate.getInstance(injector));
    set.add(injector.getInstance(ApplicationMaxVersionFilterPredicate.class));
    set.add(injector.getInstance(ApplicationMinVersionFilterPredicate.class));
    set.add(TimeSinceImpressionFilter.getInstance(injector));
    set.add(GooglePlayContextualFilterPredicate.getInstance(injector));
    set.add(PreInstalledContextualFilterPredicate.getInstance(injector));
    set.add(TimeSinceForegroundFilterPredicate.getInstance(injector));
    set.add(GoogleAccountContextualFilterPredicate.getInstance(injector));
    set.add(injector.getInstance(AggregateImpressionsFilterPredicate.class));
    set.add(injector.getInstance(AssetsReadyFilter.class));
    set.add(SecondsSinceMessageReceivedPredicate.getInstance(injector));
    set.add(SecondsSinceMessageSentPredicate.getInstance(injector));
    set.add(injector.getInstance(AppInstalledFilterPredicate.class));
    set.add(injector.getInstance(AppNotInstalledFilterPredicate.class));
    set.add(IsMeteredConnectionFilter.getInstance(injector));
    set.add(SecondsSinceMeteredConnectionChangedFilter.getInstance(injector));
    set.add(ManualNewsfeedRefreshFilterPredicate.getInstance(injector));
    set.add(FailAndLogExposureFilterPredicate.getInstance(injector));
    // These two predicates read interstitial event timestamps keyed by the filter's event param,
    // while the two message predicates above read message timestamps.
    set.add(SecondsSinceEventLessThanFilterPredicate.getInstance(injector));
    set.add(SecondsSinceEventGreaterThanFilterPredicate.getInstance(injector));
    set.add(OtherPromotionEventFilterPredicate.getInstance(injector));
    return set;
  }
}
