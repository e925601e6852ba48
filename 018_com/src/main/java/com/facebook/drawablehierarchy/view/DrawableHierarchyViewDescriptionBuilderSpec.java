/*
 * Describes a DrawableHierarchyView as three bundle entries: whether it has a controller, the URI
 * that controller holds, and the controller's toString text. Each string value falls back to
 * "none" when it can't be read, so all three keys are always written. getInstance builds a new
 * instance on each call.
 */
package com.facebook.drawablehierarchy.view;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.drawablehierarchy.controller.ImageRequestDrawableHierarchyController;
import com.facebook.fbui.viewdescriptionbuilder.ViewDescriptionBuilderSpec;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class DrawableHierarchyViewDescriptionBuilderSpec
    implements ViewDescriptionBuilderSpec<DrawableHierarchyView> {

  private static DrawableHierarchyViewDescriptionBuilderSpec createFromInjector(
      InjectorLike injector) {
    return new DrawableHierarchyViewDescriptionBuilderSpec();
  }

  @Inject
  public DrawableHierarchyViewDescriptionBuilderSpec() {}

  public static DrawableHierarchyViewDescriptionBuilderSpec getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  @Override
  public Class<DrawableHierarchyView> getViewClass() {
    return DrawableHierarchyView.class;
  }

  @Override
  public void buildDescription(DrawableHierarchyView view, Bundle bundle) {
    // hasController is checked inside each helper below, so a view without a controller gives
    // "none" for both strings.
    bundle.putBoolean("drawable_hierarchy_view_has_controller", view.hasController());
    bundle.putString("drawable_hierarchy_uri", getUriString(view));
    bundle.putString("drawable_hierarchy_controller_state", getControllerState(view));
  }

  private String getUriString(DrawableHierarchyView view) {
    // Only ImageRequestDrawableHierarchyController exposes a URI; any other controller type gives
    // "none", and so does a null URI.
    if (view.hasController()
        && view.getController() instanceof ImageRequestDrawableHierarchyController) {
      ImageRequestDrawableHierarchyController controller =
          (ImageRequestDrawableHierarchyController) view.getController();
      Uri uri = controller.getUri();
      return uri == null ? "none" : uri.toString();
    } else {
      return "none";
    }
  }

  private String getControllerState(DrawableHierarchyView view) {
    // The controller's toString serves as its state text.
    return view.hasController() ? view.getController().toString() : "none";
  }
}
