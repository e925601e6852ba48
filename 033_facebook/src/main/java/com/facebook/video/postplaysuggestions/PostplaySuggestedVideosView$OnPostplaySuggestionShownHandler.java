/*
 * Callback the adapter invokes once for each newly inflated suggestion row.
 */
package com.facebook.video.postplaysuggestions;

public interface PostplaySuggestedVideosView$OnPostplaySuggestionShownHandler {
    void onSuggestionShown(SuggestedVideo suggestedVideo);
}
