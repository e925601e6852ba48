/*
 * Empty class with no members; nothing in it holds state or can be called.
 */
package com.facebook.ui.images.abtest.drawablehierarchy;

class DrawableHierarchyExperiment$1
{
}
