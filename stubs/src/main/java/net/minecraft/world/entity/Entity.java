// Stand-in for Minecraft's Entity: position, look, level, tags, velocity, fire and freeze ticks, Forge's persistent data.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public class Entity {
    public int f_19802_;
    private final EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private int remainingFireTicks;
    private int ticksFrozen;
    private final Set<String> tags = new HashSet<>();
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final RandomSource random = RandomSource.create();
    private Team team;
    private boolean glowing;
    public final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 m_20182_() { return position; }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    public BlockPos m_20183_() { return BlockPos.containing(m_20185_(), m_20186_(), m_20189_()); }

    public BlockPos m_20097_() { return BlockPos.containing(m_20185_(), m_20186_() - 0.2, m_20189_()); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public int m_20094_() { return remainingFireTicks; }

    public void m_7311_(int ticks) { remainingFireTicks = ticks; }

    public int m_146888_() { return ticksFrozen; }

    public void m_146917_(int ticks) { ticksFrozen = ticks; }

    public Set<String> m_19880_() { return tags; }

    public boolean m_20137_(String tag) { return tags.remove(tag); }

    public UUID m_20148_() { return uuid; }

    public CompoundTag getPersistentData() { return persistentData; }

    public Team m_5647_() { return team; }

    public void setTeam(Team team) { this.team = team; }

    public boolean m_142038_() { return glowing; }

    public void setGlowingTag(boolean glowing) { this.glowing = glowing; }

    public boolean m_146862_(Predicate<Entity> predicate) { return passengers.stream().anyMatch(predicate); }

    public RandomSource m_217043_() { return random; }

    /**
     * One shared set of damage sources serves every level here, while Minecraft takes them from
     * the entity's own level.
     */
    public DamageSources m_269291_() { return DamageSources.INSTANCE; }

    public MinecraftServer m_20194_() { return level.getServer(); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /**
     * The sound always plays, with the neutral source. Minecraft skips silent entities and lets
     * subtypes choose their own source.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    /** Walks the look direction from the eyes through the level's blocks, up to the distance. */
    public HitResult m_19907_(double distance, float partialTick, boolean hitFluids) {
        // partialTick and hitFluids are ignored here. The look line is sampled every 0.05 blocks
        // and any non-air block counts as a full cube, so a thin corner can be stepped over.
        // Minecraft traces exactly against block outlines and checks fluids when asked to.
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        Vec3 eye = position.m_82520_(0, type.getEyeHeight(), 0);
        for (double d = 0; d <= distance; d += 0.05) {
            Vec3 at = eye.m_82520_(look.f_82479_ * d, look.f_82480_ * d, look.f_82481_ * d);
            BlockPos pos = BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_);
            if (!level.m_8055_(pos).m_60795_()) return new BlockHitResult(pos);
        }
        return new HitResult(HitResult.Type.MISS);
    }
}
