/*
 * Displays one group thread row in the contact picker: name, optional description, thread tile,
 * presence, a popup-menu anchor and a picked checkbox. The constructor inflates the layout and
 * finds the child views. It then asks the context's injector for the name and tile data factories
 * and the neue-mode flag provider. setContactRow stores the row and rebinds the children from it,
 * so a recycled view takes on the new row; text color is left alone outside neue mode. The menu
 * listener reads the row field at click time.
 */
package com.facebook.orca.contacts.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.facebook.R;
import com.facebook.contacts.picker.ContactPickerGroupRow;
import com.facebook.contacts.picker.ContactPickerGroupRow$GroupMenuHandler;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.ui.name.ThreadNameView;
import com.facebook.orca.common.ui.widgets.text.MessengerThreadNameViewDataFactory;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.orca.photos.tiles.MessengerThreadTileViewDataFactory;
import com.facebook.orca.presence.PresenceIndicatorView;
import com.facebook.orca.presence.PresenceIndicatorView$PresenceType;
import com.facebook.orca.threadview.MessengerThreadNameViewData;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.tiles.ThreadTileView;

import javax.inject.Inject;
import javax.inject.Provider;

public class ContactPickerListGroupItem extends CustomRelativeLayout {

    private static final Class<?> CLASS_TAG = ContactPickerListGroupItem.class;

    private final ThreadNameView groupNameView;
    private final ThreadNameView groupDescriptionView;
    private final ThreadTileView threadTileView;
    private final PresenceIndicatorView presenceIndicator;
    private final ImageView popupMenuAnchor;
    private ToggleButton pickedCheckbox;

    private MessengerThreadNameViewDataFactory threadNameViewDataFactory;
    private MessengerThreadTileViewDataFactory threadTileViewDataFactory;
    private Provider<Boolean> neueModeEnabledProvider;

    /**
     * Package-private so the menu listeners can read the row bound at click time; null until
     * setContactRow is called.
     */
    ContactPickerGroupRow contactRow;

    public ContactPickerListGroupItem(Context context) {
        this(context, null);
    }

    public ContactPickerListGroupItem(Context context, AttributeSet attrs) {
        // Inflation from XML falls back to the contactPickerItemStyle theme attribute as the
        // default style.
        this(context, attrs, R.attr.contactPickerItemStyle);
    }

    public ContactPickerListGroupItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContentView(R.layout.orca_contact_picker_list_group_item);

        groupNameView = (ThreadNameView)getView(R.id.group_name);
        groupDescriptionView = (ThreadNameView)getView(R.id.group_description);
        threadTileView = (ThreadTileView)getView(R.id.contact_group_tile_image);
        presenceIndicator = (PresenceIndicatorView)getView(R.id.contact_group_presence_indicator);
        popupMenuAnchor = (ImageView)getView(R.id.popup_menu_anchor);
        pickedCheckbox = (ToggleButton)getView(R.id.is_picked_checkbox);

        // Runs after the child views are found; until it returns, the factories and the neue-mode
        // provider are null.
        injectMembers(ContactPickerListGroupItem.class, this);
    }

    @Inject
    final void injectDependencies(
            MessengerThreadNameViewDataFactory threadNameViewDataFactory,
            MessengerThreadTileViewDataFactory threadTileViewDataFactory,
            @IsNeueModeEnabled Provider<Boolean> neueModeEnabledProvider) {
        this.threadNameViewDataFactory = threadNameViewDataFactory;
        this.threadTileViewDataFactory = threadTileViewDataFactory;
        this.neueModeEnabledProvider = neueModeEnabledProvider;
    }

    public ContactPickerGroupRow getContactRow() {
        return contactRow;
    }

    public void setContactRow(ContactPickerGroupRow contactRow) {
        // The row is stored before binding because every bind step reads the field; a null row is
        // not accepted, since bindSummary dereferences it at once.
        this.contactRow = contactRow;
        bindSummary();
    }

    private void bindSummary() {
        ThreadSummary thread = contactRow.getThreadSummary();
        // One name data object serves both the name view and, when the thread has a description,
        // the description view.
        MessengerThreadNameViewData data = threadNameViewDataFactory.createThreadNameViewData(thread);
        groupNameView.setData(data);
        threadTileView.setThreadTileViewData(threadTileViewDataFactory.create(thread));

        // The description view is set to GONE when absent, so a recycled item does not show the
        // previous row's description.
        if (thread.hasDescription()) {
            groupDescriptionView.setData(data);
            groupDescriptionView.setVisibility(VISIBLE);
        } else {
            groupDescriptionView.setVisibility(GONE);
        }

        bindPresence();
        bindMenu();
        bindCheckbox();
        bindNameColor();
    }

    private void bindPresence() {
        presenceIndicator.setShowIcon(contactRow.shouldShowPresenceIcon());
        if (contactRow.isOnline()) {
            presenceIndicator.setStatus(PresenceIndicatorView$PresenceType.ONLINE);
        } else {
            presenceIndicator.setStatus(PresenceIndicatorView$PresenceType.NONE);
        }
    }

    private void bindMenu() {
        ContactPickerGroupRow$GroupMenuHandler handler = contactRow.getGroupMenuHandler();
        // A null handler hides the anchor. Otherwise a new listener is attached on each bind,
        // capturing this handler while the row itself is read when clicked.
        if (handler != null) {
            popupMenuAnchor.setVisibility(VISIBLE);
            popupMenuAnchor.setOnClickListener(new GroupMenuClickListener(this, handler));
        } else {
            popupMenuAnchor.setVisibility(GONE);
        }
    }

    private void bindCheckbox() {
        // Checked state is only refreshed for pickable rows; a hidden checkbox keeps whatever
        // state it last had.
        if (contactRow.isPickable()) {
            pickedCheckbox.setVisibility(VISIBLE);
            pickedCheckbox.setChecked(contactRow.isPicked());
        } else {
            pickedCheckbox.setVisibility(GONE);
        }
    }

    private void bindNameColor() {
        // Outside neue mode the text color is not touched here, so it stays as the layout or an
        // earlier bind left it. In neue mode a picked row uses the primary color resource and any
        // other row uses opaque black, 0xff000000 in ARGB.
        if (neueModeEnabledProvider.get()) {
            if (contactRow.isPicked()) {
                groupNameView.setTextColor(getResources().getColor(R.color.orca_neue_primary));
            } else {
                groupNameView.setTextColor(0xff000000);
            }
        }
    }

    private static <T extends View> void injectMembers(Class<T> type, T view) {
        injectMembersFromContext(type, view, view.getContext());
    }

    /**
     * Fetches the injector attached to the context and passes the resolved dependencies straight
     * to injectDependencies. The neue flag stays behind its provider and is asked for again on
     * every bind.
     */
    private static void injectMembersFromContext(Class type, Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((ContactPickerListGroupItem) instance)
                .injectDependencies(MessengerThreadNameViewDataFactory.getInstance(injector),
                MessengerThreadTileViewDataFactory.getInstance(injector),
                Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector));
    }
}
