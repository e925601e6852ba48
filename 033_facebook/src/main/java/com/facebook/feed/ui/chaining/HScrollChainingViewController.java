package com.facebook.feed.ui.chaining;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.facebook.device.ScreenUtil;
import com.facebook.feed.ui.HScrollFeedItem$Position;
import com.facebook.feed.ui.controllers.HScrollFeedItemController;
import com.facebook.feed.ui.itemlistfeedunits.FeedListItemUserActionListener;
import com.facebook.graphql.model.ItemListFeedUnitItemViewModel;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.facebook.widget.CustomViewPager;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.List;

/**
 * This base class is for controlling the view for a chained horizontal scroll view in the feed.
 *
 * This class is responsible for binding views for each {@link ItemListFeedUnitItemViewModel} and
 * controlling the parameters of a {@link CustomViewPager} instance.
 *
 * The {@link HScrollChainingViewControllerManager} acts as a registry for these controllers. To
 * register new controllers with the app, bind the new view controller class into the
 * HScrollChainingViewController multi-bind.
 */
public abstract class HScrollChainingViewController
    extends HScrollFeedItemController<ItemListFeedUnitItemViewModel> {

  protected ScreenUtil screenUtil;
  private int sidePadding;
  private int screenWidth;

  /**
   * Registration is keyed by getFeedUnitClass, so a second controller reporting the same class
   * replaces the first in the manager's map.
   */
  public final void register(HScrollChainingViewControllerManager registry) {
    registry.registerController(getFeedUnitClass(), this);
  }

  /**
   * Gets the implementation's feed unit class. This is done to ensure that there is only a single
   * view controller for one concrete class of {@link ScrollableItemListFeedUnit}.
   */
  protected abstract Class<? extends ScrollableItemListFeedUnit> getFeedUnitClass();

  /**
   * This sets screenWidth and sidePadding as a side effect. getPagesPerScreen and
   * getPageWidthRatio divide by screenWidth, so this must run before them.
   */
  @Override
  public void configurePager(CustomViewPager pager, Resources res) {
    updatePageMargin(pager);
  }

  public abstract void bindView(
      View view,
      ItemListFeedUnitItemViewModel value,
      HScrollFeedItem$Position position,
      FeedListItemUserActionListener feedItemUserActionListener);

  public abstract void bindHeader(
      ScrollableItemListFeedUnit feedUnit,
      TextView textView);

  public ArrayNode getChainingData(ScrollableItemListFeedUnit rootFeedUnit) { return null; }

  /**
   * this method is supposed to be overridden by the subclass
   */
  protected int getItemWidth() {
    return 0;
  }

  /**
   * this method is supposed to be overridden by the subclass
   */
  protected int getExtraMargin() {
    return 0;
  }

  /**
   * this method is supposed to be overridden by the subclass
   */
  protected int getLeadingInset() {
    return 0;
  }

  @Override
  public int getPagesPerScreen() {
    // Integer division plus one page. A 1080 px screen with 600 px items gives 1080 / 600 + 1 = 2.
    return screenWidth / getItemWidth() + 1;
  }

  @Override
  public float getPageWidthRatio(HScrollFeedItem$Position position) {
    // Only the first page is widened, by the leading inset and one side padding. Inset 0, item 600
    // and padding 240 on a 1080 px screen give 840 / 1080, about 0.78.
    return position == HScrollFeedItem$Position.FIRST
        ? (float) (getLeadingInset() + getItemWidth() + sidePadding) / screenWidth
        : 1;
  }

  @Override
  public void onItemsChanged(
      List<ItemListFeedUnitItemViewModel> items,
      CustomViewPager view) {
    // Height is set from the initial page index only; the items list is not read.
    view.setPageHeight(getInitialPageIndex(), true);
  }

  /**
   * Side padding is half the space left around one centered item, rounded down. With screen 1080,
   * item 600 and extra margin 20, the padding is 240 and the page margin is -(480 - 20) = -460, so
   * neighbouring pages overlap by that much.
   */
  private void updatePageMargin(ViewPager pager) {
    screenWidth = screenUtil.getScreenWidth();
    sidePadding = (screenWidth - getItemWidth()) / 2;
    pager.setPageMargin((sidePadding * 2 - getExtraMargin()) * -1);
  }

  protected int getInitialPageIndex() {
    return 0;
  }
}
