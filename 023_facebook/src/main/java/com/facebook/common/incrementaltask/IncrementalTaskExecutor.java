package com.facebook.common.incrementaltask;

import android.os.Handler;

import com.facebook.common.time.Clock;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.common.userinteraction.UserInteractionListener;

import java.util.LinkedList;

/**
 * The main purpose of this class is to allow large amounts of work to be performed in small batches ("slices") instead of as a single
 * contiguous block on the same thread.
 * Work is not run while the user is interacting with the device. Pauses in between slices are inserted as necessary to ensure that the
 * UI thread has a healthy chance to run (see {@link #frameBudgetMs}).
 */
public class IncrementalTaskExecutor {
  private final LinkedList<IncrementalTask> queue = new LinkedList<IncrementalTask>();

  private final Clock clock;
  /**
   * A drain runs tasks for at most this long, then waits until frameBudgetMs after the drain began
   * before the next slice.
   */
  private long sliceDurationMs = 4L;
  private long frameBudgetMs = 17L;
  private boolean running = false;

  /**
   * Package-private so the interaction listener can update them directly.
   */
  boolean userInteracting = false;
  boolean interactionPending = false;

  private final Handler handler;
  private final UserInteractionListener interactionListener;

  // Lets the interaction listener schedule a drain of the queue.
  static void access$1500(IncrementalTaskExecutor executor, long delayMs) {
    executor.scheduleDrain(delayMs);
  }

  public IncrementalTaskExecutor(Clock clock, UserInteractionController interactionController) {
    this.clock = clock;
    // The handler binds to the constructing thread's Looper, so every drain runs on that thread.
    handler = new Handler(new IncrementalTaskExecutor$1(this));

    if (interactionController != null) {
      interactionListener = new IncrementalTaskExecutor$2(this);
      interactionController.addListener(interactionListener);
    } else {
      interactionListener = null;
    }
  }

  /**
   * Schedule an execution of a task. When called while a task is executing, the new task is added as a child of the innermost
   * pending task; otherwise it is appended to the queue.
   */
  public void schedule(IncrementalTask task) {
    // While running, the head task is mid-step, so the new task nests under the deepest first
    // child and runs before that child resumes.
    if (running) {
      IncrementalTask result = queue.getFirst();
      LinkedList<IncrementalTask> children = result.getChildren();
      while (children != null && !children.isEmpty()) {
        result = children.getFirst();
        children = result.getChildren();
      }
      result.addChild(task);
    } else {
      enqueue(task);
    }
  }

  public void runImmediately(IncrementalTask task) {
    // Inside a running slice the task becomes a child of the innermost pending task; otherwise it
    // runs fully on the calling thread.
    if (running) {
      schedule(task);
    } else {
      task.runToCompletion();
    }
  }

  public void enqueue(IncrementalTask task) {
    queue.addLast(task);
    scheduleDrain(0L);
  }

  public boolean remove(IncrementalTask task) {
    return queue.remove(task);
  }

  final void drainQueue() {
    // Skips draining while the user interacts; the listener posts a new drain once interaction
    // ends.
    if (userInteracting && !interactionPending) {
      return;
    }
    long start = clock.now();
    userInteracting = false;
    // Example: start 1000 and slice 4 ms give end 1004; if a task overruns to 1006, the next drain
    // is posted 1000 + 17 - 1006 = 11 ms later.
    long end = clock.now() + sliceDurationMs;

    while (!queue.isEmpty()) {
      long currentElapsed = clock.now();
      if (currentElapsed >= end) {
        long delay = start + frameBudgetMs - currentElapsed;
        // Clamped so a slice that overran the frame budget reschedules at once instead of with a
        // negative delay.
        if (delay < 0L) {
          delay = 0L;
        }
        scheduleDrain(delay);
        return;
      }
      running = true;
      IncrementalTask task = queue.getFirst();

      runTask(task, end);
      // An unfinished task stays at the head and resumes in the next slice.
      if (task.isDone()) {
        queue.removeFirst();
      }
      running = false;
    }
  }

  /**
   * Returns true when the slice ran out before the task finished, false once the task is done.
   */
  private boolean runTask(IncrementalTask task, long end) {
    while (!task.isDone()) {
      clock.now();
      if (clock.now() >= end) {
        return true;
      }
      LinkedList<IncrementalTask> list = task.getChildren();
      // Pending children run to completion before the parent's own steps resume.
      if ((list == null) || (list.isEmpty())) {
        task.execute();
      } else {
        IncrementalTask childTask = list.getFirst();
        while (runTask(childTask, end)) {
          if (clock.now() >= end) {
            return true;
          }
        }
        // Reached only after the child reports done, so it is removed exactly once.
        list.removeFirst();
      }
      clock.now();
    }

    return false;
  }

  private void scheduleDrain(long delayMs) {
    // At most one drain message is pending at a time, and an empty queue posts nothing.
    if ((!handler.hasMessages(0)) && (!queue.isEmpty())) {
      handler.sendEmptyMessageDelayed(0, delayMs);
    }
  }
}
