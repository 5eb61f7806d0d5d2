// Stand-in for DataFixerUpper's JsonOps.
package com.mojang.serialization;

import com.google.gson.JsonElement;

/**
 * Only two identity conversions, far fewer than the real JsonOps.
 */
public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement fromJson(JsonElement json) { return json; }
    public JsonElement toJson(JsonElement value) { return value; }
}
