/*
 * Starts the platform speech recognizer with a free-form language model for the fragment when a
 * speech-comment event arrives.
 */
package com.facebook.feed.ui.permalink;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.debug.log.BLog;
import com.facebook.feed.util.event.UfiEvents;

class BasePermalinkFragment$SpeechCommentEventSubscriber extends UfiEvents.SpeechCommentEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$SpeechCommentEventSubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(UfiEvents.SpeechCommentEvent speechcommentevent)
    {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        try
        {
            // The result returns to the fragment's onActivityResult under request code 50002,
            // which the receiving code must match.
            fragment.startActivityForResult(intent, 50002);
            return;
        }
        catch (ActivityNotFoundException activitynotfoundexception)
        {
            // When no activity can handle the intent, the failure is only logged at debug level
            // and nothing else happens.
            BLog.debug(BasePermalinkFragment.class, "Speech API is not supported by the phone", activitynotfoundexception);
        }
    }
}
