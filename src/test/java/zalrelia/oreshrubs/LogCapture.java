/*
 * Collects the mod logger's events as "LEVEL message" strings between construction and close, so
 * tests can assert on them with has. It is started before being attached and detached before being
 * stopped; try-with-resources keeps it from staying attached after a test.
 */
package zalrelia.oreshrubs;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;

/**
 * Records what the mod logs ("LEVEL message") while it is open.
 */
public final class LogCapture extends AbstractAppender implements AutoCloseable
{
	public final List<String> lines = new ArrayList<>();

	public LogCapture()
	{
		super("LogCapture", null, null);
		start();
		((Logger) OreShrubs.LOGGER).addAppender(this);
	}

	@Override
	public void append(LogEvent event)
	{
		// Stores the level, a space and the formatted message, the form that has searches.
		lines.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
	}

	public boolean has(String level, String text)
	{
		// The level must lead the line followed by a space, so WARN never matches an ERROR line;
		// the text may appear anywhere after it.
		return lines.stream().anyMatch(line -> line.startsWith(level + " ") && line.contains(text));
	}

	@Override
	public void close()
	{
		((Logger) OreShrubs.LOGGER).removeAppender(this);
		stop();
	}
}
