/*
 * setCards fills the popover with one checkable item per card, labelled with the card type and
 * last four digits, with an icon looked up from the card type. The item at selectedIndex is
 * checked, and the add-card item goes at the position after the last card. Card items report their
 * title and item id to the listener; the add-card item reports a null card. show displays the
 * window anchored to a view.
 */
package com.facebook.messaging.payment.value.input;

import android.content.Context;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuItem;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.inject.Assisted;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.association.PaymentCardAssociation;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

/**
 * Popover menu that lists the user's payment cards followed by an item for adding a debit card.
 */
public class ChangeCardPopoverMenuWindowController {
  PopoverMenu menu;
  private PopoverMenuWindow menuWindow;
  private Resources resources;
  private MenuItem.OnMenuItemClickListener clickListener;
  /**
   * Compared with each card item's position. A value outside the card range leaves every item
   * unchecked.
   */
  int selectedIndex;
  ChangeCardPopoverMenuWindowController.OnCardSelectedListener listener;

  @Inject
  public ChangeCardPopoverMenuWindowController(
      Context context,
      Resources resources,
      @Assisted ChangeCardPopoverMenuWindowController.OnCardSelectedListener listener,
      @Assisted Integer selectedIndex) {
    menuWindow = new PopoverMenuWindow(context);
    menu = menuWindow.getMenu();
    this.resources = resources;

    this.listener = listener;
    this.selectedIndex = selectedIndex;

    // Starts from an empty menu, so item positions equal card indexes.
    menu.clear();
  }

  public final void show(View anchor) {
    menuWindow.show(anchor);
  }

  /**
   * Items are appended; nothing here removes items added by an earlier call.
   */
  public final void setCards(List<PaymentCard> cards) {
    List<String> labels = buildLabels(cards);
    List<Integer> icons = buildIcons(cards);
    populateMenu(labels, icons);
    // Example: with 2 cards, the card items get ids 0 and 1 and the add-card item gets id 2.
    addAddCardItem(cards.size());
  }

  private static List<String> buildLabels(List<PaymentCard> viewModels) {
    List<String> labels = Lists.newArrayList();
    for (PaymentCard viewModel : viewModels) {
      labels.add(StringLocaleUtil.format("%s %s",
          viewModel.getCardType(),
          viewModel.getLastFourDigits()));
    }
    return labels;
  }

  private static List<Integer> buildIcons(List<PaymentCard> viewModels) {
    List<Integer> icons = Lists.newArrayList();
    for (PaymentCard viewModel : viewModels) {
      icons.add(PaymentCardAssociation.fromCardType(viewModel.getCardType()).getIconResId());
    }
    return icons;
  }

  private void populateMenu(List<String> labels, List<Integer> icons) {
    for (int i = 0; i < labels.size(); i++) {
      // The item id is the list index, so the listener's position matches the card's index in the
      // list passed to setCards.
      PopoverMenuItem item = menu.addItem(0, i, labels.get(i));
      item.setIcon(resources.getDrawable(icons.get(i)));
      item.setCheckable(true);
      item.setChecked(i == selectedIndex);
      // A single listener instance, created lazily, is shared by all card items.
      item.setOnMenuItemClickListener(getClickListener());
    }
  }

  private void addAddCardItem(int position) {
    PopoverMenuItem item = menu.addItemFromResource(0, position, R.string.send_money_add_debit_card);
    item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        // A null card marks the add-card item. Its position is the card count.
        return listener.onCardSelected(null, menuItem.getItemId());
      }
    });
  }

  private MenuItem.OnMenuItemClickListener getClickListener() {
    if (clickListener == null) {
      clickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
          return listener.onCardSelected(
              getSelectedCard(menuItem), menuItem.getItemId());
        }

        private String getSelectedCard(MenuItem menuItem) {
          // Passes the label text, for example a card type followed by its last four digits, not a
          // PaymentCard object.
          return menuItem.getTitle().toString();
        }
      };
    }
    return clickListener;
  }

  public interface OnCardSelectedListener {
    /**
     * The return value is passed back from onMenuItemClick, where true marks the click as handled.
     */
    public boolean onCardSelected(String card, int position);
  }
}
