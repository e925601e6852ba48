/*
 * Builds the composer footer by putting a newly inflated footer layout in place of a placeholder
 * stub inside an injected container. Per-screen values (model provider, photo and album listeners,
 * container, inflater) come in as assisted constructor arguments, and the controller providers
 * come from injection. createFooterView uses only the container and inflater. It inflates the
 * footer layout and places it at the stub's index, then returns it cast to ComposerFooterView.
 */
package com.facebook.composer.ui.footerbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.composer.ComposerDataProviders$ModelDataProvider;
import com.facebook.composer.ui.ComposerFooterView;
import com.facebook.inject.Assisted;
import com.facebook.widget.CustomRelativeLayout;

import javax.inject.Inject;

/**
 * Inflates the composer footer view in place of the footer stub.
 */
public class FooterElementsListFactory {
  private final CustomRelativeLayout container;
  private final LayoutInflater inflater;
  private final ComposerDataProviders$ModelDataProvider modelDataProvider;
  private final ComposerPhotoFooterBarController$Listener photoListener;
  private final ComposerAlbumFooterBarController$Listener albumListener;
  private final ComposerFooterControllersListWrapperProvider controllersListWrapperProvider;
  private ComposerPhotoFooterBarControllerProvider photoControllerProvider;
  private ComposerAlbumFooterBarControllerProvider albumControllerProvider;

  @Inject
  public FooterElementsListFactory(
      @Assisted ComposerDataProviders$ModelDataProvider modelDataProvider,
      @Assisted ComposerPhotoFooterBarController$Listener photoListener,
      @Assisted ComposerAlbumFooterBarController$Listener albumListener,
      @Assisted CustomRelativeLayout container,
      @Assisted LayoutInflater inflater,
      ComposerFooterControllersListWrapperProvider controllersListWrapperProvider,
      ComposerPhotoFooterBarControllerProvider photoControllerProvider,
      ComposerAlbumFooterBarControllerProvider albumControllerProvider) {
    this.modelDataProvider = modelDataProvider;
    this.photoListener = photoListener;
    this.albumListener = albumListener;
    this.container = container;
    this.inflater = inflater;
    this.controllersListWrapperProvider = controllersListWrapperProvider;
    this.photoControllerProvider = photoControllerProvider;
    this.albumControllerProvider = albumControllerProvider;
  }

  /**
   * Call at most once per container: the first call removes the stub, so a second lookup by the
   * stub's id finds nothing.
   */
  public ComposerFooterView createFooterView() {
    ComposerFooterView footerView = (ComposerFooterView) replaceStubWithView(
        inflater,
        container,
        R.layout.composer_footer_layout_for_control);
    return footerView;
  }

  /**
   * The stub is always found by its fixed id, not by the given resource id; the inflated view
   * takes over the stub's child index, so sibling order and any sibling-relative rules keep
   * working.
   */
  private View replaceStubWithView(LayoutInflater inflater, ViewGroup view, int resourceId) {
    ViewStub stub = (ViewStub) view.findViewById(R.id.composer_footer_stub);
    // The index must be read before the removal, because once removed the stub is no longer a
    // child and has no index.
    int index = view.indexOfChild(stub);
    view.removeViewInLayout(stub);

    // Passing attachToRoot false makes inflate return the new layout itself with the container's
    // layout params, so addView can place it at the saved index instead of appending it.
    View inflatedView = inflater.inflate(resourceId, view, false);
    view.addView(inflatedView, index);

    return inflatedView;
  }
}
