/*
 * Builds and shows a popover menu of the user's payment cards, each labelled with its card type
 * name and last four digits and shown with its type's icon, followed by a final item for adding a
 * card. The constructor takes the initially selected index, and populateCards must run before show
 * for the menu to have items. Card clicks go through one shared listener that keeps selectedIndex
 * and the check marks in step and reports the position, while the add-card item reports through
 * its own listener. Both listeners read this object's package-private fields.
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

public class ChangeCardPopoverMenuWindowController {
    /**
     * Menu owned by popoverMenuWindow; the card click listener reads it to uncheck the previously
     * selected item.
     */
    PopoverMenu popoverMenu;

    private MenuItem.OnMenuItemClickListener itemClickListener;

    /**
     * Position of the checked card in the list passed to populateCards; the card click listener
     * updates it on each new choice.
     */
    int selectedIndex;

    private PopoverMenuWindow popoverMenuWindow;

    private Resources resources;

    ChangeCardPopoverMenuWindowController$OnCardSelectedListener cardSelectedListener;

    @Inject
    public ChangeCardPopoverMenuWindowController(Context context, Resources resources, @Assisted ChangeCardPopoverMenuWindowController$OnCardSelectedListener cardSelectedListener, @Assisted Integer selectedIndex) {
        super();
        this.popoverMenuWindow = new PopoverMenuWindow(context);
        this.popoverMenu = this.popoverMenuWindow.getPopoverMenu();
        this.resources = resources;
        this.cardSelectedListener = cardSelectedListener;
        this.selectedIndex = selectedIndex;
    }

    public void show(View anchor) {
        this.popoverMenuWindow.show(anchor);
    }

    /**
     * Labels and icons are built as parallel lists in the order of paymentCards, so index i in
     * both refers to the same card. The add-card item gets an order equal to the card count, which
     * puts it after the last card; with an empty list it is the only item, at order 0.
     */
    public void populateCards(List<PaymentCard> paymentCards) {
        List<String> cardLabels = this.buildCardLabels(paymentCards);
        List<Integer> cardIcons = this.buildCardIcons(paymentCards);
        this.addCardItems(cardLabels, cardIcons);
        this.addAddCardItem(paymentCards.size());
    }

    private List<String> buildCardLabels(List<PaymentCard> paymentCards) {
        List<String> labels = Lists.newArrayList();
        for (PaymentCard paymentCard : paymentCards) {
            // For example a card with type name "T" and last digits "1234" gets the label "T
            // 1234".
            String cardLabel = StringLocaleUtil.format("%s %s", paymentCard.getCardTypeName(), paymentCard.getLastFourDigits());
            labels.add(cardLabel);
        }
        return labels;
    }

    private List<Integer> buildCardIcons(List<PaymentCard> paymentCards) {
        List<Integer> icons = Lists.newArrayList();
        for (PaymentCard paymentCard : paymentCards) {
            // The icon resource is looked up from the card type name, the same name used in the
            // label.
            int icon = PaymentCardAssociation.forName(paymentCard.getCardTypeName()).getIconResId();
            icons.add(Integer.valueOf(icon));
        }
        return icons;
    }

    // Each card item's order is its index in the card list.
    private void addCardItems(List<String> labels, List<Integer> icons) {
        for (int i = 0; i < labels.size(); i++) {
            // Group and item id are both 0, so items differ only by their order, which the click
            // listener reads back as the card index.
            PopoverMenuItem item = (PopoverMenuItem) this.popoverMenu.add(0, 0, i, labels.get(i));
            item.setIcon(this.resources.getDrawable(icons.get(i)));
            item.setCheckable(true);
            // Only the item whose position equals the initial selectedIndex starts checked; an
            // index outside the list leaves every card unchecked.
            item.setChecked(i == selectedIndex);
            // Every card item shares the single listener instance returned by
            // getItemClickListener.
            item.setOnMenuItemClickListener(this.getItemClickListener());
        }
    }

    private void addAddCardItem(int position) {
        this.popoverMenu.add(0, 0, position, R.string.send_money_add_debit_card).setOnMenuItemClickListener(new ChangeCardPopoverMenuWindowController$1(this));
    }

    /**
     * Creates the card click listener on first use and returns the same instance afterwards.
     */
    private MenuItem.OnMenuItemClickListener getItemClickListener() {
        if (this.itemClickListener == null) {
            this.itemClickListener = new ChangeCardPopoverMenuWindowController$2(this);
        }
        return this.itemClickListener;
    }
}
