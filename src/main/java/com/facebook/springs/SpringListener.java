package com.facebook.springs;

/**
 * Hears a {@link Spring}'s motion.
 */
public interface SpringListener {
  /**
   * The spring moved (called on each frame it advances).
   */
  void onSpringUpdate(Spring spring);

  /**
   * The spring came to rest.
   */
  void onSpringAtRest(Spring spring);

  /**
   * The spring left its rest and starts moving.
   */
  void onSpringActivate(Spring spring);

  /**
   * The spring's end value changed.
   */
  void onSpringEndStateChange(Spring spring);
}
