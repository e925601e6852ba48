/*
 * An injection module for the loading indicator package whose configure binds nothing.
 */
package com.facebook.widget.loadingindicator;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The loading indicator views.
 */
public class LoadingIndicatorModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
