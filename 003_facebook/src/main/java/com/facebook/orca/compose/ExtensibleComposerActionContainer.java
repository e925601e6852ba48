/*
 * Lays out a horizontal row of composer action buttons sized to the available width. Collapsible
 * actions take the free slots in the order of a sorted copy. Those that do not fit go into a popup
 * opened from a "more" button, and visible pinned actions always get buttons at the end of the
 * row. Each action's selected, visible, enabled and promo-dot state lives in its
 * ComposerActionItem. Setters change the item and then either rebind that action's button or
 * rebuild the whole row, reusing the existing button views; onMeasure also rebuilds when the width
 * changes by more than one icon.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ExtensibleComposerActionContainer extends CustomLinearLayout {
    ExtensibleComposerActionContainer$ComposerActionListener listener;
    /**
     * Collapsible actions in display order; the ones that win a slot appear on screen in this
     * order.
     */
    private List<ComposerActionItem> collapsibleActions;
    /**
     * Same items as collapsibleActions, sorted once in setCollapsibleComposerActions; this order
     * only decides which actions win a slot, not where they appear.
     */
    private List<ComposerActionItem> sortedCollapsibleActions;
    private List<ComposerActionItem> pinnedActions;
    /**
     * Maps each action that currently has a button in the row to that button; hidden and
     * popup-only actions have no entry, so refreshButton skips them.
     */
    private Map<ComposerActionId, ComposerButton> actionButtons;
    private MoreAttachmentsPopupProvider popupProvider;
    /**
     * Pixel size of one action slot: the divisor for the slot count, the button height in
     * addButtonView and the threshold in onMeasure.
     */
    private final int actionIconSize;

    public ExtensibleComposerActionContainer(Context context) {
        super(context);
        // Each constructor reads the slot size before initActions, so every later layout pass can
        // divide by it.
        this.actionIconSize = getResources().getDimensionPixelSize(R.dimen.orca_compose_action_icon_size);
        initActions();
    }

    public ExtensibleComposerActionContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.actionIconSize = getResources().getDimensionPixelSize(R.dimen.orca_compose_action_icon_size);
        initActions();
    }

    public ExtensibleComposerActionContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.actionIconSize = getResources().getDimensionPixelSize(R.dimen.orca_compose_action_icon_size);
        initActions();
    }

    private void initActions() {
        // Injection runs first so popupProvider is set before any rebuild needs to create a popup.
        inject(this);
        setOrientation(LinearLayout.HORIZONTAL);
        this.actionButtons = Maps.newHashMap();
        // Eight collapsible actions with priorities 1 to 8; only CAMERA carries a fixed view id.
        setCollapsibleComposerActions(Lists.newArrayList(new ComposerActionItem[]{new ComposerActionItemBuilder().setActionId(ComposerActionId.TEXT).setIconResId(R.drawable.orca_composer_text_button).setDescriptionResId(R.string.composer_hint_new_thread).setPriority(1).build(), new ComposerActionItemBuilder().setActionId(ComposerActionId.CAMERA).setViewId(R.id.camera_button).setIconResId(R.drawable.orca_composer_camera_button_with_promo).setDescriptionResId(R.string.photo_dialog_take_photo).setPriority(2).build(), new ComposerActionItemBuilder().setActionId(ComposerActionId.GALLERY).setIconResId(R.drawable.orca_composer_gallery_button).setDescriptionResId(R.string.photo_dialog_choose_photo).setPriority(3).build(), new ComposerActionItemBuilder().setActionId(ComposerActionId.STICKERS).setIconResId(R.drawable.orca_composer_sticker_button).setDescriptionResId(R.string.compose_button_stickers_description).setPriority(4).build(), new ComposerActionItemBuilder().setActionId(ComposerActionId.PAYMENT).setIconResId(R.drawable.orca_composer_payment_button_with_promo).setDescriptionResId(R.string.payment_button_description).setPriority(5).build(), new ComposerActionItemBuilder().setActionId(ComposerActionId.VOICE_CLIP).setIconResId(R.drawable.orca_composer_voiceclip_button).setDescriptionResId(R.string.photo_dialog_record_audio).setPriority(6).build(), new ComposerActionItemBuilder().setActionId(ComposerActionId.IMAGE_SEARCH).setIconResId(R.drawable.orca_stickers_search_tab).setDescriptionResId(R.string.image_search_title).setPriority(7).build(), new ComposerActionItemBuilder().setActionId(ComposerActionId.MEME_GENERATOR).setIconResId(R.drawable.orca_composer_sticker_button).setDescriptionResId(R.string.orca_generate_meme_menu).setPriority(8).build()}));
        // LIKE and SEND are pinned: when visible they always get a button, and their slots are
        // taken before any collapsible action is placed.
        this.pinnedActions = Lists.newArrayList(new ComposerActionItem[]{new ComposerActionItemBuilder().setActionId(ComposerActionId.LIKE).setViewId(R.id.like_button).setIconResId(R.drawable.orca_composer_like_button).setDescriptionResId(R.string.like_button_description).build(), new ComposerActionItemBuilder().setActionId(ComposerActionId.SEND).setIconResId(R.drawable.orca_composer_send_button).setDescriptionResId(R.string.send_button_description).build()});
    }

    @Inject
    private void injectPopupProvider(MoreAttachmentsPopupProvider moreAttachmentsPopupProvider) {
        this.popupProvider = moreAttachmentsPopupProvider;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rebuilds only when the new width differs from the last measured width by more than one
        // slot. On the first pass the measured width is 0, so any width above one icon triggers a
        // build; smaller changes keep the current buttons.
        if (Math.abs(MeasureSpec.getSize(widthMeasureSpec) - getMeasuredWidth()) > this.actionIconSize) {
            setupComposerActionButtons(MeasureSpec.getSize(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(ExtensibleComposerActionContainer$ComposerActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only this action's button is rebound, since selection does not change how many slots are
     * used.
     */
    public final void setActionSelected(ComposerActionId id, boolean selected) {
        ComposerActionItem item = findAction(id);
        if (item.isSelected() != selected) {
            item.setSelected(selected);
            refreshButton(id);
        }
    }

    public final boolean isActionSelected(ComposerActionId id) {
        ComposerActionItem item = findAction(id);
        // An unknown id reads as not selected.
        return item != null ? item.isSelected() : false;
    }

    public final void setActionVisible(ComposerActionId id, boolean visible) {
        ComposerActionItem item = findAction(id);
        if (item.isVisible() != visible) {
            item.setVisible(visible);
            // Visibility changes the slot count, so the whole row is rebuilt at the current width.
            // Before the first layout getWidth() is 0, which leaves no collapsible slots until
            // onMeasure rebuilds with the real width.
            setupComposerActionButtons(getWidth());
        }
    }

    public final int getActionVisibility(ComposerActionId id) {
        ComposerActionItem item = findAction(id);
        // Returns Android's View.GONE (8) for an unknown or hidden action and View.VISIBLE (0)
        // otherwise.
        return (item == null || !item.isVisible()) ? 8 : 0;
    }

    public final void setActionEnabled(ComposerActionId id, boolean enabled) {
        ComposerActionItem item = findAction(id);
        if (item.isEnabled() != enabled) {
            item.setEnabled(enabled);
            refreshButton(id);
        }
    }

    public final boolean isActionEnabled(ComposerActionId id) {
        return findAction(id).isEnabled();
    }

    public final void setActionPromoDot(ComposerActionId id, boolean show) {
        ComposerActionItem item = findAction(id);
        if (item.isPromoDotShown() != show) {
            item.setPromoDotShown(show);
            refreshButton(id);
        }
    }

    private void setCollapsibleComposerActions(List<ComposerActionItem> actions) {
        this.collapsibleActions = actions;
        // A separate copy is sorted so collapsibleActions keeps its original order for display.
        this.sortedCollapsibleActions = Lists.newArrayList();
        this.sortedCollapsibleActions.addAll(this.collapsibleActions);
        Collections.sort(this.sortedCollapsibleActions, new ExtensibleComposerActionContainer$1(this));
    }

    // A collapsible action takes precedence over a pinned one with the same id.
    private ComposerActionItem findAction(ComposerActionId id) {
        // Returns null when neither list holds the id.
        ComposerActionItem found = null;
        for (ComposerActionItem pinnedItem : this.pinnedActions) {
            if (pinnedItem.getActionId().equals(id)) {
                found = pinnedItem;
                break;
            }
        }
        for (ComposerActionItem collapsibleItem : this.collapsibleActions) {
            if (collapsibleItem.getActionId().equals(id)) {
                return collapsibleItem;
            }
        }
        return found;
    }

    // Fills the width with buttons, reusing existing ones; collapsible actions that do not fit
    // go into the popup behind a "more" button.
    private void setupComposerActionButtons(int actionsContainerWidth) {
        // Old buttons are gathered before the map is cleared so obtainButton can hand them out
        // again; the set drops duplicates.
        Set<ComposerButton> viewSet = Sets.newHashSet();
        viewSet.addAll(this.actionButtons.values());
        Iterator<ComposerButton> viewIt = viewSet.iterator();
        this.actionButtons.clear();
        // All children are detached, including any earlier more button; old buttons that are not
        // handed out again are dropped.
        removeAllViews();
        // Integer division gives the slot count, and pinned actions take theirs first. Example:
        // width 370 with slot 48 gives 370/48 = 7, and subtracting LIKE and SEND leaves 5.
        int availableSpaces = actionsContainerWidth / this.actionIconSize;
        for (ComposerActionItem actionItem : this.pinnedActions) {
            if (actionItem.isVisible()) {
                availableSpaces--;
            }
        }
        Set<ComposerActionItem> collapsibleVisableActions = Sets.newHashSet();
        MoreAttachmentsPopup morePopup = null;
        ComposerButton moreButton = null;
        boolean needsMagicBar = false;
        ComposerActionItem lastAction = null;
        // Continuing the example with eight visible actions: the first four fill slots (5 down to
        // 1), the fifth is held back as lastAction (1 to 0), and the sixth finds no slot, so a
        // more button is needed. The last slot stays in reserve so it can hold the more button
        // instead of an action.
        for (ComposerActionItem item : this.sortedCollapsibleActions) {
            if (item.isVisible()) {
                if (availableSpaces > 1) {
                    collapsibleVisableActions.add(item);
                    availableSpaces--;
                } else if (availableSpaces == 1) {
                    lastAction = item;
                    availableSpaces--;
                } else {
                    needsMagicBar = true;
                    break;
                }
            }
        }
        // On overflow the held-back action goes to the popup and the more button takes its slot;
        // otherwise the held-back action gets a normal button.
        if (needsMagicBar) {
            moreButton = obtainButton(viewIt);
            morePopup = this.popupProvider.createPopup(moreButton);
            bindMoreButton(moreButton, morePopup);
        } else if (lastAction != null) {
            collapsibleVisableActions.add(lastAction);
        }
        // A visible action missing from the set means needsMagicBar was set, so morePopup is not
        // null when the else branch runs.
        for (ComposerActionItem collapsibleItem : this.collapsibleActions) {
            if (collapsibleItem.isVisible()) {
                if (collapsibleVisableActions.contains(collapsibleItem)) {
                    ComposerButton collapsibleButton = obtainButton(viewIt);
                    this.actionButtons.put(collapsibleItem.getActionId(), collapsibleButton);
                    bindButton(collapsibleButton, collapsibleItem);
                    addButtonView((View) collapsibleButton);
                } else {
                    addToPopup(morePopup, collapsibleItem);
                }
            }
        }
        // The more button sits after the collapsible buttons and before the pinned ones.
        if (moreButton != null) {
            addButtonView((View) moreButton);
        }
        // Pinned buttons are added whatever slot count remains, so even a very narrow row shows
        // them.
        for (ComposerActionItem pinnedItem : this.pinnedActions) {
            if (pinnedItem.isVisible()) {
                ComposerButton pinnedButton = obtainButton(viewIt);
                this.actionButtons.put(pinnedItem.getActionId(), pinnedButton);
                bindButton(pinnedButton, pinnedItem);
                addButtonView((View) pinnedButton);
            }
        }
    }

    private void refreshButton(ComposerActionId id) {
        if (this.actionButtons.containsKey(id)) {
            // Rebinds in place; an action without a button picks up its new state at the next
            // rebuild.
            bindButton(this.actionButtons.get(id), findAction(id));
        }
    }

    /**
     * Buttons are reused across different actions, so every property that bindButton or
     * bindMoreButton may set is cleared first.
     */
    private static void resetButton(ComposerButton button) {
        button.setId(0);
        button.setImageResource(0);
        button.setContentDescription("");
        button.setBackgroundResource(R.drawable.orca_neue_item_background);
        button.setEnabled(true);
        button.setSelected(false);
        button.setOnClickListener(null);
        button.setOnTouchListener(null);
        button.setOnFlingUpListener(null);
    }

    private void bindButton(ComposerButton button, ComposerActionItem actionItem) {
        resetButton(button);
        button.setImageResource(actionItem.getIconResId());
        button.setContentDescription(getResources().getString(actionItem.getDescriptionResId()));
        button.setEnabled(actionItem.isEnabled());
        button.setSelected(actionItem.isSelected());
        // Each handler receives this container and the item the button is bound to.
        button.setOnClickListener(new ExtensibleComposerActionContainer$2(this, actionItem));
        button.setOnTouchListener(new ExtensibleComposerActionContainer$3(this, actionItem));
        button.setOnFlingUpListener(new ExtensibleComposerActionContainer$4(this, actionItem));
        // A view id of 0 means none is assigned, and the id cleared by resetButton stays.
        if (actionItem.getViewId() != 0) {
            button.setId(actionItem.getViewId());
        }
        // The promo dot is a layer inside the CAMERA and PAYMENT icons: alpha 255 shows it and 0
        // hides it. mutate() keeps the change from reaching other drawables that share the same
        // resource state.
        int alpha = actionItem.isPromoDotShown() ? 255 : 0;
        switch (actionItem.getActionId()) {
            case CAMERA:
                LayerDrawable drawable = (LayerDrawable) button.getDrawable();
                drawable.findDrawableByLayerId(R.id.orca_quick_cam_promo_button_dot).mutate().setAlpha(alpha);
                return;
            case PAYMENT:
                ((LayerDrawable) button.getDrawable()).findDrawableByLayerId(R.id.orca_payment_promo_button_dot).mutate().setAlpha(alpha);
                return;
            default:
                return;
        }
    }

    private void bindMoreButton(ComposerButton button, MoreAttachmentsPopup popup) {
        resetButton(button);
        button.setImageResource(R.drawable.orca_neue_ab_menu_moreoverflow_light);
        button.setContentDescription(getResources().getString(R.string.compose_more_description));
        button.setOnClickListener(new ExtensibleComposerActionContainer$5(this, popup));
    }

    private void addToPopup(MoreAttachmentsPopup popup, ComposerActionItem actionItem) {
        // Popup entries show only the description text; the handler receives the item.
        popup.addItem(actionItem.getDescriptionResId(), new ExtensibleComposerActionContainer$6(this, actionItem));
    }

    private ComposerButton obtainButton(Iterator<ComposerButton> buttonIterator) {
        // Takes the next old button, or creates a new one once they run out.
        return buttonIterator.hasNext() ? buttonIterator.next() : new ComposerButton(getContext());
    }

    private void addButtonView(View view) {
        // Zero width with weight 1 gives every button an equal share of the row; the height is one
        // slot.
        addView(view, new LinearLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.orca_compose_action_icon_size), 1.0f));
    }

    private static void injectMembers(Object instance, Context context) {
        // Looks up the popup provider from the injector tied to the view's context.
        InjectorLike injector = FbInjector.get(context);
        ((ExtensibleComposerActionContainer) instance).injectPopupProvider(injector.getInstance(MoreAttachmentsPopupProvider.class));
    }

    private static <T extends View> void inject(T view) {
        injectMembers(view, view.getContext());
    }
}
