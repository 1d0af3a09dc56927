// Stand-in for Forge's ModelEvent.ModifyBakingResult: the baked models, open to replacement.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class ModelEvent extends Event {
    public static class ModifyBakingResult extends ModelEvent {
        private final Map<ResourceLocation, BakedModel> models;

        public ModifyBakingResult(Map<ResourceLocation, BakedModel> models) { this.models = models; }

        public Map<ResourceLocation, BakedModel> getModels() { return models; }
    }
}
