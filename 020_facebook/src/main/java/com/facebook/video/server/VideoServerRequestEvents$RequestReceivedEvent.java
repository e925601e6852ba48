/*
 * Event holding a video URI and type. Dispatch calls the handler's onRequestReceived with the
 * event itself, so each handler gets the URI and type through it.
 */
package com.facebook.video.server;

import android.net.Uri;

public class VideoServerRequestEvents$RequestReceivedEvent extends VideoServerRequestEvents$RequestEvent<VideoServerRequestEvents$RequestReceivedEvent$Handler> {
    public VideoServerRequestEvents$RequestReceivedEvent(Uri videoUri, String videoType) {
        super(videoUri, videoType);
    }

    @Override
    public void dispatch(VideoServerRequestEvents$RequestReceivedEvent$Handler handler) {
        handler.onRequestReceived(this);
    }
}
