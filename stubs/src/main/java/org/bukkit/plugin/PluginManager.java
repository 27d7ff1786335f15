// Stand-in for the Bukkit API, which no registry serves here: hands events to the @EventHandler methods of registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final List<Entry<Listener, Method>> handlers = new ArrayList<Entry<Listener, Method>>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1)
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
		}
	}

	/** Calls each handler whose parameter type fits, in the order registered. */
	public void callEvent(Event event)
	{
		for (Entry<Listener, Method> handler : handlers)
		{
			Method method = handler.getValue();
			if (!method.getParameterTypes()[0].isInstance(event))
				continue;
			if (event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled())
				continue;
			try
			{
				method.invoke(handler.getKey(), event);
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + method, e);
			}
		}
	}
}
