package com.facebook.orca.shortcuts;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.messaging.annotations.IsMessengerThreadShortcutsEnabled;

/**
 * Thread shortcuts on the home screen: whether they can be made.
 */
public class MessengerShortcutsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(Boolean.class).annotatedWith(IsMessengerThreadShortcutsEnabled.class)
        .toProvider(new Boolean_IsMessengerThreadShortcutsEnabledMethodAutoProvider());
  }

  /**
   * A shortcut can be made only when some launcher takes the install-shortcut broadcast that
   * {@link MessengerShortcutHelper} sends.
   */
  @IsMessengerThreadShortcutsEnabled
  static Boolean provideIsMessengerThreadShortcutsEnabled(PackageManager packageManager) {
    Intent installShortcut = new Intent(MessengerShortcutHelper.ACTION_INSTALL_SHORTCUT);
    return !packageManager.queryBroadcastReceivers(installShortcut, 0).isEmpty();
  }
}
