/*
 * Drives sticker animations per message: each message maps, by offline threading id or else id, to
 * one StickerAnimator and the drawable last shown for it. Pause and toggle only act on a key that
 * startAnimation has already set up. The animator is built once per key and reused, while the
 * drawable can be replaced, and releaseAll cancels every animator and empties both maps.
 */
package com.facebook.orca.stickers.ui;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.Message;
import com.facebook.stickers.ui.StickerAnimator;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.google.common.collect.Maps;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.Map;

import javax.inject.Inject;

public class StickersAnimationManager {

  private final Map<String, StickerAnimator> animators = Maps.newHashMap();
  private final Map<String, BitmapAnimationDrawable> drawables = Maps.newHashMap();

  @Inject
  public StickersAnimationManager() {
  }

  public void startAnimation(Message message, final BitmapAnimationDrawable drawable) {
    final String key = getAnimationKey(message);
    // Stored even when an animator already exists, so a new drawable for the same message replaces
    // the old one.
    drawables.put(key, drawable);
    if (!animators.containsKey(key)) {
      StickerAnimator created = new StickerAnimator(drawable.createAnimator());
      created.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
          // The drawable is looked up on every frame instead of being captured, so frames go to
          // whichever drawable is stored for this key at that moment; the animated value becomes
          // its level.
          drawables.get(key).setLevel((Integer) valueAnimator.getAnimatedValue());
        }
      });
      animators.put(key, created);
    }

    StickerAnimator animator = animators.get(key);
    animator.start();
  }

  public void pauseAnimation(Message message) {
    if (animators.containsKey(getAnimationKey(message))) {
      StickerAnimator animator = animators.get(getAnimationKey(message));
      if (!animator.isPaused()) {
        animator.pause();
      }
    }
  }

  public void toggleAnimation(Message message) {
    if (animators.containsKey(getAnimationKey(message))) {
      StickerAnimator animator = animators.get(getAnimationKey(message));
      if (animator.isRunning() && !animator.isPaused()) {
        animator.pause();
      } else {
        animator.start();
      }
    }
  }

  private String getAnimationKey(Message message) {
    // The offline threading id wins when present; the id is used only when it is null.
    return message.offlineThreadingId != null ? message.offlineThreadingId : message.id;
  }

  public synchronized void releaseAll() {
    for (String key : animators.keySet()) {
      StickerAnimator animator = animators.get(key);
      animator.cancel();
    }
    animators.clear();
    drawables.clear();
  }

  private static StickersAnimationManager create(InjectorLike injector) {
    // Each call builds a new manager and ignores the injector, so callers never share these maps.
    return new StickersAnimationManager();
  }

  public static StickersAnimationManager getInstance(InjectorLike injector) {
    return create(injector);
  }
}
