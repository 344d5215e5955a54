// Stand-in for Waila 1.8 (mcp.mobius.waila.api.WailaPlugin): plain state for the mod's code, not the game.
package mcp.mobius.waila.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WailaPlugin {
    /** Id of the mod that must be loaded for the plug-in to be used. */
    String value() default "";
}
