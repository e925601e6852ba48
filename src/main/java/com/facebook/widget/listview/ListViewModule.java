package com.facebook.widget.listview;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.widget.listview. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class ListViewModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
