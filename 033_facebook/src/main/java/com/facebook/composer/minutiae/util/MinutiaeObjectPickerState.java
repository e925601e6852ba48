/*
 * Mutable counters for one object-picker session: how many loads have started, the result count
 * last stored, and a done flag that can only be set.
 */
package com.facebook.composer.minutiae.util;

public class MinutiaeObjectPickerState
{
  private int loadCount = 0;
  private int resultCount = 0;
  private boolean done = false;

  public int getLoadCount()
  {
    return this.loadCount;
  }

  public void setResultCount(int resultCount)
  {
    this.resultCount = resultCount;
  }

  public int getResultCount()
  {
    return this.resultCount;
  }

  public boolean isLoadCountZero()
  {
    return this.loadCount == 0;
  }

  public boolean isResultCountZero()
  {
    return this.resultCount == 0;
  }

  /**
   * There is no upper bound; loadCount only grows, so isLoadCountZero is true only before the
   * first increment.
   */
  public void incrementLoadCount()
  {
    this.loadCount = (1 + this.loadCount);
  }

  public boolean isDone()
  {
    return this.done;
  }

  public void markDone()
  {
    this.done = true;
  }
}
