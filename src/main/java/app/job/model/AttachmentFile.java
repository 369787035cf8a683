/*
 * Holds one attachment reference read from the JSON key "file" and passes it between Android
 * components as a Parcel. It writes and reads that single nullable string in the same slot.
 */
package app.job.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttachmentFile implements Parcelable {

    @Expose
    @SerializedName("file")
    public String file;

    protected AttachmentFile(Parcel in) {
        // readValue returns null when null was written, so a missing file name survives the round
        // trip.
        file = (String) in.readValue(String.class.getClassLoader());
    }

    public AttachmentFile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(file);
    }

    public static final Parcelable.Creator<AttachmentFile> CREATOR = new Parcelable.Creator<AttachmentFile>() {
        @Override
        public AttachmentFile createFromParcel(Parcel in) {
            return new AttachmentFile(in);
        }

        @Override
        public AttachmentFile[] newArray(int size) {
            return new AttachmentFile[size];
        }
    };

}
