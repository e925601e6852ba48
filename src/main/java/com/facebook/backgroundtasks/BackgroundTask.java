package com.facebook.backgroundtasks;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.annotation.Annotation;
import java.util.Set;

/**
 * A piece of background work that modules contribute to the BackgroundTask multibinding. A runner
 * asks the task when it should run next, checks its prerequisites, and executes it.
 */
public interface BackgroundTask {

  /**
   * Conditions that must hold before a task may run; see BackgroundTaskPrerequisiteChecker.
   */
  enum Prerequisite {
    USER_LOGGED_IN,
    USER_LOGGED_IN_ALLOWING_LOGGING_OUT,
    USER_IN_APP,
    NETWORK_CONNECTIVITY
  }

  /**
   * The task's name, used in logs and in the work stats.
   */
  String getName();

  /**
   * Annotations that group tasks, so that a runner may run only the tasks of one tag.
   */
  Set<Class<? extends Annotation>> getTaskTags();

  Set<Prerequisite> getPrerequisites();

  /**
   * Whether the task has work to do now.
   */
  boolean shouldRun();

  /**
   * When the task wants to run next, in the clock's milliseconds, or -1 for no scheduled time.
   */
  long getNextRunTime();

  /**
   * Runs the task; the future tells whether it succeeded.
   */
  ListenableFuture<BackgroundResult> execute();
}
