/*
 * Handles three Forge events around the ore shrub trap. When a mob dies to the ore shrub damage
 * source, the trap's stored enchantments set the looting level, and that level drives a chance of
 * a mob head and bonus experience. In the anvil, enchantments from the right slot are merged onto
 * a copy of a trap item. The looting and drops handlers link only through the event's looting
 * level, and damage sources are matched by comparing their type strings by value.
 */
package zalrelia.oreshrubs.common.handler;

import java.util.Map;

import zalrelia.lib.common.item.ItemBlockEnchantable;
import zalrelia.oreshrubs.api.damagesource.DamageSourceOreShrubs;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.tileentity.TileEntityShrubTrap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.SkeletonType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

// Not an event subscriber: ShrubTrapHandler and AnvilCraftingHandler handle these events.
public class ShrubHandler
{
	@SubscribeEvent
	public static void onLootingLevelEvent(LootingLevelEvent event)
	{
		if(event.getDamageSource().field_76373_n.equals(DamageSourceOreShrubs.ORESHRUB.field_76373_n))
		{
			// The trap is looked up at the dying entity's own position.
			TileEntity tile = event.getEntity().field_70170_p.func_175625_s(event.getEntity().func_180425_c());

			if(tile instanceof TileEntityShrubTrap)
			{
				// A throwaway sword stack takes the trap's enchantment list as its ench tag, so
				// the standard EnchantmentHelper lookup can read a level from it; a level of 0
				// leaves the looting level unchanged.
				ItemStack sword = new ItemStack(Items.field_151041_m);
				NBTTagList enchantments = ((TileEntityShrubTrap)tile).getEnchantmentList();

				if(enchantments != null)
				{
					NBTTagCompound compound = new NBTTagCompound();
					compound.func_74782_a("ench", enchantments);
					sword.func_77982_d(compound);
				}
				
				int lootLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, sword);

				if(lootLevel > 0)
					event.setLootingLevel(lootLevel);
			}
		}
	}

	@SubscribeEvent
	public static void onLivingDropsEvent(LivingDropsEvent event)
	{
		if(event.getSource().field_76373_n.equals(DamageSourceOreShrubs.ORESHRUB.field_76373_n))
		{
			EntityLivingBase entity = event.getEntityLiving();
			int lootingLevel = event.getLootingLevel();

			// Each looting level gives one roll at 1 in 3, and the loop stops at the first
			// success, so a kill gets the bonus at most once: at looting 3 that is 1 - (2/3)^3,
			// about 70 percent.
			for(int i = 0; i < lootingLevel; i++)
				if(entity.field_70170_p.field_73012_v.nextInt(3) == 0)
				{
					// Within a success a head drops at 1 in 100, and only for mobs that
					// getHeadForMobType maps.
					if(entity.field_70170_p.field_73012_v.nextInt(100) == 0)
					{
						ItemStack head = getHeadForMobType(entity);

						if(head != null)
							event.getDrops().add(new EntityItem(
									entity.field_70170_p,
									entity.field_70165_t,
									entity.field_70163_u,
									entity.field_70161_v,
									head));
					}

					if(entity instanceof EntityLiving)
					{
						int xp = 0;

						try
						{
							// Reads the mob's private experience value, trying each listed field
							// name; if none is found the bonus is 0.
							xp = (int)ReflectionHelper.getPrivateValue(EntityLiving.class, (EntityLiving)entity,
									new String[] {"experienceValue", "field_70728_aV", "aV"});
						}
						catch(ReflectionHelper.UnableToFindFieldException e)
						{
							xp = 0;
						}

						if(xp > 0)
						{
							// The bonus is random in [0, xp), so xp 5 gives 0 to 4, and it is
							// split into orbs at the mob's position until none is left.
							xp = entity.field_70170_p.field_73012_v.nextInt(xp);

							while(xp > 0)
							{
								int split = EntityXPOrb.func_70527_a(xp);
								xp -= split;
								EntityXPOrb extraExp = new EntityXPOrb(
										entity.field_70170_p,
										entity.field_70165_t,
										entity.field_70163_u,
										entity.field_70161_v,
										split);
								extraExp.field_70531_b = 2000;
								entity.field_70170_p.func_72838_d(extraExp);
							}
						}
					}

					break;
				}
		}
	}

	private static ItemStack getHeadForMobType(EntityLivingBase entity)
	{
		// Returns a skull stack for normal or wither skeletons, zombies, creepers and players, and
		// null for any other mob, including other skeleton types; a player's skull carries the
		// player's name as SkullOwner.
		int meta = -1;

		if(entity instanceof EntitySkeleton)
		{
			SkeletonType skeletonType = ((EntitySkeleton)entity).func_189771_df();

			if(skeletonType == SkeletonType.NORMAL)
				meta = 0;

			else if(skeletonType == SkeletonType.WITHER)
				meta = 1;
		}
		else if(entity instanceof EntityZombie)
			meta = 2;
		else if(entity instanceof EntityCreeper)
			meta = 4;

		else if(entity instanceof EntityPlayer)
		{
			ItemStack playerHead = new ItemStack(Items.field_151144_bL, 1, 3);
			NBTTagCompound compound = new NBTTagCompound();
			compound.func_74778_a("SkullOwner", entity.func_70005_c_());
			playerHead.func_77982_d(compound);
			return playerHead;
		}

		if(meta != -1)
			return new ItemStack(Items.field_151144_bL, 1, meta);

		return null;
	}

	@SubscribeEvent
	public static void onAnvilUpdate(AnvilUpdateEvent event)
	{
		// Applies only when both slots hold stacks and the left one is the trap's item; working on
		// a copy leaves the input stack as it was.
		if(event.getLeft() != null && event.getRight() != null)
		{
			ItemStack shrubTrap = event.getLeft().func_77946_l();
			ItemStack book = event.getRight();

			if(shrubTrap.func_77973_b() == Item.func_150898_a(BlockRegistry.blockShrubTrap))
			{
				Map<Enchantment, Integer> shrubEnch = EnchantmentHelper.func_82781_a(shrubTrap);
				Map<Enchantment, Integer> bookEnch = EnchantmentHelper.func_82781_a(book);
				boolean isEnchantedBook = book.func_77973_b() == Items.field_151134_bR && !Items.field_151134_bR.func_92110_g(book).func_82582_d();
				int cost = 0;

				for(Enchantment enchantment : bookEnch.keySet())
				{
					if(enchantment == null)
						continue;

					int shrubLvl = shrubEnch.containsKey(enchantment) ? shrubEnch.get(enchantment) : 0;
					int bookLvl = bookEnch.get(enchantment);
					// Equal levels rise by one and otherwise the higher level wins, capped at the
					// enchantment's maximum: trap 2 with book 2 gives 3, and trap 3 with book 1
					// stays 3. Each accepted enchantment adds 3 per resulting level to the cost.
					bookLvl = shrubLvl == bookLvl ? bookLvl + 1 : Math.max(bookLvl, shrubLvl);
					boolean canPass;

					if(shrubTrap.func_77973_b() instanceof ItemBlockEnchantable)
						canPass = ((ItemBlockEnchantable)shrubTrap.func_77973_b()).isEnchantCompatible(enchantment);
					else
						canPass = shrubTrap.func_77973_b().isBookEnchantable(shrubTrap, book);

					// An enchantment is rejected if any other enchantment already on the trap is
					// incompatible with it in either direction.
					for(Enchantment trapEnchantment : shrubEnch.keySet())
						if(trapEnchantment != enchantment &&
								(!enchantment.func_77326_a(trapEnchantment) || !trapEnchantment.func_77326_a(enchantment)))
							canPass = false;

					if(canPass)
					{
						if(bookLvl > enchantment.func_77325_b())
							bookLvl = enchantment.func_77325_b();

						shrubEnch.put(enchantment, bookLvl);
						cost += 3 * bookLvl;
					}
				}

				// A non-empty enchanted book that the trap refuses yields no output; otherwise the
				// merged map is written onto the copy, with a material cost of one item.
				if(isEnchantedBook && !shrubTrap.func_77973_b().isBookEnchantable(shrubTrap, book))
					shrubTrap = null;

				if(shrubTrap != null)
				{
					event.setCost(cost);
					event.setMaterialCost(1);
					EnchantmentHelper.func_82782_a(shrubEnch, shrubTrap);
				}

				event.setOutput(shrubTrap);
			}
		}
	}
}
