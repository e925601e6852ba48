package com.facebook.reflex.compatibility;

/**
 * Marker for activities that run with Reflex enabled; {@code @IsActivityReflexEnabled} is true
 * for an activity that implements it.
 */
public interface ReflexEnabledActivity {
}
