/*
 * Boots the game in-process and checks the loaded mod ids and the number of garderia entries in
 * each registry. It also checks that the common config file is written with defaults and that
 * edited values are read back. A last case starts a second JVM with last_smith left out and reads
 * its log, to confirm that the items depending on that mod are not registered.
 */
package com.Garderia.hao111111111;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.Garderia.hao111111111.config.ModConfig;
import com.Garderia.hao111111111.item.lastSmithItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.Test;

/** Jobs 1 to 3: the start, the config file and the creative tabs. */
class StartTest {
    private static long garderiaEntries(String registry) {
        // Finds the registry whose key's m_135782_ equals the given name, and fails through
        // orElseThrow if there is none. Only ids in the garderia namespace are counted.
        return Registry.all().stream().filter(r -> r.key.m_135782_().equals(new ResourceLocation(registry))).findFirst().orElseThrow()
                .entries().keySet().stream().filter(id -> id.getNamespace().equals(Garderia.MODID)).count();
    }

    @Test
    void startLoadsTheModsAndRegistersEveryEntry() {
        TestGame.boot();
        assertEquals(List.of("cryofloric_arts", "garderia", "last_smith", "slashblade"), List.copyOf(ModList.get().getModIds()));
        assertEquals(11, garderiaEntries("minecraft:item"));
        assertEquals(12, garderiaEntries("slashblade:special_effect"));
        assertEquals(10, garderiaEntries("slashblade:combo_state"));
        assertEquals(10, garderiaEntries("slashblade:slash_arts"));
    }

    @Test
    void configIsWrittenWithDefaultsAndEditedValuesAreRead() throws Exception {
        TestGame.boot();
        // Boot writes the config under the game dir target/test-run.
        Path file = Path.of("target/test-run/config/garderia-common.toml");
        String written = Files.readString(file, StandardCharsets.UTF_8);
        assertTrue(written.contains("[crafting]") && written.contains("enableCraftingIntercept = true"), written);
        assertTrue(written.contains("maxRefine = 100") && written.contains("refinePerIngot = 5") && written.contains("#每个缚魂烁锭增加的强化次数"), written);
        try {
            // A maxRefine of 40 is accepted. The refinePerIngot of -3 must be rejected: it reads
            // back as 5, and 5 is written back to the file.
            Files.writeString(file, written.replace("maxRefine = 100", "maxRefine = 40").replace("refinePerIngot = 5", "refinePerIngot = -3"));
            ModConfig.COMMON_SPEC.load(file);
            assertEquals(40, ModConfig.SLASHBLADE_MAX_REFINE.get());
            assertEquals(5, ModConfig.SLASHBLADE_REFINE_PER_INGOT.get());
            assertTrue(Files.readString(file).contains("refinePerIngot = 5"));
        } finally {
            // Restores the original text and reloads it, so that tests running afterwards see the
            // default values.
            Files.writeString(file, written);
            ModConfig.COMMON_SPEC.load(file);
        }
    }

    @Test
    void creativeTabsHoldTheItemsInOrder() {
        TestGame.boot();
        var tabs = Registry.of(Registries.CREATIVE_MODE_TAB);
        // The cryofloric_arts tab is compared by stack toString, which includes the count of 1.
        List<String> cryofloric = tabs.getValue(new ResourceLocation("cryofloric_arts:cryofloric_arts_tab")).getDisplayItems().stream().map(ItemStack::toString).toList();
        assertEquals(List.of("1 garderia:proudsoul_ingot"), cryofloric);
        // The last_smith tab is compared by item id, in display order.
        List<String> lastSmith = tabs.getValue(new ResourceLocation("last_smith:slashblade")).getDisplayItems().stream().map(s -> s.m_41720_().toString()).toList();
        assertEquals(List.of("garderia:scroll_basic", "garderia:scroll_old", "garderia:scroll_constant_congealed", "garderia:white_tempering_clay",
                "garderia:patterned_blade_unfinished_instability", "garderia:patterned_blade_unfinished_frosted", "garderia:patterned_blade_unfinished_flower",
                "garderia:patterned_blade_unfinished_smooth", "garderia:patterned_blade"), lastSmith);
        assertTrue(lastSmithItem.SCROLL_BASIC.isPresent());
    }

    @Test
    void startWithoutLastSmithLeavesItsItemsOut() throws Exception {
        // Launches a separate JVM on the same classpath, with its own game dir so that its config
        // and run files stay apart from the in-process boot. Its standard error is merged into the
        // log file that is read below.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "net.minecraftforge.fml.loading.Launcher", "--without", "last_smith", "--gameDir", "target/test-run-without")
                .redirectErrorStream(true).redirectOutput(new File("target/without-last-smith.log")).start();
        assertEquals(0, process.waitFor());
        String output = Files.readString(Path.of("target/without-last-smith.log"));
        assertTrue(output.contains("Loaded mods: cryofloric_arts, garderia, slashblade"), output);
        // Without last_smith, only 2 garderia items are registered instead of 11. The
        // special-effect count stays at 12.
        assertTrue(output.contains("Registry minecraft:item: 2 garderia entries"), output);
        assertTrue(output.contains("Registry slashblade:special_effect: 12 garderia entries"), output);
        assertFalse(output.contains("last_smith:slashblade"), output);
    }
}
