package com.facebook.drawee.interfaces;

import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;

/**
 * A drawable hierarchy controller as the drawee views know it.
 */
public interface DraweeController extends DrawableHierarchyController {
}
