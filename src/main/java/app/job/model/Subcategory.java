/*
 * Holds one subcategory from a JSON response, with its rate settings, rate type options and
 * keyword tags, and carries it between Android components as a Parcelable. Gson maps the keys in
 * @SerializedName onto the public fields. writeToParcel and the Parcel constructor move the same
 * fields in the same order, and CREATOR links that constructor to Android's unparceling.
 */
package app.job.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.data.model.parcel.Keyword;
import app.data.model.parcel.RateItem;

/**
 * Parcelable model of a subcategory. Fields are parceled in declaration order, except
 * isSelected, which is never written.
 */
public class Subcategory implements Parcelable {

    @Expose
    @SerializedName("id")
    public int id;

    /**
     * Accepts either name or title when deserializing; Gson writes it back under name.
     */
    @Expose
    @SerializedName(value = "name",
            alternate = "title")
    public String name;

    @Expose
    @SerializedName("malyalam_name")
    public String malayalamName;

    @Expose
    @SerializedName("parent_id")
    public int parentId;

    @Expose
    @SerializedName("state_id")
    public int stateId;

    @Expose
    @SerializedName("created_on")
    public String createdOn;

    @Expose
    @SerializedName("created_by_id")
    public int createdById;

    @Expose
    @SerializedName("category_id")
    public int categoryId;


    @Expose
    @SerializedName("rate_type")
    public int rateType;

    /**
     * Starts as an empty string, so a response without rate gives "" rather than null; an explicit
     * JSON null still sets null, which the Parcel carries as null.
     */
    @Expose
    @SerializedName("rate")
    public String rate = "";

    @SerializedName("category")
    public ServiceCategory category;

    @Expose
    @SerializedName("location_required")
    public int locationRequired;

    /**
     * Both lists start empty so the Parcel constructor can readList into them and a missing key
     * yields an empty list.
     */
    @Expose
    @SerializedName("rate_type_options")
    public  ArrayList<RateItem> rateTypeOptions = new ArrayList<>();

    @Expose
    @SerializedName("keyword_tag")
    public  ArrayList<Keyword> keywordTags = new ArrayList<>();

    /**
     * Local flag with no JSON key and no Parcel slot, so every unparceled copy starts unselected
     * whatever the sender's value was.
     */
    public boolean isSelected = false;


    public final static Creator<Subcategory> CREATOR = new Creator<Subcategory>() {


        @Override
        @SuppressWarnings({
                "unchecked"
        })
        public Subcategory createFromParcel(Parcel in) {
           // The protected constructor is reachable here because CREATOR is nested inside
           // Subcategory.
           return new Subcategory(in);
        }

        @Override
        public Subcategory[] newArray(int size) {
            return (new Subcategory[size]);
        }

    }
            ;

    /**
     * Reads are positional: the two lists come last, after locationRequired, exactly as
     * writeToParcel writes them, and reordering either side misassigns every later value.
     */
    protected Subcategory(Parcel in) {
        this.id = ((int) in.readValue((Integer.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.malayalamName = ((String) in.readValue((String.class.getClassLoader())));
        this.parentId = ((int) in.readValue((Integer.class.getClassLoader())));
        this.stateId = ((int) in.readValue((Integer.class.getClassLoader())));
        this.createdOn = ((String) in.readValue((String.class.getClassLoader())));
        this.createdById = ((int) in.readValue((Integer.class.getClassLoader())));
        this.categoryId = ((int) in.readValue((Integer.class.getClassLoader())));
        this.rateType = ((int) in.readValue((Integer.class.getClassLoader())));
        this.rate = ((String ) in.readValue((String.class.getClassLoader())));
        // Read with the ServiceCategory class loader so the nested object can be rebuilt; a null
        // category comes back as null.
        this.category = (ServiceCategory ) in.readValue((ServiceCategory.class.getClassLoader()));
        this.locationRequired = (int) in.readValue((Integer.class.getClassLoader()));
        in.readList(this.rateTypeOptions, (RateItem.class.getClassLoader()));
        in.readList(this.keywordTags, (Keyword.class.getClassLoader()));
    }

    public Subcategory() {
    }

    /**
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(malayalamName);
        dest.writeValue(parentId);
        dest.writeValue(stateId);
        dest.writeValue(createdOn);
        dest.writeValue(createdById);
        dest.writeValue(categoryId);
        dest.writeValue(rateType);
        dest.writeValue(rate);
        dest.writeValue(category);
        dest.writeValue(locationRequired);
        // rateTypeOptions must come before keywordTags here and in the constructor, since both are
        // plain lists and nothing in the Parcel tells them apart.
        dest.writeList(rateTypeOptions);
        dest.writeList(keywordTags);
    }
}
