// Stand-in for Fabric API's data generator: a data generation run writes into its output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public class FabricDataGenerator {
    private final Path output;

    public FabricDataGenerator(Path output) {
        this.output = output;
    }

    public Path getOutput() {
        return output;
    }
}
