/*
 * Registers StatusBarUtil with the injector as a singleton served by its provider, after
 * installing AndroidModule.
 */
package com.facebook.ui.statusbar;

import com.facebook.common.android.AndroidModule;
import com.facebook.inject.AbstractLibraryModule;

public class StatusBarModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(AndroidModule.class);

    bind(StatusBarUtil.class).toProvider(new StatusBarModule$StatusBarUtilProvider(this)).asSingleton();
  }
}
