/*
 * Maps company JSON through Gson and copies it through a Parcel field by field. writeToParcel and
 * the Parcel constructor share one fixed order.
 */
package app.data.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Company data nested in UserProfile as companyDetails and parcelled with it through writeValue.
 */
public class CompanyDetails implements Parcelable {
    @Expose
    @SerializedName("id")
    public int companyId;
    @Expose
    @SerializedName("number_person")
    public int teamSize;
    @Expose
    @SerializedName("estb")
    public int establishedYear;
    @Expose
    @SerializedName("company_name")
    public String companyName;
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


    protected CompanyDetails(Parcel in) {
        // Each int was written as a boxed Integer, so these (int) casts unbox a non-null value as
        // long as the parcel came from writeToParcel. If the eight reads drift from the write
        // order, values land in the wrong fields, or a String meets an int cast and throws
        // ClassCastException.
        companyId = (int) in.readValue(Integer.class.getClassLoader());
        teamSize = (int) in.readValue(Integer.class.getClassLoader());
        establishedYear = (int) in.readValue(Integer.class.getClassLoader());
        companyName = (String) in.readValue(String.class.getClassLoader());
        stateId = (int) in.readValue(Integer.class.getClassLoader());
        typeId = (int) in.readValue(Integer.class.getClassLoader());
        createdOn = (String) in.readValue(String.class.getClassLoader());
        createdById = (int) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes each primitive and tags it with its type. UserProfile reads the whole
        // object back through readValue, using this class's loader to resolve it.
        dest.writeValue(companyId);
        dest.writeValue(teamSize);
        dest.writeValue(establishedYear);
        dest.writeValue(companyName);
        dest.writeValue(stateId);
        dest.writeValue(typeId);
        dest.writeValue(createdOn);
        dest.writeValue(createdById);

    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CompanyDetails> CREATOR = new Parcelable.Creator<CompanyDetails>() {
        @Override
        public CompanyDetails createFromParcel(Parcel in) {
            return new CompanyDetails(in);
        }

        @Override
        public CompanyDetails[] newArray(int size) {
            return new CompanyDetails[size];
        }
    };

    public CompanyDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
