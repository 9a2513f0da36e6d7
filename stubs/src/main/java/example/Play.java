// The example: plays the game's part. It starts the mods found through fabric.mod.json, as the game
// does, and plays a short survival session with the brush taken from the item registry. With the
// argument datagen it runs a data generation run instead.
package example;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class Play {
    private static final class_2960 BRUSH = new class_2960("luminousbrush", "luminous_brush");
    private static final class_2960 LUMINOUS_AIR = new class_2960("luminousbrush", "luminous_air");

    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        // Fabric API starts data generation from the fabric-api.datagen system property, not from
        // a program argument; here the first argument datagen chooses the run.
        if (args.length > 0 && args[0].equals("datagen")) {
            Path output = loader.getGameDir().resolve("generated");
            Files.createDirectories(output);
            for (DataGeneratorEntrypoint entrypoint : loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                System.out.println("Data generation: running " + entrypoint.getClass().getName());
                entrypoint.onInitializeDataGenerator(new FabricDataGenerator(output));
            }
            try (Stream<Path> files = Files.walk(output)) {
                System.out.println("Files written to " + output + ": " + files.filter(Files::isRegularFile).toList());
            }
            return;
        }
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        printConfig(loader);

        class_3218 world = new class_3218(new class_5819(1));
        class_2338 floor = new class_2338(0, 64, 0);
        class_2338 above = floor.method_10093(class_2350.field_11036);
        world.method_8501(floor, new class_2248(class_4970.class_2251.method_9637()).method_9564());
        class_1657 player = new class_1657(world);
        class_1799 brush = new class_1799(class_7923.field_41178.get(BRUSH), 1);
        class_1799 dust = new class_1799(class_1802.field_8601, 16);
        player.method_31548().setStack(0, brush);
        player.method_31548().setStack(1, dust);
        player.lookFrom(new class_243(0.5, 66.62, 0.5), new class_243(0, -1, 0));

        System.out.println("\nSurvival player right-clicks the floor's top face: " + accepted(player.rightClickBlock(floor, class_2350.field_11036)));
        report(world, player, above, brush, dust);
        player.sneaking = true;
        System.out.println("\nSneaking, the player right-clicks towards the light: " + accepted(player.rightClick()));
        report(world, player, above, brush, dust);

        class_1937 client = new class_1937(true, new class_5819(2));
        client.method_8501(above, class_7923.field_41175.get(LUMINOUS_AIR).method_9564());
        for (int i = 0; i < 20; i++) client.displayTick(above);
        System.out.println("\n20 display ticks of luminous air on the client spawned: " + client.particles);

        List<class_2561> tooltip = new ArrayList<>();
        brush.getItem().method_7851(brush, world, tooltip, null);
        System.out.println("\nThe brush's tooltip:");
        tooltip.forEach(line -> System.out.println("  | " + line));
        System.out.println("Glint: " + brush.getItem().method_7886(brush));

        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            ConfigBuilder.Screen screen = (ConfigBuilder.Screen) api.getModConfigScreenFactory().create(new class_437());
            System.out.println("\nMod Menu opens \"" + screen.title + "\":");
            screen.categories.forEach(category -> {
                System.out.println("  [" + category.name + "]");
                category.entries.forEach(entry -> System.out.println("    " + entry.label + ": " + entry.shown()));
            });
            System.out.println("The user sets Light Level to 7 and saves.");
            screen.entry("Light Level").set(7);
            screen.save();
        }
        printConfig(loader);
        player.sneaking = false;
        player.messages.clear();
        world.sounds.clear();
        world.particles.clear();
        System.out.println("\nThe player right-clicks the floor's top face again: " + accepted(player.rightClickBlock(floor, class_2350.field_11036)));
        report(world, player, above, brush, dust);
    }

    private static void report(class_1937 world, class_1657 player, class_2338 pos, class_1799 brush, class_1799 dust) {
        class_2680 state = world.method_8320(pos);
        System.out.println("  messages: " + player.messages);
        System.out.println("  block above the floor: " + (state.method_27852(class_7923.field_41175.get(LUMINOUS_AIR))
                ? "luminous air, light level " + state.getLuminance() : "air"));
        System.out.println("  glowstone dust left: " + dust.getCount() + "; brush wear: " + brush.getDamage() + " of " + brush.getItem().getMaxDamage());
        System.out.println("  sounds: " + world.sounds + "; particles: " + world.particles);
    }

    private static String accepted(class_1269 result) {
        return result.method_23665() ? "accepted" : "not accepted";
    }

    private static void printConfig(FabricLoader loader) throws Exception {
        try (Stream<Path> files = Files.list(loader.getConfigDir())) {
            for (Path file : files.toList()) {
                System.out.println("\nConfig file " + file + ":\n" + Files.readString(file));
            }
        }
    }
}
