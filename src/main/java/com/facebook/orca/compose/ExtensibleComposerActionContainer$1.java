package com.facebook.orca.compose;

import java.util.Comparator;

/**
 * Orders collapsible actions by priority, the lowest (the one to keep in the bar) first.
 */
class ExtensibleComposerActionContainer$1 implements Comparator<ComposerActionItem> {
  final ExtensibleComposerActionContainer container;

  ExtensibleComposerActionContainer$1(ExtensibleComposerActionContainer container) {
    this.container = container;
  }

  @Override
  public int compare(ComposerActionItem lhs, ComposerActionItem rhs) {
    return lhs.getPriority() < rhs.getPriority()
        ? -1
        : (lhs.getPriority() == rhs.getPriority() ? 0 : 1);
  }
}
