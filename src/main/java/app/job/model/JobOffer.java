/*
 * Holds one job bid from a JSON response and carries it between Android components as a
 * Parcelable. Gson fills the public fields by the keys in @SerializedName, building through the
 * no-arg constructor so field defaults apply. writeToParcel flattens the fields into a Parcel, and
 * CREATOR rebuilds a copy through the Parcel constructor. The nested profile, attachments and
 * delivery details travel inside the same Parcel, so they must be types that Parcel.writeValue can
 * write.
 */
package app.job.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.data.model.parcel.UserProfile;

/**
 * Parcelable model of a job's bid, filled by Gson from the keys below and passed between components
 * through a Parcel. The read order in the Parcel constructor must match the write order in
 * writeToParcel exactly.
 */
public class JobOffer implements Parcelable {
    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName(value = "description")
    public String description;

    @Expose
    @SerializedName("proposed_date")
    public String proposedDate;

    @Expose
    @SerializedName("estimated_duration")
    public String estimatedDuration;

    /**
     * Boxed Double rather than double, so a missing or null rate stays null and comes back from
     * the Parcel as null, while a missing int key leaves that field at 0.
     */
    @Expose
    @SerializedName("rate")
    public Double rate;

    @Expose
    @SerializedName("rate_type")
    public int rateType;

    @Expose
    @SerializedName("job_id")
    public int jobId;

    @Expose
    @SerializedName("job_state_id")
    public int jobStateId;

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

    /**
     * Nested profile written with writeValue and read back with its own class loader; a null
     * profile comes back as null.
     */
    @Expose
    @SerializedName("CreatedBy")
    public UserProfile createdBy;

    @Expose
    @SerializedName("subcategory_name")
    public String subcategoryName;


    @Expose
    @SerializedName("malyalam_name")
    public String malayalamName;


    @Expose
    @SerializedName("bid_cost")
    public String bidCost;

    @Expose
    @SerializedName("final_cost")
    public String finalCost;

    @Expose
    @SerializedName("job_location")
    public String jobLocation;

    @Expose
    @SerializedName("sp_distance")
    public String spDistance;

    @Expose
    @SerializedName("voice_note")
    public String voiceNote;

    @Expose
    @SerializedName("is_favourite")
    public boolean isFavourite;

    @Expose
    @SerializedName("is_reviewed")
    public boolean isReviewed;


    /**
     * Starts as an empty list so a response without image_file still yields a list, and so the
     * Parcel constructor has a list to read into; Gson replaces this instance when the key is
     * present.
     */
    @Expose
    @SerializedName("image_file")
    public ArrayList<AttachmentFile> imageFiles = new ArrayList<>();

    /**
     * Stays 1 when the JSON lacks location_required, because Gson builds through the no-arg
     * constructor and the initializer runs; the Parcel constructor overwrites it with the parceled
     * value.
     */
    @Expose
    @SerializedName("location_required")
    public int locationRequired = 1;

    @Expose
    @SerializedName("delivery_details")
    public DeliveryDetails deliveryDetails;


    /**
     * Android finds this static field by the name CREATOR when unparceling a JobOffer, so it must
     * keep that name and stay public static.
     */
    public final static Parcelable.Creator<JobOffer> CREATOR = new Creator<JobOffer>() {


        @Override
        @SuppressWarnings({
                "unchecked"
        })
        public JobOffer createFromParcel(Parcel in) {
            return new JobOffer(in);
        }

        @Override
        public JobOffer[] newArray(int size) {
            // Returns an array of nulls that the Parcel code fills when a typed array of offers is
            // read.
            return (new JobOffer[size]);
        }

    };

    /**
     * Each readValue consumes the next value in sequence, so adding or dropping a read here
     * without the matching write shifts every later field onto the wrong value or a failing cast.
     */
    public JobOffer(Parcel in) {
        // readValue yields an Integer that the cast unboxes; writeToParcel autoboxes the int, so
        // this value is never null.
        this.id = ((int) in.readValue((Integer.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.proposedDate = ((String) in.readValue((String.class.getClassLoader())));
        this.estimatedDuration = ((String) in.readValue((String.class.getClassLoader())));
        this.rate = ((Double) in.readValue((Double.class.getClassLoader())));
        this.rateType = ((int) in.readValue((Integer.class.getClassLoader())));
        this.jobId = ((int) in.readValue((Integer.class.getClassLoader())));
        this.jobStateId = ((int) in.readValue((Integer.class.getClassLoader())));
        this.stateId = ((int) in.readValue((Integer.class.getClassLoader())));
        this.typeId = ((int) in.readValue((Integer.class.getClassLoader())));
        this.createdOn = ((String) in.readValue((String.class.getClassLoader())));
        this.createdById = ((int) in.readValue((Integer.class.getClassLoader())));
        this.createdBy = ((UserProfile) in.readValue((UserProfile.class.getClassLoader())));
        this.subcategoryName = (String) in.readValue((String.class.getClassLoader()));
        this.malayalamName = (String) in.readValue((String.class.getClassLoader()));
        this.bidCost = (String) in.readValue((String.class.getClassLoader()));
        this.finalCost = (String) in.readValue((String.class.getClassLoader()));
        this.jobLocation = (String) in.readValue((String.class.getClassLoader()));
        this.spDistance = (String) in.readValue((String.class.getClassLoader()));
        this.voiceNote = (String) in.readValue((String.class.getClassLoader()));
        this.isFavourite = (boolean) in.readValue((Boolean.class.getClassLoader()));
        this.isReviewed = (boolean) in.readValue((Boolean.class.getClassLoader()));
        // readList appends into the list made by the field initializer, which runs before this
        // constructor body, so the list starts empty.
        in.readList(this.imageFiles, (AttachmentFile.class.getClassLoader()));
        // deliveryDetails and then locationRequired are read last, matching the write order, even
        // though locationRequired is declared before deliveryDetails.
        this.deliveryDetails = (DeliveryDetails) in.readValue(DeliveryDetails.class.getClassLoader());
        this.locationRequired = (int) in.readValue((Integer.class.getClassLoader()));
    }

    /**
     * Used by Gson and by callers building an offer by hand; keeps every field initializer,
     * including locationRequired = 1.
     */
    public JobOffer() {
    }

    /**
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so no content flags are reported.
        return 0;
    }

    /**
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; writeValue tags each value with its type, which lets null Strings,
        // the nullable rate and the nested objects be read back.
        dest.writeValue(id);
        dest.writeValue(description);
        dest.writeValue(proposedDate);
        dest.writeValue(estimatedDuration);
        dest.writeValue(rate);
        dest.writeValue(rateType);
        dest.writeValue(jobId);
        dest.writeValue(jobStateId);
        dest.writeValue(stateId);
        dest.writeValue(typeId);
        dest.writeValue(createdOn);
        dest.writeValue(createdById);
        dest.writeValue(createdBy);
        dest.writeValue(subcategoryName);
        dest.writeValue(malayalamName);
        dest.writeValue(bidCost);
        dest.writeValue(finalCost);
        dest.writeValue(jobLocation);
        dest.writeValue(spDistance);
        dest.writeValue(voiceNote);
        dest.writeValue(isFavourite);
        dest.writeValue(isReviewed);
        // Written with writeList so the Parcel constructor can append the attachments into its own
        // list with readList.
        dest.writeList(imageFiles);
        dest.writeValue(deliveryDetails);
        dest.writeValue(locationRequired);
    }
}
