/*
 * Renders one group conversation row in the contact picker: the thread's name, an optional
 * description, a tile image, a presence indicator, a popup menu anchor, a picked checkbox and a
 * disabled overlay. The constructor inflates the layout and finds the child views. It then pulls
 * the view-data factories, the neue-mode gate and the checkbox experiment from the context's
 * injector. setContactRow stores the row and rebinds every child view from it, and the stored row
 * is also read by the separate click listener classes that build its popup menu.
 */
package com.facebook.orca.contacts.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.contacts.picker.ContactPickerGroupRow;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.ui.name.ThreadNameView;
import com.facebook.orca.common.ui.widgets.text.MessengerThreadNameViewDataFactory;
import com.facebook.orca.contacts.picker.abtest.ShowPersistentCheckboxExperiment;
import com.facebook.orca.contacts.picker.abtest.ShowPersistentCheckboxExperiment$Config;
import com.facebook.orca.photos.tiles.MessengerThreadTileViewDataFactory;
import com.facebook.orca.presence.PresenceIndicatorView;
import com.facebook.orca.presence.PresenceIndicatorView$PresenceType;
import com.facebook.orca.threadview.MessengerThreadNameViewData;
import com.facebook.pages.app.message.Boolean_IsNeueModeEnabledGatekeeperAutoProvider;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.tiles.ThreadTileView;

import javax.inject.Inject;
import javax.inject.Provider;

public class ContactPickerListGroupItem extends CustomRelativeLayout {
   private static final Class<?> TAG = ContactPickerListGroupItem.class;
   /**
    * Left package-private so the menu click listeners can read the bound row when the menu opens
    * and when an item is picked. It stays null until setContactRow is first called.
    */
   ContactPickerGroupRow contactRow;
   /**
    * Created only on the first bind of a disabled row, by inflating the stub, and stays null as
    * long as every bound row has been enabled.
    */
   private View disabledOverlay;
   private final ThreadNameView groupDescriptionView;
   private final ThreadNameView groupNameView;
   private final ThreadTileView groupTileView;
   /**
    * The gate is read again on each bind, so a change in its value shows up on the next
    * setContactRow.
    */
   private Provider<Boolean> isNeueModeEnabled;
   private final ImageView menuAnchor;
   private ToggleButton pickedCheckbox;
   private final PresenceIndicatorView presenceIndicator;
   private QuickExperimentController quickExperimentController;
   private ShowPersistentCheckboxExperiment persistentCheckboxExperiment;
   private MessengerThreadNameViewDataFactory threadNameViewDataFactory;
   private MessengerThreadTileViewDataFactory threadTileViewDataFactory;
   private ViewStub disabledOverlayStub;

    public ContactPickerListGroupItem(Context context) {
        // The byte argument only selects the private constructor that supplies the default item
        // style attribute.
        this(context, (byte) 0);
       }

       private ContactPickerListGroupItem(Context context, byte b) {
        this(context, null, R.attr.contactPickerItemStyle);
       }

