/*
 * Supplies the injected set of QuickPromotion fragment class set providers by combining the
 * default QuickPromotion provider with Messenger's. Both get and getFragmentClassSets delegate to
 * the static builder, using the injector captured at construction.
 */
package com.facebook.quickpromotion.annotations;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.messaging.quickpromotion.MessengerQPFragmentClassSetProvider;
import com.facebook.quickpromotion.ui.QPDefaultFragmentClassSetProvider;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$QuickPromotionFragmentClassSetProvider implements Provider<Set<QuickPromotionFragmentClassSetProvider>> {

  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$QuickPromotionFragmentClassSetProvider(InjectorLike injector) {
    this.injector = injector;
  }

  
  @Override
  public Set<QuickPromotionFragmentClassSetProvider> get() {
    return getFragmentClassSets();
  }


  public Set<QuickPromotionFragmentClassSetProvider> getFragmentClassSets() {
    return provideFragmentClassSets(this.injector);
  }

  /**
   * Builds a new set on every call: the default provider's instance and Messenger's.
   */
  public static Set<QuickPromotionFragmentClassSetProvider> provideFragmentClassSets(InjectorLike injector) {
    // The capacity matches the two providers added below. Each element comes from its class's
    // getInstance, so whether elements are shared across calls depends on those methods.
    MultiBinderSet<QuickPromotionFragmentClassSetProvider> providers = new MultiBinderSet(2);
    providers.add(QPDefaultFragmentClassSetProvider.getInstance(injector));
    providers.add(MessengerQPFragmentClassSetProvider.getInstance(injector));
    return providers;
  }

}
