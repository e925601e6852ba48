package com.facebook.common.incrementaltask;

import java.util.LinkedList;

import javax.annotation.Nullable;

/**
 * Work that is done one small step at a time, so that an {@link IncrementalTaskExecutor} can
 * spread it over frames. A task may gain child tasks while it runs; they finish before the task's
 * next step.
 */
public abstract class IncrementalTask {
  @Nullable private LinkedList<IncrementalTask> mChildren;

  /**
   * Does the next step. Called only while {@link #hasMoreSteps()} is true.
   */
  public abstract void execute();

  public abstract boolean hasMoreSteps();

  /**
   * True once every step and every child is done.
   */
  public boolean isDone() {
    return !hasMoreSteps() && (mChildren == null || mChildren.isEmpty());
  }

  /**
   * The children still to run, first to run first; null when the task never had any.
   */
  @Nullable
  public LinkedList<IncrementalTask> getChildren() {
    return mChildren;
  }

  public void addChild(IncrementalTask child) {
    if (mChildren == null) {
      mChildren = new LinkedList<IncrementalTask>();
    }
    mChildren.addLast(child);
  }

  /**
   * Forgets the children, so the task can run again from its start.
   */
  public void reset() {
    mChildren = null;
  }

  /**
   * Runs the remaining children and steps on the calling thread.
   */
  public void runToCompletion() {
    while (!isDone()) {
      if (mChildren != null && !mChildren.isEmpty()) {
        mChildren.removeFirst().runToCompletion();
      } else {
        execute();
      }
    }
  }
}
