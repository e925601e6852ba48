package com.facebook.video.server;

import android.net.Uri;

import com.facebook.common.eventbus.TypedEvent;
import com.facebook.common.eventbus.TypedHandler;

/** An event about one request that the video server serves: which video, of which type. */
public abstract class VideoServerRequestEvents$RequestEvent<H extends TypedHandler>
    extends TypedEvent<H> {
  public final Uri videoUri;
  public final String videoType;

  public VideoServerRequestEvents$RequestEvent(Uri videoUri, String videoType) {
    this.videoUri = videoUri;
    this.videoType = videoType;
  }
}
