/*
 * Holds a chosen place as address text plus latitude and longitude kept as strings, and turns
 * those strings into numbers on demand for a map LatLng. Only some fields have accessors. All of
 * them, including a geocoded Address, are copied through the Parcel in the order writeToParcel
 * writes them.
 */
package app.job.model;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class LocationInfo implements Parcelable {
    private String address;
    private String country;
    private String locality;
    private String district;
    private String neighborhood;
    private String latitudeText;
    private String longitudeText;
    private String state;
    private Address geocodedAddress;

    private String route;
    private String premise;

    public LocationInfo() {
    }

    public String getAddress() {
        return address;
    }

    public String getLocality() {
        return locality;
    }

    public String getState() {
        return state;
    }

    /**
     * Null or empty latitude text yields 0.0. Otherwise Double.valueOf parses the text, so "12.97"
     * gives 12.97, while non-numeric text such as "abc" throws NumberFormatException.
     */
    public Double getLatitude() {
        Double val = null;
        if(null == latitudeText){
            val = Double.valueOf("0");
        } else if(latitudeText.isEmpty()){
            val = Double.valueOf("0");
        } else {
            val = Double.valueOf(latitudeText);
        }
        return val;
    }

    /**
     * Both coordinates go through the parsing getters, so unset text places the point at 0,0, and
     * the LatLng constructor clamps latitude into -90..90.
     */
    public LatLng getLatLng() {
        return new LatLng(getLatitude(), getLongitude());
    }

    public String getLatitudeText() {
        return latitudeText;
    }

    /**
     * Applies the same rules as getLatitude to longitudeText, so null or empty text gives 0.0.
     */
    public Double getLongitude() {
        Double val = null;
        if(null == longitudeText){
            val = Double.valueOf("0");
        } else if(longitudeText.isEmpty()){
            val = Double.valueOf("0");
        } else {
            val = Double.valueOf(longitudeText);
        }
        return val;
    }

    public String getLongitudeText() {
        return longitudeText;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLatitudeText(String latitude) { this.latitudeText = latitude; }

    public void setLongitudeText(String longitude) { this.longitudeText = longitude;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset text fields round-trip as null.
        dest.writeString(this.address);
        dest.writeString(this.country);
        dest.writeString(this.locality);
        dest.writeString(this.district);
        dest.writeString(this.neighborhood);
        dest.writeString(this.latitudeText);
        dest.writeString(this.longitudeText);
        dest.writeString(this.state);
        // writeParcelable writes the Address class name first, or a null marker when no geocoded
        // address is set.
        dest.writeParcelable(this.geocodedAddress, flags);
        dest.writeString(this.route);
        dest.writeString(this.premise);
    }

    /**
     * This constructor is public, unlike the Parcel constructors of the other models here. It
     * reads the strings and the Address in exactly the write order, so it must change whenever
     * writeToParcel does.
     */
    public LocationInfo(Parcel in) {
        this.address = in.readString();
        this.country = in.readString();
        this.locality = in.readString();
        this.district = in.readString();
        this.neighborhood = in.readString();
        this.latitudeText = in.readString();
        this.longitudeText = in.readString();
        this.state = in.readString();
        this.geocodedAddress = in.readParcelable(Address.class.getClassLoader());
        this.route = in.readString();
        this.premise = in.readString();
    }

    public static final Parcelable.Creator<LocationInfo> CREATOR = new Parcelable.Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel source) {
            return new LocationInfo(source);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
