// Stand-in for Forge's ModList: the ids of the loaded mods.
package net.minecraftforge.fml;

import java.util.Set;
import java.util.TreeSet;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Set<String> loaded = new TreeSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    public Set<String> getModIds() { return loaded; }

    public void setLoaded(Set<String> modIds) {
        loaded.clear();
        loaded.addAll(modIds);
    }
}
