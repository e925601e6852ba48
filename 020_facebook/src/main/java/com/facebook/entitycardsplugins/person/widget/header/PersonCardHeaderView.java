/*
 * Shows a person card header made of a cover photo, a profile photo and a name with badges, and
 * passes taps on an overlay view to a presenter. Construction inflates the layout, injects the
 * controller builder and badge gate, and gives the cover a controller with only a placeholder.
 * After that, setCoverPhoto or setCoverPhotoPlaceholder, setProfilePhoto and setName fill the
 * header in, and reset returns it to an empty state. The profile photo sits behind one of two view
 * stubs that are inflated only when first needed, and each setProfilePhoto call leaves just the
 * chosen one visible. When the view leaves the window, the presenter is told to detach and then
 * dropped.
 */
package com.facebook.entitycardsplugins.person.widget.header;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.TriState;
import com.facebook.drawablehierarchy.controller.ControllerListener;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.drawable.RoundedColorDrawable;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.inject.FbInjector;
import com.facebook.entitycardsplugins.person.TriState_IsWorkUserBadgeEnabledGatekeeperAutoProvider;
import com.facebook.timeline.util.IsWorkUserBadgeEnabled;
import com.facebook.timeline.util.TimelineViewHelper;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class PersonCardHeaderView extends CustomFrameLayout {

  /**
   * One tag context is shared by every controller this view builds, so all its image loads are
   * tagged as entity-card work under this class's caller context.
   */
  private static final AnalyticsTagContext analyticsTagContext = new AnalyticsTagContext(
      AnalyticsTag.ENTITY_CARDS, new CallerContext(PersonCardHeaderView.class)
  );

  @Inject Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider;
  @Inject @IsWorkUserBadgeEnabled Provider<TriState> workUserBadgeEnabledProvider;

  /**
   * Package-visible and possibly null: setPresenter sets it and onDetachedFromWindow clears it, so
   * the click listener and the detach hook both check it for null first.
   */
  PersonCardHeaderPresenter presenter;

  /**
   * The two stubs hold alternative profile photo views. Each paired field stays null until its
   * stub is inflated, so code that only hides or clears them must check for null.
   */
  private ViewStub urlImageStub;
  @Nullable private UrlImage urlImage;

  private ViewStub drawableHierarchyStub;
  @Nullable private DrawableHierarchyView profilePhotoDrawableView;

  private DrawableHierarchyView coverPhotoView;
  private TextView nameView;
  private View headerOverlay;
  private Drawable placeholderDrawable;
  /**
   * The same eight values go to the placeholder drawable and to every cover photo controller that
   * is given image params, so the placeholder and a loaded cover get the same corner shape.
   */
  private float[] cornerRadii;

  public PersonCardHeaderView(Context context) {
    super(context);
    initViews();
  }

  public PersonCardHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.person_card_header_layout);
    // Injection must come before the last step of this method, which calls
    // controllerBuilderProvider; run earlier, that field would still be null.
    injectMembers(PersonCardHeaderView.class, this);

    coverPhotoView = getView(R.id.person_card_cover_photo);
    urlImageStub = getView(R.id.profile_photo_container_stub_url_image);
    drawableHierarchyStub = getView(R.id.profile_photo_container_stub_drawable_hierarchy);
    nameView = getView(R.id.name);

    headerOverlay = getView(R.id.header_overlay);
    headerOverlay.setOnClickListener(overlayClickListener);

    // Converts 4 dip to pixels using the screen density, for example 8 px at density 2.0 or 12 px
    // at 3.0.
    float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
          getResources().getDisplayMetrics());
    // The first four entries get the radius and the last four stay zero.
    cornerRadii = new float[] { radius, radius, radius, radius, 0, 0, 0, 0 };
    placeholderDrawable = new RoundedColorDrawable(
        cornerRadii,
        getResources().getColor(R.color.plutonium_cover_photo_placeholder));

    // The cover has a controller from the start with no image params, so it has something to draw
    // before any cover URI arrives.
    coverPhotoView.setController(createCoverPhotoController());
  }

  public void setPresenter(PersonCardHeaderPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Only the height is written into the layout params; the width is used just to size the image
   * fetch. checkNotNull throws a NullPointerException for a null URI before any view is changed.
   * The focus point and the listener may be null and go straight to the builder.
   */
  public void setCoverPhoto(
      int width,
      int height,
      Uri coverPhotoUri,
      String entityName,
      @Nullable PointF targetFocusPoint,
      @Nullable ControllerListener coverPhotoLoadListener) {
    Preconditions.checkNotNull(coverPhotoUri);

    ViewGroup.LayoutParams params = coverPhotoView.getLayoutParams();
    params.height = height;
    coverPhotoView.setLayoutParams(params);

    // Each call gets a fresh builder and passes in the view's current controller, the shared
    // placeholder and radii, and a fetch sized width by height.
    DrawableHierarchyController controller = controllerBuilderProvider.get()
        .setAnalyticsTagContext(analyticsTagContext)
        .setTapToRetryEnabled(false)
        .setController(coverPhotoView.getController())
        .setPlaceholder(placeholderDrawable)
        .setImageParams(FetchImageParams.fromUriAndSize(coverPhotoUri, width, height))
        .setCornerRadii(cornerRadii)
        .setFocusPoint(targetFocusPoint)
        .setControllerListener(coverPhotoLoadListener)
        .build();

    coverPhotoView.setController(controller);

    // The description goes on the overlay because the overlay is the view that gets clicks. The
    // entity name is formatted into the cover-photo accessibility string.
    headerOverlay.setContentDescription(StringLocaleUtil.format(
        getResources().getString(R.string.accessibility_cover_photo),
        entityName));
  }

  /**
   * Handles the height the same way as setCoverPhoto but installs a controller with no image. A
   * null label clears the overlay's description instead of formatting null into the text. reset
   * calls this with null and 0, which collapses the cover to zero height.
   */
  public void setCoverPhotoPlaceholder(@Nullable String accessibilityLabel, int height) {
    ViewGroup.LayoutParams params = coverPhotoView.getLayoutParams();
    params.height = height;
    coverPhotoView.setLayoutParams(params);

    coverPhotoView.setController(createCoverPhotoController());

    headerOverlay.setContentDescription(accessibilityLabel != null ?
        StringLocaleUtil.format(
          getResources().getString(R.string.accessibility_cover_photo),
          accessibilityLabel)
        : null);
  }

  /**
   * Has the same tag context, retry setting, current controller and placeholder as setCoverPhoto,
   * but no image params, so it asks for nothing to be fetched.
   */
  private DrawableHierarchyController createCoverPhotoController() {
    return controllerBuilderProvider.get()
        .setAnalyticsTagContext(analyticsTagContext)
        .setTapToRetryEnabled(false)
        .setController(coverPhotoView.getController())
        .setPlaceholder(placeholderDrawable)
        .build();
  }

  /**
   * Picks a main URI and a low-res URI from the two models, then fills either the rounded
   * drawable-hierarchy view or the plain UrlImage. The listener must not be null in either case,
   * although only the UrlImage branch attaches it.
   */
  public void setProfilePhoto(
      @Nullable CommonGraphQLModels$DefaultImageFieldsModel hdPictureModel,
      @Nullable CommonGraphQLModels$DefaultImageFieldsModel squarePictureModel,
      UrlImage.OnImageDownloadListener imageDownloadListener,
      boolean useRoundingParams) {
    Preconditions.checkNotNull(imageDownloadListener);

    // Example: if both models have URIs, the square one is the main URI and the HD one is low-res.
    // If only HD has one, HD is the main URI and low-res is null. If neither has one, both are
    // null.
    final Uri profilePhotoUri = chooseImageUri(hdPictureModel, squarePictureModel);
    final Uri placeholderUri = getFallbackImageUri(hdPictureModel, squarePictureModel);
    final FetchImageParams actualFetchImageParams = FetchImageParams.fromUri(profilePhotoUri);

    if (useRoundingParams) {
      // This branch uses the silhouette drawable as the placeholder and passes the fallback URI as
      // the low-res params alongside the main ones.
      DrawableHierarchyController controller = controllerBuilderProvider.get()
          .setAnalyticsTagContext(analyticsTagContext)
          .setTapToRetryEnabled(false)
          .setPlaceholder(getResources().getDrawable(R.drawable.timeline_profile_silhouette))
          .setLowResImageParams(FetchImageParams.fromUri(placeholderUri))
          .setImageParams(actualFetchImageParams)
          .build();

      // The first call inflates the stub, and the second call gets the cached view back.
      getProfilePhotoDrawableHierarchyView().setController(controller);
      getProfilePhotoDrawableHierarchyView().setVisibility(View.VISIBLE);

      // Hides the UrlImage only if an earlier call had inflated it; otherwise there is nothing to
      // hide.
      hideView(urlImage);
    } else {
      UrlImage photoView = getProfilePhotoUrlImage();
      photoView.setImageParams(actualFetchImageParams);
      photoView.setOnImageDownloadListener(imageDownloadListener);
      photoView.setVisibility(View.VISIBLE);

      hideView(profilePhotoDrawableView);
    }
  }

  /**
   * ViewStub.inflate works only once because the stub takes itself out of its parent. Caching the
   * view found here stops any later call from inflating again. Both stubs look up the same id,
   * each inside its own inflated layout.
   */
  private DrawableHierarchyView getProfilePhotoDrawableHierarchyView() {
    if (profilePhotoDrawableView == null) {
      profilePhotoDrawableView = (DrawableHierarchyView) drawableHierarchyStub.inflate()
          .findViewById(R.id.profile_photo);
    }
    return profilePhotoDrawableView;
  }

  private UrlImage getProfilePhotoUrlImage() {
    if (urlImage == null) {
      urlImage = (UrlImage) urlImageStub.inflate().findViewById(R.id.profile_photo);
    }
    return urlImage;
  }

  /**
   * A model counts only if it is non-null and its getUri result is non-null.
   */
  private boolean hasImageUrl(@Nullable CommonGraphQLModels$DefaultImageFieldsModel image) {
    return image != null && image.getUri() != null;
  }

  @Nullable
  private Uri getImageUri(@Nullable CommonGraphQLModels$DefaultImageFieldsModel image) {
    return hasImageUrl(image) ? Uri.parse(image.getUri()) : null;
  }

  /**
   * The square model wins whenever it has a URI; otherwise the HD model is used, which may also
   * give null.
   */
  @Nullable
  private Uri chooseImageUri(
      @Nullable CommonGraphQLModels$DefaultImageFieldsModel hdPictureModel,
      @Nullable CommonGraphQLModels$DefaultImageFieldsModel squarePictureModel) {
    return hasImageUrl(squarePictureModel)
        ? getImageUri(squarePictureModel)
        : getImageUri(hdPictureModel);
  }

  /**
   * Fills the low-res slot only when the square URI is the main one. When HD is the main URI this
   * returns null, so the same image is not requested twice.
   */
  @Nullable
  private Uri getFallbackImageUri(
      @Nullable CommonGraphQLModels$DefaultImageFieldsModel hdPictureModel,
      @Nullable CommonGraphQLModels$DefaultImageFieldsModel squarePictureModel) {
    return hasImageUrl(squarePictureModel) ? getImageUri(hdPictureModel) : null;
  }

  private void hideView(@Nullable View view) {
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  /**
   * createNameText builds the name text with the alternate name in its own style. addBadges then
   * adds the verified and work badges as the flags and the gate provider direct, using the badge
   * margin and line spacing. The result is set with both a large and a small text size.
   */
  public void setName(
      String name,
      String alternateName,
      boolean isVerified,
      boolean isWorkUser) {

    TimelineViewHelper.setNameTextWithSize(nameView,
         TimelineViewHelper.addBadges(
             isVerified,
             isWorkUser,
             TimelineViewHelper.createNameText(nameView,
                 name,
                 alternateName,
                 R.style.plutonium_timeline_alternate_name,
                 getContext()),
             R.drawable.verified_badge_m,
             R.drawable.work_user_badge_m,
             getContext(),
             getResources().getDimensionPixelSize(R.dimen.person_card_verified_badge_margin),
             getResources().getDimensionPixelSize(R.dimen.person_card_name_line_spacing),
             workUserBadgeEnabledProvider),
          getResources().getDimensionPixelSize(R.dimen.person_card_name_size_large),
          getResources().getDimensionPixelSize(R.dimen.plutonium_name_size_small));
  }

  /**
   * Collapses the cover to zero height with only its placeholder controller and no description,
   * then clears the profile photos. It neither hides the photo views nor changes the name.
   */
  public void reset() {
    setCoverPhotoPlaceholder(null, 0);
    clearImages();
  }

  /**
   * Touches only views already inflated. The drawable-hierarchy view loses its controller, and the
   * UrlImage has its params nulled before its image is cleared. The (Uri) cast picks the Uri
   * overload of setImageParams.
   */
  private void clearImages() {
    if (profilePhotoDrawableView != null) {
      profilePhotoDrawableView.setController(null);
    }

    if (urlImage != null) {
      urlImage.setImageParams((Uri) null);
      urlImage.clearImage();
    }
  }

  /**
   * After the presenter is told to detach, the reference is nulled so that later clicks do nothing
   * and this view stops holding the presenter.
   */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    if (presenter != null) {
      presenter.detachView(this);
      presenter = null;
    }
  }

  /**
   * Field initializers run before the constructor body, so this listener already exists when
   * initViews attaches it to the overlay.
   */
  private final OnClickListener overlayClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
        if (presenter != null) {
          presenter.onHeaderClicked();
        }
    }
  };

  private static <T extends View> void injectMembers(Class<T> cls, T instance) {
    injectFields(cls, instance, instance.getContext());
  }

  /**
   * Resolves both providers from the injector of the view's context. The cast ignores cls and
   * holds because the only caller passes this class together with this view.
   */
  private static void injectFields(Class cls, Object instance, Context context) {
    final FbInjector injector = FbInjector.get(context);
    final PersonCardHeaderView const_instance = (PersonCardHeaderView) instance;

    const_instance.controllerBuilderProvider =
        DrawableHierarchyControllerBuilder.getProvider(injector);
    const_instance.workUserBadgeEnabledProvider =
        TriState_IsWorkUserBadgeEnabledGatekeeperAutoProvider.getProvider(injector);
  }
}
