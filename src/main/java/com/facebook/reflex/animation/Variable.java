package com.facebook.reflex.animation;

/**
 * A named value of an animation system. Changes applied to the system move it; widgets bound to it
 * follow.
 */
public class Variable {
  private final String name;
  private float value;
  private long lastChangeTimeMs;

  Variable(float initialValue, String name) {
    this.value = initialValue;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public float getValue() {
    return value;
  }

  /**
   * Animation time of the last change, or 0 while the variable has its initial value or was last
   * set immediately.
   */
  public long getLastChangeTimeMs() {
    return lastChangeTimeMs;
  }

  void set(float value, long timeMs) {
    this.value = value;
    this.lastChangeTimeMs = timeMs;
  }
}
