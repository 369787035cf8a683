/*
 * Carries a worker's averaged ratings from JSON: three float averages, plus a review count and an
 * overall average kept as strings. The fields are parcelled one by one in a fixed order.
 */
package app.job.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkerRating implements Parcelable {

    @Expose
    @SerializedName("avg_work_rate")
    public float avgWorkRate;
    @Expose
    @SerializedName("avg_attitude_rate")
    public float avgAttitudeRate;
    @Expose
    @SerializedName("avg_punctuality_rate")
    public float avgPunctualityRate;
    @Expose
    @SerializedName("total_count")
    public String reviewCount;
    @Expose
    @SerializedName("avg_rating")
    public String averageRating;

    /**
     * The float averages were written as autoboxed Float, so readValue returns Float and the cast
     * unboxes a non-null value. The two strings can be null.
     */
    protected WorkerRating(Parcel in) {
        avgWorkRate = (Float) in.readValue(Float.class.getClassLoader());
        avgAttitudeRate = (Float) in.readValue(Float.class.getClassLoader());
        avgPunctualityRate = (Float) in.readValue(Float.class.getClassLoader());
        reviewCount = (String) in.readValue(String.class.getClassLoader());
        averageRating = (String) in.readValue(String.class.getClassLoader());
    }

    public WorkerRating() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor's reads: three floats, then reviewCount, then
        // averageRating.
        dest.writeValue(avgWorkRate);
        dest.writeValue(avgAttitudeRate);
        dest.writeValue(avgPunctualityRate);
        dest.writeValue(reviewCount);
        dest.writeValue(averageRating);
    }

    /**
     * CREATOR is the name Android looks up to rebuild WorkerRating instances from a Parcel.
     */
    public static final Parcelable.Creator<WorkerRating> CREATOR = new Parcelable.Creator<WorkerRating>() {
        @Override
        public WorkerRating createFromParcel(Parcel in) {
            return new WorkerRating(in);
        }

        @Override
        public WorkerRating[] newArray(int size) {
            return new WorkerRating[size];
        }
    };

}
