/*
 * Holds one address record that Gson fills from JSON keys through the annotations, and that
 * Android can pass between components as a Parcelable. The Parcel constructor reads the ten fields
 * back in exactly the order writeToParcel writes them. CREATOR is what the framework calls to
 * rebuild single instances and arrays from a Parcel.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressData implements Parcelable {

    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("address_title")
    public String addressTitle;
    @Expose
    @SerializedName("address")
    public String address;
    /**
     * Coordinates are stored as strings, so any numeric use needs parsing by the caller.
     */
    @Expose
    @SerializedName("latitude")
    public String latitude;
    @Expose
    @SerializedName("longitude")
    public String longitude;
    @Expose
    @SerializedName("state_id")
    public int stateId;
    @Expose
    @SerializedName("type_id")
    public int typeId;
    @Expose
    @SerializedName("created_on")
    public String createdOn;
    @Expose
    @SerializedName("created_by_id")
    public int createdById;
    @Expose
    @SerializedName("is_used")
    public int isUsed;

    /**
     * Each readValue must match the type and position of its writeValue. The int fields come back
     * boxed as Integer and are unboxed here, which works because writeToParcel always writes them
     * from non-null ints.
     */
    protected AddressData(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        addressTitle = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        latitude = (String) in.readValue(String.class.getClassLoader());
        longitude = (String) in.readValue(String.class.getClassLoader());
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        typeId = (Integer) in.readValue(Integer.class.getClassLoader());
        createdOn = (String) in.readValue(String.class.getClassLoader());
        createdById = (Integer) in.readValue(Integer.class.getClassLoader());
        isUsed = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public AddressData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: adding or moving a field means changing the constructor
        // at the same position.
        dest.writeValue(id);
        dest.writeValue(addressTitle);
        dest.writeValue(address);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(stateId);
        dest.writeValue(typeId);
        dest.writeValue(createdOn);
        dest.writeValue(createdById);
        dest.writeValue(isUsed);
    }


    public static final Creator<AddressData> CREATOR = new Creator<AddressData>() {
        @Override
        public AddressData createFromParcel(Parcel in) {
            return new AddressData(in);
        }

        @Override
        public AddressData[] newArray(int size) {
            return new AddressData[size];
        }
    };
}
