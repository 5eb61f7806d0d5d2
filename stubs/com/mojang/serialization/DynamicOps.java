// Stand-in for DataFixerUpper's DynamicOps: converts one format's values from and to JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface DynamicOps<T> {
    T fromJson(JsonElement json);
    JsonElement toJson(T value);
}
