/*
 * Gives kills by the ORESHRUB damage source looting and bonus drops, matching that source by
 * comparing field_76373_n strings. onLootingLevelEvent looks for a TileEntityShrubTrap at the
 * dying entity's own position and takes the looting level from the trap's enchantment list.
 * onLivingDropsEvent then uses the event's looting level for at most one bonus success per kill,
 * which can add a mob head and extra experience orbs.
 */
package zalrelia.oreshrubs.common.handler;

import zalrelia.oreshrubs.api.damagesource.DamageSourceOreShrubs;
import zalrelia.oreshrubs.common.tileentity.TileEntityShrubTrap;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * Handles kills done by a Shrub Trap with Looting enchantment.
 * 
 */
@Mod.EventBusSubscriber
public class ShrubTrapHandler {

	@SubscribeEvent
	public static void onLootingLevelEvent(LootingLevelEvent event) {
		if (event.getDamageSource().field_76373_n
				.equals(DamageSourceOreShrubs.ORESHRUB.field_76373_n)) {
			// The trap is looked up at the dying entity's own block position, not wherever the
			// damage came from.
			TileEntity tile = event.getEntity().field_70170_p
					.func_175625_s(event.getEntity().func_180425_c());
			if (tile instanceof TileEntityShrubTrap) {
				// The looting level is read from a dummy sword carrying the trap's enchantments
				ItemStack sword = new ItemStack(Items.field_151041_m);
				NBTTagList enchantments = ((TileEntityShrubTrap) tile)
						.getEnchantmentList();

				// Without a list the item gets no tag. The level read below is applied only when
				// it is above 0, so a trap without looting leaves the event's level as it was.
				if (enchantments != null) {
					NBTTagCompound compound = new NBTTagCompound();
					compound.func_74782_a("ench", enchantments);
					sword.func_77982_d(compound);
				}

				int lootLevel = EnchantmentHelper.func_77506_a(
						Enchantments.field_185304_p, sword);
				if (lootLevel > 0)
					event.setLootingLevel(lootLevel);
			}
		}
	}

	@SubscribeEvent
	public static void onLivingDropsEvent(LivingDropsEvent event) {
		if (event.getSource().field_76373_n
				.equals(DamageSourceOreShrubs.ORESHRUB.field_76373_n)) {
			EntityLivingBase entity = event.getEntityLiving();
			int lootingLevel = event.getLootingLevel();
			// Each looting level gives one 1-in-3 try, and the first success breaks out, so level
			// 3 succeeds with chance 1 - (2/3)^3 = 19/27.
			for (int i = 0; i < lootingLevel; i++) {
				if (entity.field_70170_p.field_73012_v.nextInt(3) == 0) {
					if (entity.field_70170_p.field_73012_v.nextInt(100) == 0) {
						ItemStack head = getHeadForMobType(entity);

						if (head != null)
							event.getDrops().add(
									new EntityItem(entity.field_70170_p,
											entity.field_70165_t,
											entity.field_70163_u,
											entity.field_70161_v, head));
					}

					if (entity instanceof EntityLiving) {
						int xp = 0;
						try {
							// experienceValue is private, so it is read by reflection under three
							// names; if none is found, xp stays 0 and no orbs spawn.
							xp = ReflectionHelper.getPrivateValue(EntityLiving.class,
									(EntityLiving) entity, "experienceValue",
									"field_70728_aV",
									"aV");
						} catch (ReflectionHelper.UnableToFindFieldException e) {
						}

						if (xp > 0) {
							// The bonus is nextInt(xp), so 0..4 for xp 5, and it is handed out in
							// orbs sized by EntityXPOrb.func_70527_a until none is left.
							xp = entity.field_70170_p.field_73012_v.nextInt(xp);
							while (xp > 0) {
								int split = EntityXPOrb.func_70527_a(xp);
								xp -= split;
								EntityXPOrb extraExp = new EntityXPOrb(
										entity.field_70170_p,
										entity.field_70165_t,
										entity.field_70163_u,
										entity.field_70161_v, split);
								entity.field_70170_p.func_72838_d(extraExp);
							}
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * Returns field_151144_bL with metadata 0, 1, 2 or 4 by entity type, or metadata 3 with a
	 * SkullOwner tag from func_70005_c_ for players; any other type gives null.
	 */
	private static ItemStack getHeadForMobType(EntityLivingBase entity) {
		int meta = -1;
		if (entity instanceof EntitySkeleton) {
			meta = 0;
		} else if (entity instanceof EntityWitherSkeleton) {
			meta = 1;
		} else if (entity instanceof EntityZombie) {
			meta = 2;
		} else if (entity instanceof EntityCreeper) {
			meta = 4;
		} else if (entity instanceof EntityPlayer) {
			ItemStack playerHead = new ItemStack(Items.field_151144_bL, 1, 3);
			NBTTagCompound compound = new NBTTagCompound();
			compound.func_74778_a("SkullOwner", entity.func_70005_c_());
			playerHead.func_77982_d(compound);
			return playerHead;
		}

		if (meta != -1) {
			return new ItemStack(Items.field_151144_bL, 1, meta);
		}

		return null;
	}
}
