package com.facebook.drawee.interfaces;

import com.facebook.drawablehierarchy.interfaces.DrawableHierarchy;

/**
 * A drawable hierarchy as the drawee views know it.
 */
public interface DraweeHierarchy extends DrawableHierarchy {
}
