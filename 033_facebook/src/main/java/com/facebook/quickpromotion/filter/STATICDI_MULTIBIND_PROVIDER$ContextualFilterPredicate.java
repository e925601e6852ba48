package com.facebook.quickpromotion.filter;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

/**
 * Supplies the full set of contextual filter predicates for multibinding.
 */
public class STATICDI_MULTIBIND_PROVIDER$ContextualFilterPredicate implements Provider<Set<ContextualFilterPredicate>> {
  private InjectorLike injector;

  @Override
  public Set<ContextualFilterPredicate> get() {
    return getPredicates();
  }

  /**
   * Builds a new set on every call from each predicate's getInstance.
   */
  public Set<ContextualFilterPredicate> getPredicates() {
    return createPredicates(injector);
  }

  public static Set<ContextualFilterPredicate> createPredicates(final InjectorLike injector) {
    // The constructor argument equals the number of predicates added below (28). Keep the two in
    // step when the list changes.
    MultiBinderSet set = new MultiBinderSet(28);
    set.add(UnknownContextualFilterPredicate.getInstance(injector));
    set.add(BatteryLowContextualFilterPredicate.getInstance(injector));
    set.add(WifiConnectedContextualFilterPredicate.getInstance(injector));
    set.add(ApplicationInstallSpaceFilterPredicate.getInstance(injector));
    set.add(MessengerInstalledContextualFilterPredicate.getInstance(injector));
    set.add(NetworkConnectivityFilterPredicate.getInstance(injector));
    set.add(TimeOfDayAfterFilterPredicate.getInstance(injector));
    set.add(TimeOfDayBeforeFilterPredicate.getInstance(injector));
    set.add(ApplicationMaxVersionFilterPredicate.getInstance(injector));
    set.add(ApplicationMinVersionFilterPredicate.getInstance(injector));
    set.add(TimeSinceImpressionFilter.getInstance(injector));
    set.add(GooglePlayContextualFilterPredicate.getInstance(injector));
    set.add(PreInstalledContextualFilterPredicate.getInstance(injector));
    set.add(TimeSinceForegroundFilterPredicate.getInstance(injector));
    set.add(GoogleAccountContextualFilterPredicate.getInstance(injector));
    set.add(AggregateImpressionsFilterPredicate.getInstance(injector));
    set.add(AssetsReadyFilter.getInstance(injector));
    set.add(SecondsSinceMessageReceivedPredicate.getInstance(injector));
    set.add(SecondsSinceMessageSentPredicate.getInstance(injector));
    set.add(AppInstalledFilterPredicate.getInstance(injector));
    set.add(AppNotInstalledFilterPredicate.getInstance(injector));
    set.add(IsMeteredConnectionFilter.getInstance(injector));
    set.add(SecondsSinceMeteredConnectionChangedFilter.getInstance(injector));
    set.add(ManualNewsfeedRefreshFilterPredicate.getInstance(injector));
    set.add(FailAndLogExposureFilterPredicate.getInstance(injector));
    set.add(SecondsSinceEventLessThanFilterPredicate.getInstance(injector));
    set.add(SecondsSinceEventGreaterThanFilterPredicate.getInstance(injector));
    set.add(OtherPromotionEventFilterPredicate.getInstance(injector));
    return set;
  }
}
