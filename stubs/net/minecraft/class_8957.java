// Stand-in for Minecraft's RawShapedRecipe.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_8957(int width, int height, List<Optional<class_1856>> ingredients, Optional<?> data) {}
