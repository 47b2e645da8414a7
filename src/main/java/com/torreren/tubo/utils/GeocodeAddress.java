/*
 * Runs as an AsyncTask that reverse-geocodes one coordinate pair off the main thread. It yields
 * the first matching Address, or null when there is no match or the lookup fails with IOException.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.torreren.tubo.listener.OnLocationListener;

import java.io.IOException;
import java.util.List;

public class GeocodeAddress extends AsyncTask<List<Double>, Void, Address> {

    OnLocationListener mOnLocationListener;
    private static final String TAG = "GeocodeAddress";
    Context mContext;

    /**
     * The context is kept for creating the Geocoder in the background step.
     */
    public GeocodeAddress(Context context) {
        mContext = context;
    }

    @Override
    protected Address doInBackground(List<Double>... lists) {

        List<Address> locations = null;
        Geocoder geocoder = new Geocoder(mContext);
        // Reads only the first argument list, with latitude at index 0 and longitude at index 1; a
        // list with fewer than two values throws.
        double latitude = lists[0].get(0);
        double longitude = lists[0].get(1);
        try {
            //最多返回1条，结果放到locations里
            locations = geocoder.getFromLocation(latitude, longitude, 1);

            if (locations != null && locations.size() > 0) {
                String s = "经度：" + String.valueOf(locations.get(0).getLongitude() * 1E6) + "\n";
                s += "纬度：" + String.valueOf(locations.get(0).getLatitude() * 1E6) + "\n";
                s += "国家：" + locations.get(0).getCountryName() + "\n";
                s += "省：" + locations.get(0).getAdminArea() + "\n";
                s += "城市：" + locations.get(0).getLocality() + "\n";
                s += "城市22：" + locations.get(0).getSubAdminArea() + "\n";
                s += "城市1：" + locations.get(0).getSubLocality() + "\n";
                s += "城市2：" + locations.get(0).getThoroughfare() + "\n";
                s += "名称：" + locations.get(0).getAddressLine(1) + "\n";
                s += "街道：" + locations.get(0).getAddressLine(0);

                return locations.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Address aLong) {
        super.onPostExecute(aLong);
    }
}
