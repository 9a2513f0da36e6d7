/*
 * Tests the mod by starting it the way the loader does: start points fabric.gameDir at a per-test
 * temporary folder, runs every main entrypoint listed in fabric.mod.json, then gives a world a
 * solid floor block and a player holding the brush and 4 glowstone dust. Each test calls start
 * first, because that is what registers content, loads the config and fills the brush and dust
 * fields. The config object that start returns is LuminousBrushMod.CONFIG itself, so a test can
 * change a setting and the next use of the brush already sees it. Placing a light puts luminous
 * air on the block above the floor, and lit() checks that spot.
 */
package com.telrotra.luminousbrush;

import static org.junit.jupiter.api.Assertions.*;

import com.telrotra.luminousbrush.block.LuminousAirBlock;
import com.telrotra.luminousbrush.config.ModConfig;
import com.telrotra.luminousbrush.registry.ModRegistry;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the mod through fabric.mod.json in a fresh game folder, and plays it as the game does. */
class LuminousBrushTest {
    /**
     * JUnit makes a new empty folder for each test. start makes it the game folder, so
     * config/luminousbrush.json is read and written there and never carries over from one test to
     * the next.
     */
    @TempDir
    Path gameDir;
    /**
     * The world where placing and removing change blocks. Tests that need the client side build a
     * class_1937 with true instead.
     */
    final class_3218 world = new class_3218(new class_5819(1));
    final class_1657 player = new class_1657(world);
    /**
     * above sits directly over floor. Clicking the floor's top face places the light at above, and
     * lit() reads that block.
     */
    final class_2338 floor = new class_2338(0, 64, 0);
    final class_2338 above = new class_2338(0, 65, 0);
    /**
     * Both stay null until start runs. Tests read their count and damage after each use.
     */
    class_1799 brush;
    class_1799 dust;

    /** Starts the mod with this config file (null: none), and gives the player the brush and 4 dust. */
    ModConfig start(String configFile) throws IOException {
        // This has to happen before the entrypoints run, because the loader derives the config
        // folder from this property each time it is asked for it.
        System.setProperty("fabric.gameDir", gameDir.toString());
        // Writing the file before initialisation means the mod loads it. With null there is no
        // file, so the mod starts from its defaults.
        if (configFile != null) write(configFile);
        // This runs the mod's initialisers, which register the block, the item and the tab entry
        // and set LuminousBrushMod.CONFIG.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        world.method_8501(floor, new class_2248(class_4970.class_2251.method_9637()).method_9564());
        // The brush is looked up by id in the item registry, so every test also depends on the
        // item being registered under luminousbrush:luminous_brush.
        brush = new class_1799(class_7923.field_41178.get(new class_2960("luminousbrush", "luminous_brush")), 1);
        dust = new class_1799(class_1802.field_8601, 4);
        player.method_31548().setStack(0, brush);
        player.method_31548().setStack(1, dust);
        // The eye is at y 66.62, looking straight down over the centre of the block. That is 0.62
        // above the top of the light at y 65 to 66.
        player.lookFrom(new class_243(0.5, 66.62, 0.5), new class_243(0, -1, 0));
        return LuminousBrushMod.CONFIG;
    }

