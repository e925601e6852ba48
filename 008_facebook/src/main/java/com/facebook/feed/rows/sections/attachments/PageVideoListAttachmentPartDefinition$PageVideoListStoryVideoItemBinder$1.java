/*
 * Handles a click on a single-video page. It takes the video from the binder's attachment media
 * and builds an intent for the video album player activity, tagged with the PAGE_VIDEO_LIST_STORY
 * origin. It puts the video in the "video_graphql_object" extra and starts the activity through
 * the definition's context helper, using the video view's context.
 */
package com.facebook.feed.rows.sections.attachments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.attachments.pages.PageVideoListAttachmentView;
import com.facebook.feed.ui.fullscreenvideoplayer.FullScreenChannelVideoPlayer;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.photos.albums.video.VideoAlbumLaunchPlayerActivity;
import com.facebook.video.analytics.VideoAnalytics;

class PageVideoListAttachmentPartDefinition$PageVideoListStoryVideoItemBinder$1 implements View.OnClickListener {
    final PageVideoListAttachmentPartDefinition$PageVideoListStoryVideoItemBinder binder;
    final PageVideoListAttachmentView videoView;
    final FullScreenChannelVideoPlayer player;

    PageVideoListAttachmentPartDefinition$PageVideoListStoryVideoItemBinder$1(PageVideoListAttachmentPartDefinition$PageVideoListStoryVideoItemBinder binder,
            PageVideoListAttachmentView view, FullScreenChannelVideoPlayer player) {
        this.binder = binder;
        videoView = view;
        this.player = null;
    }

    @Override
    public void onClick(View view) {
        launchVideoPlayer();
    }

    private void launchVideoPlayer() {
        // The binder's constructor has already checked that getMedia and getVideo are non-null, so
        // this chain cannot hit a null media or video.
        GraphQLVideo video = binder.attachment.getMedia().getVideo();
        Context context = videoView.getContext();
        Intent intent = VideoAlbumLaunchPlayerActivity.createIntent(context, VideoAnalytics.PlayerOrigin.PAGE_VIDEO_LIST_STORY);
        intent.putExtra("video_graphql_object", video);
        binder.definition.secureContextHelper.startFacebookActivity(intent, context);
    }
}
