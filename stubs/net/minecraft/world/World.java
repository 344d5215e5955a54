// Stand-in for Minecraft 1.11.2 (net.minecraft.world.World): plain state for the mod's code, not the game.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;

/**
 * A world of chunks holding block states (air where unset), tile entities and biome ids, plus the spawned
 * entities, a light value per position, and the sounds, particles and level events played, kept as lists.
 */
public class World implements IBlockAccess
{
    public final boolean field_72995_K;
    public final boolean isRemote;
    public final WorldProvider field_73011_w;
    public final WorldProvider provider;
    public final Random field_73012_v;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final WorldInfo worldInfo;
    public MapStorage mapStorage = new MapStorage();
    /** Light of positions with no light set. */
    public int defaultLight = 15;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<LevelEvent> events = new ArrayList<>();
    private final long seed;
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final Map<Long, Integer> light = new HashMap<>();

    public World(WorldProvider provider, long seed, boolean isRemote)
    {
        this.field_73011_w = provider;
        this.provider = provider;
        this.seed = seed;
        this.field_72995_K = isRemote;
        this.isRemote = isRemote;
        this.field_73012_v = new Random(seed);
        this.worldInfo = new WorldInfo("world");
    }

    /** A position packed into a long, as the maps of chunks and light key them. */
    public static long key(BlockPos pos)
    {
        return ((long) pos.func_177958_n() & 0x3FFFFFFL) << 38 | ((long) pos.func_177956_o() & 0xFFFL) << 26 | ((long) pos.func_177952_p() & 0x3FFFFFFL);
    }

    private static boolean outsideHeight(BlockPos pos)
    {
        return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
    }

    // ---- chunks

    public Chunk getChunkFromChunkCoords(int x, int z)
    {
        return chunks.computeIfAbsent((long) x << 32 | (z & 0xFFFFFFFFL), k -> new Chunk(x, z));
    }

