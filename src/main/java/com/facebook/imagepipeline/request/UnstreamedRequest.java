package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.stages.Stage;

import javax.annotation.Nullable;

/**
 * A request run as a chain of stages (operations), each working on the whole result of the one
 * before.
 */
public class UnstreamedRequest implements Request {
  private final Stage firstStage;
  @Nullable private final Uri uri;

  public UnstreamedRequest(Stage firstStage, @Nullable Uri uri) {
    this.firstStage = firstStage;
    this.uri = uri;
  }

  public Stage getFirstStage() {
    return firstStage;
  }

  @Nullable
  @Override
  public Uri getUri() {
    return uri;
  }
}
