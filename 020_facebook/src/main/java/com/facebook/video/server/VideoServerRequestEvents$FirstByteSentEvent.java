/*
 * Event holding a video URI and type. Dispatch passes the event itself to the handler's
 * onFirstByteSent, so this event type always reaches exactly that handler method.
 */
package com.facebook.video.server;

import android.net.Uri;

public class VideoServerRequestEvents$FirstByteSentEvent extends VideoServerRequestEvents$RequestEvent<VideoServerRequestEvents$FirstByteSentEvent$Handler> {
    public VideoServerRequestEvents$FirstByteSentEvent(Uri videoUri, String videoType) {
        super(videoUri, videoType);
    }

    @Override
    public void dispatch(VideoServerRequestEvents$FirstByteSentEvent$Handler handler) {
        handler.onFirstByteSent(this);
    }
}
