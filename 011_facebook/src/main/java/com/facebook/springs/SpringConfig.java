/*
 * Holds a spring's tension and friction in public, mutable fields.
 */
package com.facebook.springs;

public class SpringConfig {

  public double tension;
  public double friction;


  /**
   * Both inputs pass through QcValueConverter first, while the constructor stores its arguments
   * unchanged.
   */
  public static SpringConfig fromOrigamiValues(double tension, double friction) {
    return new SpringConfig(
        QcValueConverter.tensionFromOrigamiValue(tension),
        QcValueConverter.frictionFromOrigamiValue(friction));
  }

  public SpringConfig(double tension, double friction) {
    this.tension = tension;
    this.friction = friction;
  }

}
