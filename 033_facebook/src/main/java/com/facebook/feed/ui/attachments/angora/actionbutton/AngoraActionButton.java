/*
 * Contract for a feed attachment action button: whether it applies to an attachment, how it builds
 * or rebinds its view, which view class can be reused, and whether a divider is drawn.
 */
package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.graphql.model.GraphQLStoryAttachment;

import javax.annotation.Nullable;

public interface AngoraActionButton {
    boolean isAvailable(GraphQLStoryAttachment graphQLStoryAttachment);

    View getView(@Nullable View view, GraphQLStoryAttachment graphQLStoryAttachment, ViewGroup viewGroup);

    Class<? extends View> getViewClass();

    boolean showsDivider(GraphQLStoryAttachment graphQLStoryAttachment);
}
