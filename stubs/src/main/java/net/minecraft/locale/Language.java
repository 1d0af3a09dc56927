// Stand-in for Minecraft's Language: en_us.json of every loaded mod on the classpath.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraftforge.fml.ModList;

public class Language {
    private static final Language INSTANCE = new Language();
    private Map<String, String> table;

    public static Language getInstance() { return INSTANCE; }

    @SuppressWarnings("unchecked")
    public synchronized String getOrDefault(String key) {
        // Filled once, on first lookup, from each mod's en_us file alone; Minecraft's follows the
        // selected language.
        if (table == null) {
            table = new HashMap<>();
            for (String ns : ModList.get().getModIds()) {
                try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                    if (in != null) table.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        return table.getOrDefault(key, key);
    }
}