    /**
     * This creates the config folder when it is missing, then overwrites the whole file with the
     * given text.
     */
    void write(String configFile) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/luminousbrush.json"), configFile);
    }

    String configFile() throws IOException {
        return Files.readString(gameDir.resolve("config/luminousbrush.json"));
    }

    class_1269 place() {
        // The click is on the floor's top face, so a successful use lights the block above.
        return player.rightClickBlock(floor, class_2350.field_11036);
    }

    class_1269 remove() {
        // sneaking stays true after this call. Later clicks in the same test are sneaking clicks
        // unless a test resets it.
        player.sneaking = true;
        return player.rightClick();
    }

    String lastMessage() {
        // This is the newest message sent to the player. It throws if no message has been sent
        // yet.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    boolean lit() {
        return world.method_8320(above).method_27852(ModRegistry.LUMINOUS_AIR);
    }

    @Test
    void startRegistersContentAndWritesTheConfig() throws IOException {
        // Only tool.durability is given. The asserts below check that the other settings are
        // filled with defaults and written back to the file.
        start("{\"tool\": {\"durability\": 40}}");
        assertSame(ModRegistry.LUMINOUS_AIR, class_7923.field_41175.get(new class_2960("luminousbrush", "luminous_air")));
        assertSame(ModRegistry.LUMINOUS_BRUSH, brush.getItem());
        // fill() runs the tab's registered listeners the way the game does when it shows the tab.
        // The brush must be among the items they add.
        assertTrue(ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fill().contains(ModRegistry.LUMINOUS_BRUSH));
        // The brush's max damage comes from the configured durability of 40, not from a fixed
        // value.
        assertEquals(40, ModRegistry.LUMINOUS_BRUSH.getMaxDamage());
        assertTrue(configFile().contains("\"durability\": 40"));
        assertTrue(configFile().contains("\"lightLevel\": 15"));
        assertTrue(configFile().contains("\"mode\": \"full\""));
    }

    @Test
    void placingLight() throws IOException {
        ModConfig config = start(null);
        // These settings are changed after start and still take effect on the next click, because
        // the config is read at use time.
        config.gameplay.lightLevel = 9;
        config.tool.durabilityPerUse = 3;
        assertEquals(class_1269.field_21466, place());
        assertTrue(lit());
        assertEquals(9, world.method_8320(above).getLuminance());
        // 4 dust minus the 1 used for this light leaves 3. The brush wear is 3 because
        // durabilityPerUse is 3.
        assertEquals(3, dust.getCount());
        assertEquals(3, brush.getDamage());
        assertEquals("Light placed", lastMessage());
        assertEquals(List.of(class_3417.field_26980), world.sounds);
        assertEquals(10, world.particles.get(class_2398.field_11207));
    }

    @Test
    void removingLightRefundsDust() throws IOException {
        // Refunds are switched on before the light is placed.
        start(null).gameplay.refundGlowstone = true;
        place();
        assertEquals(class_1269.field_21466, remove());
        assertTrue(world.method_8320(above).method_26215() && !lit());
        // The 3 dust left after placing plus the 1 refunded makes 4.
        assertEquals(4, dust.getCount());
        assertEquals("Light removed, glowstone dust returned", lastMessage());
        // Index 1 is the second sound played; index 0 is the sound from placing.
        assertEquals(class_3417.field_26979, world.sounds.get(1));
        assertEquals(8, world.particles.get(class_2398.field_11251));
    }

    List<String> tooltip() {
        List<class_2561> lines = new ArrayList<>();
        // The tooltip is built the way the game asks for it, with null as the last argument.
        brush.getItem().method_7851(brush, world, lines, null);
        return lines.stream().map(class_2561::getString).toList();
    }

    @Test
    void tooltipAndGlintFollowTheConfig() throws IOException {
        ModConfig config = start(null);
        // With default settings the tooltip has six lines: four usage lines, a blank line and the
        // author line.
        assertEquals(List.of("Right-click a block to place invisible light", "Uses one glowstone dust per light",
                "Sneak and right-click a light to remove it", "Removing a light does not return glowstone dust", "",
                "by ModAuthor"), tooltip());
        config.gameplay.sneakToRemove = false;
        config.gameplay.refundGlowstone = true;
        assertEquals(List.of("Right-click at a light to remove it", "Removing a light returns its glowstone dust"),
                tooltip().subList(2, 4));
        config.gameplay.canRemoveLight = false;
        // Turning removal off drops the two removal lines, so 6 lines become 4.
        assertEquals(4, tooltip().size());
        // The glint follows tool.glint, which is read on every call.
        assertTrue(brush.getItem().method_7886(brush));
        config.tool.glint = false;
        assertFalse(brush.getItem().method_7886(brush));
    }

    @Test
    void luminousAirIsInvisibleAndGivesItsLevel() throws IOException {
        ModConfig config = start(null);
        // The luminance comes from the state's LIGHT_LEVEL property (4 here), not from the
        // configured light level.
        class_2680 state = ModRegistry.LUMINOUS_AIR.method_9564().method_11657(LuminousAirBlock.LIGHT_LEVEL, 4);
        assertEquals(4, state.getLuminance());
        assertEquals(class_2464.field_11455, ModRegistry.LUMINOUS_AIR.method_9604(state));
        assertSame(class_259.method_1073(), ModRegistry.LUMINOUS_AIR.method_9530(state, world, above, null));
        assertSame(class_259.method_1073(), ModRegistry.LUMINOUS_AIR.method_9549(state, world, above, null));
        // Ambient particles are checked on a client-side world, built with true as its first
        // argument.
        class_1937 client = new class_1937(true, new class_5819(1));
        client.method_8501(above, state);
        // With ambientFrequency 1 the test expects exactly one particle per display tick, so 10
        // ticks give 10.
        config.particles.ambientFrequency = 1;
        for (int i = 0; i < 10; i++) client.displayTick(above);
        assertEquals(10, client.particles.get(class_2398.field_11207));
        client.particles.clear();
        // Mode none stops ambient particles even though the frequency is still 1.
        config.particles.mode = "none";
        for (int i = 0; i < 10; i++) client.displayTick(above);
        assertTrue(client.particles.isEmpty());
    }

    @Test
    void configScreenSavesToTheConfigAndItsFile() throws IOException {
        start(null);
        class_437 parent = new class_437();
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        ConfigBuilder.Screen screen = (ConfigBuilder.Screen) modMenu.getModConfigScreenFactory().create(parent);
        assertSame(parent, screen.parent);
        // Entries are found by their label. The screen shows "Full" while the stored mode is
        // "full", so a name provider changes the text it shows.
        assertEquals("Full", screen.entry("Particle Mode").shown());
        screen.entry("Particle Mode").set("minimal");
        screen.entry("Light Level").set(7);
        // The typed 50 is saved as 10, which is also where load() clamps a reach of 50.
        screen.entry("Remove Reach").set(50F);
        // Each entry hands its value to the config first, then the saving runnable writes the
        // file. That is why lightLevel 7 appears in the file.
        screen.save();
        assertEquals("minimal", LuminousBrushMod.CONFIG.particles.mode);
        assertEquals(7, LuminousBrushMod.CONFIG.gameplay.lightLevel);
        assertEquals(10F, LuminousBrushMod.CONFIG.tool.removeReach);
        assertTrue(configFile().contains("\"lightLevel\": 7"));
    }

    @Test
    void clientAndDataGeneratorEntrypointsRun() throws IOException {
        start(null);
        List<ClientModInitializer> clients = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class);
        assertEquals(LuminousBrushModClient.class, clients.get(0).getClass());
        clients.forEach(ClientModInitializer::onInitializeClient);
        Path output = Files.createDirectories(gameDir.resolve("generated"));
        for (DataGeneratorEntrypoint generator : FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            assertEquals(LuminousBrushDataGenerator.class, generator.getClass());
            // Each data generation entrypoint runs against the empty output folder. The test
            // expects nothing to be written there.
            generator.onInitializeDataGenerator(new FabricDataGenerator(output));
        }
        try (var files = Files.list(output)) {
            assertEquals(0, files.count());
        }
    }

    @Test
    void loadClampsFillsAndRewritesTheFile() throws IOException {
        start(null);
        // Every value here is out of range or unknown. The expected results: mode sparkly becomes
        // full, multiplier 5 becomes 2.0, frequency 0 becomes 1, lightLevel 99 becomes 15,
        // durability 0 becomes 1, durabilityPerUse 500 becomes 100, removeReach 50 becomes 10, and
        // the missing glint defaults to true.
        write("{\"particles\": {\"mode\": \"sparkly\", \"multiplier\": 5, \"ambientFrequency\": 0},"
                + " \"gameplay\": {\"lightLevel\": 99}, \"tool\": {\"durability\": 0, \"durabilityPerUse\": 500, \"removeReach\": 50}}");
        ModConfig config = ModConfig.load();
        assertEquals("full", config.particles.mode);
        assertEquals(2.0F, config.particles.multiplier);
        assertEquals(1, config.particles.ambientFrequency);
        assertEquals(15, config.gameplay.lightLevel);
        assertEquals(1, config.tool.durability);
        assertEquals(100, config.tool.durabilityPerUse);
        assertEquals(10.0F, config.tool.removeReach);
        assertTrue(config.tool.glint);
        // The clamped values are written back to the file, not only kept in memory.
        assertTrue(configFile().contains("\"durabilityPerUse\": 100"));
        write("{\"particles\": {\"mode\": \"ReDuced\"}}");
        // A known mode in any mix of letter case is kept exactly as written, not reset to full.
        assertEquals("ReDuced", ModConfig.load().particles.mode);
        // Both an empty file and cut-off JSON fall back to the defaults (durability 256), and the
        // file is then rewritten with them.
        write("");
        assertEquals(256, ModConfig.load().tool.durability);
        write("{\"tool\": {\"durability\": 7");
        assertEquals(256, ModConfig.load().tool.durability);
        assertTrue(configFile().contains("\"durability\": 256"));
    }

    @Test
    void particleCountsFollowModeAndMultiplier() throws IOException {
        ModConfig config = start(null);
        config.particles.mode = "Reduced";
        // Reduced mode halves the count, 10 to 5, but a count of 1 stays 1 instead of dropping to
        // 0. Minimal mode turns 1 into 0.
        assertEquals(5, config.getParticleCount(10));
        assertEquals(1, config.getParticleCount(1));
        config.particles.mode = "minimal";
        assertEquals(0, config.getParticleCount(1));
        config.particles.mode = "full";
        config.particles.multiplier = 2.0F;
        // Full mode with multiplier 2.0 turns 10 into 20.
        assertEquals(20, config.getParticleCount(10));
        assertTrue(config.shouldShowAmbientParticles() && config.shouldShowPlaceParticles() && config.shouldShowRemoveParticles());
        // The mode comparison ignores case, so NONE works the same as none.
        config.particles.mode = "NONE";
        assertEquals(0, config.getParticleCount(10));
        assertFalse(config.shouldShowAmbientParticles() || config.shouldShowPlaceParticles() || config.shouldShowRemoveParticles());
    }

    @Test
    void placingIsRefused() throws IOException {
        ModConfig config = start(null);
        // This takes all 4 dust, so placing must be refused with a message and must not wear the
        // brush.
        dust.method_7934(4);
        assertEquals(class_1269.field_5814, place());
        assertEquals("You need glowstone dust to place light", lastMessage());
        assertFalse(lit());
        assertEquals(0, brush.getDamage());
        player.method_7270(new class_1799(class_1802.field_8601, 4));
        // This fills the target block with the block that the placeInWater setting governs.
        world.method_8501(above, class_2246.field_10382.method_9564());
        config.gameplay.placeInWater = false;
        assertEquals(class_1269.field_5814, place());
        config.gameplay.placeInWater = true;
        assertEquals(class_1269.field_21466, place());
        // The first placement into it succeeds. The second is refused because that spot now
        // already holds a light.
        assertEquals(class_1269.field_5814, place());
        // Copying the floor's solid block into the target leaves no room for a light.
        world.method_8501(above, world.method_8320(floor));
        assertEquals(class_1269.field_5814, place());
        class_1838 noPlayer = new class_1838(world, null, class_1268.field_5808, floor, class_2350.field_11036);
        // A use context with no player is refused.
        assertEquals(class_1269.field_5814, ModRegistry.LUMINOUS_BRUSH.method_7884(noPlayer));
        player.sneaking = true;
        class_1838 sneaking = new class_1838(world, player, class_1268.field_5808, floor, class_2350.field_11036);
        // A sneaking click on a block gives a different result from a refusal, so these clicks
        // fall through to removal instead.
        assertEquals(class_1269.field_5811, ModRegistry.LUMINOUS_BRUSH.method_7884(sneaking));
    }

    @Test
    void creativeAndClientSidePlacing() throws IOException {
        start(null);
        player.creative = true;
        dust.method_7934(4);
        // A creative player places a light with no dust and without wearing the brush.
        assertEquals(class_1269.field_21466, place());
        assertTrue(lit());
        assertEquals(0, brush.getDamage());
        class_1657 clientPlayer = new class_1657(new class_1937(true, new class_5819(1)));
        clientPlayer.method_31548().setStack(0, brush);
        clientPlayer.method_7270(new class_1799(class_1802.field_8601, 1));
        // On a client world the use still reports this result, but no block changes there.
        assertEquals(class_1269.field_5812, clientPlayer.rightClickBlock(floor, class_2350.field_11036));
        assertFalse(clientPlayer.world.method_8320(above).method_27852(ModRegistry.LUMINOUS_AIR));
    }

    @Test
    void brushBreaksOnItsLastUse() throws IOException {
        // With durability 1, a single use wears the brush out and empties the main-hand slot.
        start("{\"tool\": {\"durability\": 1}}");
        place();
        assertTrue(player.method_5998(class_1268.field_5808).method_7960());
    }

    @Test
    void removingIsRefused() throws IOException {
        ModConfig config = start(null);
        config.gameplay.refundGlowstone = true;
        place();
        // While sneakToRemove is on, a right-click without sneaking removes nothing.
        assertEquals(class_1269.field_5811, player.rightClick());
        // The player looks down from y 72, farther above the light, and removal returns the same
        // pass result.
        player.lookFrom(new class_243(0.5, 72, 0.5), new class_243(0, -1, 0));
        assertEquals(class_1269.field_5811, remove());
        player.lookFrom(new class_243(0.5, 66.62, 0.5), new class_243(0, -1, 0));
        config.gameplay.canRemoveLight = false;
        assertEquals(class_1269.field_5811, remove());
        assertTrue(lit());
        config.gameplay.canRemoveLight = true;
        player.creative = true;
        // In creative, removal gives no refund even with refundGlowstone on: dust stays at 3 and
        // the message has no refund part.
        assertEquals(class_1269.field_21466, remove());
        assertEquals(3, dust.getCount());
        assertEquals("Light removed", lastMessage());
    }
}
