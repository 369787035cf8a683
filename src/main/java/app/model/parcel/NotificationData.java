/*
 * Describes one notification: the job and bid it refers to, an amount, header and message text,
 * and string fields for type, message type, click type, display type, fragment name, icon URL and
 * link. Gson fills the fields from JSON. The Parcelable methods copy all fourteen fields in one
 * fixed order so an instance can be rebuilt on the other side.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationData implements Parcelable {


    @Expose
    @SerializedName("job_id")
    public int jobId;
    @Expose
    @SerializedName("bid_id")
    public int bidId;
    /**
     * A float field. writeValue boxes it as Float and the constructor casts back to Float, so
     * changing its type means changing both sides.
     */
    @Expose
    @SerializedName("amount")
    public float amount;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("message_type")
    public String messageType;
    @Expose
    @SerializedName("icon_url")
    public String iconUrl;
    @Expose
    @SerializedName("header")
    public String header;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("job_sub_cat")
    public String jobSubCat;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("fragment_name")
    public String fragmentName;
    @Expose
    @SerializedName("click_type")
    public String clickType;
    @Expose
    @SerializedName("display_type")
    public String displayType;

    /**
     * Reads values in the exact order writeToParcel wrote them, and each cast must match the
     * written type; for example, amount comes back as Float. A swapped line would throw
     * ClassCastException or put text into the wrong field.
     */
    protected NotificationData(Parcel in) {
        jobId = (Integer) in.readValue(Integer.class.getClassLoader());
        bidId = (Integer) in.readValue(Integer.class.getClassLoader());
        amount = (Float) in.readValue(Float.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        messageType = (String) in.readValue(String.class.getClassLoader());
        iconUrl = (String) in.readValue(String.class.getClassLoader());
        header = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        jobSubCat = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        url = (String) in.readValue(String.class.getClassLoader());
        fragmentName = (String) in.readValue(String.class.getClassLoader());
        clickType = (String) in.readValue(String.class.getClassLoader());
        displayType = (String) in.readValue(String.class.getClassLoader());
    }

    public NotificationData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // jobId and bidId are written from ints, so they are never null and unboxing them in the
        // constructor succeeds. String fields may be null, which writeValue records and readValue
        // returns as null.
        dest.writeValue(jobId);
        dest.writeValue(bidId);
        dest.writeValue(amount);
        dest.writeValue(type);
        dest.writeValue(messageType);
        dest.writeValue(iconUrl);
        dest.writeValue(header);
        dest.writeValue(message);
        dest.writeValue(jobSubCat);
        dest.writeValue(address);
        dest.writeValue(url);
        dest.writeValue(fragmentName);
        dest.writeValue(clickType);
        dest.writeValue(displayType);

    }


    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };
}
