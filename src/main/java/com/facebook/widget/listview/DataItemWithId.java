package com.facebook.widget.listview;

/**
 * An item of a list whose id stays the same while the list changes around it, so a row showing it
 * can be followed from one layout pass to the next.
 */
public interface DataItemWithId {
  long getId();
}
