// Stand-in for SlashBlade's ItemSlashBladeDetune: a plain blade whose texture is set on the item.
package mods.flammpfeil.slashblade.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;

public class ItemSlashBladeDetune extends ItemSlashBlade {
    private ResourceLocation texture = new ResourceLocation("slashblade", "model/blade.png");

    public ItemSlashBladeDetune(Tier tier, int attackDamageIn, float attackSpeedIn, Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    public ItemSlashBladeDetune setTexture(ResourceLocation texture) {
        this.texture = texture;
        return this;
    }

    public ResourceLocation getTexture() { return texture; }
}
