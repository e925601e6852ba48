/*
 * Mirrors touches on a comment into the fragment's press handler, so the comment's pressed state
 * follows the touch gesture.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.UfiEvents;

class BasePermalinkFragment$CommentTouchedEventSubscriber extends UfiEvents.CommentTouchedEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$CommentTouchedEventSubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(UfiEvents.CommentTouchedEvent commenttouchedevent)
    {
        // ACTION_DOWN marks the comment pressed, ACTION_UP or ACTION_CANCEL clears it, and
        // ACTION_MOVE or any other action is ignored. Handling cancel keeps the pressed state from
        // sticking when a gesture is aborted.
        switch (commenttouchedevent.motionEvent.getAction())
        {
        case 2: // ACTION_MOVE
        default:
            return;

        case 0: // ACTION_DOWN
            fragment.commentPressHandler.setPressed(commenttouchedevent.comment, true);
            return;

        case 3: // ACTION_CANCEL
        case 1: // ACTION_UP
            fragment.commentPressHandler.setPressed(commenttouchedevent.comment, false);
            break;
        }
    }
}
