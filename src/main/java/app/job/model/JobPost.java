/*
 * Represents a job posting that is exchanged with the server as JSON and passed between Android
 * components as a Parcel. Gson maps the exposed fields by their @SerializedName keys, including
 * the nested UserProfile, DeliveryDetails, AttachmentFile and RateItem values. The Parcel
 * constructor and writeToParcel move the same fields in one shared order, and CREATOR calls that
 * constructor. Alongside these, the transient files list lives only in memory. imageFiles and
 * rateTypeOptions start as empty lists on every construction path, and locationRequired starts at
 * 1.
 */
package app.job.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.model.parcel.RateItem;
import app.data.model.parcel.UserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;

public class JobPost implements Parcelable {

    @Expose
    @SerializedName("id")
    public int jobId;

    @Expose
    @SerializedName("category_id")
    public int categoryId;

    @Expose
    @SerializedName("subcategory_id")
    public int subcategoryId;

    @Expose
    @SerializedName("subcategory_title")
    public String subcategoryTitle;

    @Expose
    @SerializedName("malyalam_name")
    public String malayalamName;

    @Expose
    @SerializedName("work_location")
    public String workLocation;

    @Expose
    @SerializedName("job_location")
    public String jobLocation;

    @Expose
    @SerializedName("cod_extra_cost")
    public String codExtraCost;

    @Expose
    @SerializedName("latitude")
    public String latitude;

    @Expose
    @SerializedName("longitude")
    public String longitude;

    @Expose
    @SerializedName("job_date")
    public String jobDate;

    @Expose
    @SerializedName("date_flexible")
    public int dateFlexible;

    @Expose
    @SerializedName("description")
    public String description;


    @Expose
    @SerializedName("ticket_number")
    public String ticketNumber;

    @Expose
    @SerializedName("estimated_duration")
    public String estimatedDuration;

    @Expose
    @SerializedName("is_price_fixed")
    public int isPriceFixed;

    @Expose
    @SerializedName("job_cost")
    public String jobCost;

    @Expose
    @SerializedName("special_note")
    public String specialNote;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("place")
    public String place;

    @Expose
    @SerializedName("pincode")
    public String pincode;

    @Expose
    @SerializedName("alternate_number")
    public String alternateNumber;

    @Expose
    @SerializedName("proffesion")
    public String profession;

    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("created_on")
    public String createdOn;

    @Expose
    @SerializedName("short_pickup")
    public String shortPickup;

    @Expose
    @SerializedName("short_dropup")
    public String shortDropup;

    @Expose
    @SerializedName("item_price")
    public String itemPrice;

    @Expose
    @SerializedName("date_of_birth")
    public String dateOfBirth;

    @Expose
    @SerializedName("state_id")
    public int stateId;

    @Expose
    @SerializedName("payment_method")
    public int paymentMethod;

    @Expose
    @SerializedName("type_id")
    public Integer typeId;

    @Expose
    @SerializedName("created_by_id")
    public Integer createdById;

    @Expose
    @SerializedName("chat_initiated")
    public boolean chatInitiated;

    @Expose
    @SerializedName("is_reviewed")
    public boolean isReviewed;

    @Expose
    @SerializedName("job_type")
    public int jobType;

    @Expose
    @SerializedName("sp_id")
    public int spId;

    @Expose
    @SerializedName("created_details")
    public UserProfile createdDetails;

    @Expose
    @SerializedName("bid_user")
    public UserProfile bidUser;

    @Expose
    @SerializedName("delivery_details")
    public DeliveryDetails deliveryDetails;

    // Local files only; neither serialized nor parcelled.
    public transient ArrayList<File> files = new ArrayList<>();

    @Expose
    @SerializedName("image_file")
    public ArrayList<AttachmentFile> imageFiles = new ArrayList<>();

    /**
     * Gson builds through the public no-arg constructor, so a response without location_required
     * keeps this at 1 rather than 0.
     */
    @Expose
    @SerializedName("location_required")
    public int  locationRequired = 1;

    @Expose
    @SerializedName("rate_type_options")
    public ArrayList<RateItem>  rateTypeOptions = new ArrayList<>();