       private ContactPickerListGroupItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
              super(context, null, defStyleAttr);
              // Child views are looked up right after the layout is inflated, because the final
              // fields must be assigned inside the constructor.
              setContentView(R.layout.orca_contact_picker_list_group_item);
              this.groupNameView = (ThreadNameView) getView(R.id.group_name);
              this.groupDescriptionView = (ThreadNameView) getView(R.id.group_description);
              this.groupTileView = (ThreadTileView) getView(R.id.contact_group_tile_image);
              this.presenceIndicator = (PresenceIndicatorView) getView(R.id.contact_group_presence_indicator);
              this.menuAnchor = (ImageView) getView(R.id.popup_menu_anchor);
              this.pickedCheckbox = (ToggleButton) getView(R.id.is_picked_checkbox);
              this.disabledOverlayStub = (ViewStub) getView(R.id.disabled_overlay_view_stub);
              // Injection finishes before the constructor returns, so the factories and gate that
              // bindRow uses are set before any setContactRow call can happen.
              ContactPickerListGroupItem.injectView(this);
       }

       @Inject
       private void injectDependencies(MessengerThreadNameViewDataFactory threadNameViewDataFactory, MessengerThreadTileViewDataFactory threadTileViewDataFactory, @IsNeueModeEnabled Provider<Boolean> isNeueModeEnabled, QuickExperimentController quickExperimentController, ShowPersistentCheckboxExperiment persistentCheckboxExperiment) {
              this.threadNameViewDataFactory = threadNameViewDataFactory;
              this.threadTileViewDataFactory = threadTileViewDataFactory;
              this.isNeueModeEnabled = isNeueModeEnabled;
              this.quickExperimentController = quickExperimentController;
              this.persistentCheckboxExperiment = persistentCheckboxExperiment;
       }

       public ContactPickerGroupRow getContactRow() {
              return this.contactRow;
       }

       /**
        * Replaces the bound row and refreshes the child views from it. Passing null fails in
        * bindRow when the thread summary is read.
        */
       public void setContactRow(ContactPickerGroupRow row) {
              this.contactRow = row;
              bindRow();
       }

       private void bindRow() {
              ThreadSummary thread = this.contactRow.getThreadSummary();
              MessengerThreadNameViewData nameData = this.threadNameViewDataFactory.createNameViewData(thread);
              this.groupNameView.setData(nameData);
              this.groupTileView.setThreadTileViewData(this.threadTileViewDataFactory.createTileViewData(thread));
              // A named group shows the same name data a second time in the description view.
              // Visibility 0 and 8 are View.VISIBLE and View.GONE, and the else branch hides the
              // description when a view that showed a named group is rebound to an unnamed one.
              if (thread.hasName()) {
                     this.groupDescriptionView.setData(nameData);
                     this.groupDescriptionView.setVisibility(0);
              } else {
                     this.groupDescriptionView.setVisibility(8);
              }
              // The remaining updates read separate flags of the row and touch separate child
              // views, so their order does not change the result.
              updatePresence();
              updateMenu();
              updateCheckbox();
              updateNameColor();
              updateDisabledOverlay();
       }

       private void updatePresence() {
              // The icon flag and the online status are set independently, so an offline row with
              // the icon enabled shows the NONE status.
              this.presenceIndicator.setShowIcon(this.contactRow.shouldShowPresenceIcon());
              if (this.contactRow.isOnline()) {
                     this.presenceIndicator.setStatus(PresenceIndicatorView$PresenceType.ONLINE);
              } else {
                     this.presenceIndicator.setStatus(PresenceIndicatorView$PresenceType.NONE);
              }
       }

       private void updateMenu() {
              ContactPickerGroupRow.GroupMenuHandler menuHandler = this.contactRow.getMenuHandler();
              // A fresh listener is attached on every bind so that it captures this bind's
              // handler. When the handler is null the anchor is hidden instead.
              if (menuHandler != null) {
                     this.menuAnchor.setVisibility(0);
                     this.menuAnchor.setOnClickListener(new ContactPickerListGroupItem$1(this, menuHandler));
                     return;
              }
              this.menuAnchor.setVisibility(8);
       }

       private void updateCheckbox() {
              if (this.contactRow.shouldShowCheckbox()) {
                     // The style is applied before the box is shown, and the checked state follows
                     // the row's picked flag on each bind.
                     applyCheckboxStyle();
                     this.pickedCheckbox.setVisibility(0);
                     this.pickedCheckbox.setChecked(this.contactRow.isPicked());
                     return;
              }
              this.pickedCheckbox.setVisibility(8);
       }

       private void updateNameColor() {
              // The name is recolored only in neue mode: a picked row gets the primary color and
              // any other row gets a fixed color. With the gate off, the text color is left as the
              // layout or an earlier bind set it.
              if (((Boolean) this.isNeueModeEnabled.get()).booleanValue()) {
                     if (this.contactRow.isPicked()) {
                            this.groupNameView.setTextColor(getResources().getColor(R.color.orca_neue_primary));
                     } else {
                            this.groupNameView.setTextColor(-16777216);
                     }
              }
       }

       private void updateDisabledOverlay() {
              // Enabled rows never inflate the overlay; they only hide it if an earlier disabled
              // bind created it.
              if (this.contactRow.isEnabled()) {
                     if (this.disabledOverlay != null) {
                            this.disabledOverlay.setVisibility(8);
                            return;
                     }
                     return;
              }
              // A ViewStub can be inflated only once because it removes itself from its parent, so
              // the inflated view is cached and reused on later binds.
              if (this.disabledOverlay == null) {
                     this.disabledOverlay = this.disabledOverlayStub.inflate();
              }
              this.disabledOverlay.setVisibility(0);
       }

       private void applyCheckboxStyle() {
              // Fetches the experiment config and records an exposure every time a checkbox is
              // shown. The custom background is applied only when the config is enabled.
              ShowPersistentCheckboxExperiment$Config quickExperimentConfig = (ShowPersistentCheckboxExperiment$Config) this.quickExperimentController.getConfig(this.persistentCheckboxExperiment);
              this.quickExperimentController.logExposure(this.persistentCheckboxExperiment);
              if (quickExperimentConfig.enabled) {
                     this.pickedCheckbox.setBackgroundResource(R.drawable.orca_btn_check_light);
              }
       }

       /**
        * Passes the view together with its own context to inject, which resolves from that
        * context's injector.
        */
       private static <T extends View> void injectView(T view) {
              inject(view, view.getContext());
       }

       // Resolves the dependencies from the context's injector and hands them to the view.
       private static void inject(Object target, Context context) {
              // The cast assumes the target is this class, and the neue-mode gate is passed as a
              // provider so that its value is read later, at bind time.
              FbInjector injector = FbInjector.get(context);
              ((ContactPickerListGroupItem) target)
                     .injectDependencies((MessengerThreadNameViewDataFactory) MessengerThreadNameViewDataFactory.getInstance(injector),
                     (MessengerThreadTileViewDataFactory) MessengerThreadTileViewDataFactory.getInstance(injector),
                     Boolean_IsNeueModeEnabledGatekeeperAutoProvider.getProvider(injector),
                     (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector),
                     (ShowPersistentCheckboxExperiment) ShowPersistentCheckboxExperiment.getInstance());
       }
}
