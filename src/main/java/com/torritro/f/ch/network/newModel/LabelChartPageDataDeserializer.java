/*
 * Turns a JSON object into a LabelChartPageData by reading each field by key and parsing the data
 * array with a fresh Gson.
 */
package com.torritro.f.ch.network.newModel;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Builds LabelChartPageData field by field: absent fields become null,
 * and a missing or non-array "data" becomes an empty list.
 */
public final class LabelChartPageDataDeserializer implements JsonDeserializer<LabelChartPageData> {
    public static final int $stable = 0;

    /**
     * getAsJsonObject throws IllegalStateException when json is not an object. For example
     * {"pageIndex":2,"hasNext":true,"data":null} gives pageIndex 2, hasNext true, every other
     * field null and an empty record list.
     */
    @Override
    public LabelChartPageData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // A fresh default Gson, not context, parses the records, so type adapters registered on
        // the calling Gson do not apply to LabelChartRecord.
        Gson gson = new Gson();
        // Only an absent key or a JSON null yields null. A present value must be convertible by getAsInt,
        // getAsBoolean or getAsString.
        Integer pageMode = jsonObject.get("pageMode")!=null && !jsonObject.get("pageMode").isJsonNull()? jsonObject.get("pageMode").getAsInt():null;
        Integer pageIndex = jsonObject.get("pageIndex")!=null && !jsonObject.get("pageIndex").isJsonNull()?jsonObject.get("pageIndex").getAsInt():null;
        Integer pageSize = jsonObject.get("pageSize")!=null && !jsonObject.get("pageSize").isJsonNull()?jsonObject.get("pageSize").getAsInt():null;
        Boolean hasNext = jsonObject.get("hasNext")!=null && !jsonObject.get("hasNext").isJsonNull()?jsonObject.get("hasNext").getAsBoolean():null;
        Boolean reserved = jsonObject.get("reserved") != null && !jsonObject.get("reserved").isJsonNull()?jsonObject.get("reserved").getAsBoolean():null;
        String startRowKey = jsonObject.get("startRowKey")!=null && !jsonObject.get("startRowKey").isJsonNull()?jsonObject.get("startRowKey").getAsString():null;
        String endRowKey = jsonObject.get("endRowKey")!=null && !jsonObject.get("endRowKey").isJsonNull()?jsonObject.get("endRowKey").getAsString():null;
        Integer showAllProbe = jsonObject.get("showAllProbe")!=null && !jsonObject.get("showAllProbe").isJsonNull()?jsonObject.get("showAllProbe").getAsInt():null;
        List<LabelChartRecord> labelChartRecordList;
        JsonElement dataElement = jsonObject.get("data");
        if (dataElement == null || !dataElement.isJsonArray()) {
            // Kotlin's emptyList is read-only, so adding to the resulting list throws
            // UnsupportedOperationException.
            labelChartRecordList = CollectionsKt.emptyList();
        } else {
            // The anonymous TypeToken subclass keeps the generic List<LabelChartRecord> type,
            // which a plain class literal would lose to erasure.
            Type recordListType = new TypeToken<List<LabelChartRecord>>() {
            }.getType();
            labelChartRecordList = gson.fromJson(dataElement,recordListType);
        }
        // Arguments are positional and several share a type, such as the four Integer values, so a
        // swap among them still compiles; keep this order in step with the LabelChartPageData
        // constructor.
        return new LabelChartPageData(pageMode, pageIndex,
                pageSize,hasNext,
                reserved,startRowKey,
                endRowKey,showAllProbe,
                labelChartRecordList);
    }
}
