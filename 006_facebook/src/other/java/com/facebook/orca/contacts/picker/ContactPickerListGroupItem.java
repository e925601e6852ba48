/*
 * Renders one group row in the contact picker: setContactRow stores the row and refreshes the
 * child views from it. The row's thread summary drives the name, description and tile through
 * injected view-data factories. The row's flags drive the presence indicator, the popup menu
 * anchor, the picked checkbox and, in Neue mode, the name color. Dependencies arrive through
 * autoInject at the end of construction, so the factories and the mode provider are set before the
 * public constructor returns and a row can be bound.
 */
package com.facebook.orca.contacts.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.facebook.R;
import com.facebook.contacts.picker.ContactPickerGroupRow;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.ui.name.ThreadNameView;
import com.facebook.orca.common.ui.widgets.text.MessengerThreadNameViewDataFactory;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.orca.photos.tiles.MessengerThreadTileViewDataFactory;
import com.facebook.orca.presence.PresenceIndicatorView;
import com.facebook.orca.threadview.MessengerThreadNameViewData;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.tiles.ThreadTileView;

import javax.inject.Inject;
import javax.inject.Provider;

public class ContactPickerListGroupItem extends CustomRelativeLayout {
  private static final Class<?> TAG = ContactPickerListGroupItem.class;
  private final ThreadNameView nameView;
  private final ThreadNameView descriptionView;
  private final ThreadTileView tileView;
  private MessengerThreadNameViewDataFactory threadNameViewDataFactory;
  private MessengerThreadTileViewDataFactory threadTileViewDataFactory;
  private final PresenceIndicatorView presenceIndicator;
  private final ImageView popupMenuAnchor;
  private ToggleButton pickedCheckbox;
  private Provider<Boolean> isNeueModeEnabledProvider;
  /**
   * Package-private so the menu click listeners can read the current row; it is null until
   * setContactRow is first called.
   */
  ContactPickerGroupRow contactRow;

  /**
   * Each child lookup is cast to a specific widget type, so these ids in the inflated layout must
   * refer to views of those types.
   */
  private ContactPickerListGroupItem(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    setContentView(R.layout.orca_contact_picker_list_group_item);
    this.nameView = ((ThreadNameView)getView(R.id.group_name));
    this.descriptionView = ((ThreadNameView)getView(R.id.group_description));
    this.tileView = ((ThreadTileView)getView(R.id.contact_group_tile_image));
    this.presenceIndicator = ((PresenceIndicatorView)getView(R.id.contact_group_presence_indicator));
    this.popupMenuAnchor = ((ImageView)getView(R.id.popup_menu_anchor));
    this.pickedCheckbox = ((ToggleButton)getView(R.id.is_picked_checkbox));
    // Injection runs last, after the view lookups, and fills the factories and Neue-mode provider
    // that updateView needs.
    autoInject(this);
  }

  @Inject
  private void inject(MessengerThreadNameViewDataFactory paramMessengerThreadNameViewDataFactory, MessengerThreadTileViewDataFactory paramMessengerThreadTileViewDataFactory, @IsNeueModeEnabled Provider<Boolean> paramProvider) {
    this.threadNameViewDataFactory = paramMessengerThreadNameViewDataFactory;
    this.threadTileViewDataFactory = paramMessengerThreadTileViewDataFactory;
    this.isNeueModeEnabledProvider = paramProvider;
  }

  public ContactPickerListGroupItem(Context paramContext) {
    // This is the only public constructor; it passes no attributes and uses the
    // contactPickerItemStyle theme attribute as the default style.
    this(paramContext, null, R.attr.contactPickerItemStyle);
  }

