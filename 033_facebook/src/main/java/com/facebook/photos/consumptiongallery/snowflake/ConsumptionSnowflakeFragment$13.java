/*
 * Translates the list's edge state into the directions in which the dismissible layout may be
 * dragged away. At the top edge it allows right and down, at the bottom edge right and up, at both
 * edges all three, and at neither edge right only. The fragment creates the edge controller, and
 * so this listener, only when vertical dismiss is enabled.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.fbui.draggable.Direction;
import com.facebook.widget.listview.BetterListView;

class ConsumptionSnowflakeFragment$13 implements ListViewEdgeController$ListViewEdgeListener {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionSnowflakeFragment$13(ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEdgeStateChanged(BetterListView listView, ListViewEdgeController$EdgeState position) {
    Direction[] directions;
    switch (position) {
      case HIT_TOP:
        directions = ConsumptionSnowflakeFragment.rightDownDirections;
        break;
      case HIT_BOTTOM:
        directions = ConsumptionSnowflakeFragment.rightUpDirections;
        break;
      case HIT_BOTH:
        directions = ConsumptionSnowflakeFragment.allDirections;
        break;
      case HIT_NONE:
        directions = ConsumptionSnowflakeFragment.rightDirections;
        break;
      default:
        directions = null;
    }
    fragment.dismissibleLayout.setDirections(directions);
  }
}
