// Stand-in for okhttps' Gson extension (okhttps-gson, not served here): a MsgConvertor that reads
// and writes JSON bodies with Gson, giving Mapper and Array views over Gson's JsonObject and
// JsonArray.
package com.ejlchina.okhttps;

import com.ejlchina.okhttps.internal.HttpException;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public class GsonMsgConvertor implements MsgConvertor {

    private final Gson gson;

    public GsonMsgConvertor() {
        this(new Gson());
    }

    public GsonMsgConvertor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public String mediaType() {
        return "application/json";
    }

    @Override
    public Mapper toMapper(InputStream in, Charset charset) {
        JsonElement element = parse(in, charset);
        return element.isJsonObject() ? new GsonMapper(element.getAsJsonObject()) : null;
    }

    @Override
    public Array toArray(InputStream in, Charset charset) {
        JsonElement element = parse(in, charset);
        return element.isJsonArray() ? new GsonArray(element.getAsJsonArray()) : null;
    }

    @Override
    public byte[] serialize(Object object, Charset charset) {
        return gson.toJson(object).getBytes(charset);
    }

    @Override
    public <T> T toBean(Type type, InputStream in, Charset charset) {
        try (Reader reader = new InputStreamReader(in, charset)) {
            return gson.fromJson(reader, type);
        } catch (IOException e) {
            throw new HttpException("Failed to read the response body", e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<T> toList(Class<T> type, InputStream in, Charset charset) {
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        return (List<T>) toBean(listType, in, charset);
    }

    private static JsonElement parse(InputStream in, Charset charset) {
        try (Reader reader = new InputStreamReader(in, charset)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new HttpException("Failed to read the response body", e);
        }
    }

    private static Mapper mapperOf(JsonElement element) {
        return element != null && element.isJsonObject() ? new GsonMapper(element.getAsJsonObject()) : null;
    }

    private static Array arrayOf(JsonElement element) {
        return element != null && element.isJsonArray() ? new GsonArray(element.getAsJsonArray()) : null;
    }

    private static boolean isValue(JsonElement element) {
        return element != null && !element.isJsonNull();
    }

    private static String stringOf(JsonElement element) {
        return valueOf(element, e -> e.isJsonPrimitive() ? e.getAsString() : e.toString(), null);
    }

    /** The element read by {@code read}, or {@code none} for a missing or JSON null value. */
    private static <R> R valueOf(JsonElement element, Function<JsonElement, R> read, R none) {
        return isValue(element) ? read.apply(element) : none;
    }

    static class GsonMapper implements Mapper {

        private final JsonObject json;

        GsonMapper(JsonObject json) {
            this.json = json;
        }

        @Override
        public int size() {
            return json.size();
        }

        @Override
        public boolean isEmpty() {
            return json.size() == 0;
        }

        @Override
        public Mapper getMapper(String key) {
            return mapperOf(json.get(key));
        }

        @Override
        public Array getArray(String key) {
            return arrayOf(json.get(key));
        }

        @Override
        public boolean getBool(String key) {
            return valueOf(json.get(key), JsonElement::getAsBoolean, false);
        }

        @Override
        public int getInt(String key) {
            return valueOf(json.get(key), JsonElement::getAsInt, 0);
        }

        @Override
        public long getLong(String key) {
            return valueOf(json.get(key), JsonElement::getAsLong, 0L);
        }

        @Override
        public float getFloat(String key) {
            return valueOf(json.get(key), JsonElement::getAsFloat, 0f);
        }

        @Override
        public double getDouble(String key) {
            return valueOf(json.get(key), JsonElement::getAsDouble, 0d);
        }

        @Override
        public String getString(String key) {
            return stringOf(json.get(key));
        }

        @Override
        public boolean has(String key) {
            return json.has(key);
        }

        @Override
        public Set<String> keySet() {
            return json.keySet();
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }

    static class GsonArray implements Array {

        private final JsonArray json;

        GsonArray(JsonArray json) {
            this.json = json;
        }

        @Override
        public int size() {
            return json.size();
        }

        @Override
        public boolean isEmpty() {
            return json.size() == 0;
        }

        @Override
        public Mapper getMapper(int index) {
            return mapperOf(json.get(index));
        }

        @Override
        public Array getArray(int index) {
            return arrayOf(json.get(index));
        }

        @Override
        public boolean getBool(int index) {
            return valueOf(json.get(index), JsonElement::getAsBoolean, false);
        }

        @Override
        public int getInt(int index) {
            return valueOf(json.get(index), JsonElement::getAsInt, 0);
        }

        @Override
        public long getLong(int index) {
            return valueOf(json.get(index), JsonElement::getAsLong, 0L);
        }

        @Override
        public float getFloat(int index) {
            return valueOf(json.get(index), JsonElement::getAsFloat, 0f);
        }

        @Override
        public double getDouble(int index) {
            return valueOf(json.get(index), JsonElement::getAsDouble, 0d);
        }

        @Override
        public String getString(int index) {
            return stringOf(json.get(index));
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }
}
