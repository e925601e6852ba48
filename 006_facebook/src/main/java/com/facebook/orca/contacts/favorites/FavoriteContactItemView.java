/*
 * Shows one favorite contact as a draggable row in the favorites drag-sort list. The constructor
 * injects the partial-account provider, inflates the favorites row layout and looks up the name,
 * tile and delete views. setContactRow then stores a FavoriteContactRow and binds its user into
 * those views, and the delete button passes clicks to that row's deleteContact. getInnerRow gives
 * the list the first child of this view.
 */
package com.facebook.orca.contacts.favorites;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.annotations.IsPartialAccount;
import com.facebook.auth.module.Boolean_IsPartialAccountMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.orca.common.ui.widgets.FavoritesDragSortListView$DraggableRowView;
import com.facebook.user.model.User;
import com.facebook.user.tiles.UserTileView;
import com.facebook.user.tiles.UserTileViewParams;
import com.facebook.widget.tiles.TileBadge;

import javax.inject.Inject;
import javax.inject.Provider;

public class FavoriteContactItemView extends FavoritesDragSortListView$DraggableRowView {

  @Inject
  @IsPartialAccount
  Provider<Boolean> partialAccountProvider;

  private TextView nameView;
  private UserTileView tileView;
  private View deleteButton;
  FavoriteContactRow contactRow;

  public FavoriteContactItemView(Context context) {
    super(context);
    initView();
  }

  /**
   * Injection has to run before any bind, because getBadge reads partialAccountProvider. The views
   * are looked up once here and reused on every later bind.
   */
  private void initView() {
    injectView(this);
    setContentView(R.layout.orca_favorites_list_row);

    nameView = (TextView) getView(R.id.contact_name);
    tileView = (UserTileView) getView(R.id.contact_user_tile_image);
    deleteButton = getView(R.id.delete_button);
    deleteButton.setClickable(true);
  }

  public void setContactRow(FavoriteContactRow contactRow) {
    this.contactRow = contactRow;
    bindRow();
  }

  /**
   * Runs on each setContactRow, so a recycled view replaces the tile, name and click listener left
   * from its previous row.
   */
  private void bindRow() {
    User contact = contactRow.getUser();

    tileView.setParams(UserTileViewParams.forUser(contact, getBadge()));

    nameView.setText(contact.getDisplayName());
    // The listener reads the contactRow field when it is clicked, not a copy taken at bind time,
    // so a click after a rebind acts on the newest row.
    deleteButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        contactRow.deleteContact();
      }
    });
  }

  /**
   * A Messenger user gets MESSENGER whatever the account type. Any other user gets NONE on a
   * partial account and FACEBOOK otherwise; for example, a non-Messenger contact seen from a full
   * account shows FACEBOOK.
   */
  private TileBadge getBadge() {
    boolean partialAccount = partialAccountProvider.get();

    return contactRow.getUser().isMessengerUser()
        ? TileBadge.MESSENGER
        : partialAccount ? TileBadge.NONE : TileBadge.FACEBOOK;
  }

  @Override
  public View getInnerRow() {
    return getChildAt(0); // if the top-most layout element changes,
    // then this needs to change
  }

  private static <T extends View> void injectView(T view) {
    injectFields(view, view.getContext());
  }

  /**
   * The cast is unconditional, so this may only be given a FavoriteContactItemView. The provider
   * comes from the injector bound to the view's context.
   */
  private static void injectFields(Object _this, Context context) {
    FbInjector inj = FbInjector.get(context);
    FavoriteContactItemView ___this = (FavoriteContactItemView) _this;

    ___this.partialAccountProvider = Boolean_IsPartialAccountMethodAutoProvider.getProvider(inj);
  }
}
