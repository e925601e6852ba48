/*
 * Supplies bubble content by id. Id 1 builds a new thread view and id 0 takes dive head content
 * from the provider, and each is wired to the listener stored at that moment; any other id returns
 * null. Listeners must be set before getContent, because later setter calls don't reach content
 * that already exists.
 */
package com.facebook.orca.chatheads.view;

import android.content.Context;

import com.facebook.orca.chatheads.bubble.BubbleContent;
import com.facebook.orca.chatheads.bubble.BubbleContentAdapter;
import com.facebook.orca.chatheads.divehead.DiveHeadBubbleContent;
import com.facebook.orca.chatheads.divehead.DiveHeadListener;
import com.facebook.orca.chatheads.view.thread.BasicChatThreadView;
import com.facebook.orca.chatheads.view.thread.ChatThreadHost;

import javax.inject.Inject;
import javax.inject.Provider;

public class ChatHeadWindowManagerAdapter implements BubbleContentAdapter {
    private final Context context;
    private DiveHeadListener diveHeadListener;
    private Provider<DiveHeadBubbleContent> diveHeadProvider;
    private ChatThreadHost.Listener threadListener;

    @Inject
    public ChatHeadWindowManagerAdapter(Context context, Provider<DiveHeadBubbleContent> diveHeadProvider) {
        this.context = context;
        this.diveHeadProvider = diveHeadProvider;
    }

    public final void setThreadListener(ChatThreadHost.Listener listener) {
        this.threadListener = listener;
    }

    public final void setDiveHeadListener(DiveHeadListener diveHeadListener) {
        this.diveHeadListener = diveHeadListener;
    }

    @Override
    public final BubbleContent getContent(int id) {
        // A new thread view is built on every call with id 1; nothing is cached here.
        if (1 == id) {
            BasicChatThreadView threadView = new BasicChatThreadView(this.context);
            ((ChatThreadHost) threadView).setListener(this.threadListener);
            return threadView;
        } else if (id != 0) {
            return null;
        } else {
            DiveHeadBubbleContent diveHeadBubbleContent = this.diveHeadProvider.get();
            diveHeadBubbleContent.setListener(this.diveHeadListener);
            return diveHeadBubbleContent;
        }
    }
}
