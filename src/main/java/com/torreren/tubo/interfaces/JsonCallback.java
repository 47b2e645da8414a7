package com.torreren.tubo.interfaces;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkGo callback that turns the answer's JSON into T, the type argument the caller's subclass
 * gives (e.g. {@code new JsonCallback<LoginModel>() {...}}). An empty body or one that isn't
 * that JSON makes the request fail: onError runs, onSuccess doesn't.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        try {
            String body = response.body() == null ? null : response.body().string();
            if (body == null || body.trim().isEmpty()) {
                throw new JsonParseException("empty body, HTTP " + response.code());
            }
            T result = GSON.fromJson(body, bodyType());
            if (result == null) {
                throw new JsonParseException("no JSON in body, HTTP " + response.code());
            }
            return result;
        } finally {
            response.close();
        }
    }

    private Type bodyType() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
