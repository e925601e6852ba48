/*
 * Supplies the set of MenuButtonTooltipTrigger bindings for injection. get and getTriggers pass
 * the injector field to getSet, which builds a new MultiBinderSet with 0 and does not read the
 * injector it receives.
 */
package com.facebook.feed.tooltip;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$MenuButtonTooltipTrigger implements Provider<Set<MenuButtonTooltipTrigger>> {
  private InjectorLike injector;

  @Override
  public Set<MenuButtonTooltipTrigger> get() {
    return getTriggers();
  }

  public Set<MenuButtonTooltipTrigger> getTriggers() {
    return com.facebook.feed.tooltip.STATICDI_MULTIBIND_PROVIDER$MenuButtonTooltipTrigger.getSet(injector);
  }

  public static Set<MenuButtonTooltipTrigger> getSet(InjectorLike injector) {
    return new MultiBinderSet(0);
  }

}
