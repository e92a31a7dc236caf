// Stand-in for Fabric API's EntityModelLayerRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;

public final class EntityModelLayerRegistry {
    /**
     * Public map of registered layers; Fabric API's class exposes no such field.
     */
    public static final Map<ModelLayerLocation, TexturedLayerDefinitionProvider> LAYERS = new HashMap<>();

    public static void registerModelLayer(ModelLayerLocation location, TexturedLayerDefinitionProvider provider) { LAYERS.put(location, provider); }

    public interface TexturedLayerDefinitionProvider extends Supplier<LayerDefinition> {
        LayerDefinition createLayerDefinition();

        @Override
        default LayerDefinition get() { return createLayerDefinition(); }
    }
}
