/*
 * Builds a NuxBubbleController by combining the injector's layout inflater, UI-thread executor and
 * spring system with the caller's overlay layout and layout resource id.
 */
package com.facebook.orca.compose;

import android.view.LayoutInflater;

import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.springs.SpringSystem;
import com.facebook.widget.OverlayLayout;

import java.util.concurrent.ExecutorService;

public class NuxBubbleControllerProvider extends AbstractAssistedProvider<NuxBubbleController> {
  /**
   * Each call returns a new controller; the UI-thread executor is cast to ExecutorService to match
   * the constructor.
   */
  public NuxBubbleController create(OverlayLayout overlayLayout, Integer layoutResId) {
    return new NuxBubbleController(
        LayoutInflaterMethodAutoProvider.getLayoutInflater(this),
        (ExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this),
        SpringSystem.getInstance(this),
        overlayLayout,
        layoutResId);
  }
}
