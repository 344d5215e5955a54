package zalrelia.oreshrubs.common.world.storage;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;

/** Calling the {@link WorldSavedData#func_76185_a()} method will mark the data to be saved. */
public class OreShrubsWorldData extends WorldSavedData {

	public static final String ID = "oreshrubs_WorldData";

	private Map<String, NBTTagCompound> data = new HashMap<>();

	/**
	 * get passes ID as the name, which is the same key the data is looked up under.
	 */
	public OreShrubsWorldData(String name) {

		super(name);
	}

	/**
	 * Replaces any compound already under key and marks the data to be saved.
	 */
	public void writeToWorldData(String key, NBTTagCompound compound) {

		data.put(key, compound);
		func_76185_a();
	}

	/**
	 * A missing key gives a fresh empty compound that is not stored. Changes to it persist only
	 * after writeToWorldData.
	 */
	public NBTTagCompound loadFromWorldSave(String key) {

		if (data.containsKey(key)) return data.get(key);
		return new NBTTagCompound();
	}

	@Override
	public void func_76184_a(NBTTagCompound nbt) {

		if (data == null) data = new HashMap<>();
		// Earlier entries are dropped. Every top-level key of nbt becomes an entry, read as a
		// compound.
		data.clear();

		for (String key : nbt.func_150296_c())
			data.put(key, nbt.func_74775_l(key));
	}

	@Override
	public NBTTagCompound func_189551_b(NBTTagCompound compound) {

		for (String key : data.keySet())
			compound.func_74782_a(key, data.get(key));
		return compound;
	}

	/**
	 * This will get a {@link OreShrubsWorldData} object from the world. If there's no world save with this data yet, it will create a new one.
	 * @param world - The World in which we want our data.
	 * @return The actual world data, stored inside a {@link OreShrubsWorldData} object.
	 */
	public static OreShrubsWorldData get(@Nonnull World world) {

		OreShrubsWorldData data = (OreShrubsWorldData) world.func_175693_T().func_75742_a(OreShrubsWorldData.class, ID);
		// The new instance is stored under ID, so later calls return it instead of creating
		// another.
		if (data == null) {
			data = new OreShrubsWorldData(ID);
			world.func_175693_T().func_75745_a(ID, data);
		}
		return data;
	}
}
