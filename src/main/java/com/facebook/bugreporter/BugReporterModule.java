package com.facebook.bugreporter;

import com.facebook.inject.AbstractLibraryModule;

import java.text.Collator;

/**
 * The module that the app's module list names for com.facebook.bugreporter. It supplies the
 * collator that sorts the category list, unless another module binds one.
 */
public class BugReporterModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindDefault(Collator.class).toProvider(new CollatorProvider());
  }
}
