package com.facebook.presenter;

import android.view.View;

/**
 * A presenter of an Android view.
 */
public abstract class ViewPresenter<V extends View> extends Presenter<V> {
}
