/*
 * Holds a keyword name and the id of its sub category, parsed by Gson from JSON and copied through
 * a Parcel.
 */
package app.data.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Keyword implements Parcelable {
    @Expose
    @SerializedName("keyword_name")
    public String keywordName;

    @Expose
    @SerializedName("sub_category_id")
    public int subCategoryId;

    public Keyword() {

    }

    /**
     * Reads the name and then the id, the same order in which writeToParcel writes them. The id
     * cast unboxes a value that writeToParcel always writes as a boxed int, so it is never null.
     */
    protected Keyword(Parcel in) {
        keywordName = (String) in.readValue(String.class.getClassLoader());
        subCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(keywordName);
        parcel.writeValue(subCategoryId);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Keyword> CREATOR = new Parcelable.Creator<Keyword>() {
        @Override
        public Keyword createFromParcel(Parcel in) {
            return new Keyword(in);
        }

        @Override
        public Keyword[] newArray(int size) {
            return new Keyword[size];
        }
    };
}
