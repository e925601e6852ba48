/*
 * Supplies StatusBarUtil for the binding in StatusBarModule, building it from the Resources that
 * ResourcesMethodAutoProvider resolves for this provider. That binding is marked as a singleton.
 */
package com.facebook.ui.statusbar;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.AbstractProvider;

class StatusBarModule$StatusBarUtilProvider extends AbstractProvider<StatusBarUtil> {
  final StatusBarModule module;

  StatusBarModule$StatusBarUtilProvider(StatusBarModule module) {
    this.module = module;
  }

  @Override
  public StatusBarUtil get() {
    return createStatusBarUtil();
  }

  public StatusBarUtil createStatusBarUtil()
  {
    Resources resources = ResourcesMethodAutoProvider.getResources(this);
    return new StatusBarUtil(resources);
  }
}
