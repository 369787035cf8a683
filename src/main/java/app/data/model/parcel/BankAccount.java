/*
 * Holds one bank account record that Gson fills from the JSON keys named by @SerializedName, and
 * that Android can copy through a Parcel. writeToParcel writes the eleven fields in declaration
 * order with writeValue. The Parcel constructor reads them back with readValue in that same order,
 * so the two lists must always change together. CREATOR is what Android calls to rebuild an
 * instance or an array from a Parcel.
 */
package app.data.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccount implements Parcelable {

    @Expose
    @SerializedName("id")
    public int recordId;

    @Expose
    @SerializedName("ifsc_code")
    public String ifscCode;

    @Expose
    @SerializedName("beneficiary_name")
    public String beneficiaryName;

    @Expose
    @SerializedName("account_type")
    public String accountType;

    @Expose
    @SerializedName("account_number")
    public String accountNumber;

    @Expose
    @SerializedName("company")
    public String company;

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
    @SerializedName("updated_on")
    public String updatedOn;

    @Expose
    @SerializedName("created_by_id")
    public int createdById;

    /**
     * Gson builds the object through this constructor and then sets fields from the JSON. A key
     * missing from the JSON leaves its int at 0 and its string null.
     */
    public BankAccount() {

    }

    /**
     * Each readValue returns the next tagged value. The int fields are unboxed by the cast, which
     * works because writeToParcel always writes them as boxed Integers and never as null.
     */
    protected BankAccount(Parcel in) {
        recordId = (Integer) in.readValue(Integer.class.getClassLoader());
        ifscCode = (String) in.readValue(String.class.getClassLoader());
        beneficiaryName = (String) in.readValue(String.class.getClassLoader());
        accountType = (String) in.readValue(String.class.getClassLoader());
        accountNumber = (String) in.readValue(String.class.getClassLoader());
        company = (String) in.readValue(Object.class.getClassLoader());
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        typeId = (Integer) in.readValue(Integer.class.getClassLoader());
        createdOn = (String) in.readValue(String.class.getClassLoader());
        updatedOn = (String) in.readValue(String.class.getClassLoader());
        createdById = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the constructor. Swapping two writes would make, for example,
        // ifscCode read back the beneficiary name.
        parcel.writeValue(recordId);
        parcel.writeValue(ifscCode);
        parcel.writeValue(beneficiaryName);
        parcel.writeValue(accountType);
        parcel.writeValue(accountNumber);
        parcel.writeValue(company);
        parcel.writeValue(stateId);
        parcel.writeValue(typeId);
        parcel.writeValue(createdOn);
        parcel.writeValue(updatedOn);
        parcel.writeValue(createdById);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BankAccount> CREATOR = new Parcelable.Creator<BankAccount>() {
        @Override
        public BankAccount createFromParcel(Parcel in) {
            return new BankAccount(in);
        }

        @Override
        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };
}
