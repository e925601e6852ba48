/*
 * Listener called once a thread customization change has been made; it reapplies the fragment's
 * pending customization summary to the thread view.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$17$1
    implements ModifyThreadCustomizationHelper$Listener
{
    final ThreadViewMessagesFragment$17 listener;

    ThreadViewMessagesFragment$17$1(ThreadViewMessagesFragment$17 listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onCustomizationModified()
    {
        // The pending customization or its thread summary may be null; in either case nothing is
        // applied.
        if ((this.listener.fragment.pendingCustomization == null) || (this.listener.fragment.pendingCustomization.threadSummary == null))
            return;
        ThreadViewMessagesFragment.applyThreadSummary(this.listener.fragment, this.listener.fragment.pendingCustomization.threadSummary);
    }
}
