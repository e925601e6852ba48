/*
 * Listener for replies returned from a launched platform app: the thread key, text, media and
 * attribution are built into a Message by the fragment's platform message factory and sent through
 * the fragment's static sendMessage.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.attribution.PlatformLaunchHelper;
import com.facebook.messaging.model.attribution.ContentAppAttribution;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;

import java.util.List;

class ThreadViewMessagesFragment$13
    implements PlatformLaunchHelper.Listener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$13(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onPlatformReply(ThreadKey threadKey, String text, List<MediaResource> mediaResources, ContentAppAttribution attribution)
    {
        Message message = this.fragment.platformMessageFactory.createMessage(threadKey, text, mediaResources, attribution);
        // The source tag platform_reply marks this send as coming from a platform reply, apart
        // from the sources the composer passes.
        ThreadViewMessagesFragment.sendMessage(this.fragment, message, "platform_reply");
    }
}
