/*
 * Defines the quicklog id for a web view load in module 28 and registers its names when the class
 * is initialized.
 */
package com.facebook.quicklog.identifiers;

import com.facebook.analytics.logger.NamesRegistry;

public class Browser {

  public static final int webViewLoadEvent = Utils.makeId((short)28, (short)1);

  static {
    NamesRegistry.registerModule((short)28, "BROWSER");
    NamesRegistry.registerName(webViewLoadEvent, "WEB_VIEW_LOAD");
  }
}
