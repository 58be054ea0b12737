/*
 * Attaches itself to the mod's logger when constructed and keeps the formatted text of each
 * message logged from then on, in order, for tests to search. The name carries System.nanoTime so
 * that each capture is a separate appender, and the logger is set to INFO so info lines reach it.
 */
package com.veldemex.elusiveinfusions;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

/** Keeps the lines the mod logs from now on. */
public final class LogCapture extends AbstractAppender {

    public final List<String> lines = new ArrayList<>();

    public LogCapture() {
        super("capture" + System.nanoTime(), null, null, true, Property.EMPTY_ARRAY);
        start();
        Logger logger = (Logger) ElusiveInfusionsMod.LOGGER;
        logger.addAppender(this);
        logger.setLevel(Level.INFO);
    }

    @Override
    public void append(LogEvent event) {
        lines.add(event.getMessage().getFormattedMessage());
    }
}
