/*
 * Banner notification listener linking the banner controller to the fragment: composer pointer
 * offsets are delegated to the compose helper with the same location and flag, and any banner
 * change calls updateBanner.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.quickpromotion.QuickPromotionBannerView;

class ThreadViewMessagesFragment$24
    implements ThreadViewMessagesFragmentBannerNotificationController$Listener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$24(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final int getComposerPointerOffset(QuickPromotionBannerView.ComposerPointerLocation location, boolean flag)
    {
        return this.fragment.composeHelper.getComposerPointerOffset(location, flag);
    }

    @Override
    public final void onBannerChanged()
    {
        this.fragment.updateBanner();
    }
}
