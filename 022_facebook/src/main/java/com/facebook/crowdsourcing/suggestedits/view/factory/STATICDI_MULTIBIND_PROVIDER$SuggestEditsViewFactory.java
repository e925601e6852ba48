/*
 * Builds the set of list-row view factories by calling each factory class's static getFactory with
 * the injector and collecting the results into a MultiBinderSet. The instance methods get and
 * getViewFactories forward to the static builder, passing the injector field.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$SuggestEditsViewFactory implements Provider<Set<SuggestEditsViewFactory>> {
  private InjectorLike injector;

  @Override public Set<SuggestEditsViewFactory> get() {
    return getViewFactories();
  }

  public Set<SuggestEditsViewFactory> getViewFactories() {
    return createViewFactories(injector);
  }

  public static java.util.Set<SuggestEditsViewFactory> createViewFactories(InjectorLike injector) {
    // The capacity of 7 matches the seven add calls below, so adding a factory means adding
    // another line here.
    @SuppressWarnings("unchecked") MultiBinderSet mbs = new MultiBinderSet(7);
    mbs.add(SuggestEditsSectionTitleViewFactory.getFactory(injector));
    mbs.add(SuggestEditsEmptyHeaderViewFactory.getFactory(injector));
    mbs.add(SuggestEditsPageHeaderViewFactory.getFactory(injector));
    mbs.add(SuggestEditsTextFieldViewFactory.getFactory(injector));
    mbs.add(SuggestEditsHoursViewFactory.getFactory(injector));
    mbs.add(SuggestEditsLocationViewFactory.getFactory(injector));
    mbs.add(SuggestEditsMultiValueViewFactory.getFactory(injector));
    return mbs;
  }
}
