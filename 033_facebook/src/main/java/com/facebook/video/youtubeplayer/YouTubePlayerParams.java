/*
 * Carries three analytics info objects and two URL strings for a video player, and flattens them
 * into an Android Parcel so they can be passed between components. The public constructor takes
 * the values in field order. The package-private Parcel constructor is reached through CREATOR and
 * rebuilds an instance by reading back exactly what writeToParcel wrote, in the same sequence.
 */
package com.facebook.video.youtubeplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.video.analytics.VideoAnalyticsRequiredInfo;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.analytics.VideoPlayerInfo;

public class YouTubePlayerParams implements Parcelable {
  /**
   * Parcelable requires a public static field named CREATOR, and the platform looks it up by that
   * name when unparceling.
   */
  public static final Parcelable.Creator<YouTubePlayerParams> CREATOR = new YouTubePlayerParamsCreator();
  private VideoFeedStoryInfo feedStoryInfo;
  private VideoAnalyticsRequiredInfo analyticsRequiredInfo;
  private VideoPlayerInfo playerInfo;
  private String videoUrl;
  private String embedUrl;
  
  public VideoFeedStoryInfo getFeedStoryInfo() {
	    return this.feedStoryInfo;
	  }

	  public VideoAnalyticsRequiredInfo getAnalyticsRequiredInfo() {
	    return this.analyticsRequiredInfo;
	  }

	  public VideoPlayerInfo getPlayerInfo() {
	    return this.playerInfo;
	  }

	  public String getVideoUrl() {
	    return this.videoUrl;
	  }

	  public String getEmbedUrl() {
	    return this.embedUrl;
	  }
  
  public YouTubePlayerParams(VideoFeedStoryInfo p1, VideoAnalyticsRequiredInfo p2, VideoPlayerInfo p3, String p4, String p5)
  {
    feedStoryInfo = p1;
    analyticsRequiredInfo = p2;
    playerInfo = p3;
    videoUrl = p4;
    embedUrl = p5;
  }
  
  YouTubePlayerParams(Parcel p1)
  {
	// Reads must follow the order used in writeToParcel: three parcelables, then the video URL,
	// then the embed URL. Swapping any pair would hand values to the wrong field or fail the cast.
	// Each class's own loader is passed so that nested parcelable can be instantiated.
	feedStoryInfo = ((VideoFeedStoryInfo)p1.readParcelable(VideoFeedStoryInfo.class.getClassLoader()));
    analyticsRequiredInfo = ((VideoAnalyticsRequiredInfo)p1.readParcelable(VideoAnalyticsRequiredInfo.class.getClassLoader()));
    playerInfo = ((VideoPlayerInfo)p1.readParcelable(VideoPlayerInfo.class.getClassLoader()));
    videoUrl = p1.readString();
    embedUrl = p1.readString();
  }

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
	// Null values are allowed here, since writeParcelable and writeString record a null and the
	// matching reads return it.
	parcel.writeParcelable(this.feedStoryInfo, 0);
	parcel.writeParcelable(this.analyticsRequiredInfo, 0);
	parcel.writeParcelable(this.playerInfo, 0);
	parcel.writeString(this.videoUrl);
	parcel.writeString(this.embedUrl);
}

}
