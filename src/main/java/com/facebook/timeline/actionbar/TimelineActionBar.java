/*
 * Rebuilds a timeline header's action bar on each bind. A new item factory gets the header data,
 * the timeline context and config, and instances from the view's injector of three experiments and
 * the experiment controller. The bar is then emptied, and one menu item is added for each visible
 * factory item with its title, icon and state.
 */
package com.facebook.timeline.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.fbui.widget.inlineactionbar.InlineActionBar;
import com.facebook.inject.FbInjector;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.abtest.TimelineCreateShortcutExperiment;
import com.facebook.timeline.abtest.TimelineSeeFirstExperiment;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.prefs.TimelineConfig;

/**
 * The action bar of a person's timeline header (add friend, message, follow, update info, ...):
 * a button for each visible item that the item factory gives for the header's data, rebuilt on
 * each bind.
 */
public class TimelineActionBar extends InlineActionBar {
  public TimelineActionBar(Context context) {
    this(context, null);
  }

  public TimelineActionBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Both constructors pass through here, so every bar is capped at four visible buttons.
    setMaxNumOfVisibleButtons(4);
  }

  public void bind(TimelineHeaderUserData userData, TimelineContext timelineContext,
      TimelineConfig config) {
    FbInjector injector = FbInjector.get(getContext());
    TimelineActionBarItemFactory factory = new TimelineActionBarItemFactory(
        timelineContext,
        config,
        userData,
        userData.canViewerReport(),
        QuickExperimentControllerImpl.getInstance(injector),
        TimelineSeeFirstExperiment.getInstance(injector),
        TimelineCreateShortcutExperiment.getInstance(injector),
        AutoQESpecForTimelineAbTestModule.getInstance(injector),
        false,
        false);
    beginMenuUpdate();
    // Clearing first keeps a second bind from stacking the new items on top of the old ones.
    clear();
    for (TimelineActionItem item : factory.getActionItems()) {
      // Hidden items are left out entirely rather than added in a hidden state.
      if (item.isVisible()) {
        MenuItem menuItem = addMenuItem(0, item.getId(), 0, item.getTitleResId());
        // A text title replaces the resource title set just above; items with only a resource keep
        // that.
        if (item.getTitle() != null) {
          menuItem.setTitle(item.getTitle());
        }
        // The chained setters all act on the same menu item, so its icon, enabled, checkable and
        // checked state come straight from the factory item.
        menuItem.setIcon(item.getIconResId())
            .setEnabled(item.isEnabled())
            .setCheckable(item.isCheckable())
            .setChecked(item.isChecked());
      }
    }
    endMenuUpdate();
  }
}
