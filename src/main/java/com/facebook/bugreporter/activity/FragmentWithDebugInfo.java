package com.facebook.bugreporter.activity;

import java.util.Map;

/**
 * A fragment that gives the bug report what it shows, as named texts (for instance the data of
 * the object on screen).
 */
public interface FragmentWithDebugInfo {
  Map<String, String> getDebugInfo();
}
