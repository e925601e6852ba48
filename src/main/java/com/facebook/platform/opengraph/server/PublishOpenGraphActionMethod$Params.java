package com.facebook.platform.opengraph.server;

import android.os.Bundle;

import javax.annotation.Nullable;

/**
 * An Open Graph action as the operation's bundle carries it: its type ("og_action_type"), its
 * properties as a JSON object ("og_action_json") and the app that makes it ("app_id", may be
 * absent).
 */
public class PublishOpenGraphActionMethod$Params {
  private final String actionType;
  private final String actionJson;
  @Nullable private final String appId;

  public PublishOpenGraphActionMethod$Params(
      String actionType, String actionJson, @Nullable String appId) {
    this.actionType = actionType;
    this.actionJson = actionJson;
    this.appId = appId;
  }

  public static PublishOpenGraphActionMethod$Params fromBundle(Bundle bundle) {
    return new PublishOpenGraphActionMethod$Params(
        bundle.getString("og_action_type"),
        bundle.getString("og_action_json"),
        bundle.getString("app_id"));
  }

  public String getActionType() {
    return actionType;
  }

  public String getActionJson() {
    return actionJson;
  }

  @Nullable
  public String getAppId() {
    return appId;
  }
}
