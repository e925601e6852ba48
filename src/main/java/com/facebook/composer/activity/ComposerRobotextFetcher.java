/*
 * Builds a Bundle from the Open Graph action's JSON and type, adding the app id when an app
 * attribution is given, and starts a service operation of a fixed type with it, handing the
 * pending result back to the caller. The fetcher never reads that result itself: whoever gets it
 * stores the robotext through setRobotext, and getRobotext returns whatever was last stored, or
 * null before any was.
 */
package com.facebook.composer.activity;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * Asks the server for the robotext preview of an Open Graph post made through an app, and keeps
 * the last one received.
 */
class ComposerRobotextFetcher {
  static final String OPERATION_TYPE = "platform_get_robotext_preview";

  private final BlueServiceOperationFactory operationFactory;
  @Nullable private OpenGraphActionRobotext robotext;

  ComposerRobotextFetcher(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  ListenableFuture<OperationResult> fetchRobotext(
      String actionJson, String actionType, @Nullable ComposerAppAttribution appAttribution) {
    Bundle params = new Bundle();
    params.putString("og_action_json", actionJson);
    params.putString("og_action_type", actionType);
    // Without an attribution the request carries no app_id key at all.
    if (appAttribution != null) {
      params.putString("app_id", appAttribution.getAppId());
    }
    return operationFactory.newInstance(OPERATION_TYPE, params).start();
  }

  void setRobotext(@Nullable OpenGraphActionRobotext robotext) {
    this.robotext = robotext;
  }

  @Nullable
  OpenGraphActionRobotext getRobotext() {
    return robotext;
  }
}
