/*
 * Connects the audience educator controller to the composer fragment. It starts the educator's
 * screens through the fragment's activity launcher. It also records the chosen educator type in
 * the fragment's composer model.
 */
package com.facebook.composer.activity;

import android.content.Intent;

import com.facebook.composer.audienceeducator.AudienceEducatorController$ActivityLauncherCallback;
import com.facebook.composer.audienceeducator.AudienceEducatorManager$AudienceEducatorType;
import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData$Builder;

class ComposerFragment$1 implements AudienceEducatorController$ActivityLauncherCallback {
    final ComposerFragment fragment;

    ComposerFragment$1(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void launchActivity(Intent intent) {
        // The fragment is passed as the caller, with request code 7. The transition override on
        // the next line must follow this start call for it to apply to this launch.
        this.fragment.activityLauncher.startActivityForResult(intent, 7, this.fragment);
        // android.R.anim.fade_in, android.R.anim.fade_out
        this.fragment.getHostActivity().overridePendingTransition(17432576, 17432577);
    }

    @Override
    public void setEducatorType(AudienceEducatorManager$AudienceEducatorType type) {
        // Builds a new model from a copy of the current one, replacing only the educator type in a
        // copy of the existing educator data. The result is stored back in the fragment's field,
        // so readers holding the old model do not see the change.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setAudienceEducatorData(new ComposerAudienceEducatorData$Builder(this.fragment.composerModel.audienceEducatorData).setEducatorType(type).build()).build();
    }
}
