/*
 * Carries the delivery record of a job. Gson fills the public fields from the JSON keys given by
 * each @SerializedName, and the Parcelable methods copy the same fields through a Parcel.
 * writeToParcel emits the fields in a fixed order, the Parcel constructor reads them back in
 * exactly that order, and CREATOR joins the two when Android rebuilds the object. Numbers are
 * boxed Integer, while coordinates, weight, price and distances are strings, so any of them may be
 * null.
 */
package app.job.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryDetails implements Parcelable {

    @Expose
    @SerializedName("id")
    public Integer deliveryId;

    @Expose
    @SerializedName("job_id")
    public Integer jobId;

    @Expose
    @SerializedName("pickup_location")
    public String pickupLocation;

    @Expose
    @SerializedName("drop_location")
    public String dropLocation;

    @Expose
    @SerializedName("pick_latitude")
    public String pickLatitude;

    @Expose
    @SerializedName("pick_longitude")
    public String pickLongitude;

    @Expose
    @SerializedName("drop_latitude")
    public String dropLatitude;

    @Expose
    @SerializedName("drop_longitude")
    public String dropLongitude;

    @Expose
    @SerializedName("quantity")
    public Integer quantity;

    @Expose
    @SerializedName("vehicle_type")
    public Integer vehicleType;

    @Expose
    @SerializedName("is_vehicle_required")
    public Integer isVehicleRequired;

    @Expose
    @SerializedName("weight")
    public String weight;

    @Expose
    @SerializedName("weight_type")
    public Integer weightType;

    @Expose
    @SerializedName("state_id")
    public Integer stateId;

    @Expose
    @SerializedName("type_id")
    public Integer typeId;

    @Expose
    @SerializedName("created_on")
    public String createdOn;

    @Expose
    @SerializedName("item_name")
    public String itemName;

    @Expose
    @SerializedName("short_pickup")
    public String shortPickup;

    @Expose
    @SerializedName("item_price")
    public String itemPrice;

    @Expose
    @SerializedName("distance")
    public String distance;

    @Expose
    @SerializedName("sp_to_pickup_distance")
    public String spToPickupDistance;

    @Expose
    @SerializedName("short_dropup")
    public String shortDropup;

    @Expose
    @SerializedName("created_by_id")
    public Integer createdById;


    /**
     * Reads values by position, so each readValue must match the type and slot of the writeValue
     * in writeToParcel. Adding, removing or reordering a field on only one side shifts every later
     * field, which makes the casts fail or mixes up values. Because writeValue tags each value
     * with its type, a null Integer or String comes back as null rather than 0 or an empty string.
     */
    protected DeliveryDetails(Parcel in) {
        deliveryId = (Integer) in.readValue(Integer.class.getClassLoader());
        jobId = (Integer) in.readValue(Integer.class.getClassLoader());
        pickupLocation = (String) in.readValue(String.class.getClassLoader());
        dropLocation = (String) in.readValue(String.class.getClassLoader());
        pickLatitude = (String) in.readValue(String.class.getClassLoader());
        pickLongitude = (String) in.readValue(String.class.getClassLoader());
        dropLatitude = (String) in.readValue(String.class.getClassLoader());
        dropLongitude = (String) in.readValue(String.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleType = (Integer) in.readValue(Integer.class.getClassLoader());
        isVehicleRequired = (Integer) in.readValue(Integer.class.getClassLoader());
        weight = (String) in.readValue(String.class.getClassLoader());
        weightType = (Integer) in.readValue(Integer.class.getClassLoader());
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        typeId = (Integer) in.readValue(Integer.class.getClassLoader());
        createdOn = (String) in.readValue(String.class.getClassLoader());
        itemName = (String) in.readValue(String.class.getClassLoader());

        // These reads, shortPickup, itemPrice, distance, spToPickupDistance, shortDropup and then
        // createdById, mirror the tail of writeToParcel, so keep both in step.
        shortPickup = (String) in.readValue(String.class.getClassLoader());
        itemPrice = (String) in.readValue(String.class.getClassLoader());
        distance = (String) in.readValue(String.class.getClassLoader());
        spToPickupDistance = (String) in.readValue(String.class.getClassLoader());
        shortDropup = (String) in.readValue(String.class.getClassLoader());

        createdById = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Gson creates the instance through this constructor before it assigns JSON values, so fields
     * absent from the JSON stay null.
     */
    public DeliveryDetails() {
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue records a type tag with the value. That tag lets null boxed fields be
        // written, and the constructor's casts rely on it.
        dest.writeValue(deliveryId);
        dest.writeValue(jobId);
        dest.writeValue(pickupLocation);
        dest.writeValue(dropLocation);
        dest.writeValue(pickLatitude);
        dest.writeValue(pickLongitude);
        dest.writeValue(dropLatitude);
        dest.writeValue(dropLongitude);
        dest.writeValue(quantity);
        dest.writeValue(vehicleType);
        dest.writeValue(isVehicleRequired);
        dest.writeValue(weight);
        dest.writeValue(weightType);
        dest.writeValue(stateId);
        dest.writeValue(typeId);
        dest.writeValue(createdOn);
        dest.writeValue(itemName);
        dest.writeValue(shortPickup);
        dest.writeValue(itemPrice);
        dest.writeValue(distance);
        dest.writeValue(spToPickupDistance);
        dest.writeValue(shortDropup);
        dest.writeValue(createdById);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel,
     * and newArray to build arrays of them.
     */
    public static final Parcelable.Creator<DeliveryDetails> CREATOR = new Parcelable.Creator<DeliveryDetails>() {
        @Override
        public DeliveryDetails createFromParcel(Parcel in) {
            return new DeliveryDetails(in);
        }

        @Override
        public DeliveryDetails[] newArray(int size) {
            return new DeliveryDetails[size];
        }
    };

}
