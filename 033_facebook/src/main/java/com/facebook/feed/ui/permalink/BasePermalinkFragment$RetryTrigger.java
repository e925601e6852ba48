/*
 * Connects the loading indicator's retry button to the permalink fragment. Each retry click
 * reloads the story by calling loadStory with true.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.widget.loadingindicator.LoadingIndicatorView;

class BasePermalinkFragment$RetryTrigger
    implements LoadingIndicatorView.RetryClickedListener
{

    final BasePermalinkFragment fragment;

    BasePermalinkFragment$RetryTrigger(BasePermalinkFragment basepermalinkfragment)
    {
        fragment = basepermalinkfragment;
    }

    public void onRetryClicked()
    {
        fragment.loadStory(true);
    }
}
