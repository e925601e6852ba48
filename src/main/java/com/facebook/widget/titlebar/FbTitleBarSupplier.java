package com.facebook.widget.titlebar;

/**
 * Gives the title bar of the current screen.
 */
public interface FbTitleBarSupplier {
  FbTitleBar get();
}
