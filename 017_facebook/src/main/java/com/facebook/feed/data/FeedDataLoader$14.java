/*
 * Runnable that records the given start time and count with the ColdStartPrimingInformation
 * singleton when it runs, so the recording happens on whatever thread executes it.
 */
package com.facebook.feed.data;

import com.facebook.common.udppriming.client.ColdStartPrimingInformation;

class FeedDataLoader$14
  implements Runnable
{
  final FeedDataLoader loader;
  final long startTimeMs;
  final int count;

  FeedDataLoader$14(FeedDataLoader loader, long startTimeMs, int count)
  {
    this.loader = loader;
    this.startTimeMs = startTimeMs;
    this.count = count;
  }
  
  public void run()
  {
    ColdStartPrimingInformation.getInstance().record(this.startTimeMs, this.count);
  }
}
