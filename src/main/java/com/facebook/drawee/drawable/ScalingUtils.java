package com.facebook.drawee.drawable;

/**
 * The drawee name of the drawable hierarchy's {@link
 * com.facebook.drawablehierarchy.drawable.ScalingUtils}: the same scale types and transform.
 */
public class ScalingUtils extends com.facebook.drawablehierarchy.drawable.ScalingUtils {
}
