// Stands in for the Bukkit/Spigot server: the server itself and its console, the start of the stand-in.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.util.Vector;

public class ConsoleServer {

    private static ConsoleServer current;

    public final List<World> worlds;
    /** Everyone who ever joined, by name. */
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final List<Player> online = new ArrayList<>();
    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final ScoreboardManager scoreboardManager = new ScoreboardManager();
    public final ConsoleCommandSender console = new ConsoleCommandSender();
    public final int maxPlayers = 20;
    public long ticks;

    private final boolean realTime;
    private final List<String> output = new ArrayList<>();
    private long waitUntil;
    private boolean stopped;

    public static void main(String[] args) {
        ConsoleServer server = new ConsoleServer(true);
        BlockingQueue<Optional<String>> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) lines.add(Optional.of(line));
            } catch (IOException ignored) {
            }
            lines.add(Optional.empty());
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.nanoTime();
        // Ticks follow the wall clock at 50 ms each, the 20 per second of a Bukkit server. Console
        // lines are read only between ticks, and none are read while a `wait` is pending, so
        // commands queue up instead of interleaving with running ticks.
        while (!server.stopped) {
            long now = System.nanoTime();
            if (now >= nextTick) {
                server.tick();
                nextTick += 50_000_000L;
            } else if (server.ticks >= server.waitUntil) {
                try {
                    Optional<String> line = lines.poll(nextTick - now, TimeUnit.NANOSECONDS);
                    if (line != null) server.run(line.orElse("stop"));
                } catch (InterruptedException e) {
                    server.run("stop");
                }
            } else {
                LockSupport.parkNanos(nextTick - now);
            }
        }
        System.exit(0);
    }

    // Test entry: makes the worlds and enables the plugin through plugin.yml, with no ticker (`wait N` runs N ticks at once).
    public ConsoleServer() {
        this(false);
    }

    private ConsoleServer(boolean realTime) {
        this.realTime = realTime;
        // a later server in the same JVM keeps the worlds (emptied), as the plugin's statics hold them
        worlds = current == null ? List.of(new World("world", 0.5, 100, 0.5), new World("world_nether", 0.5, 64, 0.5)) : current.worlds;
        worlds.forEach(World::clear);
        current = this;
        try (InputStream pluginYml = ConsoleServer.class.getResourceAsStream("/plugin.yml")) {
            pluginManager.enablePlugin(pluginManager.loadPlugin(pluginYml));
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the plugin", e);
        }
    }

    public static ConsoleServer get() {
        return current;
    }

    /** Prints a line (each line of the text) to the console with the colour codes removed. */
    public static void print(String prefix, String text) {
        for (String line : String.valueOf(text).split("\n")) {
            String printed = prefix + line.replaceAll("§.", "");
            System.out.println(printed);
            if (current != null && !current.realTime) current.output.add(printed);
        }
    }

    /** Handles one console line and returns the lines it printed. */
    public List<String> run(String line) {
        output.clear();
        try {
            handle(line);
        } catch (RuntimeException e) {
            print("error: ", e.toString());
        }
        return new ArrayList<>(output);
    }

    /** onDisable(), as at `stop`. */
    public void stop() {
        stopped = true;
        pluginManager.disablePlugins();
    }

    private void tick() {
        ticks++;
        scheduler.tick(ticks);
    }

    private void handle(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "" -> { }
            case "join" -> join(w[1]);
            case "quit" -> quit(player(w[1]));
            case "kick" -> kick(player(w[1]));
            case "op" -> player(w[1]).setOp(true);
            case "tab" -> tab(player(w[1]), line.substring(line.indexOf('/') + 1));
            case "chat" -> chat(player(w[1]), line.trim().split("\\s+", 3)[2]);
            case "give" -> give(player(w[1]), new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1));
            case "tp" -> player(w[1]).teleport(at(w.length > 5 ? world(w[5]) : player(w[1]).getWorld(), w, 2));
            case "move" -> move(player(w[1]), at(player(w[1]).getWorld(), w, 2));
            case "sneak" -> sneak(player(w[1]));
            case "place" -> place(player(w[1]), block(player(w[1]).getWorld(), w, 2));
            case "break" -> call(new BlockBreakEvent(block(player(w[1]).getWorld(), w, 2), player(w[1])), event -> event.getBlock().setType(Material.AIR));
            case "setblock" -> block(worlds.get(0), w, 1).setType(Material.valueOf(w[4].toUpperCase()));
            case "interact" -> interact(player(w[1]), block(player(w[1]).getWorld(), w, 2));
            case "spawnentity" -> print("id: ", "" + worlds.get(0).spawnEntity(at(worlds.get(0), w, 2), EntityType.valueOf(w[1].toUpperCase())).getEntityId());
            case "interactentity" -> call(new PlayerInteractAtEntityEvent(player(w[1]), entity(Integer.parseInt(w[2]))), null);
            case "attack" -> player(w[2]).damage(w.length > 3 ? Double.parseDouble(w[3]) : 1, player(w[1]));
            case "shoot" -> player(w[2]).damage(w.length > 3 ? Double.parseDouble(w[3]) : 1, new Arrow(player(w[1]).getLocation(), player(w[1])), DamageCause.PROJECTILE);
            case "damage" -> player(w[1]).damage(Double.parseDouble(w[3]), null, DamageCause.valueOf(w[2].toUpperCase()));
            case "explode" -> explode(at(worlds.get(0), w, 1));
            case "click" -> call(new InventoryClickEvent(player(w[1]).getOpenInventory(), Integer.parseInt(w[2]), ClickType.LEFT), null);
            case "ping" -> ping();
            case "inv" -> inv(player(w[1]).getInventory());
            case "board" -> board(player(w[1]));
            case "block" -> print("", block(worlds.get(0), w, 1).getType().name());
            case "status" -> status(player(w[1]));
            case "entities" -> entities();
            case "wait" -> waitTicks(Long.parseLong(w[1]));
            case "stop" -> stop();
            default -> {
                if (w[0].startsWith("/")) command(console, line.trim().substring(1));
                else if (w.length > 1 && w[1].startsWith("/")) command(player(w[0]), line.trim().substring(line.trim().indexOf('/') + 1));
                else print("error: ", "unknown verb " + w[0]);
            }
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) throw new IllegalArgumentException(name + " has not joined");
        return player;
    }

    private World world(String name) {
        return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElseThrow(() -> new IllegalArgumentException("no world " + name));
    }

    private Location at(World world, String[] w, int from) {
        return new Location(world, Double.parseDouble(w[from]), Double.parseDouble(w[from + 1]), Double.parseDouble(w[from + 2]));
    }

    private Block block(World world, String[] w, int from) {
        return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    private Entity entity(int id) {
        for (World world : worlds) {
            for (Entity entity : world.getEntities()) if (entity.getEntityId() == id) return entity;
        }
        throw new IllegalArgumentException("no entity " + id);
    }

    /** Passes an event to the plugin; unless it was cancelled, runs what follows (if anything). */
    private <E extends Event> void call(E event, Consumer<E> unlessCancelled) {
        pluginManager.callEvent(event);
        if (!event.isCancelled() && unlessCancelled != null) unlessCancelled.accept(event);
    }

    /**
     * Outside real time, all the requested ticks run inside this call, so scheduled tasks fire
     * back to back with no wall-clock gap. On a Bukkit server, each tick is 50 ms apart.
     */
    private void waitTicks(long count) {
        if (realTime) waitUntil = ticks + count;
        else for (long tick = 0; tick < count; tick++) tick();
    }

    private void join(String name) {
        Player player = players.computeIfAbsent(name, key -> new Player(name, worlds.get(0).getSpawnLocation()));
        if (player.isOnline()) throw new IllegalArgumentException(name + " is online already");
        player.setOnline(true);
        online.add(player);
        call(new PlayerJoinEvent(player, "§e" + name + " joined the game"), event -> broadcast(event.getJoinMessage()));
    }

    private void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        leave(player, event.getQuitMessage());
    }

    private void kick(Player player) {
        call(new PlayerKickEvent(player, "§e" + player.getName() + " left the game"), event -> leave(player, event.getLeaveMessage()));
    }

    private void leave(Player player, String message) {
        player.closeInventory();
        online.remove(player);
        player.setOnline(false);
        broadcast(message);
    }

    private void broadcast(String message) {
        if (message != null) print("[broadcast] ", message);
    }

    private void command(CommandSender sender, String body) {
        String[] parts = body.split(" ");
        PluginCommand command = command(parts[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            if ((command.getExecutor() == null || !command.getExecutor().onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length))) && !command.getUsage().isEmpty()) {
                for (String usage : command.getUsage().replace("<command>", parts[0]).split("\n")) sender.sendMessage(usage);
            }
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
        }
    }

    private PluginCommand command(String label) {
        for (Plugin plugin : pluginManager.getPlugins()) {
            if (plugin.isEnabled() && plugin.getCommand(label) != null) return plugin.getCommand(label);
        }
        return null;
    }

    private void tab(Player player, String body) {
        String[] parts = body.split(" ", -1);
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        PluginCommand command = command(parts[0]);
        List<String> completions = command == null ? List.of() : null;
        if (command != null && command.getTabCompleter() != null) {
            try {
                completions = command.getTabCompleter().onTabComplete(player, command, parts[0], args);
            } catch (RuntimeException e) {
                e.printStackTrace();
                completions = List.of();
            }
        }
        if (completions == null) {
            String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
            // The fallback lists each online player whose name starts with the last argument,
            // ignoring case. Bukkit's own fallback also leaves out players the sender cannot see.
            completions = online.stream().map(Player::getName).filter(name -> name.toLowerCase().startsWith(last)).toList();
        }
        print("[" + player.getName() + " tab]", completions.isEmpty() ? "" : " " + String.join(", ", completions));
    }

    private void chat(Player player, String message) {
        // The chat event is called on the console thread, whereas Bukkit fires
        // AsyncPlayerChatEvent for player chat off the main thread. The formatted line is printed
        // once instead of being sent to each recipient.
        call(new AsyncPlayerChatEvent(player, message),
                event -> print("[chat] ", String.format(event.getFormat(), player.getDisplayName(), event.getMessage())));
    }

    private void give(Player player, ItemStack item) {
        int slot = player.getInventory().firstEmpty();
        if (slot >= 0) player.getInventory().setItem(slot, item);
    }

    private void move(Player player, Location to) {
        to.setYaw(player.getLocation().getYaw());
        to.setPitch(player.getLocation().getPitch());
        call(new PlayerMoveEvent(player, player.getLocation(), to), event -> player.teleport(event.getTo()));
    }

    private void sneak(Player player) {
        call(new PlayerToggleSneakEvent(player, !player.isSneaking()), event -> player.setSneaking(event.isSneaking()));
    }

    private void place(Player player, Block block) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        if (!hand.getType().isBlock() || hand.getType() == Material.AIR) return;
        Material before = block.getType();
        String ownerBefore = block.getState() instanceof Skull skull ? skull.getOwner() : null;
        block.setType(hand.getType());
        if (hand.getItemMeta() instanceof SkullMeta meta) ((Skull) block.getState()).setOwner(meta.getOwner());
        BlockPlaceEvent event = new BlockPlaceEvent(block, hand.clone(), player);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            block.setType(before);
            if (block.getState() instanceof Skull skull) skull.setOwner(ownerBefore);
        } else {
            // The held stack loses one item whatever the player's game mode, whereas a Bukkit
            // server leaves it whole in creative mode.
            hand.setAmount(hand.getAmount() - 1);
            if (hand.getAmount() <= 0) player.getInventory().setItemInMainHand(null);
        }
    }

    private void interact(Player player, Block block) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, hand.getType() == Material.AIR ? null : hand, block), null);
    }

    /**
     * The blast takes every non-air block in the 3×3×3 cube around the location. The reach of a
     * Bukkit explosion depends on its power, so the block list here can be smaller or larger than
     * a real one.
     */
    private void explode(Location location) {
        List<Block> blocks = new ArrayList<>();
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    Block block = location.getWorld().getBlockAt(location.getBlockX() + x, location.getBlockY() + y, location.getBlockZ() + z);
                    if (block.getType() != Material.AIR) blocks.add(block);
                }
            }
        }
        call(new EntityExplodeEvent(new Entity(EntityType.PRIMED_TNT, location), location, blocks), event -> event.blockList().forEach(block -> block.setType(Material.AIR)));
    }

    private void ping() {
        // The ping event here carries only the MOTD and the player limit, whereas a Bukkit ping
        // also gives the pinger's address and the number of players online.
        ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server", maxPlayers);
        pluginManager.callEvent(event);
        print("motd: ", event.getMotd());
        print("max players: ", "" + event.getMaxPlayers());
    }

    private void inv(PlayerInventory inventory) {
        boolean any = false;
        for (int slot = 0; slot < inventory.getSize(); slot++) any |= item("slot " + slot, inventory.getItem(slot));
        String[] armor = {"boots", "leggings", "chestplate", "helmet"};
        for (int slot = 3; slot >= 0; slot--) any |= item(armor[slot], inventory.getArmorContents()[slot]);
        if (!any) print("", "(empty)");
    }

    private boolean item(String slot, ItemStack item) {
        if (item == null) return false;
        ItemMeta meta = item.getItemMeta();
        print("", slot + ": " + item.getType() + " x" + item.getAmount() + (meta.hasDisplayName() ? ", name \"" + meta.getDisplayName() + "\"" : "")
                + (meta.hasDamage() ? ", damage " + meta.getDamage() : "") + (meta instanceof SkullMeta skull && skull.hasOwner() ? ", owner " + skull.getOwner() : ""));
        return true;
    }

    private void board(Player player) {
        Objective sidebar = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        if (sidebar == null) {
            print("", "(no sidebar)");
            return;
        }
        print("", sidebar.getDisplayName());
        sidebar.getScoreboard().getEntries().stream().filter(entry -> sidebar.getScore(entry).isScoreSet())
                .sorted(Comparator.comparing((String entry) -> -sidebar.getScore(entry).getScore()).thenComparing(entry -> entry))
                .forEach(entry -> print("", entry));
    }

    private void status(Player player) {
        Location location = player.getLocation();
        Vector velocity = player.getVelocity();
        print("", "health: " + player.getHealth() + ", food: " + player.getFoodLevel() + ", gamemode: " + player.getGameMode() + ", flight: " + player.getAllowFlight()
                + ", location: " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ()
                + ", velocity: " + velocity.getX() + " " + velocity.getY() + " " + velocity.getZ() + ", sneaking: " + player.isSneaking()
                + ", glowing: " + player.hasPotionEffect(PotionEffectType.GLOWING));
    }

    private void entities() {
        for (World world : worlds) {
            for (Entity entity : world.getEntities()) {
                Location location = entity.getLocation();
                List<String> riders = entity.getPassengers().stream().map(rider -> rider instanceof Player ? rider.getName() : rider.getType() + " " + rider.getEntityId()).toList();
                print("", entity.getEntityId() + " " + entity.getType() + (entity instanceof Player ? " " + entity.getName() : "")
                        + (entity instanceof Item item ? " " + item.getItemStack().getType() + " x" + item.getItemStack().getAmount() : "")
                        + " at " + world.getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ() + (riders.isEmpty() ? "" : " ridden by " + String.join(", ", riders)));
            }
        }
    }
}
