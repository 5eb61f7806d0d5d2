// Stand-in for JEI's IIngredientManager.
package mezz.jei.api.runtime;

import java.util.Collection;

/**
 * Takes a Class, not JEI's IIngredientType.
 */
public interface IIngredientManager {
    <V> void addIngredientsAtRuntime(Class<V> type, Collection<V> ingredients);
}
