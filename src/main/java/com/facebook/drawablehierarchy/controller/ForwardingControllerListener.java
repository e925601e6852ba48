/*
 * Fans each controller event out to every added listener in the order they were added, so the
 * controller can hold this one object as its single listener. Every method, list changes included,
 * holds this object's lock, so a listener cannot be added or removed on another thread while an
 * event is being passed on. An Exception thrown by one listener is logged and the loop goes on to
 * the next listener; an Error is not caught and ends the loop.
 */
package com.facebook.drawablehierarchy.controller;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.common.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Passes every event on to each listener added, in order; a listener that throws is logged and
 * the others still hear of the event.
 */
public class ForwardingControllerListener implements ControllerListener {
  private static final Class<?> TAG = ForwardingControllerListener.class;

  /**
   * Keeps the order of addition and allows duplicates: a listener added twice hears each event
   * twice.
   */
  private final List<ControllerListener> listeners = new ArrayList<ControllerListener>(2);

  public synchronized void addListener(ControllerListener listener) {
    listeners.add(listener);
  }

  /**
   * Removes only the first occurrence of the listener; removing one that was never added does
   * nothing.
   */
  public synchronized void removeListener(ControllerListener listener) {
    listeners.remove(listener);
  }

  public synchronized void clearListeners() {
    listeners.clear();
  }

  /**
   * Logs under this class's tag and carries on; nothing is rethrown to the caller.
   */
  private synchronized void onException(String message, Throwable t) {
    BLog.error(TAG, message, t);
  }

  /**
   * Each callback below has one try per listener, so a listener that throws misses only its own
   * call.
   */
  @Override
  public synchronized void onSubmit(String id, AnalyticsTagContext analyticsTagContext) {
    for (ControllerListener listener : listeners) {
      try {
        listener.onSubmit(id, analyticsTagContext);
      } catch (Exception e) {
        onException("InternalListener exception in onSubmit", e);
      }
    }
  }

  @Override
  public synchronized void onIntermediateSubmit(String id, int index) {
    for (ControllerListener listener : listeners) {
      try {
        listener.onIntermediateSubmit(id, index);
      } catch (Exception e) {
        onException("InternalListener exception in onIntermediateSubmit", e);
      }
    }
  }

  /**
   * The image info is passed on as given, null included.
   */
  @Override
  public synchronized void onIntermediateImageSet(
      String id, int index, @Nullable ImageInfo imageInfo) {
    for (ControllerListener listener : listeners) {
      try {
        listener.onIntermediateImageSet(id, index, imageInfo);
      } catch (Exception e) {
        onException("InternalListener exception in onIntermediateImageSet", e);
      }
    }
  }

  @Override
  public synchronized void onFinalImageSet(String id, @Nullable ImageInfo imageInfo) {
    for (ControllerListener listener : listeners) {
      try {
        listener.onFinalImageSet(id, imageInfo);
      } catch (Exception e) {
        onException("InternalListener exception in onFinalImageSet", e);
      }
    }
  }

  @Override
  public synchronized void onIntermediateImageFailed(String id, int index, Throwable throwable) {
    for (ControllerListener listener : listeners) {
      try {
        listener.onIntermediateImageFailed(id, index, throwable);
      } catch (Exception e) {
        onException("InternalListener exception in onIntermediateImageFailed", e);
      }
    }
  }

  /**
   * The throwable is passed on unchanged; the logged message names the callback that threw.
   */
  @Override
  public synchronized void onFailure(String id, Throwable throwable) {
    for (ControllerListener listener : listeners) {
      try {
        listener.onFailure(id, throwable);
      } catch (Exception e) {
        onException("InternalListener exception in onFailure", e);
      }
    }
  }

  @Override
  public synchronized void onRelease(String id) {
    for (ControllerListener listener : listeners) {
      try {
        listener.onRelease(id);
      } catch (Exception e) {
        onException("InternalListener exception in onRelease", e);
      }
    }
  }
}
