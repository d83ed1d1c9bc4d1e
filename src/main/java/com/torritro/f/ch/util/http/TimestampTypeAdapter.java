/*
 * Converts java.sql.Timestamp for Gson: writes local time text in one pattern and reads either
 * that text or an epoch-millisecond number.
 */
package com.torritro.f.ch.util.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Gson 的 Timestamp 转换：写出为 "yyyy-MM-dd HH:mm:ss"，读入时接受同样格式的文字或毫秒数
 */
public class TimestampTypeAdapter implements JsonSerializer<Timestamp>, JsonDeserializer<Timestamp> {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    public JsonElement serialize(Timestamp src, Type typeOfSrc, JsonSerializationContext context) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; it uses
        // the default time zone, so the text is local time.
        return new JsonPrimitive(new SimpleDateFormat(PATTERN, Locale.getDefault()).format(src));
    }

    @Override
    public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Numeric JSON is taken as epoch milliseconds, so 0 becomes the epoch instant.
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
            return new Timestamp(json.getAsLong());
        }
        try {
            // Parsing uses the same pattern and time zone as serialize, so a value written by this
            // adapter reads back to the same second.
            return new Timestamp(new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(json.getAsString()).getTime());
        } catch (ParseException e) {
            // Wrapped so Gson reports the bad date text as a JSON parse failure.
            throw new JsonParseException(e);
        }
    }
}
