// Stand-in for SlashBlade's BladeModel: the wrapper of the blade's baked model.
package mods.flammpfeil.slashblade.client.renderer.model;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;

public class BladeModel implements BakedModel {
    public static LivingEntity user = null;
    public final BakedModel original;

    public BladeModel(BakedModel original) { this.original = original; }
}
