package com.facebook.common.udppriming.service;

import com.facebook.inject.AbstractLibraryModule;

/**
 * UDP priming of the first requests at cold start. This build sends none, so the module has no binding.
 */
public class UDPPrimingServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
