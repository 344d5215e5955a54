// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.registry.VillagerRegistry): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager.ITradeList;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;

public class VillagerRegistry {
    private static final VillagerRegistry INSTANCE = new VillagerRegistry();
    /** The handlers the village generator asks for extra pieces. */
    public final List<IVillageCreationHandler> villageCreationHandlers = new ArrayList<IVillageCreationHandler>();

    public static VillagerRegistry instance() {
        return INSTANCE;
    }

    public void register(VillagerProfession profession) {
        ForgeRegistries.VILLAGER_PROFESSIONS.register(profession);
    }

    public void registerVillageCreationHandler(IVillageCreationHandler handler) {
        villageCreationHandlers.add(handler);
    }

    public interface IVillageCreationHandler {
        StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int size);

        Class<?> getComponentClass();

        StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight villagePiece, StructureVillagePieces.Start startPiece,
                List<StructureComponent> pieces, Random random, int x, int y, int z, EnumFacing facing, int type);
    }

    public static class VillagerProfession extends IForgeRegistryEntry.Impl<VillagerProfession> {
        private final String texture;
        private final String zombieTexture;
        /** The careers, in the order they were made; a career's id is its index. */
        public final List<VillagerCareer> careers = new ArrayList<VillagerCareer>();

        public VillagerProfession(String name, String texture, String zombieTexture) {
            this.texture = texture;
            this.zombieTexture = zombieTexture;
            setRegistryName(name);
        }

        /**
         * Returns the texture as the String it was given; Forge's getSkin and getZombieSkin return
         * a ResourceLocation.
         */
        public String getSkin() {
            return texture;
        }

        public String getZombieSkin() {
            return zombieTexture;
        }
    }

    public static class VillagerCareer {
        private final String name;
        /** Trade lists per career level: index 0 is level 1. */
        private final List<List<ITradeList>> trades = new ArrayList<List<ITradeList>>();

        public VillagerCareer(VillagerProfession profession, String name) {
            this.name = name;
            profession.careers.add(this);
        }

        public String getName() {
            return name;
        }

        /**
         * A level below 1 fails here with an IndexOutOfBoundsException from get, whereas Forge
         * checks the level first and throws IllegalArgumentException.
         */
        public VillagerCareer addTrade(int level, ITradeList... tradeLists) {
            while (trades.size() < level) {
                trades.add(new ArrayList<ITradeList>());
            }
            trades.get(level - 1).addAll(Arrays.asList(tradeLists));
            return this;
        }

        /** The trade lists of a career level (1-based), empty past the last level. */
        public List<ITradeList> getTrades(int level) {
            return level >= 1 && level <= trades.size() ? trades.get(level - 1) : new ArrayList<ITradeList>();
        }

        public int getLevels() {
            return trades.size();
        }
    }
}
