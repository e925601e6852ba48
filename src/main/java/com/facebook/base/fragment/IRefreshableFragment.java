package com.facebook.base.fragment;

/**
 * A fragment whose content can be reloaded on request, e.g. when its tab is tapped again.
 */
public interface IRefreshableFragment {
  void refresh();
}
