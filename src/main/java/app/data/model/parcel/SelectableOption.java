/*
 * A selectable id and name with a selected flag. It is filled by Gson from JSON or built directly,
 * copied through a Parcel, and shown as text through toString.
 */
package app.data.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectableOption implements Parcelable {

    @Expose
    @SerializedName("id")
    public int recordId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("is_selected")
    public boolean selected;

    public SelectableOption() {

    }

    /**
     * Leaves selected at its default of false, since only the id and name are set.
     */
    public SelectableOption(int recordId, String name) {
        this.recordId = recordId;
        this.name = name;
    }

    /**
     * Reads the id, name and selected flag in the same order that writeToParcel writes them.
     */
    protected SelectableOption(Parcel in) {
        recordId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(recordId);
        parcel.writeValue(name);
        parcel.writeValue(selected);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SelectableOption> CREATOR = new Parcelable.Creator<SelectableOption>() {
        @Override
        public SelectableOption createFromParcel(Parcel in) {
            return new SelectableOption(in);
        }

        @Override
        public SelectableOption[] newArray(int size) {
            return new SelectableOption[size];
        }
    };

    /**
     * Returns only the name, so any code that shows the object as text shows its name. It returns
     * null when no name was set.
     */
    @Override
    public String toString() {
        return name;
    }
}
