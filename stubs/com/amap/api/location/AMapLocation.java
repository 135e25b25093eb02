// Stand-in for AMap location SDK (needs the AMap location service): one fix with its address.
package com.amap.api.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike AMap's AMapLocation, which extends android.location.Location and has public constructors
 * taking a provider name or a Location, this stub only implements Parcelable and can be built only
 * inside its package, so it cannot be passed where a Location is expected.
 */
public class AMapLocation implements Parcelable {
    double latitude;
    double longitude;
    float accuracy;
    long time;
    int locationType;
    int errorCode;
    String errorInfo = "";
    String address = "";
    String country = "";
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String streetNum = "";
    String cityCode = "";
    String adCode = "";

    AMapLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }

    public int getLocationType() {
        return locationType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(accuracy);
        dest.writeLong(time);
        dest.writeInt(locationType);
        dest.writeInt(errorCode);
        dest.writeString(errorInfo);
        dest.writeString(address);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(streetNum);
        dest.writeString(cityCode);
        dest.writeString(adCode);
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            AMapLocation l = new AMapLocation();
            l.latitude = in.readDouble();
            l.longitude = in.readDouble();
            l.accuracy = in.readFloat();
            l.time = in.readLong();
            l.locationType = in.readInt();
            l.errorCode = in.readInt();
            l.errorInfo = in.readString();
            l.address = in.readString();
            l.country = in.readString();
            l.province = in.readString();
            l.city = in.readString();
            l.district = in.readString();
            l.street = in.readString();
            l.streetNum = in.readString();
            l.cityCode = in.readString();
            l.adCode = in.readString();
            return l;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
