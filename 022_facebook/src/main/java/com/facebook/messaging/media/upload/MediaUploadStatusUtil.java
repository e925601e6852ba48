/*
 * Shows upload progress in a banner and a progress bar, driven by operation result intents and
 * handled through one shared instance. updateProgress reads the intent's action and its progress
 * extra, then sets the bar and calls setStatusVisible. setStatusVisible animates the banner in or
 * out and keeps a single visibility flag for every banner passed in.
 */
package com.facebook.messaging.media.upload;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaUploadStatusUtil {
  // Singleton
  private static MediaUploadStatusUtil instance = null;
  // End of Singleton Section
  private boolean visible = false;

  /**
   * Returns null when no instance exists yet and no injector is given. The class lock makes
   * concurrent first calls build only one instance.
   */
  public static MediaUploadStatusUtil getInstance(@Nullable InjectorLike injector) {
    synchronized (MediaUploadStatusUtil.class) {
      if (instance == null && injector != null) {
        ScopeSet scopes = ScopeSet.get();
        byte oldScopes = scopes.enterSingletonScope();
        try {
          SingletonScope singletonScope =
              injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopes.exitScope(oldScopes);
        }
      }
    }
    return instance;
  }

  private static MediaUploadStatusUtil createInstance(InjectorLike injector) {
    return new MediaUploadStatusUtil();
  }

  @Inject
  public MediaUploadStatusUtil() {}
  // End Singleton infrastructure

  public void updateProgress(Intent operationResult, ProgressBar progressBar, View banner) {
    if (progressBar == null || banner == null) {
      return;
    }
    if (operationResult == null) {
      progressBar.setVisibility(View.GONE);
      setStatusVisible(false, banner);
    } else {
      // Actions other than complete and total progress leave both views unchanged.
      if ("com.facebook.orca.media.upload.PROCESS_MEDIA_COMPLETE".equals(operationResult.getAction())) {
        progressBar.setVisibility(View.GONE);
        setStatusVisible(false, banner);
      } else if ("com.facebook.orca.media.upload.PROCESS_MEDIA_TOTAL_PROGRESS"
          .equals(operationResult.getAction())) {

        // Progress is a fraction. A missing extra yields the -1 default, which shows the banner
        // without a bar. For 0.42 the bar gets 42 of 100.
        double progress = operationResult.getDoubleExtra("p", -1D);
        if (progress == -1D) {
          progressBar.setVisibility(View.GONE);
          setStatusVisible(true, banner);
        } else {
          setStatusVisible(true, banner);
          progressBar.setVisibility(View.VISIBLE);
          progressBar.setProgress((int) (progress * 100));
          progressBar.setMax(100);
        }
      }
    }
  }

  private void setStatusVisible(boolean visible, View banner) {
    // Checks the view's own visibility as well as the flag, so a banner whose visibility was
    // changed elsewhere is still brought in line. The banner background must be a
    // TransitionDrawable. Showing jumps to the end state at once, and hiding reverses over 300 ms.
    if (visible && (!this.visible || banner.getVisibility() != View.VISIBLE)) {
      banner.setVisibility(View.VISIBLE);
      this.visible = true;
      ((TransitionDrawable) banner.getBackground()).startTransition(0);
    }

    if (!visible && (this.visible || banner.getVisibility() == View.VISIBLE)) {
      ((TransitionDrawable) banner.getBackground()).reverseTransition(300);
      this.visible = false;
      banner.setVisibility(View.GONE);
    }
  }
}
