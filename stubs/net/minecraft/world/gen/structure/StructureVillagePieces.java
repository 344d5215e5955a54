// Stand-in for Minecraft 1.11.2 (net.minecraft.world.gen.structure.StructureVillagePieces): plain state for the mod's code, not the game.
package net.minecraft.world.gen.structure;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class StructureVillagePieces
{
    /** How often a kind of village piece is picked (weight) and how many a village may have (limit). */
    public static class PieceWeight
    {
        public final Class<? extends Village> villagePieceClass;
        public final int villagePieceWeight;
        public final int villagePiecesLimit;

        public PieceWeight(Class<? extends Village> villagePieceClass, int weight, int limit)
        {
            this.villagePieceClass = villagePieceClass;
            this.villagePieceWeight = weight;
            this.villagePiecesLimit = limit;
        }
    }

    /** The village being built. */
    public static class Start
    {
    }

    public abstract static class Village extends StructureComponent
    {
        /** Ground level the piece was moved to; -1 until worked out. */
        protected int field_143015_k = -1;
        /** Villagers this piece has spawned. */
        private int villagersSpawned;

        public Village()
        {
        }

        protected Village(Start start, int type)
        {
        }

        /** True when the box lies above y 10. */
        protected static boolean func_74895_a(StructureBoundingBox box)
        {
            return box != null && box.field_78895_b > 10;
        }

        /**
         * Average ground level over the piece's columns that lie inside the given box: per column the y above its
         * top solid block, at least the sea level (3 in a flat world); -1 when no column is inside.
         */
        protected int func_74889_b(World world, StructureBoundingBox box)
        {
            int floor = world.getWorldType() == WorldType.FLAT ? 3 : world.getSeaLevel();
            int sum = 0, count = 0;
            for (int z = field_74887_e.field_78896_c; z <= field_74887_e.field_78892_f; z++)
            {
                for (int x = field_74887_e.field_78897_a; x <= field_74887_e.field_78893_d; x++)
                {
                    if (box.isVecInside(x, 64, z))
                    {
                        sum += Math.max(world.getTopSolidOrLiquidBlock(new BlockPos(x, 64, z)).func_177956_o(), floor);
                        count++;
                    }
                }
            }
            return count == 0 ? -1 : sum / count;
        }

        /** Spawns villagers up to count, standing in a row from the local position; each profession via chooseForgeProfession. */
        protected void func_74893_a(World world, StructureBoundingBox box, int x, int y, int z, int count)
        {
            for (int i = villagersSpawned; i < count; i++)
            {
                BlockPos pos = toWorld(x + i, y, z);
                if (!box.isVecInside(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()))
                    break;
                villagersSpawned++;
                EntityVillager villager = new EntityVillager(world);
                villager.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
                villager.setProfession(chooseForgeProfession(i, villager.getProfessionForge()));
                world.func_72838_d(villager);
            }
        }

        protected VillagerRegistry.VillagerProfession chooseForgeProfession(int count, VillagerRegistry.VillagerProfession profession)
        {
            return profession;
        }
    }
}
