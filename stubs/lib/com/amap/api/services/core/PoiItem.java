// Stand-in for AMap search's PoiItem (com.amap.api:search 7.9.0): only the members this app calls.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One place of places.tsv beside this file (title, snippet, province, city, district, latitude,
 * longitude, tab-separated; the build copies it to the class path). all() reads the file for
 * PoiSearch and for the location stand-in, which names a fix by its nearest place.
 */
public class PoiItem {
    private static List<PoiItem> sAll;

    private final String[] mFields;
    private final LatLonPoint mPoint;

    private PoiItem(String[] fields) {
        mFields = fields;
        mPoint = new LatLonPoint(Double.parseDouble(fields[5]), Double.parseDouble(fields[6]));
    }

    public static synchronized List<PoiItem> all() {
        if (sAll == null) {
            List<PoiItem> places = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PoiItem.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    places.add(new PoiItem(line.split("\t")));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            sAll = places;
        }
        return sAll;
    }

    /** Metres from this place to the point, on a sphere of the earth's mean radius. */
    public double distanceTo(LatLonPoint p) {
        double dLat = Math.toRadians(p.getLatitude() - mPoint.getLatitude());
        double dLon = Math.toRadians(p.getLongitude() - mPoint.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(mPoint.getLatitude()))
                * Math.cos(Math.toRadians(p.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public String getTitle() {
        return mFields[0];
    }

    public String getSnippet() {
        return mFields[1];
    }

    public String getProvinceName() {
        return mFields[2];
    }

    public String getCityName() {
        return mFields[3];
    }

    public String getAdName() {
        return mFields[4];
    }

    public LatLonPoint getLatLonPoint() {
        return mPoint;
    }
}
