// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.eventhandler.SubscribeEvent): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
}
