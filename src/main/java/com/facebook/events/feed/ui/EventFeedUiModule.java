package com.facebook.events.feed.ui;

import com.facebook.common.fragmentfactory.FragmentFactoryModule;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The events feed screens: their fragment factory joins the chrome activity's factories.
 */
public class EventFeedUiModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(FragmentFactoryModule.class);
    bindMulti(IFragmentFactoryInitializer.class).add(EventFeedFragmentFactoryInitializer.class);
  }
}
