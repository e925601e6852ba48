package com.facebook.widget.viewadapterpreallocator;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.widget.viewadapterpreallocator. Its
 * package declares no bindings, so it binds nothing of its own.
 */
public class ViewAdapterPreallocatorModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
