/*
 * Builds the three publisher bar entries for status, photo and life event, as immutable
 * TimelineActionItem values. A single isStatusUpdate flag chooses the text of the first two titles
 * and gates the third item. The life-event experiment is consulted only while getItems is running.
 * Each item's id is the ordinal of a PersonActionBarItems constant, so menu clicks can be matched
 * back to those constants.
 */
package com.facebook.timeline.publish;

import android.view.MenuItem;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.timeline.abtest.TimelineNativeLifeEventComposerExperiment;
import com.facebook.timeline.actionbar.TimelineActionItem;
import com.facebook.timeline.widget.actionbar.PersonActionBarItems;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Factory to produce the list of items for the timeline publisher bar
 */
public class TimelinePublishBarItemFactory {
  private final boolean isStatusUpdate;
  private final QuickExperimentController experimentController;
  private final TimelineNativeLifeEventComposerExperiment lifeEventExperiment;

  public TimelinePublishBarItemFactory(boolean isStatusUpdate,
                                       QuickExperimentController experimentController,
                                       TimelineNativeLifeEventComposerExperiment lifeEventExperiment) {
    this.isStatusUpdate = isStatusUpdate;
    this.experimentController = experimentController;
    this.lifeEventExperiment = lifeEventExperiment;
  }

  /**
   * The list always has exactly three entries in this fixed order. Whether each one is shown is
   * left to the flags built into the item, not to the length of the list.
   */
  public final List<TimelineActionItem> getItems() {
    return ImmutableList.of(
        createStatusItem(),
        createPhotoItem(),
        createLifeEventItem());
  }

  private TimelineActionItem createStatusItem() {
    // With isStatusUpdate true the title reads as a status update, and otherwise it reads as
    // writing a post. The photo item below switches its title on the same flag.
    int actionTitle = isStatusUpdate ?
        R.string.timeline_actionbar_update_status :
        R.string.timeline_actionbar_write_post;
    return new TimelineActionItem(PersonActionBarItems.UPDATE_STATUS.ordinal(),
        actionTitle,
        R.drawable.compose_light_grey_l,
        MenuItem.SHOW_AS_ACTION_ALWAYS,
        true,
        true);
  }

  private TimelineActionItem createPhotoItem() {
    int actionTitle = isStatusUpdate ?
        R.string.feed_publisher_photo :
        R.string.publisher_share_photo;
    return new TimelineActionItem(PersonActionBarItems.PUBLISH_PHOTO.ordinal(),
        actionTitle,
        R.drawable.publisher_photo_icon,
        MenuItem.SHOW_AS_ACTION_ALWAYS,
        true,
        true);
  }

  /**
   * Because && short-circuits, the experiment is neither checked nor exposure-logged when
   * isStatusUpdate is false. In that case the final flag is simply false.
   */
  private TimelineActionItem createLifeEventItem() {
    return new TimelineActionItem(PersonActionBarItems.PUBLISH_MOMENT.ordinal(),
        R.string.timeline_actionbar_add_life_event,
        R.drawable.life_event_icon,
        MenuItem.SHOW_AS_ACTION_ALWAYS,
        true,
        isStatusUpdate && isLifeEventEnabled());
  }

  private boolean isLifeEventEnabled() {
    // Exposure is logged before the config is read, and this happens again on every getItems call
    // that reaches here, not just once.
    experimentController.logExposure(lifeEventExperiment);
    return experimentController.getConfig(lifeEventExperiment).enabled;
  }
}
