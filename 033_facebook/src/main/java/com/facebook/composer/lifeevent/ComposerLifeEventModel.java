/*
 * Holds the title, subtitle, icon and icon ID of a life event picked in the composer, and carries
 * them across Android parcels. A builder fills the package-private constructor. The Parcel
 * constructor, reached through CREATOR, rebuilds an instance from what writeToParcel wrote.
 */
package com.facebook.composer.lifeevent;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

public class ComposerLifeEventModel implements Parcelable {
    public static final Parcelable.Creator<ComposerLifeEventModel> CREATOR = new Parcelable.Creator<ComposerLifeEventModel>() {
        @Override
        public ComposerLifeEventModel createFromParcel(Parcel parcel) {
            return new ComposerLifeEventModel(parcel);
        }

        @Override
        public ComposerLifeEventModel[] newArray(int size) {
            return new ComposerLifeEventModel[size];
        }
    };

    private final CommonGraphQLModels$DefaultImageFieldsModel icon;
    private final String iconId;
    private final String subtitle;
    private final String title;

    ComposerLifeEventModel(ComposerLifeEventModel$Builder builder) {
        title = builder.title;
        subtitle = builder.subtitle;
        icon = builder.icon;
        iconId = builder.iconId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: title, subtitle, icon,
     * iconId. Reordering one side without the other shifts every later value.
     */
    private ComposerLifeEventModel(Parcel parcel) {
        title = parcel.readString();
        subtitle = parcel.readString();
        icon = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        iconId = parcel.readString();
    }

    public String getTitle() {
        return title;
    }

    public CommonGraphQLModels$DefaultImageFieldsModel getIcon() {
        return icon;
    }

    public String getIconId() {
        return iconId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(subtitle);
        // A null icon is written as a null marker and read back as null.
        parcel.writeParcelable(icon, flags);
        parcel.writeString(iconId);
    }
}
