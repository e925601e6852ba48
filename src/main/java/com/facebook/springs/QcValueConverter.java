package com.facebook.springs;

/**
 * Converts the tension and friction of a design tool's spring (small numbers, like 40 and 7) into
 * the physical tension and friction a {@link Spring} integrates with (unit mass: the force is
 * {@code tension * displacement - friction * velocity}). The scale is linear: tension 40 gives 400,
 * friction 7 gives 28, a spring that settles with a small overshoot.
 */
public class QcValueConverter {

  private static final double TENSION_SCALE = 10.0;
  private static final double FRICTION_SCALE = 4.0;

  private QcValueConverter() {
  }

  public static double tensionFromOrigamiValue(double origamiTension) {
    return origamiTension <= 0 ? 0 : origamiTension * TENSION_SCALE;
  }

  public static double frictionFromOrigamiValue(double origamiFriction) {
    return origamiFriction <= 0 ? 0 : origamiFriction * FRICTION_SCALE;
  }

  public static double frictionFromQcValue(double qcFriction) {
    return frictionFromOrigamiValue(qcFriction);
  }
}
