/*
 * Runs the launcher in a fresh temporary game directory with scripted input lines, then checks the
 * printed output and the saved recipe file. Playing twice in one test reuses that directory, so
 * the second start finds the recipes the first run saved.
 */
package me.ixvabex.customyjei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import host.Launcher;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Plays typed lines through the launcher and reads what it prints.
class CustomJeiTest {
    /**
     * Two empty lower rows of the printed 3x3 grid, then the arrow before the result.
     */
    private static final String LAST_ROWS = "[empty, empty, empty][empty, empty, empty] -> ";
    @TempDir
    Path gameDir;

    private String play(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // One command per line; when the input runs out, the game loop ends and main returns.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.main(new String[] {"--gameDir", gameDir.toString()});
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void savesARecipeFromHeldItems() throws Exception {
        // Stick and coal fill the first two of nine slots, with coal keeping its count of 2, and
        // the torch result carries count 4.
        String printed = play("hold stick", "press g", "hold coal 2", "press g", "hold torch 4", "press h");
        assertTrue(printed.contains("Added ingredient (1/9): Stick") && printed.contains("Added ingredient (2/9): Coal"));
        assertTrue(printed.contains("Saved recipe for: Torch") && printed.contains("[JEI] ingredient 2 minecraft:coal"));
        assertTrue(printed.contains("[minecraft:stick, minecraft:coal, empty]" + LAST_ROWS + "4 minecraft:torch"));
        assertEquals(JsonParser.parseString("[{inputs: [{id: 'minecraft:stick', count: 1}, {id: 'minecraft:coal', count: 2}],"
                + " result: {id: 'minecraft:torch', count: 4}}]"),
                JsonParser.parseString(Files.readString(gameDir.resolve("config/customjei_recipes.json"))));
    }

    @Test
    void refusesAnEmptyResultNoIngredientsAndAnEmptyIngredient() throws Exception {
        // The bare hold empties the hand, so that g adds nothing and the last h again finds no
        // ingredients: two refusals in all.
        String printed = play("press h", "hold stick", "press h", "hold", "press g", "hold coal", "press h");
        assertTrue(printed.contains("Hover over an item to set as result!"));
        assertEquals(2, printed.split("Add ingredients first").length - 1);
    }

    @Test
    void savesFromTheSlotUnderTheMouseInAScreen() throws Exception {
        // With a screen open, g and h go to the screen and read its focused slot rather than the
        // hand.
        String printed = play("open diamond", "press g", "open iron_ingot", "press h");
        assertTrue(printed.contains("Added ingredient (1/9): Diamond") && printed.contains("Saved recipe for: Iron Ingot"));
    }

    @Test
    void loadsSavedRecipesAtTheNextStartAndHandsEachToJeiOnce() throws Exception {
        play("hold stick", "press g", "hold torch", "press h");
        String printed = play("hold coal", "press g", "hold diamond", "press h");
        // The loaded torch recipe must be printed before the runtime message, that is during
        // recipe registration.
        assertTrue(printed.contains("Loaded 1 recipe(s)") && printed.indexOf("-> 1 minecraft:torch") < printed.indexOf("JEI Runtime acquired"));
        // Each appears exactly once, so no recipe or ingredient reaches JEI twice.
        for (String once : new String[] {"-> 1 minecraft:torch", "ingredient 1 minecraft:stick", "-> 1 minecraft:diamond"}) {
            assertTrue(printed.contains(once) && printed.indexOf(once) == printed.lastIndexOf(once), once);
        }
    }

    @Test
    void skipsEntriesThatAreNoObjectOrHaveAnUnknownResult() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // A bare number, a torch recipe with an empty object as its middle input, and a recipe
        // whose result the game doesn't know.
        Files.writeString(gameDir.resolve("config/customjei_recipes.json"), "[7, {\"inputs\": [{\"id\": \"minecraft:stick\", \"count\": 1}, {},"
                + " {\"id\": \"minecraft:coal\", \"count\": 1}], \"result\": {\"id\": \"minecraft:torch\", \"count\": 4}},"
                + " {\"inputs\": [], \"result\": {\"id\": \"minecraft:unobtainium\", \"count\": 1}}]");
        String printed = play();
        assertTrue(printed.contains("Loaded 1 recipe(s)"));
        // The {} input stays an empty middle cell instead of shifting coal to the left.
        assertTrue(printed.contains("[minecraft:stick, empty, minecraft:coal]" + LAST_ROWS + "4 minecraft:torch"));
    }
}
