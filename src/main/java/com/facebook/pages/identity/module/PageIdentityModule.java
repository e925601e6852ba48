package com.facebook.pages.identity.module;

import com.facebook.common.fragmentfactory.FragmentFactoryModule;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.localcontent.menus.PagePhotoMenuFragmentFactoryInitializer;
import com.facebook.localcontent.popular.PageProductFragmentFactoryInitializer;

/**
 * The module that the app's module list names for com.facebook.pages.identity.module. Its package
 * declares no bindings of its own; it registers the fragment factories of a page's local content
 * screens (its photo menus and its products), whose package no module of the list covers, so that
 * their links open in the fragment host.
 */
public class PageIdentityModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(FragmentFactoryModule.class);
    bindMulti(IFragmentFactoryInitializer.class)
        .add(PagePhotoMenuFragmentFactoryInitializer.class)
        .add(PageProductFragmentFactoryInitializer.class);
  }
}
