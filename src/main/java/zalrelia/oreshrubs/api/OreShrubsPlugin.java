/*
 * Runtime-visible marker that can only go on types; its value is an optional string that defaults
 * to empty.
 */
package zalrelia.oreshrubs.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface OreShrubsPlugin
{
	String value() default "";
}
