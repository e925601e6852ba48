/*
 * Wraps the adapter's item click listener so that each send or edit click first clears the tray
 * selection and then passes the clicked view on.
 */
package com.facebook.orca.compose;

class MediaTrayAdapter$1
    implements MediaTrayItemView$MediaTrayItemViewClickListener
{
    final MediaTrayAdapter adapter;

    @Override
    public void onEditClicked(MediaTrayItemView mediatrayitemview)
    {
        // Clearing first hides the selected item's buttons and blur before the outer listener
        // acts.
        adapter.clearSelection();
        adapter.itemClickListener.onEditClicked(mediatrayitemview);
    }

    @Override
    public void onSendClicked(MediaTrayItemView mediatrayitemview)
    {
        adapter.clearSelection();
        adapter.itemClickListener.onSendClicked(mediatrayitemview);
    }

    MediaTrayAdapter$1(MediaTrayAdapter adapter)
    {
        this.adapter = adapter;
    }
}
