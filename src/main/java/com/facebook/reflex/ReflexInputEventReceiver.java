package com.facebook.reflex;

import android.os.Handler;
import android.os.Looper;
import android.view.InputChannel;
import android.view.InputEvent;
import android.view.InputEventReceiver;
import android.view.ViewParent;

import java.lang.reflect.Method;

/**
 * Receives a window's input on the Reflex input thread and hands each event to the window's root
 * view on the UI thread, through the root's own enqueueInputEvent. The root finishes the event
 * with this receiver once it has dispatched it.
 */
final class ReflexInputEventReceiver extends InputEventReceiver {
  private final Handler uiHandler;
  private final Method enqueueInputEventMethod;
  private final ViewParent rootViewParent;

  ReflexInputEventReceiver(
      InputChannel inputChannel,
      Looper looper,
      Handler uiHandler,
      Method enqueueInputEventMethod,
      ViewParent rootViewParent) {
    super(inputChannel, looper);
    this.uiHandler = uiHandler;
    this.enqueueInputEventMethod = enqueueInputEventMethod;
    this.rootViewParent = rootViewParent;
  }

  @Override
  public void onInputEvent(final InputEvent event) {
    uiHandler.post(new Runnable() {
      @Override
      public void run() {
        try {
          // Flags 0; processed immediately, as the root's own receiver would.
          enqueueInputEventMethod.invoke(
              rootViewParent, event, ReflexInputEventReceiver.this, 0, true);
        } catch (Exception e) {
          // Not handled: the event is finished so the input channel is not left waiting.
          finishInputEvent(event, false);
        }
      }
    });
  }
}
