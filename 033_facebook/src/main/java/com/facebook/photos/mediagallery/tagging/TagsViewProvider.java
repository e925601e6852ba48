/*
 * Assisted factory for TagsView. The caller supplies the Context and the event handler, and the
 * layout-helper provider and FaceBoxInfoUtils come from this provider's injector.
 */
package com.facebook.photos.mediagallery.tagging;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.tagging.shared.layout.TagsViewLayoutHelperProvider;

public class TagsViewProvider extends AbstractAssistedProvider<TagsView>
{

    public TagsViewProvider()
    {
    }

    public TagsView create(Context context, com.facebook.photos.mediagallery.tagging.MediaTaggingController.TaggingEventHandler taggingeventhandler)
    {
        return new TagsView(context, taggingeventhandler, (TagsViewLayoutHelperProvider)getInstance(TagsViewLayoutHelperProvider.class), FaceBoxInfoUtils.getInstance(this));
    }
}
