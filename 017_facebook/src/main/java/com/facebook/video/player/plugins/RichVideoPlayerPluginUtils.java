package com.facebook.video.player.plugins;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.video.player.events.RichVideoPlayerEvent;
import com.facebook.video.player.events.RichVideoPlayerEventBus;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

import java.util.List;

import javax.annotation.Nullable;

public class RichVideoPlayerPluginUtils {

  /**
   * Subscribers leave the old bus before joining the new one. Either bus may be null, and a null
   * new bus only detaches. Passing the same bus as both re-registers them.
   */
  public static void updateEventBus(
      @Nullable RichVideoPlayerEventBus newEventBus,
      @Nullable RichVideoPlayerEventBus oldEventBus,
      List<RichVideoPlayerEventSubscriber<? extends RichVideoPlayerEvent>> subscribers) {
    if (oldEventBus != null) {
      for (RichVideoPlayerEventSubscriber<? extends RichVideoPlayerEvent> subscriber : subscribers) {
        oldEventBus.unregister(subscriber);
      }
    }

    if (newEventBus != null) {
      for (RichVideoPlayerEventSubscriber<? extends RichVideoPlayerEvent> subscriber : subscribers) {
        newEventBus.register(subscriber);
      }
    }
  }

  /**
   *
   * @param outterView
   * @param innerView
   * @param aspectRatio height/width
   * @param fill It controls the behavior when the aspect ratio of innerView doesn't match
   * the aspect of the outterView. fill = True, cuts of one dimension for inner view to fill
   * the outter view.  fill = False, keep the whole track of video and show the outline of the
   * outter view
   */
  public static void resizeInnerView(
      View outterView,
      View innerView,
      double aspectRatio,
      boolean fill) {
    int w = outterView.getWidth();
    int h = outterView.getHeight();

    // This is height over width. A zero width gives Infinity, or NaN when the height is also zero.
    // NaN fails both comparisons below and takes the width branch.
    double aspectPlayerView = 1.0 * h / w;
    ViewGroup.LayoutParams params = innerView.getLayoutParams();

    // Example: outer view 1000x500 (ratio 0.5) and aspectRatio 0.5625. Without fill: height 500,
    // width ceil(500/0.5625) = 889, leaving the outer view showing at the sides. With fill: width
    // 1000, height ceil(562.5) = 563, so the video is cropped. Equal ratios take the width branch.
    if ((aspectRatio > aspectPlayerView && !fill) || (aspectRatio < aspectPlayerView && fill)) {
      params.height = h;
      params.width = (int) Math.ceil(h / aspectRatio);
    } else {
      params.width = w;
      params.height = (int) Math.ceil(w * aspectRatio);
    }
    innerView.setLayoutParams(params);
  }
}
