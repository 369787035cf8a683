/*
 * Holds a notice record with a title, description, file, url and creation time. Gson fills it from
 * JSON keys, and it is copied through a Parcel by writing and reading its seven fields in one
 * fixed order.
 */
package app.data.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notice implements Parcelable {

    @Expose
    @SerializedName("id")
    public int recordId;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("file")
    public String file;

    @Expose
    @SerializedName("state_id")
    public int stateId;

    @Expose
    @SerializedName("created_on")
    public String createdOn;

    @Expose
    @SerializedName("url")
    public String url;

    /**
     * Gson creates the object through this constructor and then sets the fields. When the JSON
     * lacks a key, that string stays null or that int stays 0.
     */
    public Notice() {
    }

    /**
     * The order matches writeToParcel: id, title, description, file, state, created time and url.
     * recordId and stateId are unboxed from Integers that writeToParcel always writes from int
     * fields.
     */
    protected Notice(Parcel in) {
        recordId = (Integer) in.readValue(Integer.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        file = (String) in.readValue(String.class.getClassLoader());
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        createdOn = (String) in.readValue(String.class.getClassLoader());
        url = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(recordId);
        parcel.writeValue(title);
        parcel.writeValue(description);
        parcel.writeValue(file);
        parcel.writeValue(stateId);
        parcel.writeValue(createdOn);
        parcel.writeValue(url);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
