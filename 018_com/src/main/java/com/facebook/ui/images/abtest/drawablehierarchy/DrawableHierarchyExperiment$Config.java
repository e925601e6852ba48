/*
 * Immutable carrier for the single enabled flag that DrawableHierarchyExperiment.getConfig derives
 * from the experiment parameters.
 */
package com.facebook.ui.images.abtest.drawablehierarchy;

import javax.annotation.concurrent.Immutable;

@Immutable
public class DrawableHierarchyExperiment$Config
{
    public final boolean enabled;

    DrawableHierarchyExperiment$Config(boolean flag)
    {
        enabled = flag;
    }
}
