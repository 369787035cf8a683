/*
 * Carries a notification record between Gson and Android Parcels. Gson sets each @SerializedName
 * field from its JSON key. writeToParcel writes all eighteen fields in declaration order, and the
 * Parcel constructor reads them back in that same order. Both methods must be edited together
 * whenever a field is added, moved or removed.
 */
package app.data.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import app.job.model.Subcategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A notification record parsed from JSON by Gson, carrying a nested Subcategory, and passed
 * in a Parcel.
 */
public class JobNotification implements Parcelable {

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
    @SerializedName("malyalam_desc")
    public String malayalamDescription;

    @Expose
    @SerializedName("model_id")
    public int modelId;

    @Expose
    @SerializedName("model_type")
    public String modelType;

    /**
     * Kept as an int exactly as the JSON sends it, unlike reviewed, which is a boolean. A missing
     * key leaves it at 0.
     */
    @Expose
    @SerializedName("is_read")
    public int isRead;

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
    @SerializedName("to_user_id")
    public int toUserId;

    @Expose
    @SerializedName("payment_type")
    public int paymentType;

    @Expose
    @SerializedName("created_by_id")
    public int createdById;

    @Expose
    @SerializedName("role_id")
    public int roleId;

    @Expose
    @SerializedName("job_id")
    public int jobId;

    @Expose
    @SerializedName("setting_id")
    public int settingId;

    /**
     * Gson sets this from a JSON true or false. It crosses the Parcel as a Boolean and is unboxed
     * on read.
     */
    @Expose
    @SerializedName("is_reviewed")
    public boolean reviewed;

    /**
     * A nested object that Gson parses from the job_subcategory JSON object. It stays null when
     * the key is absent.
     */
    @Expose
    @SerializedName("job_subcategory")
    public Subcategory jobSubcategory;

    /**
     * Used by Gson and by callers that fill the fields themselves. Unset ints stay 0, while the
     * strings and jobSubcategory stay null.
     */
    public JobNotification() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. The int and boolean casts unbox
     * values that writeToParcel always writes as boxed primitives, so those values are never null
     * here. A Parcel written in another order would either fail with a ClassCastException, for
     * example when a String is cast to Integer, or put values into the wrong fields.
     */
    protected JobNotification(Parcel in) {
        recordId = (Integer) in.readValue(Integer.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        malayalamDescription = (String) in.readValue(String.class.getClassLoader());
        modelId = (Integer) in.readValue(Integer.class.getClassLoader());
        modelType = (String) in.readValue(String.class.getClassLoader());
        isRead = (Integer) in.readValue(Integer.class.getClassLoader());
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        typeId = (Integer) in.readValue(Integer.class.getClassLoader());
        createdOn = (String) in.readValue(String.class.getClassLoader());
        toUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        paymentType = (Integer) in.readValue(Integer.class.getClassLoader());
        createdById = (Integer) in.readValue(Integer.class.getClassLoader());
        roleId = (Integer) in.readValue(Integer.class.getClassLoader());
        jobId = (Integer) in.readValue(Integer.class.getClassLoader());
        settingId = (Integer) in.readValue(Integer.class.getClassLoader());
        reviewed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The Subcategory class loader is passed so the nested value can be rebuilt. It may
        // be null if none was set.
        jobSubcategory = (Subcategory) in.readValue(Subcategory.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. jobSubcategory goes last, so the constructor's cast
     * to Subcategory also reads it last.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(recordId);
        parcel.writeValue(title);
        parcel.writeValue(description);
        parcel.writeValue(malayalamDescription);
        parcel.writeValue(modelId);
        parcel.writeValue(modelType);
        parcel.writeValue(isRead);
        parcel.writeValue(stateId);
        parcel.writeValue(typeId);
        parcel.writeValue(createdOn);
        parcel.writeValue(toUserId);
        parcel.writeValue(paymentType);
        parcel.writeValue(createdById);
        parcel.writeValue(roleId);
        parcel.writeValue(jobId);
        parcel.writeValue(settingId);
        parcel.writeValue(reviewed);
        parcel.writeValue(jobSubcategory);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<JobNotification> CREATOR = new Parcelable.Creator<JobNotification>() {
        @Override
        public JobNotification createFromParcel(Parcel in) {
            return new JobNotification(in);
        }

        @Override
        public JobNotification[] newArray(int size) {
            return new JobNotification[size];
        }
    };
}
