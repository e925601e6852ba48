/*
 * Menu dialog listener that turns a chosen item into a message action on the fragment, using the
 * row message stored in the item's extra.
 */
package com.facebook.orca.threadview;

import android.os.Bundle;
import android.os.Parcelable;

import com.facebook.messaging.dialog.MenuDialogFragment$Listener;
import com.facebook.messaging.dialog.MenuDialogItem;
import com.facebook.messaging.model.messages.Message;

class ThreadViewMessagesFragment$8
    implements MenuDialogFragment$Listener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$8(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    public final boolean onItemSelected(MenuDialogItem item, Parcelable extra)
    {
        boolean handled;
        // Only a Bundle extra can carry the row message; any other extra, including null, reports
        // the item as not handled.
        if (extra instanceof Bundle)
        {
            // If the bundle has no rowMessage entry the message is null and is still passed on to
            // handleMenuItemClick.
            Message rowMessage = (Message)((Bundle)extra).getParcelable("rowMessage");
            handled = ThreadViewMessagesFragment.handleMenuItemClick(this.fragment, item, rowMessage);
        }
        else
        {
            handled = false;
        }
        return handled;
    }
}
