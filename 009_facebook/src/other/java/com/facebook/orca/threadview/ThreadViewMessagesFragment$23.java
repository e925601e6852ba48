/*
 * Click handler for accepting a message request: it logs the acceptance, records it on the
 * fragment, hides the accept banner with a leave-to-bottom animation, refreshes the banner and
 * marks the thread accepted through the thread state helper.
 */
package com.facebook.orca.threadview;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.facebook.R;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.util.TriState;

class ThreadViewMessagesFragment$23
    implements View.OnClickListener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$23(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.fragment.honeyLogger.logEvent(new HoneyClientEvent("core_graph_accept_request").addParameter("thread_fbid", this.fragment.threadKey.getThreadFbId()).setAnalyticsModule(ThreadViewMessagesFragment.getAnalyticsModule()));
        // hasAcceptedRequest is set before updateBanner runs, so that call already sees
        // TriState.YES.
        this.fragment.hasAcceptedRequest = TriState.YES;
        // 8 is View.GONE, so the banner also stops taking layout space.
        this.fragment.acceptRequestBanner.setVisibility(8);
        this.fragment.acceptRequestBanner.setAnimation(AnimationUtils.loadAnimation(this.fragment.getContext(), R.anim.orca_leave_to_bottom));
        this.fragment.updateBanner();
        this.fragment.threadStateHelper.markAccepted(this.fragment.threadId);
    }
}
