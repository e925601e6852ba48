/*
 * Shows one group thread as a row with a tile, name, description and add button, built from the
 * orca_add_favorite_group_row layout. The constructor finds the child views and takes the name and
 * tile data factories from the context's injector. setGroupRow stores the row and binds it right
 * away. The row's thread summary is turned into tile data and name data, and the views are filled
 * from them.
 */
package com.facebook.orca.contacts.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.ui.name.ThreadNameView;
import com.facebook.orca.common.ui.widgets.text.MessengerThreadNameViewDataFactory;
import com.facebook.orca.photos.tiles.MessengerThreadTileViewDataFactory;
import com.facebook.orca.threadview.MessengerThreadNameViewData;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.tiles.ThreadTileView;

public class AddFavoriteGroupItemView extends CustomViewGroup {
    AddFavoriteGroupRow groupRow;
    private final ThreadNameView groupDescriptionView;
    private final ThreadNameView groupNameView;
    private final ThreadTileView groupTileView;
    private final View addButton;
    private final MessengerThreadNameViewDataFactory threadNameViewDataFactory;
    private final MessengerThreadTileViewDataFactory threadTileViewDataFactory;

    public AddFavoriteGroupItemView(Context context) {
        this(context, null, 0);
    }

    public AddFavoriteGroupItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContentView(R.layout.orca_add_favorite_group_row);
        this.groupNameView = (ThreadNameView) getView(R.id.group_name);
        this.groupDescriptionView = (ThreadNameView) getView(R.id.group_description);
        this.groupTileView = (ThreadTileView) getView(R.id.contact_group_tile_image);
        this.addButton = getView(R.id.add_button);
        // Both factories come from the injector of this view's context and are fetched once, at
        // construction.
        FbInjector injector = FbInjector.get(context);
        this.threadNameViewDataFactory = MessengerThreadNameViewDataFactory.getInstance(injector);
        this.threadTileViewDataFactory = MessengerThreadTileViewDataFactory.getInstance(injector);
    }

    /**
     * Returns the row last passed to setGroupRow, or null before the first call.
     */
    public AddFavoriteGroupRow getContactRow() {
        return this.groupRow;
    }

    public void setGroupRow(AddFavoriteGroupRow groupRow) {
        this.groupRow = groupRow;
        bindGroupRow();
    }

    private void bindGroupRow() {
        ThreadSummary summary = this.groupRow.getThreadSummary();
        this.groupTileView.setThreadTileViewData(this.threadTileViewDataFactory.create(summary));
        // The same name data object goes to both the name view and the description view.
        MessengerThreadNameViewData nameViewData = this.threadNameViewDataFactory.createThreadNameViewData(summary);
        this.groupNameView.setData(nameViewData);
        this.groupDescriptionView.setData(nameViewData);
        // Each bind attaches a new listener, which replaces the one from the previous row.
        this.addButton.setOnClickListener(new AddFavoriteGroupItemView$1(this));
    }
}
