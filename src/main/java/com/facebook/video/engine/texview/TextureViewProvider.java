/*
 * Makes the view a video player draws into, creating a new TextureView on each call so that no two
 * players share one. getInstance ignores the injector and builds a new provider each time.
 */
package com.facebook.video.engine.texview;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.TextureView;
import android.view.View;

import com.facebook.inject.InjectorLike;
import com.facebook.video.engine.VideoPlayerViewProvider;

import javax.inject.Inject;

/**
 * Gives each video player a TextureView of its own.
 */
@TargetApi(14)
public class TextureViewProvider implements VideoPlayerViewProvider {

  public static TextureViewProvider getInstance(InjectorLike injector) {
    return new TextureViewProvider();
  }

  @Inject
  public TextureViewProvider() {
  }

  @Override
  public View createVideoView(Context context) {
    return new TextureView(context);
  }
}
