/*
 * Registers the action bar classes with the injector. It installs the shared preferences module
 * the menu-key overrider needs and binds each overrider to its provider. It also declares
 * ActionBarIntentRewriter as a multibinding, which the providers read back with getSet.
 */
package com.facebook.actionbar;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;

/**
 * Module for ActionBar compatibility classes
 */
public class ActionBarModule extends AbstractLibraryModule {
  protected void configure() {
    installModule(FbSharedPreferencesModule.class);
    bind(ActionBarActivityOverrider.class).toProvider(new ActionBarActivityOverriderAutoProvider());
    bind(ActionBarFragmentOverrider.class).toProvider(new ActionBarFragmentOverriderAutoProvider());
    bind(ActionBarMenuKeyActivityHackOverrider.class).toProvider(new ActionBarMenuKeyActivityHackOverriderAutoProvider());
    bindMulti(ActionBarIntentRewriter.class);
  }
}
