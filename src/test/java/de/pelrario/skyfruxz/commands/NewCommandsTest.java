/*
 * Compares whole output lists, so each command must print exactly these lines in this order,
 * including the "[name opens]" line that appears when an inventory opens. to() from ServerTest
 * builds the expected chat line for each receiver. Some tests first set up a held item or a kit
 * file.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class NewCommandsTest extends ServerTest {

    @Test
    void craftingGridOpensAWorkbench() {
        run("join Cole", "op Cole", "join Dora");
        // Opening for someone else prints Dora's open line, then the confirmation to Cole, then
        // the notice to Dora. The crafting view has 10 slots.
        assertEquals(List.of("[Cole opens] Crafting (10 slots)", to("Cole", "You opened the workbench!")), run("Cole /craftinggrid"));
        assertEquals(List.of("[Dora opens] Crafting (10 slots)", to("Cole", "You opened the workbench!"), to("Dora", "The workbench was opened for you!")),
                run("Cole /craftinggrid Dora"));
        // The console naming an offline player gets only the not-online line.
        assertEquals(List.of(to("console", "The Player Nobody is not online!")), run("/craftinggrid Nobody"));
    }

    @Test
    void enderChestOpensOwnOrOthers() {
        run("join Emil", "op Emil", "join Fay");
        // The player's own ender chest opens with 27 slots. The console has none and is refused.
        assertEquals(List.of("[Emil opens] Ender Chest (27 slots)", to("Emil", "You have successfully opened your own ender chest!")), run("Emil /enderchest"));
        assertPrinted(run("Emil /enderchest Fay"), to("Emil", "You have successfully opened the ender chest of Fay!"));
        assertEquals(List.of(to("console", "The console cannot do this here!")), run("/enderchest"));
    }

    @Test
    void invseeOpensAnotherInventory() {
        run("join Gina", "op Gina", "join Hank");
        // Targeting oneself is refused before any inventory opens.
        assertEquals(List.of(to("Gina", "Your own inventory? This makes no sense!")), run("Gina /invsee Gina"));
        assertEquals(List.of("[Gina opens] Inventory (36 slots)", to("Gina", "You have successfully opened the inventory of Hank!")), run("Gina /invsee Hank"));
        // Hank is not opped.
        assertEquals(List.of(to("Hank", "They have too little authorization, they lack the authentication level: skypelrario.invsee!")), run("Hank /invsee Gina"));
    }

    @Test
    void nameItemRenamesTheHand() {
        run("join Iris", "op Iris");
        assertEquals(List.of(to("Iris", "You have no valid item in your hand!")), run("Iris /nameitem Blade"));
        run("give Iris DIAMOND_SWORD");
        // The "&6" prefix shows neither in the reply nor in the name that inv reports.
        assertEquals(List.of(to("Iris", "Successful Item in your hand renamed to Blade of Fire!")), run("Iris /nameitem &6Blade of Fire"));
        assertEquals(List.of("slot 0: DIAMOND_SWORD x1, name \"Blade of Fire\""), run("inv Iris"));
    }

    @Test
    void repairTakesTheDamage() throws IOException {
        // no console verb damages an item; a kit from the file can carry damage
        Files.writeString(Path.of("plugins/SkyPelrario/kits.sff"), "kits:\n- {name: Worn, slug: worn, permission: Kit.worn, armor: [null],"
                + " content: [{==: org.bukkit.inventory.ItemStack, type: DIAMOND_SWORD, amount: 1, damage: 9}]}\n");
        // Jack first holds dirt, which /repair refuses with the same text as an empty hand.
        run("join Jack", "op Jack", "give Jack DIRT");
        assertEquals(List.of(to("Jack", "You have no valid item in your hand!")), run("Jack /repair"));
        // Clearing first puts the kit's damaged sword in slot 0, the slot the following repair
        // works on.
        run("Jack /clear", "Jack /kit worn");
        assertEquals(List.of("slot 0: DIAMOND_SWORD x1, damage 9"), run("inv Jack"));
        assertEquals(List.of(to("Jack", "Successfully repaired item in your hand!")), run("Jack /repair"));
        // After the repair the damage is gone, so inv omits the damage part.
        assertEquals(List.of("slot 0: DIAMOND_SWORD x1"), run("inv Jack"));
    }

    @Test
    void sqlTellsFileMode() {
        run("join Kurt");
        // With no database set up, the console gets the not-coupled message. Kurt, not opped, is
        // refused.
        assertEquals(List.of(to("console", "The server is not coupled with a MySQL database!")), run("/sql"));
        assertEquals(List.of(to("Kurt", "They have too little authorization, they lack the authentication level: skypelrario.sql!")), run("Kurt /sql"));
    }

    @Test
    void teamspeakGivesTheAddress() {
        run("join Lena");
        assertEquals(List.of(to("Lena", "Our TeamSpeak IP is ts.server.net!")), run("Lena /teamspeak"));
        // Any argument prints the usage line instead of the address.
        assertEquals(List.of(to("Lena", "Please use /teamspeak!")), run("Lena /teamspeak now"));
    }

    @Test
    void cookieClickerHeadGoesIntoTheInventory() {
        run("join Mona", "op Mona");
        assertEquals(List.of(to("Mona", "An item has been added to your inventory!")), run("Mona /getcookieclickerhead"));
        // The head lands in slot 0 with a fixed owner and no custom name.
        assertEquals(List.of("slot 0: PLAYER_HEAD x1, owner QuadratCookie"), run("inv Mona"));
        assertEquals(List.of(to("console", "The console cannot do this here!")), run("/getcookieclickerhead"));
    }

    @Test
    void debugInventoryOpensTheKitSelection() {
        run("join Nils", "op Nils", "join Olga");
        // The debug command only opens page 1 of a 54-slot selection and prints nothing else. Olga
        // is not opped.
        assertEquals(List.of("[Nils opens] Wähle | Seite 1 (54 slots)"), run("Nils /developerdebugininventory"));
        assertEquals(List.of(to("Olga", "They have too little authorization, they lack the authentication level: skypelrario.developerdebugininventory!")),
                run("Olga /developerdebugininventory"));
    }
}
