/*
 * One rate item that Gson reads from JSON (a name, a data type, a max limit and two flags), copied
 * through a Parcel in one fixed order.
 */
package app.data.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateItem implements Parcelable {
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("data_type")
    public String dataType;
    @Expose
    @SerializedName("max_limit")
    public int maxLimit;
    @Expose
    @SerializedName("rate_lock")
    public boolean rateLock;

    @Expose
    @SerializedName("hide_rate_sp")
    public boolean hideRateSp;


    protected RateItem(Parcel in) {
        // The int and boolean fields were written as boxed values, so the unboxing casts succeed
        // only while this order matches writeToParcel exactly.
        name = (String) in.readValue(String.class.getClassLoader());
        dataType = (String) in.readValue(String.class.getClassLoader());
        maxLimit = (int) in.readValue(Integer.class.getClassLoader());
        rateLock = (boolean) in.readValue(Boolean.class.getClassLoader());
        hideRateSp = (boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed Integer and Boolean with its type, so readValue returns the
        // same wrapper class for the constructor to unbox.
        dest.writeValue(name);
        dest.writeValue(dataType);
        dest.writeValue(maxLimit);
        dest.writeValue(rateLock);
        dest.writeValue(hideRateSp);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RateItem> CREATOR = new Parcelable.Creator<RateItem>() {
        @Override
        public RateItem createFromParcel(Parcel in) {
            return new RateItem(in);
        }

        @Override
        public RateItem[] newArray(int size) {
            return new RateItem[size];
        }
    };

    public RateItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
