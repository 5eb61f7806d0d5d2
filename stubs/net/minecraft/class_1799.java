// Stand-in for Minecraft's ItemStack, with its codec: an item id and a count.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Optional;

public record class_1799(class_1792 method_7909, int count) {
    public static final class_1799 field_8037 = new class_1799(class_1792.byId("air").get(), 0);

    public static final Codec<class_1799> field_24671 = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
            JsonObject json = new JsonObject();
            json.addProperty("id", stack.method_7909.id().toString());
            json.addProperty("count", stack.count);
            return new DataResult<>(Optional.of(ops.fromJson(json)));
        }

        // Fails on anything but {"id": a known item, "count": a number}.
        public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
            try {
                JsonObject json = ops.toJson(input).getAsJsonObject();
                // Unlike the game's codec, an air item or a count of zero or less still parses
                // here.
                return new DataResult<>(class_1792.byId(json.get("id").getAsString()).map(item -> new class_1799(item, json.get("count").getAsInt())));
            } catch (RuntimeException e) {
                return new DataResult<>(Optional.empty());
            }
        }
    };

    public boolean method_7960() { return count <= 0 || method_7909.equals(field_8037.method_7909); }
    public class_1799 method_7972() { return new class_1799(method_7909, count); }
    public class_2561 method_7964() { return class_2561.method_43470(method_7909.name()); }
    public String toString() { return count + " " + method_7909.id(); }
}
