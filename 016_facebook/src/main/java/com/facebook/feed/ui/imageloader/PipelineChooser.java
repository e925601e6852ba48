/*
 * Reports which image-pipeline switches are on, for callers choosing a loading path.
 */
package com.facebook.feed.ui.imageloader;

public interface PipelineChooser {
    boolean isNewPipelineEnabled();

    boolean isDrawableHierarchyEnabled();

    boolean isNewPipelineEnabledForUrlImage();
}
