package com.facebook.platform.opengraph;

import android.content.Context;

import com.facebook.bitmaps.BitmapUtils;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * An Open Graph action that another app asked to share: the action as JSON, and the app's name
 * and package. The bitmap helper and context are kept for reading the images the action names.
 */
public class OpenGraphRequest {
  private final BitmapUtils bitmapUtils;
  private final Context context;
  private final ObjectNode action;
  private final String applicationName;
  private final String callingPackage;

  public OpenGraphRequest(
      BitmapUtils bitmapUtils,
      Context context,
      ObjectNode action,
      String applicationName,
      String callingPackage) {
    this.bitmapUtils = bitmapUtils;
    this.context = context;
    this.action = action;
    this.applicationName = applicationName;
    this.callingPackage = callingPackage;
  }

  public BitmapUtils getBitmapUtils() {
    return bitmapUtils;
  }

  public Context getContext() {
    return context;
  }

  public ObjectNode getAction() {
    return action;
  }

  public String getApplicationName() {
    return applicationName;
  }

  public String getCallingPackage() {
    return callingPackage;
  }
}
