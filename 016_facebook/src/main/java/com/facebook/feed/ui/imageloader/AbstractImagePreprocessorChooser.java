/*
 * Serves preprocessor requests by reading one flag from the shared PipelineChooser and passing it
 * to the subclass's createPreprocessor. Default, per-style and fallback requests differ only in
 * which flag they read.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;

public abstract class AbstractImagePreprocessorChooser implements ImagePreprocessorChooser {

  private final PipelineChooser mPipelineChooser;

  public AbstractImagePreprocessorChooser(PipelineChooser pipelineChooser) {
    this.mPipelineChooser = pipelineChooser;
  }

  @Override
  public ImagePreprocessor getDefaultPreprocessor() {
    return createPreprocessor(mPipelineChooser.isDrawableHierarchyEnabled());
  }

  @Override
  public ImagePreprocessor getPreprocessor(GraphQLStoryAttachmentStyle style) {
    return createPreprocessor(mPipelineChooser.isNewPipelineEnabled());
  }

  public ImagePreprocessor getFallbackPreprocessor() {
    return createPreprocessor(mPipelineChooser.isNewPipelineEnabledForUrlImage());
  }

  /**
   * Subclasses receive only the flag value; the attachment style given to getPreprocessor is not
   * forwarded.
   */
  abstract ImagePreprocessor createPreprocessor(boolean usePipeline);
}
