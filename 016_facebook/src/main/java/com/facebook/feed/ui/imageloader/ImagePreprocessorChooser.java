/*
 * Picks the image preprocessor to run, either a default one or one for an attachment style.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;

interface ImagePreprocessorChooser {
    ImagePreprocessor getDefaultPreprocessor();

    ImagePreprocessor getPreprocessor(GraphQLStoryAttachmentStyle graphQLStoryAttachmentStyle);
}
