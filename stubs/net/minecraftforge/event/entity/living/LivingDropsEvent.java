// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.event.entity.living.LivingDropsEvent): plain state for the mod's code, not the game.
package net.minecraftforge.event.entity.living;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;

/** Posted when a living entity dies, with the item entities it drops (subscribers may change the list). */
public class LivingDropsEvent extends LivingEvent {
    private final DamageSource source;
    private final List<EntityItem> drops;
    private final int lootingLevel;

    public LivingDropsEvent(EntityLivingBase entity, DamageSource source, List<EntityItem> drops, int lootingLevel, boolean recentlyHit) {
        super(entity);
        this.source = source;
        this.drops = drops;
        this.lootingLevel = lootingLevel;
    }

    public DamageSource getSource() {
        return source;
    }

    public List<EntityItem> getDrops() {
        return drops;
    }

    public int getLootingLevel() {
        return lootingLevel;
    }
}
