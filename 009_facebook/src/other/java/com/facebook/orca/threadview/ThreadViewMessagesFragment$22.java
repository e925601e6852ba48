/*
 * Click handler for deleting the thread: it logs a core_graph_delete_request event tagged with the
 * thread's fbid and analytics module, then shows a DeleteThreadDialogFragment for the thread key
 * under the tag deleteThreadDialog.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.orca.mutators.DeleteThreadDialogFragment;

class ThreadViewMessagesFragment$22
    implements View.OnClickListener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$22(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.fragment.honeyLogger.logEvent(new HoneyClientEvent("core_graph_delete_request").addParameter("thread_fbid", this.fragment.threadKey.getThreadFbId()).setAnalyticsModule(ThreadViewMessagesFragment.getAnalyticsModule()));
        // The click only opens the dialog; nothing in this handler deletes the thread.
        DeleteThreadDialogFragment.newInstance(this.fragment.threadKey).show(this.fragment.getFragmentManager(), "deleteThreadDialog");
    }
}
