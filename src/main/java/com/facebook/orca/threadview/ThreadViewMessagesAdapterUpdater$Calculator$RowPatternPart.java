package com.facebook.orca.threadview;

/**
 * One place in a row pattern: a row of the given type that must, or may, come there.
 */
class ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart {
  final RowType type;
  final boolean optional;

  private ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart(RowType type, boolean optional) {
    this.type = type;
    this.optional = optional;
  }

  static ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart required(RowType type) {
    return new ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart(type, false);
  }

  static ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart optional(RowType type) {
    return new ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart(type, true);
  }
}
