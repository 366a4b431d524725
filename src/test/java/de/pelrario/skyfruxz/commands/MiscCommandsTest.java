/*
 * Checks a mix of player commands: private messages and replies, online count and version,
 * weather, heads, inventory clearing, balance and tab completion. Besides console output, some
 * tests read server state through the Bukkit API, such as each world's storm flag and the online
 * player list. Their expectations therefore follow the live server, not fixed numbers.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.ServerTest;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MiscCommandsTest extends ServerTest {

    private static final String P = "SkyPelrario >> ";

    @Test
    void msgAndAnswer() {
        // Bert answers without naming Anna, so /answer goes to the last sender, while Cara has
        // received nothing to answer. The last message checks that text containing "$" arrives
        // exactly as typed.
        List<String> out = run("join Anna", "join Bert", "join Cara", "Anna /msg Bert hello there", "Bert /answer hi back", "Cara /answer x", "Anna /msg Nobody hi", "Anna /msg Bert costs $5 now");
        assertPrinted(out, "[Bert] " + P + "Message: Anna > YOU >> hello there");
        assertPrinted(out, "[Bert] " + P + "Message: Anna > YOU >> costs $5 now");
        // The sender's own copy reads "YOU  >" with two spaces, and the tests match that exactly.
        assertPrinted(out, "[Anna] " + P + "Message: YOU  > Bert >> hello there");
        assertPrinted(out, "[Anna] " + P + "Message: Bert > YOU >> hi back");
        assertPrinted(out, "[Bert] " + P + "Message: YOU  > Anna >> hi back");
        assertPrinted(out, "[Cara] " + P + "You have not received a message to which you could reply!");
        assertPrinted(out, "[Anna] " + P + "The Player Nobody is not online!");
    }

    @Test
    void onlineAndVersion() {
        List<String> out = run("join Olli", "Olli /online", "/version");
        // The count is taken from Bukkit because players joined by other tests of this class may
        // still be online. The maximum is 20.
        assertPrinted(out, "[Olli] " + P + "There are currently " + Bukkit.getOnlinePlayers().size() + " of maximum 20 players online!");
        assertPrinted(out, "[console] " + P + "The plugin currently runs in the version 1.0!");
    }

    @Test
    void rainAndSun() {
        // Walt is not opped. /rain turns the storm on in every world, and /sun with an argument
        // only prints usage, so it keeps raining until the plain /sun.
        List<String> out = run("join Wera", "join Walt", "op Wera", "Wera /rain", "Walt /rain");
        assertPrinted(out, "[Wera] " + P + "Humba, humba, humba! It's starting to rain!");
        assertPrinted(out, "[Walt] " + P + "They have too little authorization, they lack the authentication level: skypelrario.rain!");
        assertEquals(List.of(true, true), storms());
        assertPrinted(run("Wera /sun x"), "[Wera] " + P + "Please use /sun!");
        assertEquals(List.of(true, true), storms());
        assertPrinted(run("Wera /sun"), "[Wera] " + P + "Humba, humba, humba! It's stopped raining!");
        assertEquals(List.of(false, false), storms());
    }

    /**
     * One storm flag per loaded world, in the order Bukkit.getWorlds returns them.
     */
    private static List<Boolean> storms() {
        return Bukkit.getWorlds().stream().map(World::hasStorm).collect(Collectors.toList());
    }

    @Test
    void skull() {
        // The head gets a display name and an owner. Sven is refused, so his own inventory stays
        // empty.
        List<String> out = run("join Sina", "join Sven", "op Sina", "Sina /skull Sven", "inv Sina", "Sven /skull Sina", "inv Sven");
        assertPrinted(out, "[Sina] " + P + "You got the head of Sven!");
        assertPrinted(out, "slot 0: PLAYER_HEAD x1, name \"Head of Sven\", owner Sven");
        assertPrinted(out, "[Sven] " + P + "They have too little authorization, they lack the authentication level: skypelrario.skull!");
        assertPrinted(out, "(empty)");
    }

    @Test
    void clear() {
        // Clea clears Carl's inventory, then her own with no argument. The console targets Zed,
        // who is not online. Both inventories end empty.
        List<String> out = run("join Clea", "join Carl", "op Clea", "give Carl DIAMOND 3", "give Clea STONE", "Clea /clear Carl", "Clea /clear", "/clear Zed");
        assertPrinted(out, "[Clea] " + P + "You have successfully emptied the inventory of Carl!");
        assertPrinted(out, "[Carl] " + P + "Your inventory was emptied by Clea!");
        assertPrinted(out, "[Clea] " + P + "You have successfully emptied your inventory!");
        assertPrinted(out, "[console] " + P + "The Player Zed is not online!");
        assertEquals(List.of("(empty)", "(empty)"), run("inv Carl", "inv Clea"));
    }

    @Test
    void balance() {
        // Bela has joined once, so he is never online until he quits and rejoins. The console sees
        // "Belas" in the header for another player, while Bela sees his own header and Tokens at
        // 0.
        assertPrinted(run("join Bela", "/balance Bela"), "[console] " + P + "The Player Bela was never online!");
        List<String> out = run("quit Bela", "join Bela", "/modifyplayer Bela ECONOMY set COINS 7", "/balance Bela", "Bela /balance");
        assertPrinted(out, "[console] " + P + "---------- Belas Account balance ----------");
        assertPrinted(out, "[console] " + P + "Coins: 7");
        assertPrinted(out, "[Bela] " + P + "---------- Account balance ----------");
        assertPrinted(out, "[Bela] " + P + "Coins: 7");
        assertPrinted(out, "[Bela] " + P + "Tokens: 0");
    }

    @Test
    void tabCompletion() {
        run("join Tina", "join Timo");
        // /heal completes to every online player's name, joined by ", " in the server's order.
        String online = Bukkit.getOnlinePlayers().stream().map(Player::getName).collect(Collectors.joining(", "));
        assertPrinted(run("tab Tina /heal "), "[Tina tab] " + online);
        // droplocations completes to its four subcommands in this fixed order.
        assertPrinted(run("tab Tina /droplocations "), "[Tina tab] listLocations, addLocation, removeLocation, clearBlocks");
    }
}
