package com.facebook.flatbuffers;

/**
 * A Flattenable model that a cursor database may store and replace in place.
 */
public interface MutableFlattenable extends Flattenable {
}
