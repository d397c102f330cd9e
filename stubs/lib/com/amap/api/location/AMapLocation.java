// Stand-in for AMap location's AMapLocation (com.amap.api:location 5.5.0): only the members this app calls.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

import com.amap.api.services.core.PoiItem;

/**
 * A fix with the province, city and district of its nearest place, or, with a non-zero error
 * code, the reason there is none.
 */
public class AMapLocation extends Location {
    private final int mErrorCode;
    private final String mErrorInfo;
    private final PoiItem mPlace;

    AMapLocation(Location fix, PoiItem place) {
        super(fix);
        mErrorCode = 0;
        mErrorInfo = "success";
        mPlace = place;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super(LocationManager.GPS_PROVIDER);
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
        mPlace = null;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getProvince() {
        return mPlace == null ? "" : mPlace.getProvinceName();
    }

    public String getCity() {
        return mPlace == null ? "" : mPlace.getCityName();
    }

    public String getDistrict() {
        return mPlace == null ? "" : mPlace.getAdName();
    }
}
