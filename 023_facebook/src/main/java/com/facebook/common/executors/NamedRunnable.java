package com.facebook.common.executors;

/**
 * A {@link Runnable} with a name made of a class name and a name given by you.
 * The name is in no way guaranteed to be unique.
 */
public abstract class NamedRunnable implements ProvidesName, Runnable {

  public final String className;
  public final String name;

  /**
   * Only the simple name is kept, so the package is dropped.
   */
  public NamedRunnable(Class<?> className, String name) {
    this(className.getSimpleName(), name);
  }

  public NamedRunnable(String className, String name) {
    this.className = className;
    this.name = name;
  }

  @Override
  public String toString() {
    return getName();
  }

  @Override
  public String getName() {
    // Class "Foo" and name "load" give "Foo/load".
    return className + "/" + name;
  }
}
