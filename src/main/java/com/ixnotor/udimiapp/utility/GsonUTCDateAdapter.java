/*
 * Converts Date fields for Gson. Writing formats the date as text in UTC with the US locale, and
 * reading hands the text to Utils.parseDate, which uses the same pattern and zone. A write
 * followed by a read keeps the instant to the second, while milliseconds are dropped.
 */
package com.ixnotor.udimiapp.utility;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Reads and writes Dates as the API's "yyyy-MM-dd HH:mm:ss" in UTC. */
public class GsonUTCDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        // A new SimpleDateFormat is made per call because the class keeps internal state and
        // cannot be shared across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new JsonPrimitive(format.format(date));
    }

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Text that does not match the pattern yields null instead of an exception.
        return Utils.parseDate(json.getAsString());
    }
}
