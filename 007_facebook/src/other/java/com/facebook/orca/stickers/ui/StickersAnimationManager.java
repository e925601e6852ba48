/*
 * Keeps one StickerAnimator per message so that animation state survives when a message's drawable
 * is replaced. Messages are keyed by offline threading id when set, otherwise by message id.
 * registerDrawable must come first; start and toggle calls for unregistered messages do nothing.
 * getInstance builds a new manager on every call, so separate callers do not share the map.
 */
package com.facebook.orca.stickers.ui;

import com.facebook.messaging.model.messages.Message;
import com.facebook.stickers.ui.StickerAnimator;
import com.facebook.ui.images.animated.base.AnimatableDrawable;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class StickersAnimationManager {
  private final Map<String, StickerAnimator> map = Maps.newHashMap();

  private static StickersAnimationManager createInstance() {
    return new StickersAnimationManager();
  }

  public static StickersAnimationManager getInstance() {
    return createInstance();
  }

  public final void registerDrawable(Message message, AnimatableDrawable drawable) {
    String str = getKey(message);
    // An existing animator keeps its state and only swaps its drawable.
    if(!map.containsKey(str))
      map.put(str, new StickerAnimator(drawable));
    else
      map.get(str).setDrawable(drawable);
  }

  public final void maybeStartAnimation(Message message) {
    String str = getKey(message);
    if(map.containsKey(str)) {
      StickerAnimator stickerAnimator = map.get(str);
      // An animator that reports it has started is left untouched here.
      if(!stickerAnimator.hasStarted())
        stickerAnimator.start();
    }
  }

  public final boolean hasAnimator(Message message) {
    return map.containsKey(getKey(message));
  }

  public final void toggleAnimation(Message message) {
    String str = getKey(message);
    if(map.containsKey(str)) {
      StickerAnimator stickerAnimator = map.get(str);
      if(stickerAnimator.isRunning())
        stickerAnimator.stop();
      else
        stickerAnimator.start();
    }
  }

  private static String getKey(Message message) {
    // Example: a message with offlineThreadingId set and an id also set is keyed by the
    // offlineThreadingId; with it null, the id is used.
    return message.offlineThreadingId != null ? message.offlineThreadingId : message.id;
  }

  @Inject
  public StickersAnimationManager() {
  }

  public final synchronized void clear()
  {
    Iterator iterator = map.keySet().iterator();
    // Stops every animator before emptying the map.
    do
    {
      if(!iterator.hasNext())
        break;
      StickerAnimator stickerAnimator = map.get(iterator.next());
      stickerAnimator.stop();
    } while(true);
    map.clear();
  }
}
