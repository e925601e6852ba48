/*
 * Registers StatusBarUtil as a singleton supplied by StatusBarModule$StatusBarUtilProvider, and
 * installs AndroidModule alongside it.
 */
package com.facebook.ui.statusbar;

import com.facebook.common.android.AndroidModule;
import com.facebook.inject.AbstractLibraryModule;

public class StatusBarModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    installModule(AndroidModule.class);
    bind(StatusBarUtil.class)
      .toProvider(new StatusBarModule$StatusBarUtilProvider(this))
      .asSingleton();
  }
}
