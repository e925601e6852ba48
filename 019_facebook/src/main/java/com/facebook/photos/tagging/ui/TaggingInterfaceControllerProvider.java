/*
 * Assisted factory for TaggingInterfaceController: the caller supplies the context, host and
 * typeahead, while the GraphQL tagging data source and the typeahead animation helper come from
 * this provider acting as injector.
 */
package com.facebook.photos.tagging.ui;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.tagging.shared.TagTypeahead;
import com.facebook.photos.tagging.shared.TypeaheadAnimationHelper;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.graphql.data.GraphQLTaggingDataSource;

public class TaggingInterfaceControllerProvider extends AbstractAssistedProvider<TaggingInterfaceController> {
    public final TaggingInterfaceController create(Context context, TaggingInterfaceController$TaggingInterfaceControllerHost host, TagTypeahead typeahead) {
        return new TaggingInterfaceController(context, host, typeahead, (TagTypeaheadDataSource) GraphQLTaggingDataSource.getInstance(this), TypeaheadAnimationHelper.getInstance(this));
    }
}
