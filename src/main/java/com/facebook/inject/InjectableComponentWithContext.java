package com.facebook.inject;

import android.content.Context;

/**
 * A component (fragment, view, ...) that is injected from the injector of its own Context.
 */
public interface InjectableComponentWithContext {
  Context getContext();
}
