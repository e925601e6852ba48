/*
 * Inline action bar for the timeline publisher. It styles itself and pulls its experiment
 * dependencies from the context's injector when it is constructed. setupItems then rebuilds the
 * menu from TimelinePublishBarItemFactory and adds only the items whose isVisible() is true.
 * Clicks go to whatever handler setItemsMenuHandler installs. cleanupFragments drops both handlers
 * when the fragment is torn down.
 */
package com.facebook.timeline.publish;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.fbui.widget.inlineactionbar.InlineActionBar;
import com.facebook.fbui.widget.inlineactionbar.InlineActionBar$InlineActionBarMenuHandler;
import com.facebook.inject.FbInjector;
import com.facebook.timeline.abtest.TimelineNativeLifeEventComposerExperiment;
import com.facebook.timeline.actionbar.TimelineActionItem;
import com.facebook.timeline.data.NeedsFragmentCleanup;

import javax.inject.Inject;

public class TimelinePublisherBar extends InlineActionBar implements NeedsFragmentCleanup {
  /**
   * Both fields stay null until injection in configure runs, and setupItems passes them to the
   * factory as they are.
   */
  private QuickExperimentController experimentController;
  private TimelineNativeLifeEventComposerExperiment lifeEventExperiment;

  public TimelinePublisherBar(Context context) {
    super(context);
    configure(context);
  }

  private void configure(Context context) {
    // Injection comes first, so the experiment fields are set before any setupItems call.
    bindInjector(this);

    Resources res = context.getResources();

    setButtonOrientation(LinearLayout.HORIZONTAL);
    setButtonBackgroundResources(R.style.plutonium_timeline_publisher_bar_button);
    setTextAppearance(R.style.timeline_publisher_bar_text);
    setBackgroundColor(res.getColor(R.color.fbui_bluegrey_10));
    // The same horizontal and vertical pixel padding is applied on both sides of each axis.
    int hPadding = res.getDimensionPixelSize(R.dimen.timeline_publish_bar_horizontal_padding);
    int vPadding = res.getDimensionPixelSize(R.dimen.timeline_publish_bar_vertical_padding);
    setPadding(hPadding, vPadding, hPadding, vPadding);

    // Three matches the three entries the item factory returns.
    setMaxNumOfVisibleButtons(3);
  }

  @Inject
  private void injectExperiments(
      QuickExperimentController experimentController,
      TimelineNativeLifeEventComposerExperiment lifeEventExperiment) {
    this.experimentController = experimentController;
    this.lifeEventExperiment = lifeEventExperiment;
  }

  /**
   * A new factory is made on each call, so the life-event experiment is checked and
   * exposure-logged again every time. The clear and the adds sit between beginMenuUpdate and
   * endMenuUpdate, so the whole menu is replaced in one update.
   */
  public void setupItems(boolean isStatusUpdate) {
    TimelinePublishBarItemFactory itemFactory = new TimelinePublishBarItemFactory(
        isStatusUpdate,
        experimentController,
        lifeEventExperiment);
    beginMenuUpdate();
    clear();
    for (TimelineActionItem itemData : itemFactory.getItems()) {
      if (itemData.isVisible()) {
        // Items are added with group 0 and order 0 under the item's id, so the menu handler gets
        // PersonActionBarItems ordinals as item ids.
        addMenuItem(0, itemData.getId(), 0, itemData.getTitleResId())
            .setShowAsActionFlags(itemData.getShowAsActionFlags())
            .setIcon(itemData.getIconResId())
            .setEnabled(itemData.isEnabled())
            .setCheckable(itemData.isCheckable())
            .setChecked(itemData.isChecked());
      }
    }
    endMenuUpdate();
  }

  public void setItemsMenuHandler(InlineActionBar$InlineActionBarMenuHandler handler) {
    setInlineActionBarMenuHandler(handler);
  }

  @Override
  public final void cleanupFragments() {
    // Both handlers are set to null so the bar does not keep them after cleanup.
    setInlineActionBarMenuHandler(null);
    setInlineActionBarTextAppearanceHandler(null);
  }

  @Override
  protected int getDefaultTheme() {
    return R.style.TimelinePublishBarTheme;
  }

  private static <T extends View> void bindInjector(T view) {
    injectFromContext(view, view.getContext());
  }

  /**
   * The cast to TimelinePublisherBar means any other injectee throws ClassCastException. The only
   * caller passes this bar.
   */
  private static void injectFromContext(Object injectee, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((TimelinePublisherBar) injectee).injectExperiments(
        QuickExperimentControllerImpl.getInstance(injector),
        TimelineNativeLifeEventComposerExperiment.getInstance(injector));
  }
}
