/*
 * Result of TMLocationUtils. On failure only errorCode is set and location stays null. On success
 * location is set, and the address component is filled only if reverse geocoding found an address.
 */
package com.pelnelix.ventures.bean;

import com.amap.api.location.AMapLocation;

/**
 * 一次定位的结果：位置、行政区划，失败时的错误码
 */
public class TMLocationInfo {

    private AMapLocation location;
    /**
     * Final and never null; its fields stay null when no address was found.
     */
    private final AddressComponent addressComponent = new AddressComponent();
    /**
     * Stays 0 unless a failure code is set.
     */
    private int errorCode;

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    public AddressComponent getAddressComponent() {
        return addressComponent;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public static class AddressComponent {
        private String province;
        private String city;
        private String district;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        /**
         * Sets all three levels in one call.
         */
        public void set(String province, String city, String district) {
            this.province = province;
            this.city = city;
            this.district = district;
        }
    }
}
