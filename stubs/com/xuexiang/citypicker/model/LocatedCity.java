// Stand-in for CityPicker: the located city (name, province, city code).
package com.xuexiang.citypicker.model;

public class LocatedCity {

    private final String name;
    private final String province;
    private final String code;

    public LocatedCity(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }
}
