package com.facebook.messaging.audio.record;

import android.net.Uri;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.SerialExecutorService;
import com.facebook.common.executors.SerialExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.Queue;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * Audio recorder that runs async. The idea is to provide a class through which
 * consumers can interact with {@link AudioRecorder}, but won't block this thread.
 */
@ThreadSafe
public class AudioRecorderAsync {

  public interface Listener {
    void onStartedRecording();
    void onStoppingRecording();
    void onStoppedRecording(@Nullable Uri uri);
    void onError(Throwable t);
  }

  /**
   * Actions queued for the background executor.
   */
  enum Action {
    START_RECORDING,
    STOP_RECORDING,
    FINISH_RECORDING,
    CANCEL_RECORDING
  }

  enum State {
    RECORDING,
    OPEN,
    MAXED_OUT
  }

  /**
   * Events reported to the listener.
   */
  enum NotifyEventType {
    STARTED_RECORDING,
    STOPPING_RECORDING,
    STOPPED_RECORDING,
    ERROR,
    RESET
  }

  private final Object queueLock = new Object();
  @GuardedBy("ui-thread")
  private Listener listener;

  private final AudioRecorder audioRecorder;
  private final AndroidThreadUtil threadUtil;
  @GuardedBy("mQueueLock")
  private final Queue<Action> actionQueue = Lists.newLinkedList();
  private volatile State state = State.OPEN;
  private final SerialExecutorService executor;

  private static AudioRecorderAsync createInstance(InjectorLike injector) {
    return new AudioRecorderAsync(
        SerialExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        AudioRecorder.getInstance(injector));
  }

  /**
   * Each call builds a new instance with its own queue and state.
   */
  public static AudioRecorderAsync getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public AudioRecorderAsync(
      @DefaultExecutorService SerialExecutorService executor,
      AndroidThreadUtil threadUtil,
      AudioRecorder audioRecorder) {
    this.executor = executor;
    this.threadUtil = threadUtil;
    this.audioRecorder = audioRecorder;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public double getAmplitude() {
    return audioRecorder.getAmplitude();
  }

  public long getDuration() {
    return audioRecorder.getDuration();
  }

  /**
   * Method to start recording asynchronously. Call {@link #setListener(Listener)} before
   * this method if consumer is interested in getting the callback.
   */
  public void startRecording() {
    enqueueAction(Action.START_RECORDING);
  }

  public void stopRecording() {
    // Drops any start still waiting in the queue, so a start then stop in quick succession never
    // opens the recorder. A start already taken off the queue still runs.
    removeAction(Action.START_RECORDING);
    enqueueAction(Action.STOP_RECORDING);
  }

  public void finishRecording() {
    removeAction(Action.START_RECORDING);
    enqueueAction(Action.FINISH_RECORDING);
  }

  public void cancelRecording() {
    removeAction(Action.START_RECORDING);
    enqueueAction(Action.CANCEL_RECORDING);
  }

  private void removeAction(Action action) {
    synchronized (queueLock) {
      Iterator<Action> iterator = actionQueue.iterator();
      while (iterator.hasNext()) {
        if (iterator.next() == action) {
          iterator.remove();
        }
      }
    }
  }

  /**
   * Adding to the queue and scheduling a drain under the same lock keeps queue order and drain
   * order the same. Every call schedules its own drain; on the serial executor the later drains
   * find the queue empty and return at once.
   */
  private void enqueueAction(Action action) {
    synchronized (queueLock) {
      actionQueue.add(action);
      executor.execute(new Runnable() {
        @Override
        public void run() {
          drainActions();
        }
      });
    }
  }

  final void drainActions() {
    while (true) {
      Action action;
      // Only the poll is held under the lock. The recorder work runs outside it, so callers
      // enqueueing from other threads are not blocked while it runs.
      synchronized (queueLock) {
        // Exit the loop once the queue is empty.
        if (actionQueue.isEmpty()) {
          break;
        }

        action = actionQueue.poll();
      }

      switch (action) {
        case START_RECORDING:
          handleStart();
          break;
        case STOP_RECORDING:
          handleStop();
          break;
        case FINISH_RECORDING:
          handleFinish();
          break;
        case CANCEL_RECORDING:
          handleCancel();
          break;
        default:
          break;
      }
    }
  }

  /**
   * Handle all the START RECORDING actions, from queue.
   */
  private void handleStart() {
    // If the recorder is open, start recording
    if (state == State.OPEN) {
      audioRecorder.startRecording();
      state = State.RECORDING;
      postEvent(NotifyEventType.STARTED_RECORDING);
    } else {
      // This happens when state is RECORDING or MAXED_OUT. The recorder is left untouched and only
      // the listener hears of it.
      postError(new IllegalStateException("Requested starting recording when camera wasn't open."));
    }
  }

  /**
   * Handle all the STOP RECORDING actions, from queue.
   */
  private void handleStop() {
    // Only applicable when recording, otherwise ignore
    if (state == State.RECORDING) {
      audioRecorder.stopRecording();
      postEvent(NotifyEventType.STOPPING_RECORDING);
    }
  }

  /**
   * Handle all the CANCEL RECORDING actions from queue.
   */
  private void handleCancel() {
    // Only applicable when recording, otherwise ignore
    if (state == State.RECORDING)  {
      audioRecorder.cancelRecording();
      state = State.OPEN;
      // No Uri is attached, so the listener receives null for a cancelled recording.
      postEvent(NotifyEventType.STOPPED_RECORDING);
    }
  }

  private void handleFinish() {
    // Only applicable when recording, otherwise ignore
    if (state == State.RECORDING) {
      Uri uri = audioRecorder.finishRecording();
      state = State.OPEN;
      // A null Uri (nothing was recorded) still reaches the listener, as for a cancel.
      postEventWithData(NotifyEventType.STOPPED_RECORDING, uri);
    }
  }

  private void postEvent(NotifyEventType event) {
    postEventWithData(event, null);
  }

  private void postError(Throwable t) {
    postEventWithData(NotifyEventType.ERROR, t);
  }

  /**
   * Events always reach the listener on the UI thread, whichever thread posted them.
   */
  private void postEventWithData(final NotifyEventType event, @Nullable final Object data) {
    threadUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        dispatchEvent(event, data);
      }
    });
  }

  /**
   * Dispatch a recorder event to the listener.
   */
  final void dispatchEvent(NotifyEventType event, @Nullable Object data) {
    // The listener is read and called only on the UI thread, matching its guard.
    threadUtil.assertOnUiThread();

    // Events posted with no listener set are dropped, not held for a later listener.
    if (listener == null) {
      return;
    }

    switch (event) {
      case STARTED_RECORDING:
        listener.onStartedRecording();
        break;
      case STOPPING_RECORDING:
        listener.onStoppingRecording();
        break;
      case STOPPED_RECORDING:
        Uri uri = (Uri) data;
        listener.onStoppedRecording(uri);
        break;
      case ERROR:
        listener.onError((Throwable) data);
        break;
      // RESET lands here, so it is never delivered.
      default:
        // ignore
        break;
    }
  }
}
