package com.facebook.ui.drawers;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The drawers: their gatekeeper joins the set that the gatekeeper store fetches. The drawer
 * controller is served through its own getInstance, so it needs no binding here.
 */
public class DrawerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(GatekeeperSetProvider.class).add(DrawersGatekeeperSetProvider.class);
  }
}
