/*
 * Hosts the YouTube player fragment. It sets the layout, finds the fragment in it and, when the
 * launching intent has extras, hands the fragment the YouTubePlayerParams stored under the
 * class-name key. Injection only obtains the injector for the activity and calls the empty
 * injectDependencies.
 */
package com.facebook.video.youtubeplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.inject.FbInjector;

import javax.inject.Inject;

public class YouTubePlayerActivity extends FbFragmentActivity {
    private YouTubePlayerFragment playerFragment;

    @Inject
    public final void injectDependencies() {
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        injectSelf(YouTubePlayerActivity.class, this);

        setContentView(R.layout.youtube_player);
        playerFragment = (YouTubePlayerFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_player_fragment);

        Intent launchIntent = getIntent();
        if (launchIntent.getExtras() != null) {
            YouTubePlayerParams params = launchIntent.getExtras().getParcelable(
                    "com.facebook.video.youtubeplayer.YouTubePlayerParams"
            );

            // Without extras this call is skipped, and the fragment keeps a null videoId and no
            // logging policy.
            playerFragment.loadVideo(params);
        }
    }

    private static <T extends Context> void injectSelf(Class<T> cls, T context) {
        injectFrom(cls, context, context);
    }

    private static void injectFrom(Class cls, Object instance, Context context) {
        FbInjector.get(context);
        ((YouTubePlayerActivity)instance).injectDependencies();
    }
}
