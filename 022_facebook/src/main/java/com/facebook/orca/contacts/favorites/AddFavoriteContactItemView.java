/*
 * Shows one contact as a row with a user tile, display name and add button, built from the
 * orca_add_favorite_row layout. The constructor finds the child views once. setContactRow stores
 * the row and binds its user into those views right away, so calling it again reuses the view for
 * another row.
 */
package com.facebook.orca.contacts.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.user.model.User;
import com.facebook.user.tiles.UserTileView;
import com.facebook.user.tiles.UserTileViewParams;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.tiles.TileBadge;

public class AddFavoriteContactItemView extends CustomViewGroup {
    AddFavoriteContactRow contactRow;
    private final TextView contactNameView;
    private final UserTileView userTileView;
    private final View addButton;

    public AddFavoriteContactItemView(Context context) {
        this(context, null, 0);
    }

    public AddFavoriteContactItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContentView(R.layout.orca_add_favorite_row);
        this.contactNameView = (TextView) getView(R.id.contact_name);
        this.userTileView = (UserTileView) getView(R.id.contact_user_tile_image);
        this.addButton = getView(R.id.add_button);
    }

    /**
     * Picks the tile badge from the bound user: Messenger users get the Messenger badge and
     * everyone else gets the Facebook badge. contactRow must be set before this runs.
     */
    private TileBadge getBadge() {
        if (this.contactRow.getUser().isMessengerUser()) {
            return TileBadge.MESSENGER;
        }
        return TileBadge.FACEBOOK;
    }

    public void setContactRow(AddFavoriteContactRow contactRow) {
        this.contactRow = contactRow;
        bindContactRow();
    }

    private void bindContactRow() {
        User contact = this.contactRow.getUser();
        this.userTileView.setParams(UserTileViewParams.forUser(contact, getBadge()));
        this.contactNameView.setText(contact.getDisplayName());
        // Each bind attaches a new listener, which replaces the one from the previous row.
        this.addButton.setOnClickListener(new AddFavoriteContactItemView$1(this));
    }
}
