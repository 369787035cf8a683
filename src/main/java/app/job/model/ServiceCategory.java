/*
 * Describes one service category received from JSON and lets it travel through a Parcel. Its id,
 * names, state, creator and type are written and read in one fixed order, and CREATOR rebuilds the
 * object.
 */
package app.job.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceCategory implements Parcelable {

    @Expose @SerializedName("id")
    public int serviceId;

    @Expose @SerializedName("name")
    public String serviceName;

    @Expose @SerializedName("malyalam_name")
    public String malayalamName;

    @Expose @SerializedName("state_id")
    public int stateId;

    @Expose @SerializedName("created_on")
    public String createdOn;

    @Expose @SerializedName("created_by_id")
    public int createdById;

    @Expose @SerializedName("type_id")
    public int typeId;


    /**
     * Every int field is read as a boxed Integer and then unboxed. writeToParcel autoboxes those
     * ints, so none comes back null, while the three strings may be null.
     */
    protected ServiceCategory(Parcel in) {
        serviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        serviceName = (String) in.readValue(String.class.getClassLoader());
        malayalamName = (String) in.readValue(String.class.getClassLoader());
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        createdOn = (String) in.readValue(String.class.getClassLoader());
        createdById = (Integer) in.readValue(Integer.class.getClassLoader());
        typeId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * When Gson builds through this constructor, missing numeric keys stay at 0 and missing names
     * stay null.
     */
    public ServiceCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(serviceId);
        dest.writeValue(serviceName);
        dest.writeValue(malayalamName);
        dest.writeValue(stateId);
        dest.writeValue(createdOn);
        dest.writeValue(createdById);
        dest.writeValue(typeId);
    }

    /**
     * Android locates this field by the name CREATOR to unparcel categories and arrays of them.
     */
    public static final Parcelable.Creator<ServiceCategory> CREATOR = new Parcelable.Creator<ServiceCategory>() {
        @Override
        public ServiceCategory createFromParcel(Parcel in) {
            return new ServiceCategory(in);
        }

        @Override
        public ServiceCategory[] newArray(int size) {
            return new ServiceCategory[size];
        }
    };

}
