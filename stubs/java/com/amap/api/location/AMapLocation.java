/* Stand-in for the AMap location SDK (not served): a Location with the address fields AMap fills in. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String mAdCode;
    private String mAddress;
    private String mCityCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAdCode() {
        return mAdCode;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getCityCode() {
        return mCityCode;
    }
}
