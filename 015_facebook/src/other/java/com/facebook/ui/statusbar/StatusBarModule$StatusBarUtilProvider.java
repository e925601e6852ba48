/*
 * Creates StatusBarUtil from the injector's Resources. The module argument is taken but not kept,
 * and get() builds a new instance on each call.
 */
package com.facebook.ui.statusbar;

import android.content.res.Resources;

import com.facebook.inject.AbstractProvider;

class StatusBarModule$StatusBarUtilProvider
  extends AbstractProvider<StatusBarUtil>
{
  StatusBarModule$StatusBarUtilProvider(StatusBarModule module) {}

  @Override
  public StatusBarUtil get()
  {
    return create();
  }

  public StatusBarUtil create()
  {
    return new StatusBarUtil((Resources)getInstance(Resources.class));
  }
}
