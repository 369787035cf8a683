/*
 * Holds an attachment record, an id and a file string, that Gson fills from JSON and that Android
 * copies through a Parcel by writing and reading the two fields in the same order.
 */
package app.data.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileAttachment implements Parcelable {

    /**
     * This field is boxed, so a missing JSON id stays null. writeValue and readValue carry that
     * null across the Parcel, and the Integer cast keeps it null.
     */
    @Expose
    @SerializedName("id")
    public Integer recordId;

    @Expose
    @SerializedName("file")
    public String file;

    public FileAttachment() {
    }

    protected FileAttachment(Parcel in) {
        recordId = (Integer) in.readValue(Integer.class.getClassLoader());
        file = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(recordId);
        parcel.writeValue(file);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<FileAttachment> CREATOR = new Parcelable.Creator<FileAttachment>() {
        @Override
        public FileAttachment createFromParcel(Parcel in) {
            return new FileAttachment(in);
        }

        @Override
        public FileAttachment[] newArray(int size) {
            return new FileAttachment[size];
        }
    };
}
