package com.facebook.base.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.prefs.shared.DefaultSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesContract;

/**
 * What the application itself binds, because FbSharedPreferencesModule requires it of "every
 * module that installs this one": where the app's shared preferences live, and the default
 * SharedPreferences of the application.
 */
public class FbApplicationModule extends AbstractLibraryModule {

  private final Application application;

  public FbApplicationModule(Application application) {
    this.application = application;
  }

  @Override
  protected void configure() {
    bind(FbSharedPreferencesContract.class).toInstance(new FbSharedPreferencesContract());
    bind(SharedPreferences.class)
        .annotatedWith(DefaultSharedPreferences.class)
        .toInstance(PreferenceManager.getDefaultSharedPreferences(application));
  }
}
