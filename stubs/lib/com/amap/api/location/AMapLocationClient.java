// Stand-in for AMap location's AMapLocationClient (com.amap.api:location 5.5.0): plain stand-in, the position is the host's.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

/**
 * startLocation reports to the listener, on the main thread, the host LocationManager's last known
 * GPS fix with the province, city and district of the nearest place of the place-search
 * stand-in's places file; with no known position it reports error code 12 and its info.
 */
public class AMapLocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        Location fix = null;
        try {
            fix = ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            // no location permission: no known position
        }
        final AMapLocation location;
        if (fix == null) {
            location = new AMapLocation(12, "没有已知的位置");
        } else {
            LatLonPoint point = new LatLonPoint(fix.getLatitude(), fix.getLongitude());
            PoiItem nearest = null;
            for (PoiItem p : PoiItem.all()) {
                if (nearest == null || p.distanceTo(point) < nearest.distanceTo(point)) {
                    nearest = p;
                }
            }
            location = new AMapLocation(fix, nearest);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
