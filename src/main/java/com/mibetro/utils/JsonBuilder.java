/*
 * Collects named fields in a map and turns them into a JSONObject, either as they stand or placed
 * under one key of an outer object.
 */
package com.mibetro.utils;

import java.util.HashMap;

import org.json.JSONObject;

public class JsonBuilder {

    private HashMap nested;
    private HashMap fields;
    public JsonBuilder() {
        nested = new HashMap();
        fields = new HashMap();
    }

    public JSONObject fieldsToJson() {
        return new JSONObject(fields);
    }

    /**
     * Each call puts a fresh JSONObject of the current fields under the key. Keys from earlier
     * calls stay, so nesting under "a" and then "b" returns both.
     */
    public JSONObject nestUnder(String parameter) {
        nested.put(parameter, fieldsToJson());
        return new JSONObject(nested);
    }

    public void putField(String fieldName, Object value) {
        fields.put(fieldName, value);
    }
}
