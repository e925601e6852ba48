/*
 * Payments helper listener; every payment state change makes the fragment refresh its composer,
 * with no payment details passed along.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$25
    implements ThreadViewMessagesFragmentPaymentsHelper$Listener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$25(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onPaymentStateChanged()
    {
        this.fragment.refreshComposer();
    }
}
