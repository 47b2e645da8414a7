/*
 * Tracks the device location and turns each fix into a province and city published on the
 * LiveDataBus channel POST_LOCATE_CITY. Construction fetches the LocationManager and, if the GPS
 * provider is off, opens the system location settings. startLocation then registers a listener on
 * the network provider, and stopLocation unregisters that same listener, so it relies on
 * startLocation having run. Each fix is reverse-geocoded inside the callback, and how cities are
 * posted depends on the Android version.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.torreren.tubo.event.LiveDataBus;
import com.xuexiang.citypicker.model.LocatedCity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GPSUtils {
    private static final String TAG = "GPS-Info";
    /**
     * Used to obtain system services, start the settings screen and create Geocoders.
     */
    private Context context;

    private LocationManager locationManager;

    /**
     * Created anew by each startLocation call; stopLocation removes only the most recent one.
     */
    private MyLocationListener myLocationListener;

    /**
     * 地理坐标位置管理类
     * @param context 上下文
     */
    public GPSUtils(Context context) {
        this.context = context;
        this.initLocationManager();
    }

    /**
     * 设置是否允许使用GPS权限
     * 手机设置中如果没有开启GPS则跳转到GPS设置页面
     *
     */
    private void initLocationManager() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsState = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsState) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The new-task flag lets a non-activity context start the settings screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 开始位置请求,每1秒请求一次或者移动超过10米
     */
    public void startLocation() {
        myLocationListener = new MyLocationListener();
        Log.e(TAG, "startLocation: " );
        // Updates arrive at most every 1000 ms and only after the device moves at least 10 m.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 10, myLocationListener);
    }

    /**
     * 停止位置请求
     */
    public void stopLocation() {
        Log.e(TAG, "stopLocation: " );
        locationManager.removeUpdates(myLocationListener);
    }

    private class MyLocationListener implements LocationListener {

        /**
         * 位置改变时的回调
         * @param location 当前位置
         */
        @Override
        public void onLocationChanged(Location location) {
            Log.e(TAG, "onLocationChanged" );
            List<Address> result = new ArrayList<>();
            Geocoder geoCoder = new Geocoder(context);
            try {
                // Asks for up to 10 addresses. An IOException leaves the empty list, so nothing is
                // posted for this fix.
                result = geoCoder.getFromLocation(location.getLatitude(), location.getLongitude(),10);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On Android 10 and later only the first address is used. The characters 省 and 市 are
            // removed from its names, and updates keep running afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                if (result != null && result.size() > 0) {
                    if (result.get(0).getAdminArea() != null && result.get(0).getLocality() != null) {
                        String province = result.get(0).getAdminArea().replace("省", "");
                        String city = result.get(0).getLocality().replace("市", "");
                        LocatedCity realLocatedCity = new LocatedCity(city, province, "");
                        LiveDataBus.get().with("POST_LOCATE_CITY").postValue(realLocatedCity);
                        Log.e(TAG, result.get(0).getLocality());
                    }
                }
            }else {
                // Below Android 10, every address with both an admin area and a locality is
                // posted, and stopLocation runs after each post. Later addresses in the same list
                // are still posted.
                for (int index = 0; result != null && index < result.size(); index++) {
                    Log.e(TAG, String.valueOf(result.get(index).getCountryCode()));
                    Log.e(TAG, String.valueOf(result.get(index).getCountryName()));
                    Log.e(TAG, String.valueOf(result.get(index).getAdminArea()));
                    Log.e(TAG, String.valueOf(result.get(index).getLocality()));

                    Log.e(TAG, String.valueOf(result.get(index).getLatitude()));
                    Log.e(TAG, String.valueOf(result.get(index).getLongitude()));

                    String province = result.get(index).getAdminArea();
                    String city = result.get(index).getLocality();
                    if (province == null || city == null) {
                        continue;
                    }
                    if (province.contains("省")) {
                        province = province.replace("省", "");
                    }
                    if (city.contains("市")) {
                        city = city.replace("市", "");
                    }

                    LocatedCity realLocatedCity = new LocatedCity(city, province, "");
                    LiveDataBus.get().with("POST_LOCATE_CITY").postValue(realLocatedCity);
                    //请求到了信息就停止定位
                    stopLocation();
                }
            }
        }

        /**
         * 位置状态改变时回调
         * @param provider 被改变的Provider是定位提供类型LocationProvider.AVAILABLE,LocationProvider.TEMPORARILY_UNAVAILABLE,
         * LocationProvider.OUT_OF_SERVIC
         * @param status 状态
         * @param extras 扩展字段
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged" );
        }

        /**
         * 当定位提供商可用时
         * @param provider provider
         */
        @Override
        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled" );
        }

        /**
         * 当定位提供商不可用时
         * @param provider provider
         */
        @Override
        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled" );
        }
    }
}
