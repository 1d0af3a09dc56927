/*
 * Tests the mod's items against the TestGame harness. Each test builds stacks by registry id and
 * drives them through a Forge event, an item use call or a screen. It then asserts on outputs,
 * block states, sounds, particles and screens recorded by the harness. State shared between tests
 * includes ModConfig values, the static BladeModel.user and the Minecraft singleton's player and
 * screen. The config values are restored in finally blocks, and the server-scroll test resets the
 * screen before it starts.
 */
package com.Garderia.hao111111111;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import com.Garderia.hao111111111.client.gui.VanishingScrollScreen;
import com.Garderia.hao111111111.config.ModConfig;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.client.renderer.model.BladeModel;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.item.ItemSlashBladeDetune;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

/** Jobs 4 to 10: the anvil refine, the proudsoul ingot, the vanishing wood blade and its client hooks, the scrolls and the patterned blades. */
class ItemsTest {
    /**
     * The block on the flower blade's line of sight. With the player at (0.5, 0, 0.5) facing +z,
     * eye height falls in row y 1, and z 2 is the second block ahead.
     */
    private static final BlockPos AHEAD = new BlockPos(0, 1, 2);

    /** Posts an anvil update, as the anvil does when its inputs change. */
    private static AnvilUpdateEvent anvil(ItemStack left, ItemStack right) {
        // Starts from an empty name and a cost of 0, so the cost and material cost the tests read
        // are whatever the listeners set.
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, "", 0, new ServerPlayer(TestGame.serverLevel()));
        // Posting runs every listener for the event. The same event object is returned so its
        // output and costs can be read afterwards.
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    private static ItemStack blade(int refine) {
        // A fresh blade on each call, so refine changes never carry over between trials.
        ItemStack blade = TestGame.blade();
        TestGame.state(blade).setRefine(refine);
        return blade;
    }

