/*
 * Declares the valid image type id range 1 to 2 and an id-to-name map.
 */
package com.facebook.mqtt.model.thrift;

import com.facebook.thrift.IntRangeSet;

import java.util.Map;

public class ImageType {
  public static final IntRangeSet ID_RANGE = new IntRangeSet(1, 2);

  public static final Map<Integer, String> NAMES_BY_ID = new ImageType$1();
}
