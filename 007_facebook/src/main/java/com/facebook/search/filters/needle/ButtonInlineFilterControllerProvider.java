/*
 * Builds ButtonInlineFilterController objects from three caller-supplied values, fetching
 * Resources and LayoutInflater through this provider's injector.
 */
package com.facebook.search.filters.needle;

import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;

public class ButtonInlineFilterControllerProvider
    extends AbstractAssistedProvider<ButtonInlineFilterController> {
  public final ButtonInlineFilterController createController(
      ButtonInlineFilterController$OnFilterSelectedListener onFilterSelectedListener,
      InlineFilterWithPlaceholderController$PopoverFragmentDisplayer displayer,
      PlaceholderFilter placeholderFilter) {
    // Argument order must match the controller constructor: the three assisted values first, then
    // the injected ones.
    return new ButtonInlineFilterController(
        onFilterSelectedListener,
        displayer,
        placeholderFilter,
        ResourcesMethodAutoProvider.getInstance(this),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(this));
  }
}
