/*
 * Builds InlineFilterCollectionWithPlaceholderController objects from caller-supplied listeners
 * and displayer, taking the error reporter and button controller provider from this provider's
 * injector.
 */
package com.facebook.search.filters.needle;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.google.common.collect.ImmutableList;

public class InlineFilterCollectionWithPlaceholderControllerProvider
    extends AbstractAssistedProvider<InlineFilterCollectionWithPlaceholderController> {
  public final InlineFilterCollectionWithPlaceholderController createController(
      ImmutableList<InlineFilterWithPlaceholderController$FilterDiffChangedListener> listeners,
      InlineFilterWithPlaceholderController$PopoverFragmentDisplayer displayer) {
    // Argument order must match the collection's constructor: the two assisted values first, then
    // the injected ones.
    return new InlineFilterCollectionWithPlaceholderController(
        listeners,
        displayer,
        GraphSearchErrorReporter.getInstance(this),
        getInstance(ButtonInlineFilterControllerProvider.class));
  }
}
