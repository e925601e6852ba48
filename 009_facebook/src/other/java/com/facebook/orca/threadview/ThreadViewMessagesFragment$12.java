/*
 * Hot-like animation listener: both animation start and animation finish refresh the fragment's
 * composer, and a ready hot like is sent through the compose helper.
 */
package com.facebook.orca.threadview;

import com.facebook.orca.threadview.hotlikes.HotLikesAnimationManager$Listener;

class ThreadViewMessagesFragment$12
    implements HotLikesAnimationManager$Listener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$12(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStarted()
    {
        this.fragment.refreshComposer();
    }

    @Override
    public final void onHotLikeReady(String first, String second)
    {
        // The two strings are sent first and the helper's hot-like state is reset only after, so
        // the reset cannot clear anything before it is sent.
        this.fragment.composeHelper.sendHotLike(first, second);
        this.fragment.composeHelper.resetHotLike();
    }

    @Override
    public final void onAnimationFinished()
    {
        this.fragment.refreshComposer();
    }
}
