package com.facebook.backgroundtasks;

import com.google.common.collect.ImmutableSet;

import java.lang.annotation.Annotation;
import java.util.Set;

/**
 * Base of the background tasks: a name, no tags, no prerequisites and no scheduled time unless
 * the task says otherwise.
 */
public abstract class AbstractBackgroundTask implements BackgroundTask {

  private final String name;

  protected AbstractBackgroundTask(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Set<Class<? extends Annotation>> getTaskTags() {
    return ImmutableSet.of();
  }

  @Override
  public Set<Prerequisite> getPrerequisites() {
    return ImmutableSet.of();
  }

  @Override
  public long getNextRunTime() {
    return -1L;
  }

  @Override
  public String toString() {
    return name;
  }
}
