package com.torreren.tubo.model;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stores a list of photo ids as a JSON array in one TEXT column, e.g. [3,7,9].
 */
public class LongConverter implements PropertyConverter<List<Long>, String> {
    private static final Gson gson = new Gson();

    @Override
    public List<Long> convertToEntityProperty(String databaseValue) {
        Long[] ids = gson.fromJson(databaseValue, Long[].class);
        return ids == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(ids));
    }

    @Override
    public String convertToDatabaseValue(List<Long> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
