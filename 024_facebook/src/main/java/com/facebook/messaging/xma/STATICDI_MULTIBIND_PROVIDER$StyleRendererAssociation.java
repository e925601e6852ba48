/*
 * Builds the set of StyleRendererAssociation bindings that StyleRendererManager turns into its map
 * from name to renderer. The set holds one entry, the location-share association taken from the
 * injector. Both the Provider get and the static method build a new set on every call.
 */
package com.facebook.messaging.xma;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.messaging.locationsharing.LocationShareStyleRendererAssociation;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$StyleRendererAssociation implements Provider<Set<StyleRendererAssociation>> {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$StyleRendererAssociation(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public final Set<StyleRendererAssociation> get() {
    return getStyleRendererAssociations();
  }

  private Set<StyleRendererAssociation> getStyleRendererAssociations() {
    return createStyleRendererAssociations(injector);
  }

  public static Set<StyleRendererAssociation> createStyleRendererAssociations(InjectorLike injector) {
    // A capacity of 1 matches the single association added below.
    MultiBinderSet<StyleRendererAssociation> multiBinderSet = new MultiBinderSet<StyleRendererAssociation>(1);
    multiBinderSet.add(LocationShareStyleRendererAssociation.getInstance(injector));
    return multiBinderSet;
  }
}
