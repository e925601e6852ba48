package com.facebook.timeline.widget.actionbar;

/**
 * Told which of a person's action bar items was clicked.
 */
public interface PersonActionBar$Listener {
  void onItemClicked(PersonActionBarItems item);
}