  private void updateView() {
    // Name and tile data are rebuilt from the thread summary on every bind, and the name data
    // built here is reused for the description.
    ThreadSummary localThreadSummary = this.contactRow.getThreadSummary();
    MessengerThreadNameViewData localMessengerThreadNameViewData = this.threadNameViewDataFactory.createData(localThreadSummary);
    this.nameView.setData(localMessengerThreadNameViewData);
    this.tileView.setThreadTileViewData(this.threadTileViewDataFactory.createTileData(localThreadSummary));
    // A summary with its own name also shows the same name data in the description view (VISIBLE);
    // otherwise the description is GONE.
    if (localThreadSummary.hasName()) {
      this.descriptionView.setData(localMessengerThreadNameViewData);
      this.descriptionView.setVisibility(0);
    } else {
      this.descriptionView.setVisibility(8);
    }
    // The presence, anchor and checkbox helpers set their views in both branches, so a reused view
    // does not keep the previous row's visible state.
    updatePresence();
    updateMenuAnchor();
    updatePickedCheckbox();
    updateNameColor();
  }

  private void updatePresence() {
    // Icon visibility and online status are set independently: shouldShowPresenceIcon controls the
    // icon, and any row that is not online gets NONE.
    this.presenceIndicator.setShowIcon(this.contactRow.shouldShowPresenceIcon());
    if (this.contactRow.isOnline()) {
      this.presenceIndicator.setStatus(PresenceIndicatorView.PresenceType.ONLINE);
      return;
    }
    this.presenceIndicator.setStatus(PresenceIndicatorView.PresenceType.NONE);
  }

  // The popup menu anchor is only shown when the row supplies a menu handler.
  private void updateMenuAnchor() {
    ContactPickerGroupRow.GroupMenuHandler localGroupMenuHandler = this.contactRow.getGroupMenuHandler();
    if (localGroupMenuHandler != null) {
      this.popupMenuAnchor.setVisibility(0);
      // A fresh listener per bind captures this row's handler, and the row itself is read again
      // when the anchor is clicked.
      this.popupMenuAnchor.setOnClickListener(new ContactPickerListGroupItem$1(this, localGroupMenuHandler));
      return;
    }
    this.popupMenuAnchor.setVisibility(8);
  }

  private void updatePickedCheckbox() {
    // Pickable rows show the checkbox checked according to isPicked; non-pickable rows only hide
    // it.
    if (this.contactRow.isPickable()) {
      this.pickedCheckbox.setVisibility(0);
      this.pickedCheckbox.setChecked(this.contactRow.isPicked());
      return;
    }
    this.pickedCheckbox.setVisibility(8);
  }

  private void updateNameColor() {
    // The provider is queried on each bind, so the current Neue mode setting is used; outside Neue
    // mode the name text color is not touched.
    if (((Boolean)this.isNeueModeEnabledProvider.get()).booleanValue()) {
      if (this.contactRow.isPicked()) {
        // Picked rows get the Neue primary color, and unpicked rows get a fixed color constant, so
        // a recycled view does not keep the picked color.
        this.nameView.setTextColor(getResources().getColor(R.color.orca_neue_primary));
        return;
      }
      this.nameView.setTextColor(-16777216);
    }
  }

  private static <T extends View> void autoInject(T paramT) {
    // The injector is resolved from the view's own context, so the view must be created with a
    // context that FbInjector.get can serve.
    injectInto(paramT, paramT.getContext());
  }

  private static void injectInto(Object paramObject, Context paramContext) {
    // The parameter is typed Object, but the cast below means the call throws ClassCastException
    // for anything but a ContactPickerListGroupItem.
    FbInjector localFbInjector = FbInjector.get(paramContext);
    ((ContactPickerListGroupItem)paramObject).inject((MessengerThreadNameViewDataFactory)MessengerThreadNameViewDataFactory.getInstance(localFbInjector), (MessengerThreadTileViewDataFactory)MessengerThreadTileViewDataFactory.getInstance(localFbInjector), Boolean_IsNeueModeEnabledMethodAutoProvider.getProvider(localFbInjector));
  }

  public ContactPickerGroupRow getContactRow() {
    return this.contactRow;
  }

  public void setContactRow(ContactPickerGroupRow paramContactPickerGroupRow) {
    // Binding a row refreshes the child views right away; passing the same row again re-reads its
    // current state.
    this.contactRow = paramContactPickerGroupRow;
    updateView();
  }
}
