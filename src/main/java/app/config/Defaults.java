/*
 * Holds one shared ModeHandler, built with 18, as a static constant.
 */
package app.config;

import app.handlers.ModeHandler;

public final class Defaults {
	public static final ModeHandler defaults = new ModeHandler(18);
}
