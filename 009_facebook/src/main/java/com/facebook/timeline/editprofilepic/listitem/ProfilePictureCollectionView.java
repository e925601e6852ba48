/*
 * Custom frame layout that holds a ViewPager of collection images and an album icon. It is wired
 * to either the camera roll or a loaded ProfilePictureCollection. The factory passed to each bind
 * method supplies the pager adapter and attaches the icon's click handling.
 */
package com.facebook.timeline.editprofilepic.listitem;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.facebook.R;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.widget.CustomFrameLayout;

public class ProfilePictureCollectionView extends CustomFrameLayout {
    private SimpleDrawableHierarchyView albumIcon;
    private ViewPager viewPager;

    public ProfilePictureCollectionView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setContentView(R.layout.profile_pic_collection_view);
        this.viewPager = (ViewPager) getView(R.id.profile_pic_collection_gallery);
        // Gap in pixels between adjacent pager pages, taken from a dimension resource.
        this.viewPager.setPageMargin(getContext().getResources().getDimensionPixelSize(R.dimen.profile_picture_collection_image_view_margin));
        this.albumIcon = (SimpleDrawableHierarchyView) getView(R.id.profile_pic_collection_album_icon);
    }

    public final void bindCameraRoll(ProfilePictureCollectionImageViewFactory profilePictureCollectionImageViewFactory) {
        ProfilePictureCameraRollPagerAdapter adapter = profilePictureCollectionImageViewFactory.getCameraRollAdapter();
        this.viewPager.setAdapter(adapter);
        // Keeps every page that can be on screen, plus one, alive so that swiping does not rebuild
        // visible pages.
        this.viewPager.setOffscreenPageLimit(adapter.getOffscreenPageCount());
        profilePictureCollectionImageViewFactory.bindCameraRollClick(this.albumIcon);
    }

    public final void bindCollection(ProfilePictureCollectionImageViewFactory profilePictureCollectionImageViewFactory, ProfilePictureCollection profilePictureCollection) {
        ProfilePictureCollectionPagerAdapter adapter = profilePictureCollectionImageViewFactory.getPagerAdapter();
        this.viewPager.setAdapter(adapter);
        // The adapter is attached before its data is set, so the notifyDataSetChanged inside
        // setCollection refreshes this pager directly.
        adapter.setCollection(profilePictureCollection);
        this.viewPager.setOffscreenPageLimit(adapter.getOffscreenPageCount());
        profilePictureCollectionImageViewFactory.bindCollectionClick(this.albumIcon, profilePictureCollection);
    }
}
