/*
 * Supplies a typeahead list view factory that passes true to its DefaultViewFactory parent;
 * getInstance builds a fresh object on every call and caches none.
 */
package com.facebook.groups.memberpicker;

import com.facebook.widget.tokenizedtypeahead.ui.listview.DefaultViewFactory;

import javax.inject.Inject;

public class DefaultDisabledAwareTypeaheadeAdapterViewFactory extends DefaultViewFactory implements DisabledAwareTypeaheadAdapterViewFactory {
  private static DefaultDisabledAwareTypeaheadeAdapterViewFactory createInstance() {
    return new DefaultDisabledAwareTypeaheadeAdapterViewFactory();
  }

  @Inject
  public DefaultDisabledAwareTypeaheadeAdapterViewFactory() {
    // The flag is fixed at true for every instance, whether made by injection or through
    // getInstance.
    super(true);
  }

  public static DefaultDisabledAwareTypeaheadeAdapterViewFactory getInstance() {
    return createInstance();
  }
}
