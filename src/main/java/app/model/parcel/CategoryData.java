/*
 * Carries one category with its name, a second-language name, a file reference and nested
 * subcategories. Gson fills it from JSON, and it moves between components through a Parcel. Fields
 * are written and read in one fixed sequence that ends with the subcategory list.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.job.model.Subcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryData implements Parcelable {

    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("malyalam_name")
    public String malayalamName;
    @Expose
    @SerializedName("file")
    public String file;
    /**
     * Starts as an empty list, because readList in the Parcel constructor appends into it rather
     * than creating one.
     */
    @Expose
    @SerializedName("subcategories")
    public ArrayList<Subcategory> subcategories = new ArrayList<>();

    protected CategoryData(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        malayalamName = (String) in.readValue(String.class.getClassLoader());
        file = (String) in.readValue(String.class.getClassLoader());
        // readList uses the Subcategory class loader to rebuild each element, so every element
        // must be a type that writeList's per-item writeValue can handle, such as a Parcelable.
        in.readList(subcategories, Subcategory.class.getClassLoader());
    }

    public CategoryData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads the values back
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(malayalamName);
        dest.writeValue(file);
        dest.writeList(subcategories);
    }

    public static final Creator<CategoryData> CREATOR = new Creator<CategoryData>() {
        @Override
        public CategoryData createFromParcel(Parcel in) {
            return new CategoryData(in);
        }

        @Override
        public CategoryData[] newArray(int size) {
            return new CategoryData[size];
        }
    };
}
