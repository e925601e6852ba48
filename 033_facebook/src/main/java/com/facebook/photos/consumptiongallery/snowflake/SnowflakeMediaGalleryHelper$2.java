/*
 * Gives the media gallery the animation parameters for a photo by finding that photo's row in the
 * snowflake list and asking its Snowphoto. The result is null when the photo is not in the source
 * (negative index), when its row has no view, or when the view has no Snowphoto.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;
import com.facebook.photos.consumptiongallery.snowphoto.Snowphoto;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParams;
import com.facebook.widget.listview.BetterListView;

class SnowflakeMediaGalleryHelper$2 implements AnimationParamProvider {
    final SnowflakeMediaGalleryHelper helper;
    final ConsumptionPhotoSource source;
    final BetterListView listView;

    SnowflakeMediaGalleryHelper$2(SnowflakeMediaGalleryHelper helper, ConsumptionPhotoSource consumptionPhotoSource, BetterListView betterListView) {
        this.helper = helper;
        this.source = consumptionPhotoSource;
        this.listView = betterListView;
    }

    @Override
    public AnimationParams getAnimationParams(String photoId) {
        // The id must be a decimal long; otherwise Long.valueOf throws NumberFormatException.
        int index = this.source.getIndexOfPhoto(Long.valueOf(photoId).longValue());
        if (index < 0) {
            return null;
        }
        ConsumptionSnowflakePhotoView photoView = (ConsumptionSnowflakePhotoView) this.listView.getViewForPosition(index);
        if (photoView == null) {
            return null;
        }
        Snowphoto snowphoto = photoView.getSnowphoto();
        return snowphoto == null ? null : snowphoto.getAnimationParams();
    }
}