    /**
     * Fields come back in the exact order writeToParcel wrote them, so any change on one side must
     * be mirrored on the other or every later value lands in the wrong field. Primitive fields are
     * read as boxed values and unboxed by the cast. That cast cannot meet a null, because
     * writeToParcel autoboxes those primitives.
     */
    protected JobPost(Parcel in) {
        jobId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        subcategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        subcategoryTitle = (String) in.readValue(String.class.getClassLoader());
        malayalamName = (String) in.readValue(String.class.getClassLoader());
        workLocation = (String) in.readValue(String.class.getClassLoader());
        jobLocation = (String) in.readValue(String.class.getClassLoader());
        codExtraCost = (String) in.readValue(String.class.getClassLoader());
        latitude = (String) in.readValue(String.class.getClassLoader());
        longitude = (String) in.readValue(String.class.getClassLoader());
        jobDate = (String) in.readValue(String.class.getClassLoader());
        // writeToParcel stores dateFlexible as an int, so the value read back is an Integer
        // whatever class loader is passed.
        dateFlexible = (Integer) in.readValue(Boolean.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        ticketNumber = (String) in.readValue(String.class.getClassLoader());
        estimatedDuration = (String) in.readValue(String.class.getClassLoader());
        isPriceFixed = (Integer) in.readValue(Integer.class.getClassLoader());
        jobCost = (String) in.readValue(String.class.getClassLoader());
        specialNote = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        place = (String) in.readValue(String.class.getClassLoader());
        pincode = (String) in.readValue(String.class.getClassLoader());
        alternateNumber = (String) in.readValue(String.class.getClassLoader());
        profession = (String) in.readValue(String.class.getClassLoader());
        phone = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        createdOn = (String) in.readValue(String.class.getClassLoader());

        shortPickup = (String) in.readValue(String.class.getClassLoader());
        shortDropup = (String) in.readValue(String.class.getClassLoader());
        itemPrice = (String) in.readValue(String.class.getClassLoader());
        dateOfBirth = (String) in.readValue(String.class.getClassLoader());

        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        paymentMethod = (Integer) in.readValue(Integer.class.getClassLoader());
        typeId = (Integer) in.readValue(Integer.class.getClassLoader());
        createdById = (Integer) in.readValue(Integer.class.getClassLoader());

        // The booleans were autoboxed by writeValue, so each read yields a non-null Boolean to
        // unbox.
        chatInitiated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isReviewed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        jobType = (Integer) in.readValue(Integer.class.getClassLoader());
        spId = (Integer) in.readValue(Integer.class.getClassLoader());

        // A nested Parcelable is written with its class name, and readValue uses the given class
        // loader to locate that class's CREATOR. A null profile or delivery record is written as a
        // null marker and read back as null.
        createdDetails = (UserProfile) in.readValue(UserProfile.class.getClassLoader());
        bidUser = (UserProfile) in.readValue(UserProfile.class.getClassLoader());
        deliveryDetails = (DeliveryDetails) in.readValue(DeliveryDetails.class.getClassLoader());

        // readList appends into imageFiles. The field initializer has already set it to an empty
        // list before this constructor body runs, so the list ends up holding exactly the
        // parcelled attachments.
        in.readList(imageFiles, AttachmentFile.class.getClassLoader());
        // locationRequired sits between the two lists to match the write order, and it replaces
        // the default of 1 with whatever was written.
        locationRequired = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readList(rateTypeOptions, RateItem.class.getClassLoader());
    }

    /**
     * Field initializers run here too, so Gson sees empty lists and locationRequired set to 1
     * before it assigns any JSON values.
     */
    public JobPost() { }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue autoboxes each primitive and tags it with its type, which pairs with the
        // casts in the Parcel constructor.
        dest.writeValue(jobId);
        dest.writeValue(categoryId);
        dest.writeValue(subcategoryId);
        dest.writeValue(subcategoryTitle);
        dest.writeValue(malayalamName);
        dest.writeValue(workLocation);
        dest.writeValue(jobLocation);
        dest.writeValue(codExtraCost);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(jobDate);
        dest.writeValue(dateFlexible);
        dest.writeValue(description);
        dest.writeValue(ticketNumber);
        dest.writeValue(estimatedDuration);
        dest.writeValue(isPriceFixed);
        dest.writeValue(jobCost);
        dest.writeValue(specialNote);
        dest.writeValue(address);
        dest.writeValue(email);
        dest.writeValue(place);
        dest.writeValue(pincode);
        dest.writeValue(alternateNumber);
        dest.writeValue(profession);
        dest.writeValue(phone);
        dest.writeValue(name);
        dest.writeValue(createdOn);

        dest.writeValue(shortPickup);
        dest.writeValue(shortDropup);
        dest.writeValue(itemPrice);
        dest.writeValue(dateOfBirth);

        dest.writeValue(stateId);
        dest.writeValue(paymentMethod);
        dest.writeValue(typeId);
        dest.writeValue(createdById);

        dest.writeValue(chatInitiated);
        dest.writeValue(isReviewed);
        dest.writeValue(jobType);
        dest.writeValue(spId);

        // Passing a null nested object to writeValue records a null marker, so a job without a
        // bidder or delivery details still parcels.
        dest.writeValue(createdDetails);
        dest.writeValue(bidUser);
        dest.writeValue(deliveryDetails);

        // writeList writes the size and then each element through writeValue. The transient files
        // list is not written, so it is empty after unparcelling.
        dest.writeList(imageFiles);
        dest.writeValue(locationRequired);
        dest.writeList(rateTypeOptions);
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds a JobPost, for example from an
     * Intent extra.
     */
    public static final Parcelable.Creator<JobPost> CREATOR = new Parcelable.Creator<JobPost>() {
        @Override
        public JobPost createFromParcel(Parcel in) {
            return new JobPost(in);
        }

        @Override
        public JobPost[] newArray(int size) {
            return new JobPost[size];
        }
    };

}
