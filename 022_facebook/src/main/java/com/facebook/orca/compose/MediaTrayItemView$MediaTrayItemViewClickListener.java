package com.facebook.orca.compose;

/**
 * Implemented by MediaTrayAdapter's forwarding listener and by the adapter's client listener.
 */
public interface MediaTrayItemView$MediaTrayItemViewClickListener
{

    /**
     * Called when the edit button is clicked.
     */
    public abstract void onEditClicked(MediaTrayItemView mediatrayitemview);

    /**
     * Called when the send button is clicked.
     */
    public abstract void onSendClicked(MediaTrayItemView mediatrayitemview);
}
