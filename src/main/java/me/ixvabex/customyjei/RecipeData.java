/*
 * Pairs a list of input stacks with a result stack; the list is stored as given rather than
 * copied, so the caller shares it.
 */
package me.ixvabex.customyjei;

import java.util.List;

import net.minecraft.class_1799;

public class RecipeData {
    private final List<class_1799> inputs;
    private final class_1799 result;

    public RecipeData(List<class_1799> inputs, class_1799 result) {
        this.inputs = inputs;
        this.result = result;
    }

    public List<class_1799> getInputs() { return inputs; }
    public class_1799 getResult() { return result; }
}
