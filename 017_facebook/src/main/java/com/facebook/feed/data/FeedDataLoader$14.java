package com.facebook.feed.data;

import com.facebook.common.udppriming.client.ColdStartPrimingInformation;

/**
 * Records the start time and count for cold-start priming. The loader reference is not read in
 * run.
 */
class FeedDataLoader$14
  implements Runnable
{
  final FeedDataLoader loader;
  final long startTimeMs;
  final int count;

  FeedDataLoader$14(FeedDataLoader paramFeedDataLoader, long paramLong, int paramInt)
  {
    this.loader = paramFeedDataLoader;
    this.startTimeMs = paramLong;
    this.count = paramInt;
  }
  
  public void run()
  {
    ColdStartPrimingInformation.getInstance().record(this.startTimeMs, this.count);
  }
}
