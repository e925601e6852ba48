package com.facebook.base.activity;

import com.facebook.common.activitylistener.FbActivityListenerModule;
import com.facebook.common.dispose.DisposableModule;
import com.facebook.common.fragmentfactory.FragmentFactoryModule;
import com.facebook.inject.AbstractLibraryModule;

/**
 * What the app's activities run on: the activity listeners, the disposables of each activity, and
 * the fragment factories of the chrome activity.
 */
public class FbActivityModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(FbActivityListenerModule.class);
    installModule(DisposableModule.class);
    installModule(FragmentFactoryModule.class);
  }
}
