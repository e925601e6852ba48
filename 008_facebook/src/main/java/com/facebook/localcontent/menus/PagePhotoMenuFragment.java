/*
 * Shows a page's photo menus in a list whose header is a horizontal strip of food photos.
 * onFragmentCreate injects the dependencies and reads the page id. onCreateView builds the list,
 * adapter and empty view, and subscribes to photo-delete events. onViewCreated then starts the
 * asynchronous menu load and binds the photo strip. The loader answers through onPhotoMenusLoaded
 * or onLoadError, and both stop the progress indicator. The delete subscription lasts from
 * onCreateView until onDestroyView, and each delete event removes that photo from the adapter.
 */
package com.facebook.localcontent.menus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.content.event.FbEvent;
import com.facebook.device.ScreenUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.localcontent.protocol.graphql.FetchPhotoMenusGraphQLInterfaces$PhotoMenusData$PagePhotoMenus$Nodes$PagePhotoMenuPhotos;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$DeletePhotoEvent;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$DeletePhotoEventSubscriber;
import com.facebook.widget.listview.EmptyListViewItem;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PagePhotoMenuFragment extends FbFragment implements PagePhotoMenuDataLoader.LoadPhotoMenusCallback {
    @Inject
    FoodPhotosHScrollController mFoodPhotosScrollController;

    @Inject
    PagePhotoMenuAdapterProvider mAdapterProvider;

    @Inject
    PagePhotoMenuDataLoader mDataLoader;

    @Inject
    ScreenUtil mScreenUtil;

    @Inject
    ConsumptionPhotoEventBus mEventBus;

    private String mPageId;
    private FoodPhotosHscrollView mFoodPhotosView;
    PagePhotoMenuAdapter mAdapter;
    private EmptyListViewItem mEmptyListView;
    private ConsumptionPhotoEvents$DeletePhotoEventSubscriber mDeletePhotoSubscriber;

    @Override
    public final void onFragmentCreate(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        inject(this);

        // This is the same key the URI intent builder formats into its photo_menu template. A
        // missing value makes checkNotNull throw NullPointerException, so the fragment cannot run
        // without a page id.
        this.mPageId = getArguments().getString("com.facebook.katana.profile.id");
        Preconditions.checkNotNull(this.mPageId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupTitleBar();

        View view = inflater.inflate(R.layout.page_photo_menu_fragment, container, false);

        // A new adapter is created for each view creation, bound to this page id through the
        // assisted provider.
        this.mAdapter = this.mAdapterProvider.createAdapter(this.mPageId);
        this.mEmptyListView = (EmptyListViewItem) findView(view, R.id.photo_menu_empty_list_view);
        ListView listView = (ListView) findView(view, R.id.photo_menu_listview);

        // The food photos strip is shown as the list header
        FrameLayout headerView = (FrameLayout) inflater.inflate(R.layout.page_photo_menu_food_photos_hscroll, listView, false);
        this.mFoodPhotosView = (FoodPhotosHscrollView) headerView.findViewById(R.id.food_photos_view);

        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);
        listView.addFooterView(new View(getContext()));
        listView.setAdapter(this.mAdapter);
        // The ListView shows this item while the menu adapter is empty, so it is where the
        // progress indicator and the result messages appear.
        listView.setEmptyView(this.mEmptyListView);

        // Registration happens once per view creation and is undone in onDestroyView.
        subscribeToEvents();
        return view;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The progress indicator stays up until the loader calls one of the two callbacks.
        this.mEmptyListView.showProgress(true);

        PagePhotoMenuDataLoader dataLoader = this.mDataLoader;
        String pageId = this.mPageId;
        int screenWidth = this.mScreenUtil.getScreenWidth();
        // The screen width goes to the loader along with this fragment as the callback.
        dataLoader.loadPhotoMenus(pageId, screenWidth, this);

        this.mFoodPhotosScrollController.bind(this.mFoodPhotosView, this.mPageId);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // This unregisters the exact subscriber instance that subscribeToEvents stored.
        this.mEventBus.unregister(this.mDeletePhotoSubscriber);
    }

    @Override
    public final void onPhotoMenusLoaded(@Nullable FetchPhotoMenusGraphQLInterfaces$PhotoMenusData$PagePhotoMenus$Nodes$PagePhotoMenuPhotos result) {
        // The "no menu" message is set even on success. If the result is null or has no edges, the
        // empty view shows that text. Once edges are present, the list hides the empty view. A
        // null result leaves the adapter's current edges untouched.
        this.mEmptyListView.showProgress(false);
        this.mEmptyListView.setMessage(getString(R.string.menu_items_no_menu));

        if (result != null) {
            this.mAdapter.setEdges(result.getEdges());
        }
    }

    @Override
    public final void onLoadError() {
        this.mEmptyListView.showProgress(false);
        this.mEmptyListView.setMessage(getString(R.string.local_content_load_error_message));
    }

    private void setupTitleBar() {
        // When the host returns null, the title is simply left as it is.
        HasTitleBar titleBar = getHostInterface(HasTitleBar.class);
        if (titleBar != null) {
            titleBar.setTitleRes(R.string.menu_items_fragment_title);
        }
    }

    private void subscribeToEvents() {
        // Removes deleted photos from the menu list
        this.mDeletePhotoSubscriber = new ConsumptionPhotoEvents$DeletePhotoEventSubscriber() {
            public final void onEvent(ConsumptionPhotoEvents$DeletePhotoEvent fbEvent) {
                onDeletePhotoEvent(fbEvent);
            }
        };

        this.mEventBus.register(this.mDeletePhotoSubscriber);
    }

    private void onDeletePhotoEvent(ConsumptionPhotoEvents$DeletePhotoEvent event) {
        // String.valueOf converts the event's id to the String form that removePhoto takes.
        this.mAdapter.removePhoto(String.valueOf(event.photoId));
    }

    private static void injectFields(Context context, Object o) {
        InjectorLike injector = FbInjector.get(context);
        PagePhotoMenuFragment instance = (PagePhotoMenuFragment) o;
        instance.mFoodPhotosScrollController = FoodPhotosHScrollController.getInstance(injector);
        instance.mAdapterProvider = injector.getOnDemandAssistedProviderForStaticDi(PagePhotoMenuAdapterProvider.class);
        instance.mDataLoader = PagePhotoMenuDataLoader.getInstance(injector);
        instance.mEventBus = ConsumptionPhotoEventBus.getInstance(injector);
        instance.mScreenUtil = ScreenUtil.getInstance(injector);
    }

    private static <T extends InjectableComponentWithContext> void inject(T instance) {
        injectFields(instance.getContext(), instance);
    }
}
