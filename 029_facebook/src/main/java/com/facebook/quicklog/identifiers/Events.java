/*
 * Defines three quicklog ids in module 6 and registers the module name and each id's name when the
 * class is initialized.
 */
package com.facebook.quicklog.identifiers;

import com.facebook.analytics.logger.NamesRegistry;

public class Events {

  public static final int dashboardEvent = Utils.makeId((short)6, (short)9);
  public static final int feedTtiEvent = Utils.makeId((short)6, (short)11);
  public static final int permalinkEvent = Utils.makeId((short)6, (short)10);

  static {
    // Uses the same module number, 6, as each makeId call above.
    NamesRegistry.registerModule((short)6, "EVENTS");
    NamesRegistry.registerName(dashboardEvent, "DASHBOARD");
    NamesRegistry.registerName(feedTtiEvent, "FEED_TTI");
    NamesRegistry.registerName(permalinkEvent, "PERMALINK");
  }
}
