// Stand-in for Baidu location SDK's com.baidu.location.BDLocation (not served by a registry):
// one location result with its result code.
package com.baidu.location;

public class BDLocation {
    /** GPS fix */
    public static final int TypeGpsLocation = 61;
    /** no fix could be made */
    public static final int TypeCriteriaException = 62;
    /** network fix */
    public static final int TypeNetWorkLocation = 161;

    private int locType = TypeCriteriaException;
    private double latitude;
    private double longitude;
    private String city;
    private String district;
    private String street;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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
}
