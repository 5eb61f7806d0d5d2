// Stand-in for JEI's IModIngredientRegistration.
package mezz.jei.api.registration;

public interface IModIngredientRegistration {}
