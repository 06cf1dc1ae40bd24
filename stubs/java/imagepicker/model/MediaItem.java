package imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the multiple-image picker library's picked-image model, which no registry serves:
 * one picked image, as the picker hands it back in the "images" extra of its result.
 */
public class MediaItem implements Parcelable {

    public long id;
    public String name;
    public String path;

    public MediaItem(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    protected MediaItem(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
