// Stand-in for Minecraft's CompoundTag: named tags, read back with a default like Minecraft's getters.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    public void m_128379_(String key, boolean value) { putNumber(key, (byte) (value ? 1 : 0)); }

    public Tag m_128423_(String key) { return tags.get(key); }

    public Set<String> m_128431_() { return tags.keySet(); }

    public boolean contains(String key) { return tags.containsKey(key); }

    public void putNumber(String key, Number value) { tags.put(key, new NumericTag(value)); }

    public void putString(String key, String value) { tags.put(key, new StringTag(value)); }

    /**
     * Kept as a string tag, where Minecraft stores an int array of four.
     */
    public void putUUID(String key, UUID value) { putString(key, value.toString()); }

    private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.value() : 0; }

    public int getInt(String key) { return number(key).intValue(); }

    public long getLong(String key) { return number(key).longValue(); }

    public boolean getBoolean(String key) { return number(key).intValue() != 0; }

    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }

    public UUID getUUID(String key) { return UUID.fromString(getString(key)); }

    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /**
     * No element type is checked, unlike Minecraft's getList, which returns an empty list on a
     * type mismatch.
     */
    public ListTag getList(String key) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }

    @Override
    public String toString() { return tags.toString(); }
}
