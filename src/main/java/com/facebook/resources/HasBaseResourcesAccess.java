package com.facebook.resources;

import android.content.res.Resources;

/**
 * A context whose getResources() is the app's wrapper; it still gives the platform's own
 * resources beneath.
 */
public interface HasBaseResourcesAccess {
  Resources getBaseResources();
}
