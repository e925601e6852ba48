package com.facebook.springs;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A value that moves toward its end value as a damped spring would (unit mass, the
 * {@link SpringConfig}'s tension and friction), advanced frame by frame by its
 * {@link SpringSystem}. Made with {@link SpringSystem#createSpring()}.
 */
public class Spring {

  private static final AtomicInteger ID_COUNTER = new AtomicInteger();
  /**
   * The step of the integration, in seconds; a frame is integrated in steps of this length.
   */
  private static final double STEP = 0.001;
  /**
   * A frame longer than this (a stall) is integrated as this long, so the spring never jumps.
   */
  private static final double MAX_DELTA_TIME = 0.064;
  private static final double DEFAULT_REST_THRESHOLD = 0.005;

  private final SpringSystem springSystem;
  private final String id;
  private final CopyOnWriteArraySet<SpringListener> listeners =
      new CopyOnWriteArraySet<SpringListener>();
  private SpringConfig springConfig = new SpringConfig(100, 20);
  private double currentValue;
  private double velocity;
  private double startValue;
  private double endValue;
  private boolean overshootClampingEnabled;
  private double restSpeedThreshold = DEFAULT_REST_THRESHOLD;
  private double restDisplacementThreshold = DEFAULT_REST_THRESHOLD;
  private boolean wasAtRest = true;
  private double timeAccumulator;

  Spring(SpringSystem springSystem) {
    this.springSystem = springSystem;
    this.id = "spring:" + ID_COUNTER.incrementAndGet();
  }

  public String getId() {
    return id;
  }

  public Spring setSpringConfig(SpringConfig springConfig) {
    this.springConfig = springConfig;
    return this;
  }

  public SpringConfig getSpringConfig() {
    return springConfig;
  }

  /**
   * Puts the spring at the value; it moves from there toward its end value.
   */
  public Spring setCurrentValue(double currentValue) {
    this.startValue = currentValue;
    this.currentValue = currentValue;
    activate();
    for (SpringListener listener : listeners) {
      listener.onSpringUpdate(this);
    }
    return this;
  }

  public double getCurrentValue() {
    return currentValue;
  }

  public double getStartValue() {
    return startValue;
  }

  public Spring setEndValue(double endValue) {
    if (this.endValue == endValue && isAtRest()) {
      return this;
    }
    this.startValue = currentValue;
    this.endValue = endValue;
    activate();
    for (SpringListener listener : listeners) {
      listener.onSpringEndStateChange(this);
    }
    return this;
  }

  public double getEndValue() {
    return endValue;
  }

  public Spring setVelocity(double velocity) {
    this.velocity = velocity;
    activate();
    return this;
  }

  public double getVelocity() {
    return velocity;
  }

  /**
   * With clamping the spring stops at its end value instead of swinging past it.
   */
  public Spring setOvershootClampingEnabled(boolean overshootClampingEnabled) {
    this.overshootClampingEnabled = overshootClampingEnabled;
    return this;
  }

  public boolean isOvershootClampingEnabled() {
    return overshootClampingEnabled;
  }

  public Spring setRestSpeedThreshold(double restSpeedThreshold) {
    this.restSpeedThreshold = restSpeedThreshold;
    return this;
  }

  public Spring setRestDisplacementThreshold(double restDisplacementThreshold) {
    this.restDisplacementThreshold = restDisplacementThreshold;
    return this;
  }

  /**
   * Whether the spring is still: slow enough and close enough to its end value (or without
   * tension, so nothing moves it).
   */
  public boolean isAtRest() {
    return Math.abs(velocity) <= restSpeedThreshold
        && (Math.abs(endValue - currentValue) <= restDisplacementThreshold
            || springConfig.tension == 0);
  }

  /**
   * Stops the spring where it is: its end value becomes its current value.
   */
  public Spring setAtRest() {
    endValue = currentValue;
    startValue = currentValue;
    velocity = 0;
    return this;
  }

  public boolean currentValueIs(double value) {
    return currentValue == value;
  }

  public boolean currentValueIsApproximately(double value) {
    return Math.abs(currentValue - value) <= restDisplacementThreshold;
  }

  public Spring addListener(SpringListener listener) {
    listeners.add(listener);
    return this;
  }

  public Spring removeListener(SpringListener listener) {
    listeners.remove(listener);
    return this;
  }

  public Spring removeAllListeners() {
    listeners.clear();
    return this;
  }

  /**
   * Takes the spring out of its system; it no longer moves or calls its listeners.
   */
  public void destroy() {
    listeners.clear();
    springSystem.removeSpring(this);
  }

  private void activate() {
    if (!isAtRest() || !wasAtRest) {
      springSystem.activateSpring(id);
    }
  }

  boolean systemShouldAdvance() {
    return !isAtRest() || !wasAtRest;
  }

  /**
   * Moves the spring on by a frame of {@code deltaTime} seconds; {@code time} is the frame's time.
   */
  void advance(double time, double deltaTime) {
    boolean atRest = isAtRest();
    if (atRest && wasAtRest) {
      return;
    }
    if (wasAtRest && !atRest) {
      wasAtRest = false;
      for (SpringListener listener : listeners) {
        listener.onSpringActivate(this);
      }
    }

    timeAccumulator += Math.min(deltaTime, MAX_DELTA_TIME);
    double tension = springConfig.tension;
    double friction = springConfig.friction;
    while (timeAccumulator >= STEP) {
      timeAccumulator -= STEP;
      double acceleration = tension * (endValue - currentValue) - friction * velocity;
      velocity += acceleration * STEP;
      currentValue += velocity * STEP;
      if (overshootClampingEnabled && isOvershooting()) {
        currentValue = endValue;
        velocity = 0;
        break;
      }
    }

    if (isAtRest()) {
      if (tension > 0) {
        currentValue = endValue;
      }
      velocity = 0;
      startValue = currentValue;
      timeAccumulator = 0;
    }

    for (SpringListener listener : listeners) {
      listener.onSpringUpdate(this);
    }
    if (isAtRest()) {
      wasAtRest = true;
      for (SpringListener listener : listeners) {
        listener.onSpringAtRest(this);
      }
    }
  }

  /**
   * Whether the spring has passed its end value, coming from its start value.
   */
  public boolean isOvershooting() {
    return (startValue < endValue && currentValue > endValue)
        || (startValue > endValue && currentValue < endValue);
  }
}
