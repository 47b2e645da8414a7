package com.torreren.tubo.ui.bean;

/**
 * One place of the bundled city list: where it is and the names a photo taken nearest to it gets.
 */
public class ResolveLocationBean {
    private String country;
    private String province;
    private String city;
    private double longitude;
    private double latitude;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
