package com.dratetro;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// ==========================================================
// MAIN ENTRY POINT (Common/Server)
// Runs on both Logical Client and Server
// ==========================================================
public class SpearTweaksClient implements ModInitializer {

	public static final String MOD_ID = "speartweaksclient";
	/**
	 * Every class in the mod shares this logger, tagged with MOD_ID so its lines can be told apart
	 * in the game log.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