    /** A player at the origin looking along +z at eye height, using the flower blade with the block put two blocks ahead. */
    private static InteractionResultHolder<ItemStack> useFlowerBlade(ServerLevel level, BlockPos pos, BlockState block) {
        level.m_7731_(pos, block, 2);
        ServerPlayer player = TestGame.player(level, 0, 1, TestGame.item("garderia:patterned_blade_unfinished_flower"));
        // Centred in the origin block with yaw and pitch 0, which faces +z, so the look ray starts
        // 1.5 blocks short of AHEAD.
        player.setPos(0.5, 0, 0.5);
        player.setRot(0, 0);
        // Calls the held item directly, so the result depends only on the item's code and the
        // block put above.
        return player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    @Test
    void anvilRefinesTheBladeWithTheIngotKeepingTheDurabilityRatio() {
        ItemStack left = blade(3);
        ISlashBladeState state = TestGame.state(left);
        // Sets the state's max damage apart from the item's own. The output's 10 can then only
        // come from keeping the ratio, not from copying the 20.
        state.setMaxDamage(80);
        state.setDamage(20);
        AnvilUpdateEvent event = anvil(left, TestGame.item("garderia:proudsoul_ingot"));
        // 3 + 5 per ingot = 8. The per-ingot value is the 5 that the other anvil test's finally
        // block restores.
        assertEquals(8, TestGame.state(event.getOutput()).getRefine());
        assertEquals(10, event.getOutput().m_41773_()); // a quarter used, of the item's max damage 40
        assertEquals(8, event.getOutput().m_41784_().getCompound("SlashBlade").getInt("RepairCounter"));
        assertEquals(List.of(10, 1), List.of(event.getCost(), event.getMaterialCost()));
        // The left input stays at refine 3, so the output is a separate stack from it.
        assertEquals(3, state.getRefine());
        // The frosted flag is set at random, so it is counted over 200 fresh refines and only
        // bounded, 31 to 89 inclusive, rather than fixed.
        long frosted = IntStream.range(0, 200)
                .filter(i -> anvil(blade(0), TestGame.item("garderia:proudsoul_ingot")).getOutput().m_41784_().getBoolean("FrostedItem")).count();
        assertTrue(frosted > 30 && frosted < 90, "frosted " + frosted + " of 200");
    }

    @Test
    void anvilFollowsTheConfigCapAndRefusesOtherInputs() {
        ItemStack ingot = TestGame.item("garderia:proudsoul_ingot");
        try {
            // Cap 10 with 3 per ingot: 8 + 3 = 11 is clamped to the cap, giving 10.
            ModConfig.SLASHBLADE_MAX_REFINE.set(10);
            ModConfig.SLASHBLADE_REFINE_PER_INGOT.set(3);
            assertEquals(10, TestGame.state(anvil(blade(8), ingot).getOutput()).getRefine());
            // The three refused pairs are a blade already at the cap, a blade with a second blade
            // in place of the ingot, and an ingot on the left.
            for (AnvilUpdateEvent refused : List.of(anvil(blade(10), ingot), anvil(blade(1), TestGame.blade()), anvil(ingot, ingot))) {
                assertTrue(refused.getOutput().m_41619_());
                assertEquals(0, refused.getMaterialCost());
            }
        } finally {
            // Fixed values, not saved ones. ModConfig is static, and the first anvil test expects
            // 5 per ingot with a cap above 8.
            ModConfig.SLASHBLADE_MAX_REFINE.set(100);
            ModConfig.SLASHBLADE_REFINE_PER_INGOT.set(5);
        }
    }

    @Test
    void proudsoulIngotRepairsSlashBladesOnly() {
        ItemStack ingot = TestGame.item("garderia:proudsoul_ingot");
        Item item = ingot.m_41720_();
        assertEquals(100, item.getEnchantmentValue(ingot));
        assertEquals(Rarity.EPIC, ingot.getRarity());
        assertTrue(item.m_6832_(TestGame.blade(), ingot));
        assertFalse(item.m_6832_(ingot, ingot));
    }

    @Test
    void vanishingWoodBladeCarriesMirageEdge() {
        ItemStack stack = TestGame.item("garderia:slashblade_vanishing_wood");
        ItemSlashBladeDetune blade = assertInstanceOf(ItemSlashBladeDetune.class, stack.m_41720_());
        // List.equals compares boxed values with equals, so this also pins the types. Uses must
        // box to Integer and the bonus to Float; 1.5 boxed as a Double would not match.
        assertEquals(List.of(17, 1.5F), List.of(blade.getTier().getUses(), blade.getTier().getAttackDamageBonus()));
        assertEquals(new ResourceLocation("garderia:model/nameless_puppet_mirage.png"), blade.getTexture());
        // getTexture only returns an id; this checks that the png is also on the classpath.
        assertNotNull(getClass().getClassLoader().getResource("assets/garderia/model/nameless_puppet_mirage.png"));
        assertEquals(List.of(new ResourceLocation("garderia:mirage_edge")), List.copyOf(TestGame.state(stack).getSpecialEffects()));
        // A stack of count 0 gets no blade state capability, unlike the stack above, which carries
        // the effect.
        assertFalse(new ItemStack(blade, 0).getCapability(ItemSlashBlade.BLADESTATE).isPresent());
    }

    @Test
    void bladeModelIsWrappedAndUserPropertyStoresTheEntity() {
        ItemStack stack = TestGame.item("garderia:slashblade_vanishing_wood");
        ResourceLocation id = new ResourceLocation("garderia:slashblade_vanishing_wood");
        // The model stored for the inventory variant must be the library's BladeModel, whose
        // original field holds the model baked from the item json.
        BladeModel model = assertInstanceOf(BladeModel.class, Launcher.MODELS.get(new ModelResourceLocation(id, "inventory")));
        assertEquals(new ResourceLocation("garderia:models/item/slashblade_vanishing_wood.json"), ((SimpleBakedModel) model.original).source());
        Level level = new Level(true);
        Zombie holder = new Zombie(EntityType.ZOMBIE, level);
        // The property returns 0 and also stores the holder in the static BladeModel.user, which
        // stays set after this test.
        assertEquals(0F, ItemProperties.getProperty(stack.m_41720_(), new ResourceLocation("garderia:user")).unclampedCall(stack, level, holder, 0));
        assertSame(holder, BladeModel.user);
    }

    @Test
    void scrollsOpenTheirScreenOnTheClientAndCloseWithEscapeOrE() {
        Minecraft minecraft = Minecraft.m_91087_();
        Level level = new Level(true);
        minecraft.f_91074_ = new LocalPlayer(level);
        for (String scroll : List.of("scroll_basic", "scroll_old", "scroll_constant_congealed")) {
            // 256 and 69 are the GLFW key codes for Escape and E. Each scroll is opened once for
            // each close key.
            for (int closeKey : new int[] {256, 69}) {
                // A fresh stack each pass, so one pass's use cannot affect the next.
                minecraft.f_91074_.setItemInHand(InteractionHand.MAIN_HAND, TestGame.item("garderia:" + scroll));
                ItemStack held = minecraft.f_91074_.m_21205_();
                InteractionResultHolder<ItemStack> result = held.m_41720_().m_7203_(level, minecraft.f_91074_, InteractionHand.MAIN_HAND);
                // The client-side use gives SUCCESS and hands back the held stack.
                assertEquals(List.of(InteractionResult.SUCCESS, held), List.of(result.getResult(), result.getObject()));
                VanishingScrollScreen screen = assertInstanceOf(VanishingScrollScreen.class, minecraft.screen);
                assertFalse(screen.m_7043_());
                GuiGraphics graphics = new GuiGraphics();
                screen.m_88315_(graphics, 0, 0, 0);
                // The 256 by 256 texture is centred. For a 400 by 300 gui, left is 72 and top is
                // 22.
                int left = (minecraft.guiWidth - 256) / 2, top = (minecraft.guiHeight - 256) / 2;
                // Drawn 40 to the right of that centre, and exactly one blit is expected.
                assertEquals(List.of(new GuiGraphics.Blit(new ResourceLocation("garderia:textures/gui/vanishing_scroll.png"), left + 40, top, 256, 256, true)), graphics.blits);
                String[] lines = Component.m_237115_("item.garderia." + scroll + ".main_body").getString().split("\n");
                assertEquals(3, lines.length);
                // Text is drawn at scale 0.8, so positions are divided by 0.8 to land at screen x
                // left + 130 and y top + 30 + 12 per line. With left 72 and top 22, the second
                // line sits at (int)(202 / 0.8) = 252 and (int)(64 / 0.8) = 80.
                assertEquals(IntStream.range(0, 3).mapToObj(i -> new GuiGraphics.Text(lines[i], (int) ((left + 130) / 0.8F), (int) ((top + 30 + 12 * i) / 0.8F), 0x2F2F2F, 0.8F)).toList(), graphics.texts);
                // The scale is back to 1 after rendering, so the 0.8 text scale does not carry
                // into later drawing.
                assertEquals(1F, graphics.m_280168_().scale());
                // 65 (A) is not a close key: it returns false and the screen stays.
                assertFalse(screen.m_7933_(65, 0, 0));
                assertSame(screen, minecraft.screen);
                // A close key returns true and clears the client's screen.
                assertTrue(screen.m_7933_(closeKey, 0, 0));
                assertNull(minecraft.screen);
            }
        }
    }

    @Test
    void scrollOnTheServerSucceedsWithoutAScreen() {
        // Resets the shared client's screen first, so the null check at the end covers only this
        // server-side use.
        Minecraft.m_91087_().m_91152_(null);
        ServerLevel level = TestGame.serverLevel();
        ServerPlayer player = TestGame.player(level, 0, 1, TestGame.item("garderia:scroll_old"));
        // On a server level the use returns CONSUME, where the client use above returned SUCCESS.
        assertEquals(InteractionResult.CONSUME, player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).getResult());
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void flowerBladeTurnsTheWaterCauldronIntoPowderSnow() {
        ServerLevel level = TestGame.serverLevel();
        // A cauldron of level 2 at AHEAD; the test later expects that level to survive the change.
        InteractionResultHolder<ItemStack> result = useFlowerBlade(level, AHEAD, Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 2));
        assertEquals(InteractionResult.CONSUME, result.getResult());
        // The used stack comes back as a different item; toString gives its count and id.
        assertEquals("1 garderia:patterned_blade_unfinished_smooth", result.getObject().toString());
        // The block changes but keeps level 2.
        assertEquals(Blocks.f_152478_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 2), level.m_8055_(AHEAD));
        assertEquals(List.of(SoundEvents.f_144201_), level.playedSounds);
    }

    @Test
    void flowerBladeAimedElsewherePassesAndChangesNothing() {
        BlockState water = Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 3);
        // Two misses: stone at AHEAD, and a level 3 cauldron at z 6, 5.5 blocks along the ray,
        // which the use does not reach.
        for (Object[] aim : new Object[][] {{AHEAD, Blocks.STONE.m_49966_()}, {new BlockPos(0, 1, 6), water}}) {
            // A fresh level for each case, so sounds and blocks from one case are not counted in
            // the other.
            ServerLevel level = TestGame.serverLevel();
            InteractionResultHolder<ItemStack> result = useFlowerBlade(level, (BlockPos) aim[0], (BlockState) aim[1]);
            assertEquals(InteractionResult.PASS, result.getResult());
            assertEquals("1 garderia:patterned_blade_unfinished_flower", result.getObject().toString());
            assertEquals(aim[1], level.m_8055_((BlockPos) aim[0]));
            assertTrue(level.playedSounds.isEmpty());
        }
    }

    @Test
    void instabilityBladeAlwaysGlints() {
        // Checked on a fresh stack with nothing set on it by the test.
        assertTrue(TestGame.item("garderia:patterned_blade_unfinished_instability").m_41790_());
    }
}
