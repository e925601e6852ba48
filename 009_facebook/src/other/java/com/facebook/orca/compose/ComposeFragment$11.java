/*
 * Turns a reply coming back from a platform launch into a message and sends it from the compose
 * fragment.
 */
package com.facebook.orca.compose;

import com.facebook.messaging.attribution.PlatformLaunchHelper;
import com.facebook.messaging.model.attribution.ContentAppAttribution;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;

import java.util.List;

class ComposeFragment$11 implements PlatformLaunchHelper.Listener {
    final ComposeFragment fragment;

    ComposeFragment$11(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    public final void onPlatformReply(ThreadKey threadKey, String str, List<MediaResource> list, ContentAppAttribution contentAppAttribution) {
        // The message is built from the thread key, text, media list and app attribution that the
        // platform handed back.
        Message message = this.fragment.messageFactory.createMessage(threadKey, str, list, contentAppAttribution);
        ComposeFragment.sendMessage(this.fragment, "platform_reply", message);
    }
}
