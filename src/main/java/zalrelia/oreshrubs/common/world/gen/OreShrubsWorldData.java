/*
 * Keeps named NBT compounds for a world in one saved-data object. Callers get the shared instance
 * through get, store a compound under a string key with writeToWorldData and read it back with
 * loadFromWorldSave. The two overrides move the whole map to and from a single tag, with each key
 * becoming one child compound.
 */
package zalrelia.oreshrubs.common.world.gen;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;

public class OreShrubsWorldData extends WorldSavedData {

    public static final String ID = "oreshrubs_WorldData";

    private Map<String, NBTTagCompound> data = new HashMap<>();

    public OreShrubsWorldData(String name) {
        super(name);
    }

    public void writeToWorldData(String key, NBTTagCompound compound) {
        this.data.put(key, compound);
        // Runs after every put, including when an existing key is replaced, because the stored map
        // has changed either way.
        this.func_76185_a();
    }

    public NBTTagCompound loadFromWorldSave(String key) {
        // An unknown key yields a fresh empty compound that is not stored, so changes to it are
        // lost unless passed back through writeToWorldData.
        if (this.data.containsKey(key)) return this.data.get(key);
        else return new NBTTagCompound();
    }

    @Override public void func_76184_a(NBTTagCompound nbt) {
        if (this.data == null) this.data = new HashMap<>();
        // Clearing first stops keys that are missing from the incoming tag from surviving from
        // earlier contents.
        this.data.clear();

        for (String key : nbt.func_150296_c()) {
            this.data.put(key, nbt.func_74775_l(key));
        }
    }

    @Override public NBTTagCompound func_189551_b(NBTTagCompound compound) {
        for (String key : this.data.keySet()) {
            compound.func_74782_a(key, this.data.get(key));
        }
        return compound;
    }

    /** Calling this method creates a new WorldSaveData for the current world if needed.
     *
     * @param world World object to load the data from
     */
    public static OreShrubsWorldData get(@Nonnull World world) {
        OreShrubsWorldData data = (OreShrubsWorldData) world.func_175693_T().
                func_75742_a(OreShrubsWorldData.class, OreShrubsWorldData.ID);
        // A null lookup means nothing is registered under ID yet, so a new instance is created and
        // registered under that same ID, and later calls find it.
        if (data == null) {
            data = new OreShrubsWorldData(OreShrubsWorldData.ID);
            world.func_175693_T().func_75745_a(OreShrubsWorldData.ID, data);
        }
        return data;
    }

}
