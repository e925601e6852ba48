/*
 * Event holding a video URI and type. Dispatch hands the event itself to the handler's
 * onRequestFinished, binding this event type to that single callback.
 */
package com.facebook.video.server;

import android.net.Uri;

public class VideoServerRequestEvents$RequestFinishedEvent extends VideoServerRequestEvents$RequestEvent<VideoServerRequestEvents$RequestFinishedEvent$Handler> {
    public VideoServerRequestEvents$RequestFinishedEvent(Uri videoUri, String videoType) {
        super(videoUri, videoType);
    }

    @Override
    public void dispatch(VideoServerRequestEvents$RequestFinishedEvent$Handler handler) {
        handler.onRequestFinished(this);
    }
}
