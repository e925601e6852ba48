package com.facebook.timeline.feed.parts;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.fbui.widget.inlineactionbar.InlineActionBar$InlineActionBarMenuHandler;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.publish.TimelinePublishEvents;
import com.facebook.timeline.publish.TimelinePublisherBar;
import com.facebook.timeline.publish.TimelinePublisherBarModel;
import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

import javax.inject.Inject;

/**
 * The row of a timeline's publisher bar: its items for a status update or a post to the person.
 * A tap on an item is posted as the matching publish event on the timeline header event bus,
 * where the timeline's publish controller hears it.
 */
public class TimelinePublisherBarPartDefinition
    implements SinglePartDefinition<TimelinePublisherBarModel, TimelinePublisherBar>,
    InlineActionBar$InlineActionBarMenuHandler {
  private static final String NAVIGATION_SOURCE = "timeline_publisher_bar";

  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new TimelinePublisherBar(parent.getContext());
    }
  };

  private final TimelineHeaderEventBus eventBus;

  @Inject
  public TimelinePublisherBarPartDefinition(TimelineHeaderEventBus eventBus) {
    this.eventBus = eventBus;
  }

  public static TimelinePublisherBarPartDefinition getInstance(InjectorLike injector) {
    return new TimelinePublisherBarPartDefinition(TimelineHeaderEventBus.getInstance(injector));
  }

  @Override
  public FeedRowType getRowType() {
    return ROW_TYPE;
  }

  @Override
  public boolean isNeeded(TimelinePublisherBarModel model) {
    return true;
  }

  @Override
  public Binder<TimelinePublisherBar> getBinder(final TimelinePublisherBarModel model) {
    return new BaseBinder<TimelinePublisherBar>() {
      @Override
      public void bind(TimelinePublisherBar view) {
        // The list binds the row again on each of its layouts (a touch on the list lays it out);
        // the buttons are made only when the items change, so a tap on one is not lost.
        if (!Boolean.valueOf(model.isStatusUpdate).equals(view.getTag())) {
          view.setupItems(model.isStatusUpdate);
          view.setTag(model.isStatusUpdate);
        }
        view.setItemsMenuHandler(TimelinePublisherBarPartDefinition.this);
      }
    };
  }

  /** The item's id is its PersonActionBarItems ordinal, as the bar's item factory gives it. */
  @Override
  public boolean onMenuItemClicked(MenuItem item) {
    PersonActionBarItems actionItem = PersonActionBarItems.values()[item.getItemId()];
    switch (actionItem) {
      case UPDATE_STATUS:
        eventBus.post(new TimelinePublishEvents.PublishStatusEvent(actionItem, NAVIGATION_SOURCE));
        return true;
      case PUBLISH_PHOTO:
        eventBus.post(new TimelinePublishEvents.PublishPhotoEvent(actionItem, NAVIGATION_SOURCE));
        return true;
      case PUBLISH_MOMENT:
        eventBus.post(
            new TimelinePublishEvents.PublishLifeEventEvent(actionItem, NAVIGATION_SOURCE));
        return true;
      default:
        return false;
    }
  }
}
