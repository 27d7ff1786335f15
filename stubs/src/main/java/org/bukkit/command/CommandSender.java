// Stand-in for the Bukkit API, which no registry serves here: whoever types commands and reads chat; each message is kept and printed as [NAME] message.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender
{
	private final String name;
	private final boolean op;
	public final List<String> messages = new ArrayList<String>();

	public CommandSender(String name, boolean op)
	{
		this.name = name;
		this.op = op;
	}

	public String getName()
	{
		return name;
	}

	public boolean isOp()
	{
		return op;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
