/*
 * Builds a TMLocationInfo from the newest last-known fix among enabled providers, without
 * requesting a new fix. It then reverse geocodes that fix into an address line plus province, city
 * and district. Geocoder may do network work, which is why callers must be off the main thread.
 */
package com.pelnelix.ventures.bean.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.pelnelix.ventures.bean.TMLocationInfo;

import java.util.List;
import java.util.Locale;

/**
 * 定位：取系统最近一次的位置并反查地址，须在子线程调用
 */
public class TMLocationUtils {

    /**
     * 没有定位权限
     */
    private static final int ERROR_NO_PERMISSION = 12;
    /**
     * 没有可用的位置
     */
    private static final int ERROR_NO_LOCATION = 4;

    public static TMLocationInfo getLocation(Context context) {
        TMLocationInfo info = new TMLocationInfo();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // Only enabled providers are asked; the newest fix wins, so a fix with time 2000
            // replaces one with time 1000.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Missing permission surfaces as SecurityException and is reported as code 12, with no
            // location.
            info.setErrorCode(ERROR_NO_PERMISSION);
            return info;
        }
        if (best == null) {
            // Code 4 when no provider has any fix.
            info.setErrorCode(ERROR_NO_LOCATION);
            return info;
        }
        // Wrapped as an AMapLocation so callers get that type; the address line is set on it
        // below.
        AMapLocation location = new AMapLocation(best);
        info.setLocation(location);
        try {
            // Locale.CHINA asks for Chinese place names; only the first result is used.
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                location.setAddress(address.getAddressLine(0));
                info.getAddressComponent().set(address.getAdminArea(), address.getLocality(), address.getSubLocality());
            }
        } catch (Exception e) {
            // A geocoding failure keeps the location without an address, and the error code stays
            // 0.
            e.printStackTrace();
        }
        return info;
    }
}