    public Chunk func_175726_f(BlockPos pos)
    {
        return getChunkFromChunkCoords(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    public Chunk getChunkFromBlockCoords(BlockPos pos)
    {
        return func_175726_f(pos);
    }

    public IChunkProvider func_72863_F()
    {
        return this::getChunkFromChunkCoords;
    }

    public IChunkProvider getChunkProvider()
    {
        return func_72863_F();
    }

    /** Whether the chunk of the position exists. */
    public boolean func_175667_e(BlockPos pos)
    {
        return chunks.containsKey((long) (pos.func_177958_n() >> 4) << 32 | ((pos.func_177952_p() >> 4) & 0xFFFFFFFFL));
    }

    // ---- block states

    public IBlockState func_180495_p(BlockPos pos)
    {
        IBlockState state = outsideHeight(pos) ? null : func_175726_f(pos).states.get(key(pos));
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    public IBlockState getBlockState(BlockPos pos)
    {
        return func_180495_p(pos);
    }

    public boolean isAirBlock(BlockPos pos)
    {
        return func_180495_p(pos).func_185904_a() == Material.field_151579_a;
    }

    /**
     * Sets the state as the game does: the old block's func_180663_b (breakBlock) when the block changes, the
     * tile entity dropped when its shouldRefresh says so, the new block's func_176213_c (onBlockAdded), its tile
     * entity created through hasTileEntity/createTileEntity, and with flag 1 the six neighbours' func_189540_a.
     * Block callbacks and neighbour updates run on the server side only.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
    {
        if (outsideHeight(pos))
            return false;
        Chunk chunk = func_175726_f(pos);
        IBlockState old = func_180495_p(pos);
        if (old == state)
            return false;
        Block oldBlock = old.func_177230_c();
        Block newBlock = state.func_177230_c();
        if (newBlock == Blocks.field_150350_a)
            chunk.states.remove(key(pos));
        else
            chunk.states.put(key(pos), state);
        chunk.func_76630_e();
        if (!field_72995_K && oldBlock != newBlock)
            oldBlock.func_180663_b(this, pos, old);
        TileEntity tile = func_175625_s(pos);
        if (tile != null && tile.shouldRefresh(this, pos, old, state))
            removeTileEntity(pos);
        if (!field_72995_K && oldBlock != newBlock)
            newBlock.func_176213_c(this, pos, state);
        if (newBlock.hasTileEntity(state) && func_175625_s(pos) == null)
        {
            TileEntity created = newBlock.createTileEntity(this, state);
            if (created != null)
                setTileEntity(pos, created);
        }
        if (!field_72995_K && (flags & 1) != 0)
            notifyNeighborsOfStateChange(pos, newBlock);
        return true;
    }

    public boolean setBlockState(BlockPos pos, IBlockState state, int flags)
    {
        return func_180501_a(pos, state, flags);
    }

    public boolean func_175698_g(BlockPos pos)
    {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Tells the six neighbours (west, east, down, up, north, south) that the block at pos changed. */
    public void notifyNeighborsOfStateChange(BlockPos pos, Block changed)
    {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        int[][] offsets = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        for (int[] o : offsets)
        {
            BlockPos neighbor = new BlockPos(x + o[0], y + o[1], z + o[2]);
            IBlockState state = func_180495_p(neighbor);
            state.func_177230_c().func_189540_a(state, this, neighbor, changed, pos);
        }
    }

    public boolean isSideSolid(BlockPos pos, EnumFacing side)
    {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().isSideSolid(state, this, pos, side);
    }

    // ---- tile entities

    public TileEntity func_175625_s(BlockPos pos)
    {
        return outsideHeight(pos) ? null : func_175726_f(pos).tileEntities.get(key(pos));
    }

    public void setTileEntity(BlockPos pos, TileEntity tile)
    {
        tile.setWorld(this);
        tile.setPos(pos);
        tile.validate();
        TileEntity old = func_175726_f(pos).tileEntities.put(key(pos), tile);
        if (old != null && old != tile)
            old.invalidate();
    }

    public void removeTileEntity(BlockPos pos)
    {
        TileEntity tile = func_175726_f(pos).tileEntities.remove(key(pos));
        if (tile != null)
            tile.invalidate();
    }

    /** Runs one update of every ticking tile entity, as a world tick does. */
    public void tickTileEntities()
    {
        List<TileEntity> tiles = new ArrayList<>();
        for (Chunk chunk : chunks.values())
            tiles.addAll(chunk.tileEntities.values());
        for (TileEntity tile : tiles)
            if (tile instanceof ITickable && !tile.func_145837_r())
                ((ITickable) tile).func_73660_a();
    }

    // ---- entities

    public boolean func_72838_d(Entity entity)
    {
        return field_72996_f.add(entity);
    }

    // ---- light and biomes

    public int func_175699_k(BlockPos pos)
    {
        Integer value = light.get(key(pos));
        return value != null ? value : defaultLight;
    }

    public void setLight(BlockPos pos, int value)
    {
        light.put(key(pos), value);
    }

    /** The biome of the column, the provider's default where none was set. */
    public Biome func_180494_b(BlockPos pos)
    {
        byte[] biomes = func_175726_f(pos).func_76605_m();
        int index = (pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15);
        Biome biome = Biome.getBiomeForId(biomes[index] & 255);
        if (biome == null)
        {
            biome = provider.defaultBiome;
            biomes[index] = (byte) Biome.func_185362_a(biome);
        }
        return biome;
    }

    public Biome getBiome(BlockPos pos)
    {
        return func_180494_b(pos);
    }

    public void setBiome(BlockPos pos, Biome biome)
    {
        func_175726_f(pos).func_76605_m()[(pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15)] = (byte) Biome.func_185362_a(biome);
    }

    // ---- dimension and save data

    public long getSeed()
    {
        return seed;
    }

    public int getSeaLevel()
    {
        return provider.seaLevel;
    }

    public WorldType getWorldType()
    {
        return provider.worldType;
    }

    public BlockPos getSpawnPoint()
    {
        return provider.spawnPoint;
    }

    public WorldInfo func_72912_H()
    {
        return worldInfo;
    }

    public MapStorage func_175693_T()
    {
        return mapStorage;
    }

    /**
     * The y just above the highest block in the column that blocks movement and is not leaves-like
     * (getTopSolidOrLiquidBlock), or 0 for an empty column.
     */
    public BlockPos getTopSolidOrLiquidBlock(BlockPos pos)
    {
        for (int y = 255; y >= 0; y--)
        {
            Material material = func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_185904_a();
            if (material.blocksMovement() && material != Material.field_151584_j)
                return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    // ---- sounds, particles, level events (recorded)

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch)
    {
        sounds.add(new Sound(pos, sound));
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params)
    {
        particles.add(new Particle(type, x, y, z, params));
    }

    public void func_175718_b(int type, BlockPos pos, int data)
    {
        events.add(new LevelEvent(type, pos));
    }

    /** Redraw request for a block range; only clients draw, so nothing is kept. */
    public void func_175704_b(BlockPos from, BlockPos to)
    {
    }

    public static final class Sound
    {
        public final BlockPos pos;
        public final SoundEvent sound;

        Sound(BlockPos pos, SoundEvent sound)
        {
            this.pos = pos;
            this.sound = sound;
        }
    }

    public static final class Particle
    {
        public final EnumParticleTypes type;
        public final double x, y, z;
        public final int[] params;

        Particle(EnumParticleTypes type, double x, double y, double z, int[] params)
        {
            this.type = type;
            this.x = x;
            this.y = y;
            this.z = z;
            this.params = params;
        }

        @Override
        public String toString()
        {
            return type + "@" + x + "," + y + "," + z + Arrays.toString(params);
        }
    }

    /** A level event (playEvent), e.g. 2005 for the bone meal particles. */
    public static final class LevelEvent
    {
        public final int type;
        public final BlockPos pos;

        LevelEvent(int type, BlockPos pos)
        {
            this.type = type;
            this.pos = pos;
        }
    }
}
