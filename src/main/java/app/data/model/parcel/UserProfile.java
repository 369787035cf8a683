/*
 * A user's profile as Gson maps it from the server's JSON, with nested company, rating, bank
 * account, file and option data, made Parcelable so a whole profile can pass between Android
 * components. Scalars and nested objects go through writeValue and readValue, and the four lists
 * go through writeList and readList. writeToParcel and the Parcel constructor share one order that
 * is not the declaration order, so a new field must be added at matching positions in both.
 */
package app.data.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.job.model.AttachmentFile;
import app.job.model.Subcategory;
import app.job.model.WorkerRating;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile implements Parcelable {
    @Expose
    @SerializedName("id")
    public int userId;

    @Expose
    @SerializedName("full_name")
    public String fullName;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("date_of_birth")
    public String dateOfBirth;

    @Expose
    @SerializedName("contact_no")
    public String contactNo;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("latitude")
    public String latitude;

    @Expose
    @SerializedName("longitude")
    public String longitude;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("country")
    public String country;

    @Expose
    @SerializedName("zipcode")
    public String zipcode;

    @Expose
    @SerializedName("profession")
    public String profession;

    @Expose
    @SerializedName("alternate_no")
    public String alternateNo;

    @Expose
    @SerializedName("state_id")
    public int stateId;

    @Expose
    @SerializedName("document_verified")
    public int documentVerified;

    @Expose
    @SerializedName("created_on")
    public String createdOn;

    @Expose
    @SerializedName("username")
    public String username;

    @Expose
    @SerializedName("role_id")
    public int roleId;

    /**
     * Primitive fields like this are always written as non-null boxed values, which lets the
     * Parcel constructor unbox them directly.
     */
    @Expose
    @SerializedName("is_favourite")
    public boolean isFavourite;

    @Expose
    @SerializedName("user_role_type")
    public int userRoleType;

    @Expose
    @SerializedName("is_verified")
    public int isVerified;

    @SerializedName("role_type_details")
    public CompanyDetails companyDetails;

    @Expose
    @SerializedName("is_approve")
    public int isApprove;

    @Expose
    @SerializedName("sub-categories")
    public String subCategories;

    @SerializedName("avg_rating")
    public WorkerRating avgRating;

    @Expose
    @SerializedName("profile_pic")
    public String profilePic;

    @Expose
    @SerializedName("description")
    public String description;

    /**
     * Created empty when the object is built, so the Parcel constructor can readList into it
     * without a null check. Gson replaces the list when the JSON carries the key.
     */
    @SerializedName("sub-category_details")
    public ArrayList<Subcategory> subCategoryDetails = new ArrayList<Subcategory>();


    @Expose
    @SerializedName("ticket_number")
    public String ticketNumber;

    @Expose
    @SerializedName("job_count")
    public String jobCount;

    @Expose
    @SerializedName("bid_count")
    public String bidCount;

    @Expose
    @SerializedName("calendar_count")
    public String calendarCount;

    @Expose
    @SerializedName("unread_count")
    public String unreadCount;

    @Expose
    @SerializedName("language")
    public String language;

    @SerializedName("bank_account")
    public BankAccount bankAccount;

    @Expose
    @SerializedName("price")
    public String price;

    @Expose
    @SerializedName("bid_cost")
    public String bidCost;

    @Expose
    @SerializedName("cost")
    public String cost;

    @SerializedName("image_file")
    public ArrayList<AttachmentFile> imageFiles = new ArrayList<AttachmentFile>();

    @SerializedName("document_file")
    public ArrayList<FileAttachment> documentFiles = new ArrayList<FileAttachment>();

    @Expose
    @SerializedName("android_store_rating_url")
    public String androidStoreRatingUrl;

    @Expose
    @SerializedName("is_cust_screen_max_days_set")
    public boolean isCustScreenMaxDaysSet;

    @Expose
    @SerializedName("note")
    public String note;
    @Expose
    @SerializedName("proposed_date")
    public String proposedDate;
    @Expose
    @SerializedName("estimated_duration")
    public String estimatedDuration;
    @Expose
    @SerializedName("banner_type")
    public String bannerType;
    @Expose
    @SerializedName("razorpay_api_key")
    public String razorpayApiKey;
    @Expose
    @SerializedName("has_services")
    public boolean hasServices;

    @Expose
    @SerializedName("language_id")
    public int languageId;

    /**
     * Starts as an empty list for the same reason as the other lists: readList in the Parcel
     * constructor fills an existing instance.
     */
    @Expose
    @SerializedName("language_options")
    public ArrayList<SelectableOption> languageOptions=new ArrayList<SelectableOption>();

    @Expose
    @SerializedName("max_amount_for_cash_payment_option")
    public String maxAmountForCashPaymentOption;

    @Expose
    @SerializedName("is_refferal_program_active")
    public int isRefferalProgramActive;

    @Expose
    @SerializedName("refferal_amount")
    public int refferalAmount;

    @Expose
    @SerializedName("max_bid_amount")
    public String maxBidAmount;


    /**
     * Field initializers run before this body, so the four lists already exist and are empty when
     * readList appends to them. Each read must match writeToParcel's position. For example, if
     * languageId's read moved before razorpayApiKey's, a String would meet the (int) cast and
     * throw ClassCastException.
     */
    protected UserProfile(Parcel in) {
        userId = (int) in.readValue(Integer.class.getClassLoader());
        fullName = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        dateOfBirth = (String) in.readValue(String.class.getClassLoader());
        contactNo = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        latitude = (String) in.readValue(String.class.getClassLoader());
        longitude = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        zipcode = (String) in.readValue(String.class.getClassLoader());
        profession = (String) in.readValue(String.class.getClassLoader());
        alternateNo = (String) in.readValue(String.class.getClassLoader());
        stateId = (int) in.readValue(Integer.class.getClassLoader());
        documentVerified = (int) in.readValue(Integer.class.getClassLoader());
        createdOn = (String) in.readValue(String.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        roleId = (int) in.readValue(Integer.class.getClassLoader());
        isFavourite = (boolean) in.readValue(Boolean.class.getClassLoader());
        userRoleType = (int) in.readValue(Integer.class.getClassLoader());
        isVerified = (int) in.readValue(Integer.class.getClassLoader());
        isApprove = (int) in.readValue(Integer.class.getClassLoader());
        subCategories = (String) in.readValue(String.class.getClassLoader());
        // Nested objects are read with their own class's loader so that readValue can resolve the
        // class written by writeValue. A null written at this position comes back as null.
        avgRating = (WorkerRating) in.readValue(WorkerRating.class.getClassLoader());
        profilePic = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        ticketNumber = (String) in.readValue(String.class.getClassLoader());
        jobCount = (String) in.readValue(String.class.getClassLoader());
        bidCount = (String) in.readValue(String.class.getClassLoader());
        calendarCount = (String) in.readValue(String.class.getClassLoader());
        unreadCount = (String) in.readValue(String.class.getClassLoader());
        language = (String) in.readValue(String.class.getClassLoader());
        price = (String) in.readValue(String.class.getClassLoader());
        bidCost = (String) in.readValue(String.class.getClassLoader());
        cost = (String) in.readValue(String.class.getClassLoader());
        androidStoreRatingUrl = (String) in.readValue(String.class.getClassLoader());
        isCustScreenMaxDaysSet = (boolean) in.readValue(Boolean.class.getClassLoader());
        note = (String) in.readValue(String.class.getClassLoader());
        proposedDate = (String) in.readValue(String.class.getClassLoader());
        estimatedDuration = (String) in.readValue(String.class.getClassLoader());
        hasServices = (boolean) in.readValue(Boolean.class.getClassLoader());
        // readList reads a count and then each element through readValue, adding them to the
        // existing list. The element class loader is needed to resolve Subcategory,
        // AttachmentFile, FileAttachment and SelectableOption elements.
        in.readList(subCategoryDetails, Subcategory.class.getClassLoader());
        in.readList(imageFiles, AttachmentFile.class.getClassLoader());
        in.readList(documentFiles, FileAttachment.class.getClassLoader());
        // companyDetails and bankAccount are read here, after the lists, not where they are
        // declared, because this is where writeToParcel writes them.
        companyDetails = (CompanyDetails) in.readValue(CompanyDetails.class.getClassLoader());
        bankAccount = (BankAccount) in.readValue(BankAccount.class.getClassLoader());
        bannerType = (String) in.readValue(String.class.getClassLoader());
        razorpayApiKey = (String) in.readValue(String.class.getClassLoader());
        // languageId sits between razorpayApiKey and languageOptions in both methods, and the
        // reads that follow depend on that position.
        languageId = (int) in.readValue(Integer.class.getClassLoader());
        in.readList(languageOptions, SelectableOption.class.getClassLoader());
        maxAmountForCashPaymentOption = (String) in.readValue(String.class.getClassLoader());
        isRefferalProgramActive = (int) in.readValue(Integer.class.getClassLoader());
        refferalAmount = (int) in.readValue(Integer.class.getClassLoader());
        maxBidAmount = (String) in.readValue(String.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(fullName);
        dest.writeValue(email);
        dest.writeValue(dateOfBirth);
        dest.writeValue(contactNo);
        dest.writeValue(address);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(city);
        dest.writeValue(country);
        dest.writeValue(zipcode);
        dest.writeValue(profession);
        dest.writeValue(alternateNo);
        dest.writeValue(stateId);
        dest.writeValue(documentVerified);
        dest.writeValue(createdOn);
        dest.writeValue(username);
        dest.writeValue(roleId);
        dest.writeValue(isFavourite);
        dest.writeValue(userRoleType);
        dest.writeValue(isVerified);
        dest.writeValue(isApprove);
        dest.writeValue(subCategories);
        dest.writeValue(avgRating);
        dest.writeValue(profilePic);
        dest.writeValue(description);
        dest.writeValue(ticketNumber);
        dest.writeValue(jobCount);
        dest.writeValue(bidCount);
        dest.writeValue(calendarCount);
        dest.writeValue(unreadCount);
        dest.writeValue(language);
        dest.writeValue(price);
        dest.writeValue(bidCost);
        dest.writeValue(cost);
        dest.writeValue(androidStoreRatingUrl);
        dest.writeValue(isCustScreenMaxDaysSet);
        dest.writeValue(note);
        dest.writeValue(proposedDate);
        dest.writeValue(estimatedDuration);
        dest.writeValue(hasServices);
        // writeList writes the element count and then each element through writeValue, so every
        // element type must be one Parcel can marshal.
        dest.writeList(subCategoryDetails);
        dest.writeList(imageFiles);
        dest.writeList(documentFiles);
        // CompanyDetails is Parcelable, so writeValue records its class name and then calls its
        // writeToParcel. The constructor later resolves that name through CompanyDetails' class
        // loader.
        dest.writeValue(companyDetails);
        dest.writeValue(bankAccount);
        dest.writeValue(bannerType);
        dest.writeValue(razorpayApiKey);
        dest.writeValue(languageId);
        dest.writeList(languageOptions);
        dest.writeValue(maxAmountForCashPaymentOption);
        dest.writeValue(isRefferalProgramActive);
        dest.writeValue(refferalAmount);
        dest.writeValue(maxBidAmount);

    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    /**
     * Used by Gson and by code that builds profiles by hand. The lists still start empty through
     * their initializers.
     */
    public UserProfile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
