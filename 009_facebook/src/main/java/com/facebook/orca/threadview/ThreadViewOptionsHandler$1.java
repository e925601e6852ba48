/*
 * Handles taps in the group settings menu dialog for the owning handler, sending each known item
 * id to a dialog or operation on the handler's current thread. It returns true when the item was
 * handled and false for any other id.
 */
package com.facebook.orca.threadview;

import android.os.Parcelable;

import com.facebook.R;
import com.facebook.messaging.dialog.MenuDialogFragment$Listener;
import com.facebook.messaging.dialog.MenuDialogItem;
import com.facebook.messaging.model.threads.ThreadSummary;

class ThreadViewOptionsHandler$1 implements MenuDialogFragment$Listener {
    final ThreadViewOptionsHandler handler;

    ThreadViewOptionsHandler$1(ThreadViewOptionsHandler threadViewOptionsHandler) {
        this.handler = threadViewOptionsHandler;
    }

    @Override
    public final boolean onItemSelected(MenuDialogItem menuDialogItem, Parcelable parcelable) {
        int itemId = menuDialogItem.getItemId();
        // Read once through the handler, so it is null when the handler has no thread key or the
        // cache has no summary for it.
        ThreadSummary summary = this.handler.getThreadSummary();
        if (itemId == R.id.name_thread) {
            ThreadViewOperationsHelper.showNameThreadDialog(this.handler.fragmentManager, this.handler.threadKey);
        } else if (itemId == R.id.set_photo) {
            this.handler.groupPhotoSettingsDialogFactory.create(summary).show();
        } else if (itemId == R.id.add_people) {
            this.handler.operationsHelper.addPeople(this.handler.threadKey);
        } else if (itemId == R.id.remove_people) {
            // Unlike the other branches, this reads the summary straight from the cache with the
            // current key instead of using the one read above.
            this.handler.operationsHelper.removePeople(this.handler.fragmentManager, this.handler.dataCache.getThreadSummary(this.handler.threadKey));
        } else if (itemId == R.id.view_people) {
            this.handler.operationsHelper.viewPeople(this.handler.fragmentManager, summary);
        } else if (itemId != R.id.leave_conversation) {
            return false;
        } else {
            ThreadViewOperationsHelper.showLeaveThreadDialog(this.handler.fragmentManager, this.handler.threadKey, this.handler.source);
        }
        return true;
    }
}
