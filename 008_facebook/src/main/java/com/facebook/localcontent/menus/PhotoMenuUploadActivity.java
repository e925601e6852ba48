/*
 * Hosts PhotoMenuUploadFragment under a composer-style title bar and implements HasTitleBar over
 * that bar. Creation sets the layout, attaches the fragment, then builds the title bar. Back
 * presses, from both the system and the bar's own back button, and activity results all go to the
 * fragment. Each title setter copies the current bar state with toBuilder, changes one field and
 * sets it back, so the other fields keep their values. setCustomTitle, showTitleBar and
 * hideTitleBar throw UnsupportedOperationException.
 */
package com.facebook.localcontent.menus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.composer.ui.titlebar.ComposerBaseTitleBar;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.composer.ui.titlebar.HarrisonPlusIconType;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.HasTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

import javax.annotation.Nullable;

public class PhotoMenuUploadActivity extends FbFragmentActivity implements HasTitleBar {
    private ComposerBaseTitleBar baseTitleBar;
    private PhotoMenuUploadFragment uploadFragment;
    private ComposerTitleBar titleBar;

    @Override
    protected final void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.photo_menu_upload_activity);
        setupFragment();
        setupTitleBarView();
    }

    private void setupFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold the fragment, and it is reused.
        // Otherwise a new fragment receives the intent extras as its arguments.
        this.uploadFragment = (PhotoMenuUploadFragment) fragmentManager.findFragmentById(R.id.fragment_container);
        if (this.uploadFragment == null) {
            this.uploadFragment = new PhotoMenuUploadFragment();
            this.uploadFragment.setArguments(getIntent().getExtras());
        }
        // The replace runs in both cases, so the container always holds uploadFragment.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, this.uploadFragment).commit();
    }

    private void setupTitleBarView() {
        this.baseTitleBar = (ComposerBaseTitleBar) getView(R.id.composer_titlebar);
        // The bar's back button goes through the activity's onBackPressed and so reaches the
        // fragment.
        this.baseTitleBar.setOnBackPressedListener(new ComposerBaseTitleBar.OnBackPressedListener() {
            public final void onBackPressed() {
                PhotoMenuUploadActivity.this.onBackPressed();
            }
        });

        // titleBar is only assigned here, so the HasTitleBar setters need onActivityCreate to have
        // finished.
        this.titleBar = new ComposerTitleBar(this.baseTitleBar, new ComposerTitleBar.StateBuilder().setTitle(getResources().getString(R.string.photo_menu_upload_title)).setIconType(HarrisonPlusIconType.defaultIconType()).build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed straight to the fragment without calling the superclass.
        this.uploadFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back handling is delegated entirely to the fragment. The activity's default back
        // behaviour is not invoked here.
        this.uploadFragment.onBackPressed();
    }

    @Override
    public final void setTitleText(String title) {
        this.titleBar.setState(this.titleBar.getState().toBuilder().setTitle(title).build());
    }

    @Override
    public final void setTitleRes(int resId) {
        this.titleBar.setState(this.titleBar.getState().toBuilder().setTitle(getString(resId)).build());
    }

    @Override
    public void setCustomTitle(View customTitleView) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setTitleBarButtonSpec(TitleBarButtonSpec buttonSpec) {
        this.titleBar.setState(this.titleBar.getState().toBuilder().setPrimaryButton(buttonSpec).build());
    }

    /**
     * This has the same effect as setTitleBarButtonSpec but is not part of the interface.
     */
    public final void setTitleBarButton(TitleBarButtonSpec buttonSpec) {
        this.titleBar.setState(this.titleBar.getState().toBuilder().setPrimaryButton(buttonSpec).build());
    }

    @Override
    public final void setOnToolbarButtonListener(FbTitleBar.OnToolbarButtonListener listener) {
        this.titleBar.setState(this.titleBar.getState().toBuilder().setOnToolbarButtonListener(listener).build());
    }

    @Override
    public final void showTitleBar() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void hideTitleBar() {
        throw new UnsupportedOperationException();
    }
}
