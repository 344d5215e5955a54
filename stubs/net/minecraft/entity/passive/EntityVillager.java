// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.passive.EntityVillager): plain state for the mod's code, not the game.
package net.minecraft.entity.passive;

import java.util.Random;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.IMerchant;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class EntityVillager extends EntityLiving implements IMerchant {
    private VillagerRegistry.VillagerProfession profession;

    /**
     * A new villager here has no profession, so getProfessionForge gives null, whereas the game's
     * constructor assigns profession 0, the farmer.
     */
    public EntityVillager(World world) {
        super(world);
    }

    public void setProfession(VillagerRegistry.VillagerProfession profession) {
        this.profession = profession;
    }

    public VillagerRegistry.VillagerProfession getProfessionForge() {
        return profession;
    }

    public interface ITradeList {
        void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random);
    }

    /** A price range min..max (both included). */
    public static class PriceInfo {
        private final int min, max;

        public PriceInfo(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public int func_179412_a(Random rand) {
            return min >= max ? min : min + rand.nextInt(max - min + 1);
        }
    }
}
