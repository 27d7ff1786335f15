// Stand-in for the Bukkit API, which no registry serves here: marks a listener method that gets the event of its parameter type.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler
{
	/** When true, the method is skipped for an event that is already cancelled. */
	boolean ignoreCancelled() default false;
}
