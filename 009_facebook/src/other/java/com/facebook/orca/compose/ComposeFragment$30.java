/*
 * When a meme is picked in the meme popup, starts MemeActivity with the meme as the meme extra,
 * expecting a result back under request code 7373.
 */
package com.facebook.orca.compose;

import android.content.Intent;

import com.facebook.memes.Meme;
import com.facebook.memes.MemeActivity;
import com.facebook.orca.memes.MemePopup$Listener;

class ComposeFragment$30 implements MemePopup$Listener {
    final ComposeFragment fragment;

    ComposeFragment$30(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public final void onMemeSelected(Meme meme) {
        Intent intent = new Intent(this.fragment.getContext(), MemeActivity.class);
        intent.putExtra("meme", meme);
        this.fragment.startActivityForResult(intent, 7373);
    }
}
